/*
 * Fills four text views of the transaction-info dialog from one GetDashboardData object. setData
 * stores the object, sets the 0x1 dirty bit and asks for a rebind, while invalidateAll instead
 * resets the flags to 0x2 before asking. executeBindings takes and clears the flags, then, if
 * either bit was set, reads the four values from mData and writes each one after its label. The
 * flag word is the state that the setters and the binding pass share, and each method here reads
 * or writes it only while holding the object's lock.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.BR;
import com.albevio.inventorymanagement.R;

public class DialogTransactionInfoBindingImpl extends DialogTransactionInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are the texts tagged binding_1 to binding_4; the cancel icon is slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgCancel, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * All bits set means a full bind is pending until executeBindings first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogTransactionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the views that mapBindings found, indexed by slot. Slot 0 is the root
     * LinearLayout, slots 1 to 4 are the text views, and slot 5 is the ImageView handed to the
     * superclass. Each setTag(null) clears the tag that was used to find that view, and the
     * invalidateAll call at the end queues the first bind.
     */
    private DialogTransactionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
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
            // Any nonzero bit counts as pending, including the all-ones start value.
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
            // A variable of another type throws ClassCastException here, while null passes the
            // cast and is stored.
            setData((com.albevio.inventorymanagement.model.baseResponse.GetDashboardData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.albevio.inventorymanagement.model.baseResponse.GetDashboardData Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x2 from invalidateAll survives and both bits are
            // cleared in one pass. Setting the same object again still marks it dirty, because
            // nothing compares it with the old value.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding for BR.data that the value changed.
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
        synchronized(this) {
            // Copying the flags and zeroing them in one locked step means a setData that arrives
            // during the pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.albevio.inventorymanagement.model.baseResponse.GetDashboardData data = mData;
        java.lang.String dataTotalIn = null;
        java.lang.String dataTotalOut = null;
        java.lang.String dataProductInHandFlt = null;
        java.lang.String dataTotalTransaction = null;
        java.lang.String totalInJavaLangStringData = null;
        java.lang.String totalOutJavaLangStringData = null;
        java.lang.String inHandJavaLangStringData = null;
        java.lang.String transactionsJavaLangStringData = null;

        // The test passes for the all-ones start value, for 0x2 after invalidateAll and for 0x1
        // after setData. It fails only when the flags are 0, that is, when the pass had nothing
        // queued.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data all four values stay null, and string concatenation turns them
                // into text such as "Total IN : null". A totalTransaction of 12 goes through
                // String.valueOf and shows as "Transactions : 12".
                if (data != null) {
                    // read data.totalIn
                    dataTotalIn = data.getTotalIn();
                    // read data.totalOut
                    dataTotalOut = data.getTotalOut();
                    // read data.productInHandFlt()
                    dataProductInHandFlt = data.productInHandFlt();
                    // read data.totalTransaction
                    dataTotalTransaction = java.lang.String.valueOf(data.getTotalTransaction());
                }


                // read ("Total IN : ") + (data.totalIn)
                totalInJavaLangStringData = ("Total IN : ") + (dataTotalIn);
                // read ("Total OUT : ") + (data.totalOut)
                totalOutJavaLangStringData = ("Total OUT : ") + (dataTotalOut);
                // read ("In hand : ") + (data.productInHandFlt())
                inHandJavaLangStringData = ("In hand : ") + (dataProductInHandFlt);
                // read ("Transactions : ") + (data.totalTransaction)
                transactionsJavaLangStringData = ("Transactions : ") + (dataTotalTransaction);
        }
        // This uses the same mask as the compute block, so the texts are written exactly when they
        // were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, totalInJavaLangStringData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, totalOutJavaLangStringData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, inHandJavaLangStringData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, transactionsJavaLangStringData);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
