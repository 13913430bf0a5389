/*
 * Concrete binding for the premium plans screen. mapBindings walks the inflated tree once and
 * places the ScrollView root in slot 0 and each of the 23 views with ids in the slot the id table
 * gives it. The private constructor then casts those slots into the parent's alphabetical
 * parameter order, which differs from slot order. Since nothing is stored or observed, the
 * remaining methods only set, test and clear mDirtyFlags under this object's lock.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ScrollView; the 23 views with ids follow in document order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.imgHelp, 2);
        sViewsWithIds.put(R.id.tvTransactionLimit, 3);
        sViewsWithIds.put(R.id.cardMonthly, 4);
        sViewsWithIds.put(R.id.tvMoth, 5);
        sViewsWithIds.put(R.id.imgDoneMonthly, 6);
        sViewsWithIds.put(R.id.tvPriceMonth, 7);
        sViewsWithIds.put(R.id.tvPayMonthly, 8);
        sViewsWithIds.put(R.id.txtMonthlySubscribed, 9);
        sViewsWithIds.put(R.id.monthlyDisableView, 10);
        sViewsWithIds.put(R.id.cardYearly, 11);
        sViewsWithIds.put(R.id.tvYear, 12);
        sViewsWithIds.put(R.id.imgDoneYearly, 13);
        sViewsWithIds.put(R.id.tvPrice, 14);
        sViewsWithIds.put(R.id.tvPerYearly, 15);
        sViewsWithIds.put(R.id.txtYearlySubscribed, 16);
        sViewsWithIds.put(R.id.yearlyDisableView, 17);
        sViewsWithIds.put(R.id.cardLifeTime, 18);
        sViewsWithIds.put(R.id.tvForever, 19);
        sViewsWithIds.put(R.id.imgDoneforever, 20);
        sViewsWithIds.put(R.id.tvPriceForever, 21);
        sViewsWithIds.put(R.id.tvAccessForever, 22);
        sViewsWithIds.put(R.id.txtForeverSubscribed, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * All bits set means a full bind is pending until executeBindings first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument, cardLifeTime, comes from slot 18 and the last,
        // yearlyDisableView, from slot 17. A wrong index fails with ClassCastException only when
        // the two types differ; otherwise it silently swaps two views.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared, and then setRootTag stores this binding on the root so that
        // DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and has no variable behind it; any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so repeated
        // calls coalesce into one pass.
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
        // Every id returns true and nothing is stored, so setting a variable neither fails nor
        // changes the screen.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because the local field count is 0 and nothing is
        // registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
