/*
 * Holds typed references to the transfer confirmation screen's views: account, agency and bank
 * details, transfer date and value, the SMS code input with its resend button and counter, and the
 * confirm button. inflate builds the layout and passes its root to bind. bind looks up each child
 * by ID in a fixed order and builds the binding only when all twenty-two are found; the first
 * missing ID ends the search with a NullPointerException that names it. The root is cast to
 * ConstraintLayout, so the layout's top element must be of that class.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class TransferConfirmationBinding {
    public final TextView accountLabel;
    public final TextView accountNumber;
    public final TextView accountType;
    public final LinearLayout accountWrapper;
    public final TextView agencyLabel;
    public final TextView agencyNumber;
    public final LinearLayout agencyWrapper;
    public final TextView bankName;
    public final CardView card;
    /**
     * Two separate FrameLayouts with the IDs dividerCard and dividerCard1. The constructor takes
     * them in that order, so swapping the two arguments would still compile and put each view in
     * the other's field.
     */
    public final FrameLayout dividerCard;
    public final FrameLayout dividerCard1;
    /**
     * Bound from the ID btConfirmTransfer, which does not match the field name, so look for that
     * ID when editing the layout.
     */
    public final CustomPrimaryButton confirmButton;
    /**
     * Bound from the ID btResendSms.
     */
    public final Button resendSmsButton;
    /**
     * Bound from the ID tvResendSmsTokenCounter and passed as the constructor's second-to-last
     * argument, far from where it sits among the fields.
     */
    public final TextView resendCounter;
    /**
     * Bound from the ID etSms.
     */
    public final TextInputEditText smsInput;
    /**
     * Bound from the ID tySms; it is the last constructor argument and the last view that bind
     * looks up.
     */
    public final ClearErrorTextInputLayout smsLayout;
    /**
     * The view given to bind itself, cast to this type rather than looked up among the children.
     */
    public final ConstraintLayout root;
    public final TextView transferDate;
    public final TextView transferDateLabel;
    public final LinearLayout transferDateWrapper;
    public final TextView transferValue;
    public final TextView transferValueLabel;
    public final LinearLayout transferValueWrapper;

    /**
     * Parameters come in bind's lookup order, which follows the IDs alphabetically rather than the
     * field order above. Most parameters are TextViews, so a reordered argument still compiles but
     * puts a view in the wrong field. For example, textView7 is transferDate and textView11 is
     * resendCounter.
     */
    public TransferConfirmationBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, TextView textView4, TextView textView5, LinearLayout linearLayout2, TextView textView6, CustomPrimaryButton customPrimaryButton, Button button, CardView cardView, FrameLayout frameLayout, FrameLayout frameLayout2, TextInputEditText textInputEditText, TextView textView7, TextView textView8, LinearLayout linearLayout3, TextView textView9, TextView textView10, LinearLayout linearLayout4, TextView textView11, ClearErrorTextInputLayout clearErrorTextInputLayout) {
        this.root = constraintLayout;
        this.accountLabel = textView;
        this.accountNumber = textView2;
        this.accountType = textView3;
        this.accountWrapper = linearLayout;
        this.agencyLabel = textView4;
        this.agencyNumber = textView5;
        this.agencyWrapper = linearLayout2;
        this.bankName = textView6;
        this.confirmButton = customPrimaryButton;
        this.resendSmsButton = button;
        this.card = cardView;
        this.dividerCard = frameLayout;
        this.dividerCard1 = frameLayout2;
        this.smsInput = textInputEditText;
        this.transferDate = textView7;
        this.transferDateLabel = textView8;
        this.transferDateWrapper = linearLayout3;
        this.transferValue = textView9;
        this.transferValueLabel = textView10;
        this.transferValueWrapper = linearLayout4;
        this.resendCounter = textView11;
        this.smsLayout = clearErrorTextInputLayout;
    }

    /**
     * Returns the same view that bind was given, whether or not it was attached to a parent.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Searches only the descendants of the given view. The first null result stops the search, so
     * later IDs are never looked up and the error names only the first missing one. Example: if
     * btResendSms is absent, id holds R.id.btResendSms when control falls through to the throw,
     * and nothing from card onward is looked up.
     */
    public static TransferConfirmationBinding bind(View view) {
        // id is set before each lookup, so when one returns null it already holds that view's id
        // for the error message. This assignment covers a missing accountLabel.
        int id = R.id.accountLabel;
        // Each cast assumes the view at that ID is of the matching class; a different class raises
        // ClassCastException instead of the missing-view error.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.accountLabel);
        if (textView != null) {
            id = R.id.accountNumber;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.accountNumber);
            if (textView2 != null) {
                id = R.id.accountType;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.accountType);
                if (textView3 != null) {
                    id = R.id.accountWrapper;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.accountWrapper);
                    if (linearLayout != null) {
                        id = R.id.agencyLabel;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.agencyLabel);
                        if (textView4 != null) {
                            id = R.id.agencyNumber;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.agencyNumber);
                            if (textView5 != null) {
                                id = R.id.agencyWrapper;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.agencyWrapper);
                                if (linearLayout2 != null) {
                                    id = R.id.bankName;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.bankName);
                                    if (textView6 != null) {
                                        id = R.id.btConfirmTransfer;
                                        CustomPrimaryButton customPrimaryButton = (CustomPrimaryButton) ViewBindings.findChildViewById(view, R.id.btConfirmTransfer);
                                        if (customPrimaryButton != null) {
                                            id = R.id.btResendSms;
                                            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btResendSms);
                                            if (button != null) {
                                                id = R.id.card;
                                                // The layout's view at R.id.card must be the
                                                // androidx CardView or a subclass of it for this
                                                // cast to succeed.
                                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card);
                                                if (cardView != null) {
                                                    id = R.id.dividerCard;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.dividerCard);
                                                    if (frameLayout != null) {
                                                        id = R.id.dividerCard1;
                                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.dividerCard1);
                                                        if (frameLayout2 != null) {
                                                            id = R.id.etSms;
                                                            // etSms must be a TextInputEditText and tySms a
                                                            // ClearErrorTextInputLayout; a plain EditText or
                                                            // TextInputLayout at those IDs fails the cast.
                                                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etSms);
                                                            if (textInputEditText != null) {
                                                                id = R.id.transferDate;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.transferDate);
                                                                if (textView7 != null) {
                                                                    id = R.id.transferDateLabel;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.transferDateLabel);
                                                                    if (textView8 != null) {
                                                                        id = R.id.transferDateWrapper;
                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.transferDateWrapper);
                                                                        if (linearLayout3 != null) {
                                                                            id = R.id.transferValue;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.transferValue);
                                                                            if (textView9 != null) {
                                                                                id = R.id.transferValueLabel;
                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.transferValueLabel);
                                                                                if (textView10 != null) {
                                                                                    id = R.id.transferValueWrapper;
                                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.transferValueWrapper);
                                                                                    if (linearLayout4 != null) {
                                                                                        id = R.id.tvResendSmsTokenCounter;
                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tvResendSmsTokenCounter);
                                                                                        if (textView11 != null) {
                                                                                            id = R.id.tySms;
                                                                                            ClearErrorTextInputLayout clearErrorTextInputLayout = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(view, R.id.tySms);
                                                                                            if (clearErrorTextInputLayout != null) {
                                                                                                // All twenty-two children were found. The root is
                                                                                                // cast only here, so a root that is not a
                                                                                                // ConstraintLayout fails with ClassCastException
                                                                                                // after every lookup has succeeded.
                                                                                                return new TransferConfirmationBinding((ConstraintLayout) view, textView, textView2, textView3, linearLayout, textView4, textView5, linearLayout2, textView6, customPrimaryButton, button, cardView, frameLayout, frameLayout2, textInputEditText, textView7, textView8, linearLayout3, textView9, textView10, linearLayout4, textView11, clearErrorTextInputLayout);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the stored id into its full
        // package:id/name form for the message; for example, it ends in id/tySms when only that
        // last view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToParent decides attachment: true adds the new view to viewGroup, and viewGroup must then be
     * non-null. With false the view is returned detached.
     */
    public static TransferConfirmationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with false lets the inflater build layout params from the parent
        // without adding the view, so attachToParent alone decides whether it is added.
        View root = layoutInflater.inflate(R.layout.fragment_transfer_confirmation, viewGroup, false);
        if (attachToParent) {
            // Adds the root as the last child of viewGroup.
            viewGroup.addView(root);
        }
        // bind runs on the new root whether or not it was attached, so a view missing from the
        // layout file is reported here.
        return bind(root);
    }
}
