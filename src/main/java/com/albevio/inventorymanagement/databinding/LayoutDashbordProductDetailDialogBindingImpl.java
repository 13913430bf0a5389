/*
 * Shows one GetAllTransactionData in the transaction detail sheet by writing six texts: the bare
 * product name and five labelled lines for type, quantity, rate, date and remark. setData stores
 * the object, sets dirty bit 0x1, notifies property listeners and requests a rebind, while
 * invalidateAll, run at the end of the constructor, sets 0x2. executeBindings then takes and
 * clears the flags under the object's lock, reads mData once and writes all six texts when either
 * bit was set. The edit card and both icons are only passed to the superclass for callers to use.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.BR;
import com.albevio.inventorymanagement.R;

public class LayoutDashbordProductDetailDialogBindingImpl extends LayoutDashbordProductDetailDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are the texts tagged binding_1 to binding_6; the two icons and the edit
        // card follow as slots 7 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgDelete, 7);
        sViewsWithIds.put(R.id.imgCancel, 8);
        sViewsWithIds.put(R.id.cardEdit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView6 hold, in order, the name, type, quantity, rate, date and remark
     * texts written in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * All bits set means a full bind is pending until executeBindings first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutDashbordProductDetailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutDashbordProductDetailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the card and icons in its own parameter order, so slot 9 goes first
        // and slot 7 last; swapping the two ImageView casts would swap imgCancel and imgDelete.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding_N tags only serve mapBindings in finding the views, so each is cleared once
        // its view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Registers this binding on the root view, which is where DataBindingUtil.getBinding looks
        // for it.
        setRootTag(root);
        // Called last so every view field is assigned before a rebind can touch it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. Together with 0x1 for data, it makes up the 0x3
                // mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value held before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than BR.data returns false and changes nothing.
        if (BR.data == variableId) {
            setData((com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData Data) {
        // No equality check is made, so passing the same object again still schedules a full
        // rebind.
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setData that lands while views are being
        // written raises a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once into a local, so all six texts come from the same object.
        com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData data = mData;
        java.lang.String dataProductName = null;
        java.lang.String typeJavaLangStringData = null;
        java.lang.String quantityJavaLangStringData = null;
        java.lang.String rateJavaLangStringData = null;
        java.lang.String dateJavaLangStringData = null;
        java.lang.String remarkJavaLangStringData = null;
        java.lang.String dataTransactionInOut = null;
        java.lang.String dataQuantity = null;
        java.lang.String dataTransRate = null;
        java.lang.String dataTransactionDate = null;
        java.lang.String dataRemaks = null;

        // Example: after setData only, dirtyFlags is 0x1 and 0x1 & 0x3 is 0x1, so the values are
        // built; with no bit set the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every field stays null. The name then goes empty, but the labelled
                // lines read "Quantity : null" and so on.
                if (data != null) {
                    // read data.productName
                    dataProductName = data.getProductName();
                    // read data.transactionInOut()
                    dataTransactionInOut = data.transactionInOut();
                    // read data.quantity
                    dataQuantity = data.getQuantity();
                    // read data.transRate
                    dataTransRate = data.getTransRate();
                    // read data.transactionDate()
                    dataTransactionDate = data.transactionDate();
                    // read data.remaks
                    dataRemaks = data.getRemaks();
                }


                // read ("Type : ") + (data.transactionInOut())
                typeJavaLangStringData = ("Type : ") + (dataTransactionInOut);
                // read ("Quantity : ") + (data.quantity)
                quantityJavaLangStringData = ("Quantity : ") + (dataQuantity);
                // read ("Rate : ") + (data.transRate)
                rateJavaLangStringData = ("Rate : ") + (dataTransRate);
                // read ("Date : ") + (data.transactionDate())
                dateJavaLangStringData = ("Date : ") + (dataTransactionDate);
                // read ("Remark : ") + (data.remaks)
                remarkJavaLangStringData = ("Remark : ") + (dataRemaks);
        }
        // Uses the same test as above, so texts are written only when the values were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // rebinding unchanged data does not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, typeJavaLangStringData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, quantityJavaLangStringData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, rateJavaLangStringData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dateJavaLangStringData);
            // Example: a remark of "Damaged" is shown as "Remark : Damaged".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, remarkJavaLangStringData);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
