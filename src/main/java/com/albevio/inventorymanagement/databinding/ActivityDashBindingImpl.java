/*
 * Shows a GetDashboardData object as four "label : value" texts on the dashboard cards. The
 * constructor sorts the inflated views into a slot array. It hands the cards, list, toolbar and
 * labels to the superclass, keeps the four bound texts itself and marks everything dirty. setData
 * stores the value, sets its dirty bit and asks for a rebind. executeBindings later takes and
 * clears the bits under the object's lock and rewrites the texts from whatever mData then holds.
 * Every method that reads or writes mDirtyFlags does so inside synchronized(this).
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevio.inventorymanagement.BR;
import com.albevio.inventorymanagement.R;

public class ActivityDashBindingImpl extends ActivityDashBinding {

    /**
     * Null: no included layouts are mapped into slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are the card texts, found by their tags binding_1 to binding_4. The id'd
        // views follow from slot 5, in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.cardProduct, 6);
        sViewsWithIds.put(R.id.cardLowStock, 7);
        sViewsWithIds.put(R.id.cardProductIn, 8);
        sViewsWithIds.put(R.id.cardProductOut, 9);
        sViewsWithIds.put(R.id.tv10Transaction, 10);
        sViewsWithIds.put(R.id.tvAllTransaction, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.imgDataNoFound, 13);
        sViewsWithIds.put(R.id.imgAdd, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView totalStockText;
    @NonNull
    private final android.widget.TextView totalLowText;
    @NonNull
    private final android.widget.TextView totalInText;
    @NonNull
    private final android.widget.TextView totalOutText;
    /**
     * All bits set means a full bind is pending until executeBindings first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views by position, so each cast must read the slot listed for
        // that id in sViewsWithIds; for instance bindings[7] is cardLowStock and bindings[6] is
        // cardProduct. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the binding_N tags that mapBindings matched frees each view's tag for other
        // use.
        this.mboundView0.setTag(null);
        this.totalStockText = (android.widget.TextView) bindings[1];
        this.totalStockText.setTag(null);
        this.totalLowText = (android.widget.TextView) bindings[2];
        this.totalLowText.setTag(null);
        this.totalInText = (android.widget.TextView) bindings[3];
        this.totalInText.setTag(null);
        this.totalOutText = (android.widget.TextView) bindings[4];
        this.totalOutText.setTag(null);
        // Runs after the setTag(null) calls so that clearing slot 0, the root, cannot erase the
        // binding tag placed on root here.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag; with 0x1 for data it makes up the 0x3 mask tested
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several changes
        // made before the next frame end in one bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until the first executeBindings, and again after any
            // setData or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.data is handled; any other id returns false. An object for BR.data that is not a
     * GetDashboardData throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.albevio.inventorymanagement.model.baseResponse.GetDashboardData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.albevio.inventorymanagement.model.baseResponse.GetDashboardData Data) {
        // Stored before the bit is set, so a bind that picks up the bit reads this value.
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending full-refresh bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there are no field changes to react to; only
        // setData and invalidateAll cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setData that arrives after this clear sets its bit again and gets its own bind.
            mDirtyFlags = 0;
        }
        // Read once, so all four texts come from the same object even if setData runs meanwhile.
        com.albevio.inventorymanagement.model.baseResponse.GetDashboardData data = mData;
        java.lang.String totalStockJavaLangStringData = null;
        java.lang.String totalLowJavaLangStringData = null;
        java.lang.String totalInJavaLangStringData = null;
        java.lang.String totalOutJavaLangStringData = null;

        // Example: after setData(d) where d.getTotalProductsInt() returns 12, dirtyFlags is 0x1,
        // 0x1 & 0x3 is non-zero, and the stock card reads "Total stock : 12".
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data the four texts stay null, so the cards show only their frames.
                if (data != null) {
                    // read ("Total stock : ") + (data.totalProductsInt)
                    totalStockJavaLangStringData = ("Total stock : ") + (data.getTotalProductsInt());
                    // read ("Low stock : ") + (data.totalLow)
                    totalLowJavaLangStringData = ("Low stock : ") + (data.getTotalLow());
                    // read ("IN : ") + (data.totalIn)
                    totalInJavaLangStringData = ("IN : ") + (data.getTotalIn());
                    // read ("OUT : ") + (data.totalOut)
                    totalOutJavaLangStringData = ("OUT : ") + (data.getTotalOut());
                }
        }
        // Every text depends on data, so either bit rewrites all four views.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, so rebinding unchanged data does not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalStockText, totalStockJavaLangStringData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLowText, totalLowJavaLangStringData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalInText, totalInJavaLangStringData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalOutText, totalOutJavaLangStringData);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
