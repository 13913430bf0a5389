/*
 * Gives typed, non-null access to the sixteen views of the rating_dialog layout, whose root is a
 * CardView. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each view by id in a fixed order. It either builds the binding from all of them or throws,
 * naming the first id it did not find. The constructor is private, so instances come only from
 * bind, and every view field is final.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.albevio.inventorymanagement.R;

/**
 * Holds one reference per view found during bind. The view tree is not searched again afterwards,
 * so the fields show the tree as it was when bind ran.
 */
public final class RatingDialogBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which meets the ViewBinding contract with the
     * narrower CardView type.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Each field's declared type is enforced when bind assigns the findViewById result. For
     * example, if the view with id bt_no is not a LinearLayoutCompat, bind fails with
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final LinearLayoutCompat btNo;

    @NonNull
    public final AppCompatButton btn;

    @NonNull
    public final TextView dialogRatingButtonFeedbackCancel;

    @NonNull
    public final AppCompatButton dialogRatingButtonFeedbackSubmit;

    @NonNull
    public final TextView dialogRatingButtonNegative;

    @NonNull
    public final TextView dialogRatingButtonPositive;

    @NonNull
    public final LinearLayout dialogRatingButtons;

    @NonNull
    public final EditText dialogRatingFeedback;

    @NonNull
    public final LinearLayout dialogRatingFeedbackButtons;

    @NonNull
    public final TextView dialogRatingFeedbackTitle;

    @NonNull
    public final ImageView dialogRatingIcon;

    @NonNull
    public final RatingBar dialogRatingRatingBar;

    @NonNull
    public final TextView dialogRatingTitle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView maybe;

    @NonNull
    public final TextView txt;

    private RatingDialogBinding(@NonNull CardView rootView, @NonNull LinearLayoutCompat btNo,
            @NonNull AppCompatButton btn, @NonNull TextView dialogRatingButtonFeedbackCancel,
            @NonNull AppCompatButton dialogRatingButtonFeedbackSubmit,
            @NonNull TextView dialogRatingButtonNegative, @NonNull TextView dialogRatingButtonPositive,
            @NonNull LinearLayout dialogRatingButtons, @NonNull EditText dialogRatingFeedback,
            @NonNull LinearLayout dialogRatingFeedbackButtons, @NonNull TextView dialogRatingFeedbackTitle,
            @NonNull ImageView dialogRatingIcon, @NonNull RatingBar dialogRatingRatingBar,
            @NonNull TextView dialogRatingTitle, @NonNull ImageView icon, @NonNull TextView maybe,
            @NonNull TextView txt) {
        this.rootView = rootView;
        this.btNo = btNo;
        this.btn = btn;
        this.dialogRatingButtonFeedbackCancel = dialogRatingButtonFeedbackCancel;
        this.dialogRatingButtonFeedbackSubmit = dialogRatingButtonFeedbackSubmit;
        this.dialogRatingButtonNegative = dialogRatingButtonNegative;
        this.dialogRatingButtonPositive = dialogRatingButtonPositive;
        this.dialogRatingButtons = dialogRatingButtons;
        this.dialogRatingFeedback = dialogRatingFeedback;
        this.dialogRatingFeedbackButtons = dialogRatingFeedbackButtons;
        this.dialogRatingFeedbackTitle = dialogRatingFeedbackTitle;
        this.dialogRatingIcon = dialogRatingIcon;
        this.dialogRatingRatingBar = dialogRatingRatingBar;
        this.dialogRatingTitle = dialogRatingTitle;
        this.icon = icon;
        this.maybe = maybe;
        this.txt = txt;
    }

    /**
     * Returns the same object bind received, so the layout's root must be a CardView for the
     * binding to exist at all.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The root's layout attributes are therefore not resolved
     * against any container, and the caller must add getRoot() to a view tree itself.
     */
    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here, so the returned view is always the inflated root, not the
        // parent. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        final View root = inflater.inflate(R.layout.rating_dialog, parent, false);
        // parent was already given to inflate, so root carries layout parameters generated by
        // parent, and addView keeps them.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws even though root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static RatingDialogBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each step writes id before searching, so the first missing view in this order is the one
        // reported. For example, if bt_no is found but btn is not, the break leaves id equal to
        // R.id.btn, and the later ids are never checked.
        missingId: {
            id = R.id.bt_no;
            // findViewById searches rootView and all its descendants, so a matching id anywhere
            // below the root is accepted.
            LinearLayoutCompat btNo = rootView.findViewById(id);
            if (btNo == null) {
                break missingId;
            }

            id = R.id.btn;
            AppCompatButton btn = rootView.findViewById(id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.dialog_rating_button_feedback_cancel;
            TextView dialogRatingButtonFeedbackCancel = rootView.findViewById(id);
            if (dialogRatingButtonFeedbackCancel == null) {
                break missingId;
            }

            id = R.id.dialog_rating_button_feedback_submit;
            AppCompatButton dialogRatingButtonFeedbackSubmit = rootView.findViewById(id);
            if (dialogRatingButtonFeedbackSubmit == null) {
                break missingId;
            }

            id = R.id.dialog_rating_button_negative;
            TextView dialogRatingButtonNegative = rootView.findViewById(id);
            if (dialogRatingButtonNegative == null) {
                break missingId;
            }

            id = R.id.dialog_rating_button_positive;
            TextView dialogRatingButtonPositive = rootView.findViewById(id);
            if (dialogRatingButtonPositive == null) {
                break missingId;
            }

            id = R.id.dialog_rating_buttons;
            LinearLayout dialogRatingButtons = rootView.findViewById(id);
            if (dialogRatingButtons == null) {
                break missingId;
            }

            id = R.id.dialog_rating_feedback;
            EditText dialogRatingFeedback = rootView.findViewById(id);
            if (dialogRatingFeedback == null) {
                break missingId;
            }

            id = R.id.dialog_rating_feedback_buttons;
            LinearLayout dialogRatingFeedbackButtons = rootView.findViewById(id);
            if (dialogRatingFeedbackButtons == null) {
                break missingId;
            }

            id = R.id.dialog_rating_feedback_title;
            TextView dialogRatingFeedbackTitle = rootView.findViewById(id);
            if (dialogRatingFeedbackTitle == null) {
                break missingId;
            }

            id = R.id.dialog_rating_icon;
            ImageView dialogRatingIcon = rootView.findViewById(id);
            if (dialogRatingIcon == null) {
                break missingId;
            }

            id = R.id.dialog_rating_rating_bar;
            RatingBar dialogRatingRatingBar = rootView.findViewById(id);
            if (dialogRatingRatingBar == null) {
                break missingId;
            }

            id = R.id.dialog_rating_title;
            TextView dialogRatingTitle = rootView.findViewById(id);
            if (dialogRatingTitle == null) {
                break missingId;
            }

            // Looked up separately from dialog_rating_icon, so two distinct ids must each resolve
            // for bind to succeed.
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.maybe;
            TextView maybe = rootView.findViewById(id);
            if (maybe == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = rootView.findViewById(id);
            if (txt == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. rootView must itself be a
            // CardView, otherwise the cast throws ClassCastException.
            return new RatingDialogBinding((CardView) rootView, btNo, btn,
                    dialogRatingButtonFeedbackCancel, dialogRatingButtonFeedbackSubmit,
                    dialogRatingButtonNegative, dialogRatingButtonPositive, dialogRatingButtons,
                    dialogRatingFeedback, dialogRatingFeedbackButtons, dialogRatingFeedbackTitle,
                    dialogRatingIcon, dialogRatingRatingBar, dialogRatingTitle, icon, maybe, txt);
        }
        // Turns the numeric id into its full resource name. For example, a missing R.id.txt is
        // reported as "Missing required view with ID: com.albevio.inventorymanagement:id/txt"
        // rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so every caller of bind or either inflate overload
        // gets a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
