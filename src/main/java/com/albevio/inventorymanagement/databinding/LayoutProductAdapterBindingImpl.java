/*
 * Renders a full product row. setData stores the product and sets bit 0x1, and invalidateAll sets
 * bit 0x2; either one leads executeBindings to write the product's initial, name, id, in, out and
 * total stock, rate and total amount into nine TextViews. The two numeric fields come back as
 * Double, are unboxed with null turned into 0, and go through MyProgressDialog.getFormatedAmount
 * before display. Dirty bits change only under the object lock, and executeBindings takes and
 * zeroes them together, so a setData during a pass schedules another one.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.BR;
import com.albevio.inventorymanagement.R;

public class LayoutProductAdapterBindingImpl extends LayoutProductAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 10 is the only id-mapped view; slot 0 is the root, and slots 1 to 9 hold the bound
        // text views found through their layout tags.
        sViewsWithIds.put(R.id.llmain, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView firstCharacterText;
    @NonNull
    private final android.widget.TextView productNameText;
    @NonNull
    private final android.widget.TextView productIdText;
    @NonNull
    private final android.widget.TextView inStockText;
    @NonNull
    private final android.widget.TextView outStockText;
    @NonNull
    private final android.widget.TextView totalStockText;
    @NonNull
    private final android.widget.TextView totalStockLabelText;
    @NonNull
    private final android.widget.TextView rateText;
    @NonNull
    private final android.widget.TextView totalAmountText;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutProductAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root, the nine bound text views and llmain.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutProductAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only llmain goes up to the superclass; the nine text views stay private, so outside code
        // changes them only through setData.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each tag is cleared once the view is captured, since mapBindings needed it only to find
        // the view.
        this.firstCharacterText = (android.widget.TextView) bindings[1];
        this.firstCharacterText.setTag(null);
        this.productNameText = (android.widget.TextView) bindings[2];
        this.productNameText.setTag(null);
        this.productIdText = (android.widget.TextView) bindings[3];
        this.productIdText.setTag(null);
        this.inStockText = (android.widget.TextView) bindings[4];
        this.inStockText.setTag(null);
        this.outStockText = (android.widget.TextView) bindings[5];
        this.outStockText.setTag(null);
        this.totalStockText = (android.widget.TextView) bindings[6];
        this.totalStockText.setTag(null);
        this.totalStockLabelText = (android.widget.TextView) bindings[7];
        this.totalStockLabelText.setTag(null);
        this.rateText = (android.widget.TextView) bindings[8];
        this.rateText.setTag(null);
        this.totalAmountText = (android.widget.TextView) bindings[9];
        this.totalAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh uses bit 0x2, which lies inside the 0x3 mask in executeBindings,
                // so every text view is rewritten even when the product is unchanged.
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
        // An id other than BR.data returns false.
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
        // Null is accepted; the next pass then leaves the text values null and formats both
        // amounts from 0.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is copied to a local once, so every view in this pass reads the same product.
        com.albevio.inventorymanagement.model.baseResponse.GetAllProductData data = mData;
        java.lang.Double dataTotalStockAmt = null;
        java.lang.String productIdJavaLangStringPIDData = null;
        java.lang.String dataOutStock = null;
        java.lang.String dataInStock = null;
        java.lang.String dataTotalStock = null;
        java.lang.Double dataButRate = null;
        double androidxDatabindingViewDataBindingSafeUnboxDataTotalStockAmt = 0;
        java.lang.String dataFirstCharecter = null;
        java.lang.String productIdDataProductId = null;
        double androidxDatabindingViewDataBindingSafeUnboxDataButRate = 0;
        java.lang.String dataProductName = null;

        // 0x3 matches a new product or a full refresh; with one variable, both recompute all nine
        // values.
        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null the strings stay null, both Doubles stay null and unbox to 0,
                // and the id line still becomes "PID - null".
                if (data != null) {
                    // read data.totalStockAmt
                    dataTotalStockAmt = data.getTotalStockAmt();
                    // read data.outStock
                    dataOutStock = data.getOutStock();
                    // read data.inStock
                    dataInStock = data.getInStock();
                    // read data.totalStock
                    dataTotalStock = data.getTotalStock();
                    // read data.ButRate()
                    dataButRate = data.ButRate();
                    // read data.firstCharecter
                    dataFirstCharecter = data.getFirstCharecter();
                    // read data.productId
                    productIdDataProductId = data.getProductId();
                    // read data.productName
                    dataProductName = data.getProductName();
                }
                // read ("PID - ") + (data.productId)
                productIdJavaLangStringPIDData = ("PID - ") + (productIdDataProductId);


                // read safeUnbox(data.totalStockAmt)
                androidxDatabindingViewDataBindingSafeUnboxDataTotalStockAmt = androidx.databinding.ViewDataBinding.safeUnbox(dataTotalStockAmt);

                // read safeUnbox(data.ButRate())
                androidxDatabindingViewDataBindingSafeUnboxDataButRate = androidx.databinding.ViewDataBinding.safeUnbox(dataButRate);
        }
        // Values and views use the same mask, so views are written only after their values are
        // computed; productId "A7" shows as "PID - A7", and a null ButRate() is formatted as 0.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstCharacterText, dataFirstCharecter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, dataProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productIdText, productIdJavaLangStringPIDData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inStockText, dataInStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outStockText, dataOutStock);
            // Total stock goes to two views, so both show the same text after each pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalStockText, dataTotalStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalStockLabelText, dataTotalStock);
            // The rate comes from ButRate() rather than a getter and is unboxed with 0 for null
            // before formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, com.albevio.inventorymanagement.comman.MyProgressDialog.getFormatedAmount(androidxDatabindingViewDataBindingSafeUnboxDataButRate));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmountText, com.albevio.inventorymanagement.comman.MyProgressDialog.getFormatedAmount(androidxDatabindingViewDataBindingSafeUnboxDataTotalStockAmt));
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
