/*
 * Typed view references for the share promotional code screen layout, rooted at a
 * ConstraintLayout. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument inflate inflates unattached, optionally attaches the view, then calls bind. bind
 * looks up nine children and either returns a fully filled binding or throws an exception that
 * names the missing one.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomBorderlessTransparentUnderlineButton;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class ShareCodeBinding {
    /**
     * rootView is the view bind received; every other field is one of its descendants.
     */
    public final ConstraintLayout rootView;

    public final CustomBorderlessTransparentUnderlineButton btPromotionalCodeTerms;

    public final CustomPrimaryButton btSharePromotionalCode;

    public final TextView code;

    /**
     * copyCodeCard is a ConstraintLayout child separate from rootView, which is the layout root.
     */
    public final ConstraintLayout copyCodeCard;

    public final TextView copyCodeLabel;

    public final TextView description;

    public final ImageView image;

    public final TextView title;

    public final Toolbar toolbar;

    public ShareCodeBinding(ConstraintLayout constraintLayout, CustomBorderlessTransparentUnderlineButton customBorderlessTransparentUnderlineButton, CustomPrimaryButton customPrimaryButton, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, TextView textView3, ImageView imageView, TextView textView4, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.btPromotionalCodeTerms = customBorderlessTransparentUnderlineButton;
        this.btSharePromotionalCode = customPrimaryButton;
        this.code = textView;
        this.copyCodeCard = constraintLayout2;
        this.copyCodeLabel = textView2;
        this.description = textView3;
        this.image = imageView;
        this.title = textView4;
        this.toolbar = toolbar;
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is absent.
     * Before each lookup, id is set to that view's ID, so the exception names the view that was
     * missing. Reordering the lookups only changes which ID gets reported.
     */
    public static ShareCodeBinding bind(View view) {
        int id = R.id.btPromotionalCodeTerms;
        // A view found with this ID but of another class throws ClassCastException instead of the
        // missing-view exception.
        CustomBorderlessTransparentUnderlineButton customBorderlessTransparentUnderlineButton = (CustomBorderlessTransparentUnderlineButton) ViewBindings.findChildViewById(view, R.id.btPromotionalCodeTerms);
        if (customBorderlessTransparentUnderlineButton != null) {
            id = R.id.btSharePromotionalCode;
            CustomPrimaryButton customPrimaryButton = (CustomPrimaryButton) ViewBindings.findChildViewById(view, R.id.btSharePromotionalCode);
            if (customPrimaryButton != null) {
                id = R.id.code;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.code);
                if (textView != null) {
                    id = R.id.copyCodeCard;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.copyCodeCard);
                    if (constraintLayout != null) {
                        id = R.id.copyCodeLabel;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.copyCodeLabel);
                        if (textView2 != null) {
                            id = R.id.description;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.description);
                            if (textView3 != null) {
                                // image and title are looked up with IDs from a different R class
                                // than the other views, so the layout must use those same IDs or
                                // these lookups return null.
                                id = com.salesforce.marketingcloud.R.id.image;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.salesforce.marketingcloud.R.id.image);
                                if (imageView != null) {
                                    id = com.salesforce.marketingcloud.R.id.title;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, com.salesforce.marketingcloud.R.id.title);
                                    if (textView4 != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            // The root is cast to ConstraintLayout only once all
                                            // nine children are found; another root type throws
                                            // ClassCastException here.
                                            return new ShareCodeBinding((ConstraintLayout) view, customBorderlessTransparentUnderlineButton, customPrimaryButton, textView, constraintLayout, textView2, textView3, imageView, textView4, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws if id is not a valid resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ShareCodeBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the inflated root gets no parent layout params, and bind runs on the
        // detached view.
        return inflate(layoutInflater, null, false);
    }

    public static ShareCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so bind receives the layout's own root
        // and not the parent. If attachToParent is true, the view is attached afterwards, and viewGroup must
        // then be non-null.
        View root = layoutInflater.inflate(R.layout.activity_share_promotional_code, viewGroup, false);
        if (attachToParent) {
            // Attaching happens before bind, so a bind failure leaves the view in viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same root that was passed to bind.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
