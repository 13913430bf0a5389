/*
 * Binding for a layout that has no variables or expressions. The constructor gathers the root and
 * 13 id'd views into a slot array and passes them to the superclass. The dirty flag only records
 * whether the single pending bind has run. executeBindings writes no view; it just clears the
 * flag, after which hasPendingBindings returns false until invalidateAll is called again.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEditCollaboratorBindingImpl extends ActivityEditCollaboratorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below takes the slot cast for it in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each RadioGroup's slot is followed directly by its buttons' slots: 3 then 4 and 5, 6
        // then 7 and 8, 9 then 10 to 12.
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.toolbar, 1);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.etRole, 2);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.rgProductList, 3);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvViewProductlist, 4);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvEditProductlist, 5);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.rgTransactionList, 6);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvViewTransaction, 7);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvEditTransaction, 8);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.rgCollaboratorList, 9);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvViewCollaborator, 10);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvEditCollaborator, 11);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvDenyCollaborator, 12);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgOnOff, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditCollaboratorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 id'd views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEditCollaboratorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example slot 13,
        // the SwitchCompat, comes second because imgOnOff is the second parameter. The 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings matched on the root before setRootTag below stores the
        // binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones here, since field initialisers run after the
        // superclass constructor returns; invalidateAll then narrows it to 0x1 and schedules one
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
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

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound: executing only clears the pending state.
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
