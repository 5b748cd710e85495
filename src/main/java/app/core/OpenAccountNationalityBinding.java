package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * Classe de Binding para a view: {@link R.layout#fragment_open_account_nationality}.
 */
public final class OpenAccountNationalityBinding {

  /** Atributo View Root, View raiz da layout {@link OpenAccountNationalityBinding#getRoot()} */
  public final ScrollView scrollView;

  /** Atributo View para R.id.btContinue */
  public final CustomPrimaryButton continueButton;

  /** Atributo View para R.id.etCity */
  public final TextInputEditText cityInput;

  /** Atributo View para R.id.etCountry */
  public final TextInputEditText countryInput;

  /** Atributo View para R.id.etUf */
  public final TextInputEditText ufInput;

  /** Atributo View para R.id.tvDescription */
  public final TextView descriptionText;

  /** Atributo View para R.id.tvTitle */
  public final TextView titleText;

  /** Atributo View para R.id.tyCity */
  public final ClearErrorTextInputLayout cityLayout;

  /** Atributo View para R.id.tyCountry */
  public final ClearErrorTextInputLayout countryLayout;

  /** Atributo View para R.id.tyUf */
  public final ClearErrorTextInputLayout ufLayout;

  public OpenAccountNationalityBinding(
      ScrollView rootView,
      CustomPrimaryButton continueButton,
      TextInputEditText cityInput,
      TextInputEditText countryInput,
      TextInputEditText ufInput,
      TextView descriptionText,
      TextView titleText,
      ClearErrorTextInputLayout cityLayout,
      ClearErrorTextInputLayout countryLayout,
      ClearErrorTextInputLayout ufLayout
  ) {
    this.scrollView = rootView;
    this.continueButton = continueButton;
    this.cityInput = cityInput;
    this.countryInput = countryInput;
    this.ufInput = ufInput;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.cityLayout = cityLayout;
    this.countryLayout = countryLayout;
    this.ufLayout = ufLayout;
  }

  public ScrollView getRoot() {
    return scrollView;
  }

  /**
   * Checks all nine child views in field order. The first null ends the block with id still
   * holding the failing resource.
   */
  public static OpenAccountNationalityBinding bind(View rootView) {
    int id;
    // Each break skips straight to the error path below. The return inside the block is the only
    // success exit.
    missingId: {
      /** Inicializa e encontra a View R.id.btContinue */
      id = R.id.btContinue;
      CustomPrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.etCity */
      id = R.id.etCity;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.etCountry */
      id = R.id.etCountry;
      TextInputEditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.etUf */
      id = R.id.etUf;
      TextInputEditText ufInput = ViewBindings.findChildViewById(rootView, id);
      if (ufInput == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.tvDescription */
      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.tvTitle */
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.tyCity */
      id = R.id.tyCity;
      ClearErrorTextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.tyCountry */
      id = R.id.tyCountry;
      ClearErrorTextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.tyUf */
      id = R.id.tyUf;
      ClearErrorTextInputLayout ufLayout = ViewBindings.findChildViewById(rootView, id);
      if (ufLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every lookup succeeds. Any other root type
      // throws ClassCastException here instead.
      return new OpenAccountNationalityBinding((ScrollView) rootView, continueButton, cityInput,
          countryInput, ufInput, descriptionText, titleText, cityLayout, countryLayout, ufLayout);
    }
    // id always holds an R.id value, so the message carries the resource name, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OpenAccountNationalityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root, not the parent. A non-null parent
    // still supplies layout params. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_open_account_nationality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
