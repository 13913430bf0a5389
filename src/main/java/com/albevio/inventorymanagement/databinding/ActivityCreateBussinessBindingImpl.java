/*
 * Connects the activity_create_bussiness layout to its binding class. The static table lists which
 * view ids to collect, mapBindings gathers the views into a 13-slot array, and the private
 * constructor passes each slot by position to the superclass fields. The layout has no variables,
 * so the dirty flag only records that a first binding is pending, and executeBindings clears it
 * without touching any view. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's own lock.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCreateBussinessBindingImpl extends ActivityCreateBussinessBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below takes the slot cast for it in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.constrain, 1);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgBussinessLogo, 2);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgCancel, 3);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvEmail, 4);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.linearEdittext, 5);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.etBussinessName, 6);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.etMobileNo, 7);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.etAddress, 8);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.etCurrency, 9);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.etDateFormate, 10);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.cardSubmit, 11);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.btnSubmit, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityCreateBussinessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the 12 id'd views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCreateBussinessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the superclass constructor parameter at the same position,
        // so reordering either side binds the wrong view or throws ClassCastException; the 0 means
        // there are no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Slot 0, the root, is a ScrollView; clearing its tag and then calling setRootTag stores
        // this binding on the root so that later lookups for the view find it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the first binding as pending, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound: executing only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
