/*
 * Fills the product detail sheet from one GetAllProductData, writing eleven texts: name, id line,
 * buy and sale rates, remark, expiry date, in, out and in-hand stock, stock value and low-stock
 * limit. setData stores the product, sets dirty bit 0x1, notifies property listeners and requests
 * a rebind, while invalidateAll from the constructor sets 0x2. executeBindings takes and clears
 * the flags under the lock, reads every field of mData, turns the expiry and the three amounts
 * into text through MyProgressDialog helpers, and writes all eleven views when either bit is set.
 * Two cards, two icons and the title row go to the superclass.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.albevio.inventorymanagement.BR;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.MyProgressDialog;

public class LayoutProductDetailDialogBindingImpl extends LayoutProductDetailDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is constrain (slot 0) and slots 1 to 11 are the text views found by their
        // binding_N tags, so the id'd views start at 12.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here is cast to a fixed type in the private constructor: 12 as LinearLayout,
        // 13 and 14 as ImageView, 15 and 16 as CardView.
        sViewsWithIds.put(R.id.llTitle, 12);
        sViewsWithIds.put(R.id.imgDelete, 13);
        sViewsWithIds.put(R.id.imgCancel, 14);
        sViewsWithIds.put(R.id.cardEdit, 15);
        sViewsWithIds.put(R.id.cardTransaction, 16);
    }
    // views
    @NonNull
    private final android.widget.TextView productNameText;
    @NonNull
    private final android.widget.TextView productIdText;
    @NonNull
    private final android.widget.TextView buyRateText;
    @NonNull
    private final android.widget.TextView saleRateText;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.TextView expiryDateText;
    @NonNull
    private final android.widget.TextView inStockText;
    @NonNull
    private final android.widget.TextView outStockText;
    @NonNull
    private final android.widget.TextView inHandText;
    @NonNull
    private final android.widget.TextView stockValueText;
    @NonNull
    private final android.widget.TextView lowStockLimitText;

    public LayoutProductDetailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16: the root, eleven tagged texts and five views
        // with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutProductDetailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: 15, 16, 0, 14, 13, 12.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            );
        // constrain is set by the super call above, so its tag can be cleared through that field.
        this.constrain.setTag(null);
        this.productNameText = (android.widget.TextView) bindings[1];
        this.productNameText.setTag(null);
        this.productIdText = (android.widget.TextView) bindings[2];
        this.productIdText.setTag(null);
        this.buyRateText = (android.widget.TextView) bindings[3];
        this.buyRateText.setTag(null);
        this.saleRateText = (android.widget.TextView) bindings[4];
        this.saleRateText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.expiryDateText = (android.widget.TextView) bindings[6];
        this.expiryDateText.setTag(null);
        this.inStockText = (android.widget.TextView) bindings[7];
        this.inStockText.setTag(null);
        this.outStockText = (android.widget.TextView) bindings[8];
        this.outStockText.setTag(null);
        this.inHandText = (android.widget.TextView) bindings[9];
        this.inHandText.setTag(null);
        this.stockValueText = (android.widget.TextView) bindings[10];
        this.stockValueText.setTag(null);
        this.lowStockLimitText = (android.widget.TextView) bindings[11];
        this.lowStockLimitText.setTag(null);
        // Registers this binding on the root, then invalidateAll runs last so all eleven text
        // fields exist before any rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after the constructor the flags are 0x2; a setData before the first
                // pass makes them 0x3, and one pass renders both.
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
        // Other ids return false and leave mData as it was.
        if (BR.data == variableId) {
            // A non-null object of another type makes this cast throw ClassCastException.
            setData((com.albevio.inventorymanagement.model.baseResponse.GetAllProductData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.albevio.inventorymanagement.model.baseResponse.GetAllProductData Data) {
        // No equality check is made, so the same product set twice still schedules a rebind.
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
        // Flags are taken and reset under the lock, so a setData arriving mid-pass sets a new bit
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.albevio.inventorymanagement.model.baseResponse.GetAllProductData data = mData;
        java.lang.String dataProductName = null;
        java.lang.String dataProductId = null;
        java.lang.String dataSaleRate = null;
        java.lang.String dataProductDesc = null;
        java.lang.String dataProductExpiryDate = null;
        java.lang.String dataInStock = null;
        java.lang.String dataOutStock = null;
        java.lang.String dataTotalStock = null;
        java.lang.String dataLowStockLimit = null;
        // Buy rate and stock value are boxed Doubles, so a missing value stays null until
        // safeUnbox turns it into 0.
        java.lang.Double dataButRate = null;
        java.lang.Double dataTotalStockAmt = null;
        java.lang.String expiryDateString = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null data every field stays null: the expiry becomes " - ", all three
                // amounts are formatted from 0 and the other lines read "null" after their labels.
                if (data != null) {
                    dataProductName = data.getProductName();
                    dataProductId = data.getProductId();
                    dataButRate = data.ButRate();
                    dataSaleRate = data.getSaleRate();
                    dataProductDesc = data.getProductDesc();
                    dataProductExpiryDate = data.getProductExpiryDate();
                    dataInStock = data.getInStock();
                    dataOutStock = data.getOutStock();
                    dataTotalStock = data.getTotalStock();
                    dataTotalStockAmt = data.getTotalStockAmt();
                    dataLowStockLimit = data.getLowStockLimit();
                }
                // An expiry of "0" (or none) means no date; any other value is epoch milliseconds.
                expiryDateString = (dataProductExpiryDate == null || dataProductExpiryDate.equals("0") || dataProductExpiryDate.equals("null"))
                        ? " - " : MyProgressDialog.getLongToStringDate(Long.parseLong(dataProductExpiryDate));
        }
        // Same mask as above, so the texts are written only after the values were computed.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.productNameText, dataProductName);
                // Example: a product id of "P12" shows as "PID - P12".
                TextViewBindingAdapter.setText(this.productIdText, ("PID - ") + (dataProductId));
                // safeUnbox gives 0.0 for a null buy rate, so the amount helper always gets a
                // number.
                TextViewBindingAdapter.setText(this.buyRateText, ("Buy Rate : ") + (MyProgressDialog.getFormatedAmount(androidx.databinding.ViewDataBinding.safeUnbox(dataButRate))));
                // Sale rate is a string parsed here, with null replaced by 0 first; for example
                // "12.5" becomes 12.5 before formatting.
                TextViewBindingAdapter.setText(this.saleRateText, ("Sale Rate : ") + (MyProgressDialog.getFormatedAmount(dataSaleRate == null ? 0 : Double.parseDouble(dataSaleRate))));
                TextViewBindingAdapter.setText(this.descriptionText, ("Remark : ") + (dataProductDesc));
                // Shows either " - " for no date or the helper's text for the parsed number.
                TextViewBindingAdapter.setText(this.expiryDateText, ("Expiry Date : ") + (expiryDateString));
                TextViewBindingAdapter.setText(this.inStockText, ("IN : ") + (dataInStock));
                TextViewBindingAdapter.setText(this.outStockText, ("OUT : ") + (dataOutStock));
                TextViewBindingAdapter.setText(this.inHandText, ("IN HAND : ") + (dataTotalStock));
                // Stock value is unboxed the same way as the buy rate, so null also shows the
                // formatted 0.
                TextViewBindingAdapter.setText(this.stockValueText, ("Stock Value : ") + (MyProgressDialog.getFormatedAmount(androidx.databinding.ViewDataBinding.safeUnbox(dataTotalStockAmt))));
                TextViewBindingAdapter.setText(this.lowStockLimitText, ("Low Stock Limit : ") + (dataLowStockLimit));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
