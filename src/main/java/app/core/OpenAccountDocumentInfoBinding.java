/*
 * Holds typed references to the document information form under a ScrollView root: five
 * TextInputEditText inputs, five ClearErrorTextInputLayout fields, a title, a description, a
 * continue button and a ConstraintLayout wrapper. inflate builds the layout and hands it to bind.
 * bind resolves the fourteen child views by id in a fixed order and then either builds the binding
 * or throws, naming the first absent id.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * A class that provides a direct reference to each view and a public <code>getRoot()</code> method
 * so you can get the root view without having to check what it is.
 */
public final class OpenAccountDocumentInfoBinding {
    /**
     * bind casts the view it receives to ScrollView, so the layout's root must be one.
     */
    public final ScrollView rootView;

    public final CustomPrimaryButton continueButton;

    /**
     * The five inputs are kept apart from the five ClearErrorTextInputLayout fields, and this
     * binding does not link an input to any layout, so code that shows an error must pick the
     * layout field itself.
     */
    public final TextInputEditText documentEmissionDateInput;

    public final TextInputEditText documentEmitterInput;

    public final TextInputEditText documentNumberInput;

    public final TextInputEditText documentTypeInput;

    public final TextInputEditText ufInput;

    public final TextView description;

    public final TextView title;

    /**
     * Layout fields come from ids with the ty prefix, such as tyDocumentNumber, while inputs come
     * from ids with the et prefix; bind requires both sets.
     */
    public final ClearErrorTextInputLayout emissionDateLayout;

    public final ClearErrorTextInputLayout emitterLayout;

    public final ClearErrorTextInputLayout numberLayout;

    public final ClearErrorTextInputLayout typeLayout;

    public final ClearErrorTextInputLayout ufLayout;

    /**
     * A ConstraintLayout found by the id viewWrapper, separate from the ScrollView root.
     */
    public final ConstraintLayout viewWrapper;

    /**
     * Only stores references and checks nothing; bind is the path that ensures no field is null.
     */
    public OpenAccountDocumentInfoBinding(ScrollView rootView,
                                          CustomPrimaryButton continueButton,
                                          TextInputEditText documentEmissionDateInput,
                                          TextInputEditText documentEmitterInput,
                                          TextInputEditText documentNumberInput,
                                          TextInputEditText documentTypeInput,
                                          TextInputEditText ufInput,
                                          TextView description, TextView title,
                                          ClearErrorTextInputLayout emissionDateLayout,
                                          ClearErrorTextInputLayout emitterLayout,
                                          ClearErrorTextInputLayout numberLayout,
                                          ClearErrorTextInputLayout typeLayout,
                                          ClearErrorTextInputLayout ufLayout,
                                          ConstraintLayout viewWrapper) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.documentEmissionDateInput = documentEmissionDateInput;
        this.documentEmitterInput = documentEmitterInput;
        this.documentNumberInput = documentNumberInput;
        this.documentTypeInput = documentTypeInput;
        this.ufInput = ufInput;
        this.description = description;
        this.title = title;
        this.emissionDateLayout = emissionDateLayout;
        this.emitterLayout = emitterLayout;
        this.numberLayout = numberLayout;
        this.typeLayout = typeLayout;
        this.ufLayout = ufLayout;
        this.viewWrapper = viewWrapper;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true; with false, the caller attaches the
     * returned root itself.
     */
    public static OpenAccountDocumentInfoBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_open_account_document_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field declaration order: button, five inputs, description, title, five
     * layouts, wrapper. Example: a layout with every view except tyDocumentEmitter passes nine
     * lookups and throws naming tyDocumentEmitter, whether or not later ids also exist.
     */
    public static OpenAccountDocumentInfoBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btContinue;
            // As with every lookup here, a view of the wrong class under this id fails with
            // ClassCastException rather than the missing-view error.
            CustomPrimaryButton continueButton = (CustomPrimaryButton) ViewBindings.findChildViewById(rootView, R.id.btContinue);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.etDocumentEmissionDate;
            TextInputEditText documentEmissionDateInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etDocumentEmissionDate);
            if (documentEmissionDateInput == null) {
                break missingId;
            }

            id = R.id.etDocumentEmitter;
            TextInputEditText documentEmitterInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etDocumentEmitter);
            if (documentEmitterInput == null) {
                break missingId;
            }

            id = R.id.etDocumentNumber;
            TextInputEditText documentNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etDocumentNumber);
            if (documentNumberInput == null) {
                break missingId;
            }

            id = R.id.etDocumentType;
            TextInputEditText documentTypeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etDocumentType);
            if (documentTypeInput == null) {
                break missingId;
            }

            // etUf is required like the document inputs, and its tyUf layout is checked later in
            // the sequence; a layout without either view cannot be bound.
            id = R.id.etUf;
            TextInputEditText ufInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etUf);
            if (ufInput == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDescription);
            if (description == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (title == null) {
                break missingId;
            }

            // Layout lookups begin only after every input and both texts were found, so a form
            // that lacks an input reports that input first.
            id = R.id.tyDocumentEmissionDate;
            ClearErrorTextInputLayout emissionDateLayout = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tyDocumentEmissionDate);
            if (emissionDateLayout == null) {
                break missingId;
            }

            id = R.id.tyDocumentEmitter;
            ClearErrorTextInputLayout emitterLayout = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tyDocumentEmitter);
            if (emitterLayout == null) {
                break missingId;
            }

            id = R.id.tyDocumentNumber;
            ClearErrorTextInputLayout numberLayout = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tyDocumentNumber);
            if (numberLayout == null) {
                break missingId;
            }

            id = R.id.tyDocumentType;
            ClearErrorTextInputLayout typeLayout = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tyDocumentType);
            if (typeLayout == null) {
                break missingId;
            }

            id = R.id.tyUf;
            ClearErrorTextInputLayout ufLayout = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tyUf);
            if (ufLayout == null) {
                break missingId;
            }

            id = R.id.viewWrapper;
            ConstraintLayout viewWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.viewWrapper);
            if (viewWrapper == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups return views. Many arguments share a type, so
            // a swapped argument would still compile; the order must match the constructor's
            // parameter list.
            return new OpenAccountDocumentInfoBinding((ScrollView) rootView, continueButton,
                    documentEmissionDateInput, documentEmitterInput, documentNumberInput,
                    documentTypeInput, ufInput, description, title, emissionDateLayout,
                    emitterLayout, numberLayout, typeLayout, ufLayout, viewWrapper);
        }
        // Resource name of the id held at the break, which is the first absent view in lookup
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
