/*
 * Fills a collaborator row from one GetAllCollaboratorsData. Name, email and role are shown as
 * given, the status shows Active only for the exact string "1", and the three access values get
 * label prefixes. setData stores the object, sets the 0x1 bit and asks for a rebind, while
 * invalidateAll resets the flags to 0x2. executeBindings takes and clears the flags under the lock
 * and, if either bit was set, recomputes and writes all seven texts. tvStatus comes from the base
 * class, and the other six texts are private fields.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.BR;
import com.albevio.inventorymanagement.R;

public class LayoutCollboratorAdapterBindingImpl extends LayoutCollboratorAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 are the bound texts (tags binding_1 to binding_7); the id'd views follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear, 8);
        sViewsWithIds.put(R.id.imgProfile, 9);
        sViewsWithIds.put(R.id.cardProduct, 10);
        sViewsWithIds.put(R.id.cardTransaction, 11);
        sViewsWithIds.put(R.id.cardCollaborator, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView userNameText;
    @NonNull
    private final android.widget.TextView userEmailText;
    @NonNull
    private final android.widget.TextView roleNameText;
    @NonNull
    private final android.widget.TextView productsText;
    @NonNull
    private final android.widget.TextView transactionsText;
    @NonNull
    private final android.widget.TextView collaboratorsText;
    /**
     * All bits set means a full bind is pending until executeBindings first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This public constructor passes the root and its 13-slot map to the private constructor.
     */
    public LayoutCollboratorAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 4 is the status text and goes to the base class as tvStatus, so the private text fields
     * skip from slot 3 to slot 5. The base class takes the cards in the order collaborator,
     * product, transaction, which are slots 12, 10 and 11.
     */
    private LayoutCollboratorAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[1];
        this.userNameText.setTag(null);
        this.userEmailText = (android.widget.TextView) bindings[2];
        this.userEmailText.setTag(null);
        this.roleNameText = (android.widget.TextView) bindings[3];
        this.roleNameText.setTag(null);
        this.productsText = (android.widget.TextView) bindings[5];
        this.productsText.setTag(null);
        this.transactionsText = (android.widget.TextView) bindings[6];
        this.transactionsText.setTag(null);
        this.collaboratorsText = (android.widget.TextView) bindings[7];
        this.collaboratorsText.setTag(null);
        // tvStatus is cleared like the other views, but through the base-class field that super
        // has already set.
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Queues the first full bind.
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
            // Any nonzero bit counts as pending, including the all-ones start value.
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
            // A variable of another type throws ClassCastException, while null passes the cast and
            // is stored.
            setData((com.albevio.inventorymanagement.model.baseResponse.GetAllCollaboratorsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.albevio.inventorymanagement.model.baseResponse.GetAllCollaboratorsData Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, and both bits then clear in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding for BR.data that the value changed.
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
            // Reading the flags and zeroing them in one locked step means a setData during the
            // pass raises a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.albevio.inventorymanagement.model.baseResponse.GetAllCollaboratorsData data = mData;
        java.lang.String dataUserName = null;
        java.lang.String dataUserEmail = null;
        java.lang.String dataRoleName = null;
        java.lang.String dataIsActive = null;
        java.lang.String dataAccessProducts = null;
        java.lang.String dataAccessTransactions = null;
        java.lang.String dataAccessCollaborators = null;
        java.lang.String isActiveText = null;
        java.lang.String productsJavaLangString = null;
        java.lang.String transactionsJavaLangString = null;
        java.lang.String collaboratorsJavaLangString = null;

        // Calling equals on the "1" literal means a null isActive gives Inactive instead of
        // throwing. For example, "1" shows Active, while "0", "true" or null show Inactive.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data all seven values stay null. The first three texts become empty,
                // the status reads Inactive, and each access line reads, for example, "Products :
                // null".
                if (data != null) {
                    // read data.userName
                    dataUserName = data.getUserName();
                    // read data.userEmail
                    dataUserEmail = data.getUserEmail();
                    // read data.roleName
                    dataRoleName = data.getRoleName();
                    // read data.isActive
                    dataIsActive = data.getIsActive();
                    // read data.accessProducts
                    dataAccessProducts = data.getAccessProducts();
                    // read data.accessTransactions
                    dataAccessTransactions = data.getAccessTransactions();
                    // read data.accessCollaborators
                    dataAccessCollaborators = data.getAccessCollaborators();
                }

                // read ("1").equals(data.isActive) ? "Active" : "Inactive"
                isActiveText = (("1").equals(dataIsActive)) ? ("Active") : ("Inactive");
                // read ("Products : ") + (data.accessProducts)
                productsJavaLangString = ("Products : ") + (dataAccessProducts);
                // read ("Transactions : ") + (data.accessTransactions)
                transactionsJavaLangString = ("Transactions : ") + (dataAccessTransactions);
                // read ("Collaborators : ") + (data.accessCollaborators)
                collaboratorsJavaLangString = ("Collaborators : ") + (dataAccessCollaborators);
        }
        // This uses the same mask as the compute block, so no view is touched when the flags were
        // 0.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, dataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEmailText, dataUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleNameText, dataRoleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, isActiveText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productsText, productsJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionsText, transactionsJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collaboratorsText, collaboratorsJavaLangString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
