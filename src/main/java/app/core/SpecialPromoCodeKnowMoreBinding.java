/*
 * Binds the activity_special_promo_code_know_more layout, whose root is a ConstraintLayout holding
 * a CustomViewPagerSteps and a Toolbar. The one-argument inflate forwards a null parent with no
 * attach. The three-argument form inflates, attaches only when asked, and then calls bind, which
 * looks up both children by id and throws NullPointerException naming the first one that is
 * missing.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.view_pager_steps.CustomViewPagerSteps;

public final class SpecialPromoCodeKnowMoreBinding {
    public final ConstraintLayout rootView;
    public final CustomViewPagerSteps customViewPager;
    public final Toolbar toolbar;

    public SpecialPromoCodeKnowMoreBinding(ConstraintLayout rootView, CustomViewPagerSteps customViewPager, Toolbar toolbar) {
        this.rootView = rootView;
        this.customViewPager = customViewPager;
        this.toolbar = toolbar;
    }

    /**
     * customViewPager is checked first, so if both children are missing, the message names
     * customViewPager; the cast in the return requires view itself to be a ConstraintLayout.
     */
    public static SpecialPromoCodeKnowMoreBinding bind(View view) {
        int id = R.id.customViewPager;
        CustomViewPagerSteps customViewPagerSteps = (CustomViewPagerSteps) ViewBindings.findChildViewById(view, R.id.customViewPager);
        if(customViewPagerSteps != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if(toolbar != null) {
                return new SpecialPromoCodeKnowMoreBinding(((ConstraintLayout)view), customViewPagerSteps, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SpecialPromoCodeKnowMoreBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the inflated root gets no layout params from a parent, and passing
        // false keeps addView from ever being called on null.
        return SpecialPromoCodeKnowMoreBinding.inflate(layoutInflater, null, false);
    }

    public static SpecialPromoCodeKnowMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater never attaches the view; when attachToParent is
        // true, the view is added before bind runs, so a bind failure leaves it attached.
        View view = layoutInflater.inflate(R.layout.activity_special_promo_code_know_more, viewGroup, false);
        if(attachToParent) {
            viewGroup.addView(view);
        }
        return SpecialPromoCodeKnowMoreBinding.bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
