/*
 * Implements the add-product binding: it locates all 17 views of activity_add_product once and
 * copies the product's fields into seven form views. Pending work is tracked as dirty bits in
 * mDirtyFlags. setData and invalidateAll set a bit under the instance lock and request a rebind.
 * executeBindings then takes and clears the bits and, if any are set, pushes the current product's
 * values into the views. When the data is null, every field is cleared and the checkbox is
 * unchecked.
 */
package com.albevio.inventorymanagement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.albevio.inventorymanagement.BR;
import com.albevio.inventorymanagement.R;

public class ActivityAddProductBindingImpl extends ActivityAddProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the IDs of views with no binding expression to slots 8 to 16 of the bindings array.
        // Slots 0 to 7 hold the root and the seven data-bound views, which are found through their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.view_toolbar, 10);
        sViewsWithIds.put(R.id.linear, 11);
        sViewsWithIds.put(R.id.llScan, 12);
        sViewsWithIds.put(R.id.cardExpiryDate, 13);
        sViewsWithIds.put(R.id.tvExpiryDate, 14);
        sViewsWithIds.put(R.id.cardSave, 15);
        sViewsWithIds.put(R.id.tvSubmit, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total number of slots, 0 through 16, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAddProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that marked these views for mapping, once they have been found.
        this.ckLowWarning.setTag(null);
        this.etBuyRate.setTag(null);
        this.etDescription.setTag(null);
        this.etLowWarning.setTag(null);
        this.etProductId.setTag(null);
        this.etProductName.setTag(null);
        this.etSaleRate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding, so the views show whatever product is set before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing here, because either bit triggers the
                // same full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidation or setData until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable ID other than data, telling the caller this layout does
        // not declare it.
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
        // The field is written before the dirty bit is set, so the scheduled rebind reads the new
        // product. notifyPropertyChanged then tells observers of this binding that data changed.
        this.mData = Data;
        synchronized(this) {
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
            // Reading and clearing the flags in one locked step means a setData that arrives
            // during binding sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataProductId = null;
        java.lang.Boolean dataLowStock = null;
        java.lang.String dataProductDesc = null;
        java.lang.String dataBuyRate = null;
        java.lang.String dataSaleRate = null;
        java.lang.String dataLowStockLimit = null;
        java.lang.String dataProductName = null;
        com.albevio.inventorymanagement.model.baseResponse.GetAllProductData data = mData;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataLowStock = false;

        // The mask 0x3 covers both bits. Flags of 0x1 after setData or 0x2 after invalidateAll
        // both give a non-zero result, so every getter is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataProductId = data.getProductId();
                    dataBuyRate = data.getBuyRate();
                    dataProductName = data.getProductName();
                    dataSaleRate = data.getSaleRate();
                    dataProductDesc = data.getProductDesc();
                    dataLowStockLimit = data.getLowStockLimit();
                    dataLowStock = data.isLowStock();
                }
                // safeUnbox turns a null lowStock, including the case of null data, into false, so
                // the checkbox ends up unchecked.
                androidxDatabindingViewDataBindingSafeUnboxDataLowStock = androidx.databinding.ViewDataBinding.safeUnbox(dataLowStock);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The text adapter skips a view whose current text already matches the new value.
                CompoundButtonBindingAdapter.setChecked(this.ckLowWarning, androidxDatabindingViewDataBindingSafeUnboxDataLowStock);
                TextViewBindingAdapter.setText(this.etBuyRate, dataBuyRate);
                TextViewBindingAdapter.setText(this.etDescription, dataProductDesc);
                TextViewBindingAdapter.setText(this.etLowWarning, dataLowStockLimit);
                TextViewBindingAdapter.setText(this.etProductId, dataProductId);
                TextViewBindingAdapter.setText(this.etProductName, dataProductName);
                TextViewBindingAdapter.setText(this.etSaleRate, dataSaleRate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
