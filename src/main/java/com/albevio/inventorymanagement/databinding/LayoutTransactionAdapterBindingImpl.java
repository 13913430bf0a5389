/*
 * Binds one transaction row. setData stores a GetAllTransactionData and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. Either one then schedules a rebind through requestRebind. When
 * executeBindings later runs, it takes and clears the dirty bits under the lock, reads the product
 * name, date, remark and in/out label with quantity from the data, and writes them into four text
 * views. The dirty-flag word is the state shared between the setters and executeBindings, so each
 * access to it is synchronized on this.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.BR;
import com.albevio.inventorymanagement.R;

public class LayoutTransactionAdapterBindingImpl extends LayoutTransactionAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are the texts tagged binding_1 to binding_4 (tvRemark is binding_4); only
        // imgInOut needs an explicit slot (5). The root llmain is slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgInOut, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Every bit is set at construction, so the row counts as pending from the start. The
     * constructor's invalidateAll then narrows the word to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTransactionAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * bindings is indexed by slot, as mapBindings filled it. Slots 5, 0 and 4 go to the superclass
     * constructor in the order of its parameters, so each cast must match that view's type in the
     * layout.
     */
    private LayoutTransactionAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing each tag removes the binding marker that mapBindings read, so the views carry
        // no tag afterwards.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.llmain.setTag(null);
        this.tvRemark.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after every view field is assigned, so the first pass it
        // schedules can touch all of them. Even before setData, the views are bound once, with
        // null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing replaces whatever bits were set, including the
                // all-ones start value, with only the refresh bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, data or refresh, means executeBindings still has work to do.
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
        // mData is assigned outside the lock. executeBindings copies it into a local once, so a
        // single pass works from one value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.data are told first, and then a pass is scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observed field exists that
        // could mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one synchronized block means a setData that arrives
        // during this pass sets fresh bits and schedules another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData data = mData;
        java.lang.String dataProductName = null;
        java.lang.String dataTransactionDate = null;
        java.lang.String dataRemaks = null;
        java.lang.String dataTransactionInOutQuantity = null;

        // The mask 0x3 covers both bits. With data null, all four strings stay null and the views
        // are given null text.
        if ((dirtyFlags & 0x3L) != 0) {

                // The combined text joins the label and the quantity with one space, so a label
                // "IN" and a quantity of 5 give "IN 5".
                if (data != null) {
                    // read data.productName
                    dataProductName = data.getProductName();
                    // read data.transactionDate()
                    dataTransactionDate = data.transactionDate();
                    // read data.remaks
                    dataRemaks = data.getRemaks();
                    // read ((data.transactionInOut()) + (" ")) + (data.quantity)
                    dataTransactionInOutQuantity = ((data.transactionInOut()) + (" ")) + (data.getQuantity());
                }
        }
        // Every text depends on data, so either bit (a new transaction or a full refresh) rewrites
        // all four views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTransactionDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTransactionInOutQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, dataRemaks);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
