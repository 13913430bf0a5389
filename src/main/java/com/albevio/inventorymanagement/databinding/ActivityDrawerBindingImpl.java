/*
 * Binds three variables to the activity_drawer layout. A LoginDataResponse supplies the user name
 * and email, a BussinessData the business name, and a GetDashboardData five "label : value"
 * totals. Each setter stores its value, ORs its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and then recomputes and rewrites only
 * the texts whose bit is set. invalidateAll sets the shared 0x8 bit, which lies in every mask, so
 * all eight texts are rewritten. The constructor fills a 16-slot array from the inflated views,
 * passes the fixed views to the superclass by position and keeps the bound texts.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevio.inventorymanagement.BR;
import com.albevio.inventorymanagement.R;

public class ActivityDrawerBindingImpl extends ActivityDrawerBinding {

    /**
     * Null: no included layouts are mapped into slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 are the bound texts, found by their tags binding_1 to binding_8 (slot 1 is
        // tvBusinessName). The id'd views without an expression follow from slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must equal the indices cast in the private constructor: 9 for the
        // Toolbar, 10 the logo, 11 the notification text, 12 to 15 the cards.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.imgBussinessLogo, 10);
        sViewsWithIds.put(R.id.tvNotification, 11);
        sViewsWithIds.put(R.id.cardDashboard, 12);
        sViewsWithIds.put(R.id.cardTransaction, 13);
        sViewsWithIds.put(R.id.cardTotalStock, 14);
        sViewsWithIds.put(R.id.cardLowStock, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView userNameText;
    @NonNull
    private final android.widget.TextView userEmailText;
    @NonNull
    private final android.widget.TextView totalInText;
    @NonNull
    private final android.widget.TextView totalOutText;
    @NonNull
    private final android.widget.TextView totalTransactionText;
    @NonNull
    private final android.widget.TextView totalStockText;
    @NonNull
    private final android.widget.TextView totalLowText;
    /**
     * All bits set means a full bind is pending until executeBindings first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes cardDashboard, cardLowStock, cardTotalStock and cardTransaction in
        // that order, so slots 12, 15, 14 and 13 are passed in that sequence. tvBusinessName comes
        // from slot 1 because it has both an id and an expression. The 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvBusinessName was already assigned from slot 1 by the superclass, so only its tag is
        // cleared here.
        this.tvBusinessName.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[2];
        this.userNameText.setTag(null);
        this.userEmailText = (android.widget.TextView) bindings[3];
        this.userEmailText.setTag(null);
        this.totalInText = (android.widget.TextView) bindings[4];
        this.totalInText.setTag(null);
        this.totalOutText = (android.widget.TextView) bindings[5];
        this.totalOutText.setTag(null);
        this.totalTransactionText = (android.widget.TextView) bindings[6];
        this.totalTransactionText.setTag(null);
        this.totalStockText = (android.widget.TextView) bindings[7];
        this.totalStockText.setTag(null);
        this.totalLowText = (android.widget.TextView) bindings[8];
        this.totalLowText.setTag(null);
        // Placed after the tag clears so that clearing slot 0, the root, cannot erase the binding
        // tag set on root.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards mDirtyFlags in every method that reads or writes it.
        synchronized(this) {
                // 0x8 is the full-refresh flag; it joins each variable's bit in the masks tested
                // in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so changes made before the next
        // frame are bound together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays non-zero until executeBindings clears it, and becomes non-zero again after any
            // setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes each of the three ids to its setter and returns false for any other id. The object
     * must have the type that setter expects, or the cast throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse) variable);
        }
        else if (BR.data1 == variableId) {
            setData1((com.albevio.inventorymanagement.model.baseResponse.BussinessData) variable);
        }
        else if (BR.data2 == variableId) {
            setData2((com.albevio.inventorymanagement.model.baseResponse.GetDashboardData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse Data) {
        // Stored before its bit is set, so a bind that picks up the bit reads this value.
        this.mData = Data;
        synchronized(this) {
            // OR keeps the other variables' bits and any pending 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setData1(@Nullable com.albevio.inventorymanagement.model.baseResponse.BussinessData Data1) {
        this.mData1 = Data1;
        synchronized(this) {
            // Bit 0x2 marks only the business name for rewriting.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data1);
        super.requestRebind();
    }

    @Override
    public void setData2(@Nullable com.albevio.inventorymanagement.model.baseResponse.GetDashboardData Data2) {
        this.mData2 = Data2;
        synchronized(this) {
            // Bit 0x4 marks only the five total texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setter called after this clear sets its bit again and gets its own bind.
            mDirtyFlags = 0;
        }
        // Each variable is read once, so all texts drawn from one variable come from the same
        // object.
        com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse data = mData;
        com.albevio.inventorymanagement.model.baseResponse.BussinessData data1 = mData1;
        com.albevio.inventorymanagement.model.baseResponse.GetDashboardData data2 = mData2;
        java.lang.String dataUserName = null;
        java.lang.String dataUserEmail = null;
        java.lang.String data1BusinessName = null;
        java.lang.String totalInJavaLangStringData2 = null;
        java.lang.String totalOutJavaLangStringData2 = null;
        java.lang.String totalTransactionJavaLangStringData2 = null;
        java.lang.String totalStockJavaLangStringData2 = null;
        java.lang.String totalLowJavaLangStringData2 = null;

        // Each variable has its own bit (data 0x1, data1 0x2, data2 0x4) and shares 0x8, so a new
        // value rewrites only the texts that read it. A null variable leaves its texts empty.
        if ((dirtyFlags & 0x9L) != 0) {
                if (data != null) {
                    // read data.userName
                    dataUserName = data.getUserName();
                    // read data.userEmail
                    dataUserEmail = data.getUserEmail();
                }
        }
        // Example: if only setData1(b) ran since the last bind, dirtyFlags is 0x2. Then 0x2 & 0x9
        // and 0x2 & 0xc are both 0, so only 0x2 & 0xa passes and tvBusinessName alone is
        // rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
                if (data1 != null) {
                    // read data1.businessName
                    data1BusinessName = data1.getBusinessName();
                }
        }
        // Example: invalidateAll leaves 0x8, which is in 0x9, 0xa and 0xc alike, so all eight
        // texts are recomputed.
        if ((dirtyFlags & 0xcL) != 0) {
                if (data2 != null) {
                    // read ("IN : ") + (data2.totalIn)
                    totalInJavaLangStringData2 = ("IN : ") + (data2.getTotalIn());
                    // read ("OUT : ") + (data2.totalOut)
                    totalOutJavaLangStringData2 = ("OUT : ") + (data2.getTotalOut());
                    // read ("Transactions : ") + (data2.totalTransaction)
                    totalTransactionJavaLangStringData2 = ("Transactions : ") + (data2.getTotalTransaction());
                    // read ("Total stock : ") + (data2.totalProductsInt)
                    totalStockJavaLangStringData2 = ("Total stock : ") + (data2.getTotalProductsInt());
                    // read ("Low stock : ") + (data2.totalLow)
                    totalLowJavaLangStringData2 = ("Low stock : ") + (data2.getTotalLow());
                }
        }
        // Each write block tests the same mask as its read block, so a text is set, possibly to
        // null, exactly when its value was recomputed.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, dataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEmailText, dataUserEmail);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusinessName, data1BusinessName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // TextViewBindingAdapter.setText skips the view when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalInText, totalInJavaLangStringData2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalOutText, totalOutJavaLangStringData2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTransactionText, totalTransactionJavaLangStringData2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalStockText, totalStockJavaLangStringData2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLowText, totalLowJavaLangStringData2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data1
        flag 2 (0x4L): data2
        flag 3 (0x8L): null
    flag mapping end*/
}
