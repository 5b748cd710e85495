/*
 * Gives typed access to the income report screen's download button. inflate builds the layout and
 * hands its root to bind, which returns a binding only when that button is found under the root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of income_report: the income report download screen.
 */
public final class IncomeReportBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomPrimaryButton downloadButton;

  private IncomeReportBinding(@NonNull LinearLayout rootView, @NonNull CustomPrimaryButton downloadButton) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The view is added after inflation so that
    // bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.income_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, any failure here reports downloadButton in the exception
      // message through getResourceName.
      id = R.id.downloadButton;
      CustomPrimaryButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type fails with
      // ClassCastException.
      return new IncomeReportBinding((LinearLayout) rootView, downloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
