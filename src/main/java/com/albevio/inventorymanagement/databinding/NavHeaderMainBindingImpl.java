/*
 * Connects the nav_header_main views to the NavHeaderMainBinding fields. The static table maps
 * each view id to a slot, mapBindings walks the root and returns an array with one entry per slot,
 * and the private constructor casts those entries into the parent constructor's parameters by
 * position. The root is then tagged with this binding and one rebind is requested. mDirtyFlags
 * only records whether that rebind is pending: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, each under this object's lock, and the rebind changes no view
 * because nothing in the layout is bound.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NavHeaderMainBindingImpl extends NavHeaderMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Static and shared by all instances: the key is an R.id value and the value is that view's
     * slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no include, so sIncludes stays null and mapBindings looks up ids only.
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 35 are the ids below, in layout order: each row, then
        // its icon. Each number must match a cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the one img id that the constructor casts to TextView.
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgClose, 1);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llHome, 2);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgHome, 3);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llAllProduct, 4);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgAllProduct, 5);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llAllTransaction, 6);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgAllTransactions, 7);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llAllLowStocks, 8);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgLowStocks, 9);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llProductIn, 10);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgProductin, 11);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llProductOut, 12);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgProductOut, 13);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llSetting, 14);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgSetting, 15);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llMyReports, 16);
        // The icon of the llMyReports row is imgExport, so rows and icons are not paired by name.
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgExport, 17);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llMyBusiness, 18);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgMyBusiness, 19);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llCollabortors, 20);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgCollaborators, 21);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llPremium, 22);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgPremium, 23);
        // viewPremium takes slot 24 inside the premium row's run, so the rate row starts at 25
        // rather than 24.
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.viewPremium, 24);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llRateus, 25);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgRateus, 26);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llShare, 27);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgShare, 28);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llPrivacyPolicy, 29);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgPrlivacyPolicy, 30);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llTermsofService, 31);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgTermsofService, 32);
        // lladlink has no icon id, so llLogout comes right after it at 34.
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.lladlink, 33);
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.llLogout, 34);
        // 35 is the highest slot. Adding an id means giving it a new slot, raising the array size
        // passed to mapBindings and adding a matching cast.
        sViewsWithIds.put(com.albevio.inventorymanagement.R.id.imgLogout, 35);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * bindingComponent may be null, and the array returned by mapBindings reaches the private
     * constructor before any field is set.
     */
    public NavHeaderMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count: the root plus the 35 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot of the view the parent expects at that position. The first view
     * parameter is imgAllProduct, whose id maps to 5, so bindings[5] comes first. llLogout's id
     * maps to 34, so bindings[34] is passed in the llLogout position.
     */
    private NavHeaderMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.view.View) bindings[24]
            );
        // Slot 0 holds the root, so the root of nav_header_main has to be a ScrollView or this
        // cast throws ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, which has no variable behind it. It keeps one rebind
                // pending after construction.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    /**
     * Before any executeBindings this returns true, because the field starts as all ones and the
     * constructor sets it to 0x1.
     */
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
        // Accepts every variable id and value and stores nothing, so a set call never reports an
        // unknown variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared, because there are no expressions or includes to rebind.
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
