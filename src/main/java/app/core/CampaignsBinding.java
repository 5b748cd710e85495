package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.allato.rci.rciinvestidor.R;

/**
 * Classe de Binding para a view: {@link R.layout#fragment_select_campaings}.
 */
public final class CampaignsBinding {

  /** Atributo View Root, View raiz da layout {@link CampaignsBinding#getRoot()} */
  public final ScrollView scrollView;

  /** Atributo View para R.id.llCashBackPromotionWrapper */
  public final CardView cashBackPromotionCard;

  /** Atributo View para R.id.llPromoCodeWrapper */
  public final CardView promoCodeCard;

  /** Atributo View para R.id.llPromotionWrapper */
  public final CardView promotionCard;

  /** Atributo View para R.id.tvCashBackDescription */
  public final TextView cashBackDescription;

  /** Atributo View para R.id.tvCashBackTitle */
  public final TextView cashBackTitle;

  /** Atributo View para R.id.tvPromotionDescription */
  public final TextView promotionDescription;

  /** Atributo View para R.id.tvPromotionName */
  public final TextView promotionName;

  public CampaignsBinding(
      ScrollView rootView,
      CardView cashBackPromotionCard,
      CardView promoCodeCard,
      CardView promotionCard,
      TextView cashBackDescription,
      TextView cashBackTitle,
      TextView promotionDescription,
      TextView promotionName
  ) {
    this.scrollView = rootView;
    this.cashBackPromotionCard = cashBackPromotionCard;
    this.promoCodeCard = promoCodeCard;
    this.promotionCard = promotionCard;
    this.cashBackDescription = cashBackDescription;
    this.cashBackTitle = cashBackTitle;
    this.promotionDescription = promotionDescription;
    this.promotionName = promotionName;
  }

  public ScrollView getRoot() {
    return scrollView;
  }

  /**
   * Checks all seven child views in field order. The first one missing aborts with id naming it,
   * and the root must be a ScrollView.
   */
  public static CampaignsBinding bind(View rootView) {
    int id;
    missingId: {
      /** Inicializa e encontra a View R.id.llCashBackPromotionWrapper */
      id = R.id.llCashBackPromotionWrapper;
      CardView cashBackPromotionCard = ViewBindings.findChildViewById(rootView, id);
      if (cashBackPromotionCard == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.llPromoCodeWrapper */
      id = R.id.llPromoCodeWrapper;
      CardView promoCodeCard = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeCard == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.llPromotionWrapper */
      id = R.id.llPromotionWrapper;
      CardView promotionCard = ViewBindings.findChildViewById(rootView, id);
      if (promotionCard == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.tvCashBackDescription */
      id = R.id.tvCashBackDescription;
      TextView cashBackDescription = ViewBindings.findChildViewById(rootView, id);
      if (cashBackDescription == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.tvCashBackTitle */
      id = R.id.tvCashBackTitle;
      TextView cashBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashBackTitle == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.tvPromotionDescription */
      id = R.id.tvPromotionDescription;
      TextView promotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescription == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.tvPromotionName */
      id = R.id.tvPromotionName;
      TextView promotionName = ViewBindings.findChildViewById(rootView, id);
      if (promotionName == null) {
        break missingId;
      }

      // The ScrollView cast happens only once all lookups pass. A different root type throws
      // ClassCastException, not the missing-view exception.
      return new CampaignsBinding((ScrollView) rootView, cashBackPromotionCard, promoCodeCard,
          promotionCard, cashBackDescription, cashBackTitle, promotionDescription, promotionName);
    }
    // The exception message uses the resource name looked up from id, which still holds the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CampaignsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view if asked, so bind always sees the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_campaings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
