/*
 * Connects the login layout's views to the fields of ActivityLoginBinding but binds no data. The
 * public constructor has mapBindings walk the inflated tree into a 12-slot array using the id
 * table built in the static block. The private constructor casts those slots into the parent's
 * fields and then marks the binding dirty. mDirtyFlags, guarded by the instance lock, is the only
 * mutable state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 11 are the ids below, in layout order. Each number
        // must match a cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.etUserName, 1);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.view1, 2);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.etEmailId, 3);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.etPassword, 4);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgEye, 5);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvForgetPassword, 6);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.cardLogin, 7);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.btnLogIn, 8);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvAccount, 9);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.tvSignup, 10);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.signInButton, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the 11 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the parent constructor in its parameter order, not slot order: slot 8
        // comes first and slot 2 last, so reordering either list breaks the casts. The 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root once the root has its slot.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single refresh bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it now.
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
        // Nothing is stored, and every id reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable ever reports a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view has an expression, so a pass has nothing to set and only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
