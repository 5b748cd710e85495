/*
 * Holds typed references to the views of the open-account phone form layout, found once so callers
 * need not look them up again. inflate builds the layout unattached, optionally adds it to a
 * parent, and passes its root to bind; bind also accepts a root inflated elsewhere. bind finds
 * every required child by ID and builds the binding through the constructor. A missing child makes
 * bind throw instead of returning a partly filled binding, so each field of a returned binding is
 * non-null.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class OpenAccountPhonesBinding {
    /**
     * The root view that bind received; bind casts it to ScrollView, so the layout root must be a
     * ScrollView.
     */
    public final ScrollView rootView;

    public final CustomPrimaryButton btContinue;

    public final LinearLayout cellphoneWrapper;

    public final TextInputEditText etCellPhone;

    public final TextInputEditText etCountryCellphone;

    public final TextInputEditText etCountryCellphoneCode;

    public final TextInputEditText etCountryPhone;

    public final TextInputEditText etCountryPhoneCode;

    public final TextInputEditText etTelephone;

    public final LinearLayout phoneWrapper;

    public final TextView tvDescription;

    public final TextView tvTitle;

    /**
     * The ty fields use the custom ClearErrorTextInputLayout type, and bind casts each lookup to
     * it, so the layout must use that class for those IDs or binding fails with
     * ClassCastException.
     */
    public final ClearErrorTextInputLayout tyCellPhone;

    public final ClearErrorTextInputLayout tyCountryCellphone;

    public final ClearErrorTextInputLayout tyCountryCellphoneCode;

    public final ClearErrorTextInputLayout tyCountryPhone;

    public final ClearErrorTextInputLayout tyCountryPhoneCode;

    public final ClearErrorTextInputLayout tyTelephone;

    /**
     * Arguments are assigned by position, and many share a type (six TextInputEditText, six
     * ClearErrorTextInputLayout), so swapped arguments still compile; bind passes them in the
     * order the fields are declared.
     */
    public OpenAccountPhonesBinding(ScrollView scrollView, CustomPrimaryButton customPrimaryButton, LinearLayout linearLayout, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, TextInputEditText textInputEditText5, TextInputEditText textInputEditText6, LinearLayout linearLayout2, TextView textView, TextView textView2, ClearErrorTextInputLayout clearErrorTextInputLayout, ClearErrorTextInputLayout clearErrorTextInputLayout2, ClearErrorTextInputLayout clearErrorTextInputLayout3, ClearErrorTextInputLayout clearErrorTextInputLayout4, ClearErrorTextInputLayout clearErrorTextInputLayout5, ClearErrorTextInputLayout clearErrorTextInputLayout6) {
        this.rootView = scrollView;
        this.btContinue = customPrimaryButton;
        this.cellphoneWrapper = linearLayout;
        this.etCellPhone = textInputEditText;
        this.etCountryCellphone = textInputEditText2;
        this.etCountryCellphoneCode = textInputEditText3;
        this.etCountryPhone = textInputEditText4;
        this.etCountryPhoneCode = textInputEditText5;
        this.etTelephone = textInputEditText6;
        this.phoneWrapper = linearLayout2;
        this.tvDescription = textView;
        this.tvTitle = textView2;
        this.tyCellPhone = clearErrorTextInputLayout;
        this.tyCountryCellphone = clearErrorTextInputLayout2;
        this.tyCountryCellphoneCode = clearErrorTextInputLayout3;
        this.tyCountryPhone = clearErrorTextInputLayout4;
        this.tyCountryPhoneCode = clearErrorTextInputLayout5;
        this.tyTelephone = clearErrorTextInputLayout6;
    }

    /**
     * Looks up the required children one by one in a fixed order. id always holds the ID of the
     * lookup being tried, so the exception names the first view that is absent. Later views are
     * never looked up once one is missing. A view added to the layout must also be looked up here
     * and passed to the constructor in the same position.
     */
    public static OpenAccountPhonesBinding bind(View view) {
        // Lookups use ViewBindings.findChildViewById, which searches the root's descendants and
        // never matches the root itself; it returns null when the ID is not found.
        int id = R.id.btContinue;
        // A view with this ID but of another class throws ClassCastException here; only a null
        // result leads to the missing-view exception below.
        CustomPrimaryButton customPrimaryButton = (CustomPrimaryButton) ViewBindings.findChildViewById(view, R.id.btContinue);
        if (customPrimaryButton != null) {
            id = R.id.cellphoneWrapper;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cellphoneWrapper);
            if (linearLayout != null) {
                id = R.id.etCellPhone;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etCellPhone);
                if (textInputEditText != null) {
                    id = R.id.etCountryCellphone;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etCountryCellphone);
                    if (textInputEditText2 != null) {
                        id = R.id.etCountryCellphoneCode;
                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etCountryCellphoneCode);
                        if (textInputEditText3 != null) {
                            id = R.id.etCountryPhone;
                            TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etCountryPhone);
                            if (textInputEditText4 != null) {
                                id = R.id.etCountryPhoneCode;
                                TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etCountryPhoneCode);
                                if (textInputEditText5 != null) {
                                    id = R.id.etTelephone;
                                    TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etTelephone);
                                    if (textInputEditText6 != null) {
                                        id = R.id.phoneWrapper;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.phoneWrapper);
                                        if (linearLayout2 != null) {
                                            id = R.id.tvDescription;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                                            if (textView != null) {
                                                id = R.id.tvTitle;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                if (textView2 != null) {
                                                    id = R.id.tyCellPhone;
                                                    ClearErrorTextInputLayout clearErrorTextInputLayout = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(view, R.id.tyCellPhone);
                                                    if (clearErrorTextInputLayout != null) {
                                                        id = R.id.tyCountryCellphone;
                                                        ClearErrorTextInputLayout clearErrorTextInputLayout2 = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(view, R.id.tyCountryCellphone);
                                                        if (clearErrorTextInputLayout2 != null) {
                                                            id = R.id.tyCountryCellphoneCode;
                                                            ClearErrorTextInputLayout clearErrorTextInputLayout3 = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(view, R.id.tyCountryCellphoneCode);
                                                            if (clearErrorTextInputLayout3 != null) {
                                                                id = R.id.tyCountryPhone;
                                                                ClearErrorTextInputLayout clearErrorTextInputLayout4 = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(view, R.id.tyCountryPhone);
                                                                if (clearErrorTextInputLayout4 != null) {
                                                                    id = R.id.tyCountryPhoneCode;
                                                                    ClearErrorTextInputLayout clearErrorTextInputLayout5 = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(view, R.id.tyCountryPhoneCode);
                                                                    if (clearErrorTextInputLayout5 != null) {
                                                                        id = R.id.tyTelephone;
                                                                        ClearErrorTextInputLayout clearErrorTextInputLayout6 = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(view, R.id.tyTelephone);
                                                                        if (clearErrorTextInputLayout6 != null) {
                                                                            // The root is cast to ScrollView only after all
                                                                            // seventeen children are found, so a wrong root type
                                                                            // fails here with ClassCastException and not with
                                                                            // the missing-view message.
                                                                            return new OpenAccountPhonesBinding((ScrollView) view, customPrimaryButton, linearLayout, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6, linearLayout2, textView, textView2, clearErrorTextInputLayout, clearErrorTextInputLayout2, clearErrorTextInputLayout3, clearErrorTextInputLayout4, clearErrorTextInputLayout5, clearErrorTextInputLayout6);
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
        // getResourceName turns the integer in id into its full resource name for the message. For
        // example, if etTelephone is absent, id was last set to R.id.etTelephone, the message
        // names that resource, and phoneWrapper and the later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static OpenAccountPhonesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached, so bind sees the layout's own root. When attachToParent is true,
        // the view is attached to viewGroup afterwards, which then must not be null.
        View root = layoutInflater.inflate(R.layout.fragment_open_account_phones, viewGroup, false);
        // When attachToParent is false, viewGroup may be null; a non-null viewGroup still supplies
        // the layout params for the inflated root.
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the view stays attached
            // to viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same ScrollView that bind received.
     */
    public ScrollView getRoot() {
        return this.rootView;
    }
}
