/*
 * Shows one JoinBusinessData item in a card: business name, update time, user type and a Premium
 * or Free label. setData stores the item, sets flag 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings later takes and clears the flags under the lock, reads the item's four
 * getters and writes the four TextViews. The card root and the texts are found by tag, so no id
 * table is built.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.BR;

public class AdapterMybusinessBindingImpl extends AdapterMybusinessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root card is slot 0 and the four texts are found by their tags binding_1 to
        // binding_4, so no id needs a slot.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the data changed and 0x2 means a full refresh. The all-ones start value is
     * replaced by 0x2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterMybusinessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: indexes 0 to 4 for the root card and the four tagged texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterMybusinessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent constructor in its parameter order, so these indexes must stay
        // matched to it. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views, now that each view is
        // held in a field.
        this.cardView.setTag(null);
        this.tvUserType.setTag(null);
        this.tvVersion.setTag(null);
        this.tvWeddingdate.setTag(null);
        this.tvWeddingName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag; with 0x1 for data it makes the 0x3 mask tested in
                // executeBindings.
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
            // The cast throws ClassCastException if variable is not a JoinBusinessData; null is
            // accepted and clears the item.
            setData((com.albevio.inventorymanagement.model.baseResponse.JoinBusinessData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.albevio.inventorymanagement.model.baseResponse.JoinBusinessData Data) {
        // The field is written before the flag, so a pass started by requestRebind reads the new
        // item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the data property changed.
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
            // The flags are taken and cleared together, so a setData during the rest of this pass
            // sets 0x1 again and earns another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.albevio.inventorymanagement.model.baseResponse.JoinBusinessData data = mData;
        java.lang.String dataBusinessName = null;
        java.lang.String dataUpdateDatetime = null;
        java.lang.String dataUserType = null;
        java.lang.String dataPremiumVersion = null;
        java.lang.String updateDatetimeText = null;
        java.lang.String premiumVersionText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data the four read values stay null, so three texts get null and the
                // version label falls to Free.
                if (data != null) {
                    // read data.businessName
                    dataBusinessName = data.getBusinessName();
                    // read data.updateDatetime
                    dataUpdateDatetime = data.getUpdateDatetime();
                    // read data.userType
                    dataUserType = data.getUserType();
                    // read data.premiumVersion
                    dataPremiumVersion = data.getPremiumVersion();
                }

                // An update time in epoch milliseconds is shown in the chosen date format; any
                // other text is shown as it came.
                updateDatetimeText = dataUpdateDatetime;
                // matches needs the whole string to be digits. For example "1000" is parsed to
                // 1000L and formatted, while "12:30" or an empty string is shown unchanged.
                if (dataUpdateDatetime != null && dataUpdateDatetime.matches("\\d+")) {
                    updateDatetimeText = com.albevio.inventorymanagement.comman.ConstantData.Companion.getLongToStringDate(java.lang.Long.parseLong(dataUpdateDatetime));
                }
                // read ("1").equals(data.premiumVersion) ? "Premium" : "Free"
                premiumVersionText = (("1").equals(dataPremiumVersion)) ? ("Premium") : ("Free");
        }
        // Same mask as above: either bit rewrites all four texts, since data is the only variable.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeddingName, dataBusinessName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeddingdate, updateDatetimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserType, dataUserType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, premiumVersionText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
