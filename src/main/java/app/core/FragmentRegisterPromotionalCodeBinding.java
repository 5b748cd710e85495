/*
 * Holds typed references to the views of one fragment layout: a ScrollView root and 30 named
 * descendants. inflate builds the view tree and passes it to bind. bind looks up each required ID
 * in a fixed order, casts each result to its expected view class, and constructs the binding only
 * after every lookup has returned a view. The first ID that is not found aborts binding with a
 * NullPointerException naming that resource, so a binding obtained from bind or inflate never
 * holds a null field.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * Instances are plain holders: every field is final and set once in the constructor, and no method
 * changes which views they point at.
 */
public final class FragmentRegisterPromotionalCodeBinding {
    /**
     * The layout root, returned by getRoot; bind takes it from the view passed in rather than
     * looking it up.
     */
    public final ScrollView scrollView;

    /**
     * The 30 fields from here on follow the same alphabetical-by-ID order as the lookups in bind
     * and the constructor parameters. Keep all three orders aligned when a view is added, or
     * arguments of the same type, such as the many TextViews and CardViews, can be swapped without
     * a compile error.
     */
    public final CardView btCardKnowMore;
    public final CardView btCardProgramRules;
    public final ConstraintLayout btGenerateMyPromotionalCodes;
    public final CustomPrimaryButton btRegisterPromotionalCode;
    public final CardView cardActivePromoCode;
    public final CardView cardActivePromoCodeNotAuthorized;
    public final CardView cardProgressionProgram;
    public final CardView cardRegisterCode;
    public final CardView cardShareCodes;
    public final TextView description;
    public final TextInputEditText etPromotionalCode;
    public final LinearLayout hidedArea;
    public final ImageView icCommunitySmall;
    public final ImageView icGraphSmall;
    public final ImageView ivHandTouch;
    public final ImageView ivSmallHand;
    public final ImageView ivSmallHand1;
    public final TextView notAuthorizedDescription;
    public final TextView registeredCodeDateLabel;
    public final TextView registeredCodeLabel;
    public final TextView shareCodeDescription;
    public final TextView title;
    public final TextView titleNotAuthorized;
    public final TextView titleProgression;
    public final TextView titleRegisteredCode;
    public final TextView titleShareCode;
    public final TextView tvRegisteredCode;
    public final TextView tvRegisteredCodeDate;
    public final ClearErrorTextInputLayout tyPromotionalCode;
    public final LinearLayout viewWrapper;

    /**
     * Assigns each argument to its field with no null checks; only bind guarantees non-null views,
     * so direct callers must supply them.
     */
    public FragmentRegisterPromotionalCodeBinding(
        final ScrollView scrollView,
        final CardView btCardKnowMore,
        final CardView btCardProgramRules,
        final ConstraintLayout btGenerateMyPromotionalCodes,
        final CustomPrimaryButton btRegisterPromotionalCode,
        final CardView cardActivePromoCode,
        final CardView cardActivePromoCodeNotAuthorized,
        final CardView cardProgressionProgram,
        final CardView cardRegisterCode,
        final CardView cardShareCodes,
        final TextView description,
        final TextInputEditText etPromotionalCode,
        final LinearLayout hidedArea,
        final ImageView icCommunitySmall,
        final ImageView icGraphSmall,
        final ImageView ivHandTouch,
        final ImageView ivSmallHand,
        final ImageView ivSmallHand1,
        final TextView notAuthorizedDescription,
        final TextView registeredCodeDateLabel,
        final TextView registeredCodeLabel,
        final TextView shareCodeDescription,
        final TextView title,
        final TextView titleNotAuthorized,
        final TextView titleProgression,
        final TextView titleRegisteredCode,
        final TextView titleShareCode,
        final TextView tvRegisteredCode,
        final TextView tvRegisteredCodeDate,
        final ClearErrorTextInputLayout tyPromotionalCode,
        final LinearLayout viewWrapper
    ) {
        this.scrollView = scrollView;
        this.btCardKnowMore = btCardKnowMore;
        this.btCardProgramRules = btCardProgramRules;
        this.btGenerateMyPromotionalCodes = btGenerateMyPromotionalCodes;
        this.btRegisterPromotionalCode = btRegisterPromotionalCode;
        this.cardActivePromoCode = cardActivePromoCode;
        this.cardActivePromoCodeNotAuthorized = cardActivePromoCodeNotAuthorized;
        this.cardProgressionProgram = cardProgressionProgram;
        this.cardRegisterCode = cardRegisterCode;
        this.cardShareCodes = cardShareCodes;
        this.description = description;
        this.etPromotionalCode = etPromotionalCode;
        this.hidedArea = hidedArea;
        this.icCommunitySmall = icCommunitySmall;
        this.icGraphSmall = icGraphSmall;
        this.ivHandTouch = ivHandTouch;
        this.ivSmallHand = ivSmallHand;
        this.ivSmallHand1 = ivSmallHand1;
        this.notAuthorizedDescription = notAuthorizedDescription;
        this.registeredCodeDateLabel = registeredCodeDateLabel;
        this.registeredCodeLabel = registeredCodeLabel;
        this.shareCodeDescription = shareCodeDescription;
        this.title = title;
        this.titleNotAuthorized = titleNotAuthorized;
        this.titleProgression = titleProgression;
        this.titleRegisteredCode = titleRegisteredCode;
        this.titleShareCode = titleShareCode;
        this.tvRegisteredCode = tvRegisteredCode;
        this.tvRegisteredCodeDate = tvRegisteredCodeDate;
        this.tyPromotionalCode = tyPromotionalCode;
        this.viewWrapper = viewWrapper;
    }

    /**
     * Returns the root stored at construction, never a newly inflated view.
     */
    @NonNull
    public ScrollView getRoot() {
        return scrollView;
    }

    @NonNull
    public static FragmentRegisterPromotionalCodeBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The inflater is always called with attach set to false, so it returns the layout's own
        // root rather than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_register_promotional_code, parent, false);
        // parent is nullable, but passing attachToParent true with a null parent fails here with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind receives the inflated root whether or not it was attached, so a missing view still
        // throws after the tree has already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be this layout's ScrollView root, and all 30 views must be among its
     * descendants.
     */
    @NonNull
    public static FragmentRegisterPromotionalCodeBinding bind(@NonNull final View rootView) {
        // id always holds the ID of the lookup in progress, so when control falls out of the
        // nesting it names the first view that was not found.
        int id;
        {
            id = R.id.btCardKnowMore;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no descendant has the ID.
            CardView btCardKnowMore = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (btCardKnowMore != null) {
                id = R.id.btCardProgramRules;
                CardView btCardProgramRules = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (btCardProgramRules != null) {
                    id = R.id.btGenerateMyPromotionalCodes;
                    // Each result is cast to its expected class before the null check. If the
                    // layout uses a different class under an ID, binding fails with a
                    // ClassCastException instead of the missing-view error.
                    ConstraintLayout btGenerateMyPromotionalCodes = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (btGenerateMyPromotionalCodes != null) {
                        id = R.id.btRegisterPromotionalCode;
                        CustomPrimaryButton btRegisterPromotionalCode = (CustomPrimaryButton) ViewBindings.findChildViewById(rootView, id);
                        if (btRegisterPromotionalCode != null) {
                            id = R.id.cardActivePromoCode;
                            CardView cardActivePromoCode = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (cardActivePromoCode != null) {
                                id = R.id.cardActivePromoCodeNotAuthorized;
                                CardView cardActivePromoCodeNotAuthorized = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (cardActivePromoCodeNotAuthorized != null) {
                                    id = R.id.cardProgressionProgram;
                                    CardView cardProgressionProgram = (CardView) ViewBindings.findChildViewById(rootView, id);
                                    if (cardProgressionProgram != null) {
                                        id = R.id.cardRegisterCode;
                                        CardView cardRegisterCode = (CardView) ViewBindings.findChildViewById(rootView, id);
                                        if (cardRegisterCode != null) {
                                            id = R.id.cardShareCodes;
                                            CardView cardShareCodes = (CardView) ViewBindings.findChildViewById(rootView, id);
                                            if (cardShareCodes != null) {
                                                id = R.id.description;
                                                TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (description != null) {
                                                    id = R.id.etPromotionalCode;
                                                    TextInputEditText etPromotionalCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (etPromotionalCode != null) {
                                                        id = R.id.hidedArea;
                                                        // Example: if the layout lacks this 12th ID, the 11
                                                        // lookups above succeed and id is left as
                                                        // R.id.hidedArea. Control then leaves every
                                                        // enclosing block and reaches the throw, which
                                                        // reports that name even if later IDs are missing
                                                        // too.
                                                        LinearLayout hidedArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (hidedArea != null) {
                                                            id = R.id.icCommunitySmall;
                                                            ImageView icCommunitySmall = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (icCommunitySmall != null) {
                                                                id = R.id.icGraphSmall;
                                                                ImageView icGraphSmall = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (icGraphSmall != null) {
                                                                    id = R.id.ivHandTouch;
                                                                    ImageView ivHandTouch = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivHandTouch != null) {
                                                                        id = R.id.ivSmallHand;
                                                                        ImageView ivSmallHand = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivSmallHand != null) {
                                                                            id = R.id.ivSmallHand1;
                                                                            ImageView ivSmallHand1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (ivSmallHand1 != null) {
                                                                                id = R.id.notAuthorizedDescription;
                                                                                TextView notAuthorizedDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (notAuthorizedDescription != null) {
                                                                                    id = R.id.registeredCodeDateLabel;
                                                                                    TextView registeredCodeDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (registeredCodeDateLabel != null) {
                                                                                        id = R.id.registeredCodeLabel;
                                                                                        TextView registeredCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (registeredCodeLabel != null) {
                                                                                            id = R.id.shareCodeDescription;
                                                                                            TextView shareCodeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (shareCodeDescription != null) {
                                                                                                id = R.id.title;
                                                                                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (title != null) {
                                                                                                    id = R.id.titleNotAuthorized;
                                                                                                    TextView titleNotAuthorized = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (titleNotAuthorized != null) {
                                                                                                    // The indentation stops growing here, but each if
                                                                                                    // still encloses all remaining lookups, so a null
                                                                                                    // result still skips everything after it.
                                                                                                    id = R.id.titleProgression;
                                                                                                    TextView titleProgression = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (titleProgression != null) {
                                                                                                    id = R.id.titleRegisteredCode;
                                                                                                    TextView titleRegisteredCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (titleRegisteredCode != null) {
                                                                                                    id = R.id.titleShareCode;
                                                                                                    TextView titleShareCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (titleShareCode != null) {
                                                                                                    id = R.id.tvRegisteredCode;
                                                                                                    TextView tvRegisteredCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvRegisteredCode != null) {
                                                                                                    id = R.id.tvRegisteredCodeDate;
                                                                                                    TextView tvRegisteredCodeDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvRegisteredCodeDate != null) {
                                                                                                    id = R.id.tyPromotionalCode;
                                                                                                    ClearErrorTextInputLayout tyPromotionalCode = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tyPromotionalCode != null) {
                                                                                                    id = R.id.viewWrapper;
                                                                                                    // Last of the 30 lookups; the return below is
                                                                                                    // reached only if every earlier lookup succeeded.
                                                                                                    LinearLayout viewWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (viewWrapper != null) {
                                                                                                    // rootView is cast to ScrollView only here, after
                                                                                                    // all children were found, so a wrong root class
                                                                                                    // shows up as a ClassCastException rather than the
                                                                                                    // missing-view error. The argument order mirrors the
                                                                                                    // constructor's parameters.
                                                                                                    return new FragmentRegisterPromotionalCodeBinding(
                                                                                                    (ScrollView) rootView,
                                                                                                    btCardKnowMore,
                                                                                                    btCardProgramRules,
                                                                                                    btGenerateMyPromotionalCodes,
                                                                                                    btRegisterPromotionalCode,
                                                                                                    cardActivePromoCode,
                                                                                                    cardActivePromoCodeNotAuthorized,
                                                                                                    cardProgressionProgram,
                                                                                                    cardRegisterCode,
                                                                                                    cardShareCodes,
                                                                                                    description,
                                                                                                    etPromotionalCode,
                                                                                                    hidedArea,
                                                                                                    icCommunitySmall,
                                                                                                    icGraphSmall,
                                                                                                    ivHandTouch,
                                                                                                    ivSmallHand,
                                                                                                    ivSmallHand1,
                                                                                                    notAuthorizedDescription,
                                                                                                    registeredCodeDateLabel,
                                                                                                    registeredCodeLabel,
                                                                                                    shareCodeDescription,
                                                                                                    title,
                                                                                                    titleNotAuthorized,
                                                                                                    titleProgression,
                                                                                                    titleRegisteredCode,
                                                                                                    titleShareCode,
                                                                                                    tvRegisteredCode,
                                                                                                    tvRegisteredCodeDate,
                                                                                                    tyPromotionalCode,
                                                                                                    viewWrapper
                                                                                                    );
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
