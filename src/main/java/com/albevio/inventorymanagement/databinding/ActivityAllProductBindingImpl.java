/*
 * Implements the activity_all_product binding: the view tree is mapped into a slot array once, and
 * the slots are handed to the parent constructor. The binding also keeps the included toolbar
 * binding in step with its own state. executeBindings evaluates nothing of its own, so a rebind
 * only clears the dirty bits and runs the nested toolbar binding. Changes reported by the toolbar
 * arrive through onFieldChange and set bit 0, while invalidateAll sets bit 1. mDirtyFlags is read
 * and written only under this object's monitor, and it starts with every bit set until the
 * constructor's invalidateAll narrows it.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevio.inventorymanagement.BR;

public class ActivityAllProductBindingImpl extends ActivityAllProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots: 0 is the root, 1 is the included toolbar, and 2 to 14 are the
        // views with ids registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Marks slot 0 as the parent of an include named toolbar, which is inflated from the
        // toolbar layout into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.albevio.inventorymanagement.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.view_toolbar, 2);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.relative, 3);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvTotalStock, 4);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvTotalStockPrice, 5);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.linear, 6);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.recyclerView, 7);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvNoRecordFound, 8);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.Image, 9);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.constraint, 10);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llExport, 11);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvDate, 12);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llScan, 13);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgAdd, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and fills the 15-slot array from the include table and the id
     * table before the private constructor runs.
     */
    public ActivityAllProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAllProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed field, the toolbar binding. Each
        // slot is cast to the type of its matching parent field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.albevio.inventorymanagement.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been mapped into slot 0.
        this.mboundView0.setTag(null);
        // Registers toolbarSearch as local field 0 so that its change notifications reach
        // onFieldChange.
        setContainedBinding(this.toolbarSearch);
        setRootTag(root);
        // Sets the dirty bits and schedules the first rebind of both this binding and the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 outright, which replaces any bits already set, because a full rebind covers
        // them.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarSearch.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding or the nested toolbar binding still has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every id without storing anything, because the class keeps no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar registered in the constructor; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarSearch((com.albevio.inventorymanagement.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSearch(com.albevio.inventorymanagement.databinding.ToolbarBinding ToolbarSearch, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; a notice for a single property returns
        // false. For example, invalidateAll leaves 0x2, this step ORs in 0x1 to give 0x3, and
        // executeBindings resets it to 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared before the toolbar runs, so a change reported during that pass sets
        // them again and leads to a further rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarSearch
        flag 1 (0x2L): null
    flag mapping end*/
}
