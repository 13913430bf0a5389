/*
 * Fills the product row from mData. setData sets flag 0x1 and invalidateAll sets 0x2.
 * executeBindings takes both flags and zeroes them under the lock, and if either was set it reads
 * the name and id from the product and writes both texts. Only imgSelect needs an explicit slot in
 * the id table.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.albevio.inventorymanagement.BR;
import com.albevio.inventorymanagement.R;

public class LayoutSearchProductAdapterBindingImpl extends LayoutSearchProductAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is llselected (slot 0); the two text views come by their binding_1 and binding_2
        // tags, so imgSelect takes slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgSelect, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView productNameText;
    @NonNull
    private final android.widget.TextView productIdText;

    public LayoutSearchProductAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length, one more than the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSearchProductAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is imgSelect and slot 0 is the root, which is llselected.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The mapped views' tags are cleared before setRootTag records this binding on the root.
        this.llselected.setTag(null);
        this.productNameText = (android.widget.TextView) bindings[1];
        this.productNameText.setTag(null);
        this.productIdText = (android.widget.TextView) bindings[2];
        this.productIdText.setTag(null);
        setRootTag(root);
        // Because invalidateAll sets 0x2, the first pass writes the texts even if setData is never
        // called, giving an empty name and "PID - null".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than OR-ing them, and it may drop a
                // pending 0x1; 0x2 still passes the 0x3 test, so the texts are rewritten anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted, and any other id returns false; a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.albevio.inventorymanagement.model.baseResponse.GetAllProductData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.albevio.inventorymanagement.model.baseResponse.GetAllProductData Data) {
        // The field is written before the flag is set, so the pass that the flag triggers sees the
        // new product.
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setData that arrives during
            // this pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once into a local, so both texts come from the same product.
        com.albevio.inventorymanagement.model.baseResponse.GetAllProductData data = mData;
        java.lang.String dataProductName = null;
        java.lang.String dataProductId = null;

        // Either bit selects this branch. After setData alone the flags are 0x1, and 0x1 & 0x3 =
        // 0x1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataProductName = data.getProductName();
                    dataProductId = data.getProductId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.productNameText, dataProductName);
                // Concatenation turns an id of "A12" into "PID - A12" and a null id into "PID -
                // null".
                TextViewBindingAdapter.setText(this.productIdText, ("PID - ") + (dataProductId));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
