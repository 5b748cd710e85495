/*
 * Binds the promo code information screen: a scrolling root holding an understand button and an
 * image. inflate creates the layout detached, adds it to the parent only when asked, and calls
 * bind, which either returns both views or throws naming the missing id.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class PromoCodeInfoBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final CustomPrimaryButton btUnderstand;

  @NonNull
  public final ImageView image;

  public PromoCodeInfoBinding(@NonNull ScrollView rootView,
      @NonNull CustomPrimaryButton btUnderstand, @NonNull ImageView image) {
    this.root = rootView;
    this.btUnderstand = btUnderstand;
    this.image = image;
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * With attachToParent true the parent must be non-null; inflating with false keeps the returned
   * view as the layout root.
   */
  @NonNull
  public static PromoCodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_promo_code_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the button first, then the image, and the root must be a ScrollView for the final
   * cast to succeed.
   */
  @NonNull
  public static PromoCodeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btUnderstand;
      CustomPrimaryButton btUnderstand = (CustomPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (btUnderstand == null) {
        break missingId;
      }

      // The image id comes from the marketing cloud library's resources
      id = com.salesforce.marketingcloud.R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new PromoCodeInfoBinding((ScrollView) rootView, btUnderstand, image);
    }
    // The id variable still holds whichever lookup failed, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
