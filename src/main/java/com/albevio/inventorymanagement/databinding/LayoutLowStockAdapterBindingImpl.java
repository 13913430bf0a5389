/*
 * Fills a low-stock row from a product. setData stores the product, sets dirty bit 0x1, announces
 * BR.data and asks for a rebind. executeBindings later writes the product's initial, name, id,
 * total stock and low-stock limit into five TextViews, and invalidateAll uses bit 0x2 to force the
 * same pass without a new product. Dirty bits change only under the object lock, and
 * executeBindings takes and zeroes them in one step, so a setData during a pass queues another
 * pass instead of being lost.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.BR;
import com.albevio.inventorymanagement.R;

public class LayoutLowStockAdapterBindingImpl extends LayoutLowStockAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only llmain needs an id entry; the five text views carry binding expressions and are
        // found through their layout tags in slots 1 to 5.
        sViewsWithIds.put(R.id.llmain, 6);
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
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLowStockAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the five bound text views at 1 to 5, and llmain at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutLowStockAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives llmain from slot 6 and the two public text views from slots 4
        // and 5; the root and slots 1 to 3 stay private here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstCharacterText = (android.widget.TextView) bindings[1];
        this.firstCharacterText.setTag(null);
        this.productNameText = (android.widget.TextView) bindings[2];
        this.productNameText.setTag(null);
        this.productIdText = (android.widget.TextView) bindings[3];
        this.productIdText.setTag(null);
        // Tags are cleared on the superclass views too, because mapBindings used them to place
        // these views.
        this.tvAmount.setTag(null);
        this.tvlowStockLimit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone means a full refresh; it lies inside the 0x3 mask tested in
                // executeBindings, so every text view is rewritten.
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
        // An id other than BR.data returns false and changes nothing.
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
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notify listeners of BR.data first, then schedule executeBindings.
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
        com.albevio.inventorymanagement.model.baseResponse.GetAllProductData data = mData;
        java.lang.String dataTotalStock = null;
        java.lang.String dataLowStockLimit = null;
        java.lang.String dataFirstCharecter = null;
        java.lang.String dataProductId = null;
        java.lang.String dataProductName = null;
        java.lang.String productIdJavaLangStringPIDData = null;
        java.lang.String lowStockLimitJavaLangStringData = null;

        // 0x3 matches either a new product (0x1) or a full refresh (0x2); with a single variable,
        // both recompute every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every field stays null, yet the composed strings are still built,
                // so the id line reads "PID - null" and the limit line "Low Stock Limit : null".
                if (data != null) {
                    // read data.totalStock
                    dataTotalStock = data.getTotalStock();
                    // read data.lowStockLimit
                    dataLowStockLimit = data.getLowStockLimit();
                    // read data.firstCharecter
                    dataFirstCharecter = data.getFirstCharecter();
                    // read data.productId
                    dataProductId = data.getProductId();
                    // read data.productName
                    dataProductName = data.getProductName();
                }


                // read ("PID - ") + (data.productId)
                productIdJavaLangStringPIDData = ("PID - ") + (dataProductId);
                // read ("Low Stock Limit : ") + (data.lowStockLimit)
                lowStockLimitJavaLangStringData = ("Low Stock Limit : ") + (dataLowStockLimit);
        }
        // Same mask as above, so views are written exactly when their values were recomputed; for
        // productId "P12" and lowStockLimit "5" the rows show "PID - P12" and "Low Stock Limit :
        // 5".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstCharacterText, dataFirstCharecter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, dataProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productIdText, productIdJavaLangStringPIDData);
            // tvAmount shows the total stock string as is, with no prefix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, dataTotalStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvlowStockLimit, lowStockLimitJavaLangStringData);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
