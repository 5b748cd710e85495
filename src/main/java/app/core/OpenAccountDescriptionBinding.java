/*
 * Binds the required child views of the fragment_open_account_process_description layout, whose
 * root is a ScrollView. inflate inflates the layout without attaching it, adds it to the parent
 * only when asked, and then calls bind. bind looks up each child by id in a fixed order and either
 * returns a binding holding all seven children or throws. The fields are final and set once, so a
 * binding returned by bind never holds a null view.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class OpenAccountDescriptionBinding {
    public final ScrollView root;
    public final CustomPrimaryButton continueButton;
    public final TextView lastDescription;
    /**
     * The four ticket layouts share the LinearLayout type, so the constructor's positional order
     * (first, fourth, second, third) must match the call in bind; swapping two of them would still
     * compile.
     */
    public final LinearLayout firstTicketLayout;
    public final LinearLayout fourthTicketLayout;
    public final LinearLayout secondTicketLayout;
    public final LinearLayout thirdTicketLayout;
    public final TextView title;

    /**
     * Stores the views as given, with no null checks; only bind guarantees that they are all
     * present.
     */
    public OpenAccountDescriptionBinding(ScrollView rootView, CustomPrimaryButton continueButton, TextView lastDescription, LinearLayout firstTicketLayout, LinearLayout fourthTicketLayout, LinearLayout secondTicketLayout, LinearLayout thirdTicketLayout, TextView title) {
        this.root = rootView;
        this.continueButton = continueButton;
        this.lastDescription = lastDescription;
        this.firstTicketLayout = firstTicketLayout;
        this.fourthTicketLayout = fourthTicketLayout;
        this.secondTicketLayout = secondTicketLayout;
        this.thirdTicketLayout = thirdTicketLayout;
        this.title = title;
    }

    /**
     * Each step records its id before the lookup, so when a lookup returns null the nesting falls
     * through to the throw with that id, and every later lookup is skipped. findChildViewById
     * searches the descendants of view, and the cast in the return requires view itself to be a
     * ScrollView.
     */
    public static OpenAccountDescriptionBinding bind(View view) {
        int id = R.id.btContinue;
        CustomPrimaryButton customPrimaryButton = (CustomPrimaryButton) ViewBindings.findChildViewById(view, R.id.btContinue);
        if(customPrimaryButton != null) {
            id = R.id.lastDescription;
            TextView lastDescription = (TextView) ViewBindings.findChildViewById(view, R.id.lastDescription);
            if(lastDescription != null) {
                id = R.id.llFirstTicket;
                LinearLayout firstTicketLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llFirstTicket);
                if(firstTicketLayout != null) {
                    // The fourth ticket is looked up before the second, so if llFourthTicket and
                    // llSecondTicket are both missing, the error names llFourthTicket.
                    id = R.id.llFourthTicket;
                    LinearLayout fourthTicketLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llFourthTicket);
                    if(fourthTicketLayout != null) {
                        id = R.id.llSecondTicket;
                        LinearLayout secondTicketLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSecondTicket);
                        if(secondTicketLayout != null) {
                            id = R.id.llThirdTicket;
                            LinearLayout thirdTicketLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llThirdTicket);
                            if(thirdTicketLayout != null) {
                                id = R.id.tvTitle;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if(title != null) {
                                    return new OpenAccountDescriptionBinding(((ScrollView)view), customPrimaryButton, lastDescription, firstTicketLayout, fourthTicketLayout, secondTicketLayout, thirdTicketLayout, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the int id into its
        // full package:type/entry name, so a missing button is reported by the btContinue resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static OpenAccountDescriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot set to false lets the inflater build layout params
        // from it without adding the view. The manual addView runs only when attachToParent is
        // true, and then viewGroup must be non-null.
        View view = layoutInflater.inflate(R.layout.fragment_open_account_process_description, viewGroup, false);
        if(attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after any addView, so if a child is missing, the exception is thrown while the
        // view is already attached to the parent.
        return OpenAccountDescriptionBinding.bind(view);
    }

    public ScrollView getRoot() {
        return this.root;
    }
}
