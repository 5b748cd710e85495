/*
 * Binds the additional-info step of account opening, which has seven text fields, their input
 * layouts, a title, a description and a continue button, inside a scrolling root. inflate creates
 * the layout without attaching it, adds it to the parent only when asked, and passes it to bind.
 * bind resolves every view by id in a fixed order and either returns a fully populated instance or
 * throws naming the first id it could not find. The binding only caches references; reading or
 * validating field values is left to its callers.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * Every field is final and non-null once built, so code holding an instance can use any view
 * without null checks.
 */
public final class OpenAccountAdditionalInfoBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final CustomPrimaryButton btContinue;

  /**
   * The edit texts are the views that hold entered text; each matching ty field is the
   * ClearErrorTextInputLayout that wraps it.
   */
  @NonNull
  public final TextInputEditText etBirthday;

  @NonNull
  public final TextInputEditText etFatherName;

  @NonNull
  public final TextInputEditText etGender;

  @NonNull
  public final TextInputEditText etMaritalStatus;

  @NonNull
  public final TextInputEditText etMotherName;

  @NonNull
  public final TextInputEditText etSpouseCpf;

  @NonNull
  public final TextInputEditText etSpouseName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind looks up each input layout and its edit text separately by id, so it does not itself
   * check that one sits inside the other.
   */
  @NonNull
  public final ClearErrorTextInputLayout tyBirthday;

  @NonNull
  public final ClearErrorTextInputLayout tyFatherName;

  @NonNull
  public final ClearErrorTextInputLayout tyGender;

  @NonNull
  public final ClearErrorTextInputLayout tyMaritalStatus;

  @NonNull
  public final ClearErrorTextInputLayout tyMotherName;

  @NonNull
  public final ClearErrorTextInputLayout tySpouseCpf;

  @NonNull
  public final ClearErrorTextInputLayout tySpouseName;

  @NonNull
  public final ConstraintLayout viewWrapper;

  /**
   * Takes nineteen views positionally; bind passes them in the same order as the parameters, so
   * any new field must be added consistently in the field list, this constructor and the bind
   * call.
   */
  public OpenAccountAdditionalInfoBinding(@NonNull ScrollView rootView,
      @NonNull CustomPrimaryButton btContinue, @NonNull TextInputEditText etBirthday,
      @NonNull TextInputEditText etFatherName, @NonNull TextInputEditText etGender,
      @NonNull TextInputEditText etMaritalStatus, @NonNull TextInputEditText etMotherName,
      @NonNull TextInputEditText etSpouseCpf, @NonNull TextInputEditText etSpouseName,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull ClearErrorTextInputLayout tyBirthday, @NonNull ClearErrorTextInputLayout tyFatherName,
      @NonNull ClearErrorTextInputLayout tyGender, @NonNull ClearErrorTextInputLayout tyMaritalStatus,
      @NonNull ClearErrorTextInputLayout tyMotherName, @NonNull ClearErrorTextInputLayout tySpouseCpf,
      @NonNull ClearErrorTextInputLayout tySpouseName, @NonNull ConstraintLayout viewWrapper) {
    this.root = rootView;
    this.btContinue = btContinue;
    this.etBirthday = etBirthday;
    this.etFatherName = etFatherName;
    this.etGender = etGender;
    this.etMaritalStatus = etMaritalStatus;
    this.etMotherName = etMotherName;
    this.etSpouseCpf = etSpouseCpf;
    this.etSpouseName = etSpouseName;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tyBirthday = tyBirthday;
    this.tyFatherName = tyFatherName;
    this.tyGender = tyGender;
    this.tyMaritalStatus = tyMaritalStatus;
    this.tyMotherName = tyMotherName;
    this.tySpouseCpf = tySpouseCpf;
    this.tySpouseName = tySpouseName;
    this.viewWrapper = viewWrapper;
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static OpenAccountAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout root itself, which bind then casts
    // to ScrollView.
    View root = inflater.inflate(R.layout.fragment_open_account_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAccountAdditionalInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break to the error path with id still set to the
    // view that was missing; ids are assigned before each lookup for that reason.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported.
      id = R.id.btContinue;
      CustomPrimaryButton btContinue = (CustomPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.etBirthday;
      TextInputEditText etBirthday = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.etFatherName;
      TextInputEditText etFatherName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFatherName == null) {
        break missingId;
      }

      id = R.id.etGender;
      TextInputEditText etGender = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etMaritalStatus;
      TextInputEditText etMaritalStatus = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMaritalStatus == null) {
        break missingId;
      }

      id = R.id.etMotherName;
      TextInputEditText etMotherName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMotherName == null) {
        break missingId;
      }

      id = R.id.etSpouseCpf;
      TextInputEditText etSpouseCpf = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSpouseCpf == null) {
        break missingId;
      }

      id = R.id.etSpouseName;
      TextInputEditText etSpouseName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSpouseName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The input layouts are looked up after the title and description, so a layout missing both
      // an edit text and its wrapper reports the edit text.
      id = R.id.tyBirthday;
      ClearErrorTextInputLayout tyBirthday = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tyBirthday == null) {
        break missingId;
      }

      id = R.id.tyFatherName;
      ClearErrorTextInputLayout tyFatherName = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tyFatherName == null) {
        break missingId;
      }

      id = R.id.tyGender;
      ClearErrorTextInputLayout tyGender = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tyGender == null) {
        break missingId;
      }

      id = R.id.tyMaritalStatus;
      ClearErrorTextInputLayout tyMaritalStatus = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tyMaritalStatus == null) {
        break missingId;
      }

      id = R.id.tyMotherName;
      ClearErrorTextInputLayout tyMotherName = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tyMotherName == null) {
        break missingId;
      }

      id = R.id.tySpouseCpf;
      ClearErrorTextInputLayout tySpouseCpf = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tySpouseCpf == null) {
        break missingId;
      }

      id = R.id.tySpouseName;
      ClearErrorTextInputLayout tySpouseName = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tySpouseName == null) {
        break missingId;
      }

      id = R.id.viewWrapper;
      ConstraintLayout viewWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewWrapper == null) {
        break missingId;
      }

      // Reached only when all eighteen children were found; the root must be a ScrollView or this
      // cast throws ClassCastException.
      return new OpenAccountAdditionalInfoBinding((ScrollView) rootView, btContinue, etBirthday,
          etFatherName, etGender, etMaritalStatus, etMotherName, etSpouseCpf, etSpouseName,
          tvDescription, tvTitle, tyBirthday, tyFatherName, tyGender, tyMaritalStatus, tyMotherName,
          tySpouseCpf, tySpouseName, viewWrapper);
    }
    // getResourceName converts the failing numeric id into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
