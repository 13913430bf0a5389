/*
 * Implements the activity_all_transaction_list binding: the view tree is mapped once into sixteen
 * slots, and each slot is handed to the parent constructor. The binding keeps the included toolbar
 * binding, toolbar2, in step with its own state. No expressions of its own are evaluated, so each
 * rebind clears the dirty bits and runs toolbar2. A whole-object change in toolbar2 sets bit 0,
 * and invalidateAll sets bit 1. mDirtyFlags is touched only while holding this object's monitor,
 * and it starts with all bits set until the constructor's invalidateAll.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevio.inventorymanagement.BR;

public class ActivityAllTransactionListBindingImpl extends ActivityAllTransactionListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots: 0 is the root, 1 is the included toolbar binding, and 2 to 15
        // are the views with ids registered below. Slot 3 is the Toolbar widget, not the include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Slot 0 is the parent of an include named toolbar, which is inflated from the toolbar
        // layout into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.albevio.inventorymanagement.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.actionbar, 2);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.toolbar, 3);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.view_toolbar, 4);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.linear, 5);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.recyclerView, 6);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvNoRecordFound, 7);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.Image, 8);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.progress, 9);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.constraint, 10);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llExportCsv, 11);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvDate, 12);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgPro, 13);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llStockInfo, 14);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgAdd, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAllTransactionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the sixteen slots from the include table and the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAllTransactionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field for toolbar2. Each slot is cast to
        // the type of its parent field, so a slot order that does not match the layout fails here
        // with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.albevio.inventorymanagement.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after its slot has been filled.
        this.mboundView0.setTag(null);
        // Registers toolbar2 as local field 0 so that its notifications reach onFieldChange.
        setContainedBinding(this.toolbar2);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind for this binding and toolbar2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it in, since a full rebind covers any bits already
                // pending.
                mDirtyFlags = 0x2L;
        }
        toolbar2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or toolbar2 reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the value, because the class has no variable
        // fields.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, toolbar2, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar2((com.albevio.inventorymanagement.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar2(com.albevio.inventorymanagement.databinding.ToolbarBinding Toolbar2, int fieldId) {
        // Only BR._all sets bit 0, and a single-property notice returns false. For example, 0x2
        // after invalidateAll becomes 0x3 here and goes back to 0 in executeBindings.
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
        // Resetting before toolbar2 runs means a change raised during that pass dirties the
        // binding again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar2
        flag 1 (0x2L): null
    flag mapping end*/
}
