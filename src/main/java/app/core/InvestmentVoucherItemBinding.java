/*
 * Holds typed references to the views of the view_investment_application_voucher_list_item layout,
 * a CardView root with nineteen children looked up by id. inflate builds the layout without
 * attaching it, adds it to the parent when asked, and always passes it to bind. bind builds the
 * binding only if every required child is found; otherwise it throws with the resource name of the
 * first missing id. No getRoot accessor exists, so callers read rootView directly.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

public final class InvestmentVoucherItemBinding {
   /**
    * The inflated root; it is the same object as rootLayout because bind passes one cast view to
    * both parameters.
    */
   @NonNull
   public final CardView rootView;
   @NonNull
   public final TextView applicationName;
   @NonNull
   public final TextView emissionDateLabel;
   @NonNull
   public final LinearLayout emissionDateWrapper;
   @NonNull
   public final LinearLayout expansionArea;
   @NonNull
   public final LinearLayout firstLineWrapper;
   @NonNull
   public final ImageView infoButton;
   @NonNull
   public final TextView investedValue;
   @NonNull
   public final TextView investmentDueDate;
   @NonNull
   public final TextView investmentDueDateLabel;
   @NonNull
   public final LinearLayout investmentDueDateWrapper;
   @NonNull
   public final TextView investmentEmissionDate;
   @NonNull
   public final TextView investmentProductName;
   @NonNull
   public final TextView investmentProfitability;
   @NonNull
   public final TextView productLabel;
   @NonNull
   public final LinearLayout productWrapper;
   @NonNull
   public final TextView profitabilityLabel;
   @NonNull
   public final LinearLayout profitabilityWrapper;
   /**
    * Not looked up by id: it is the root view itself cast to CardView.
    */
   @NonNull
   public final CardView rootLayout;
   @NonNull
   public final LinearLayout secondLineWrapper;
   @NonNull
   public final TextView valueLabel;

   /**
    * Stores its arguments without checks, so any caller other than bind must supply non-null views
    * of this layout itself.
    */
   public InvestmentVoucherItemBinding(@NonNull CardView rootView, @NonNull TextView applicationName, @NonNull TextView emissionDateLabel, @NonNull LinearLayout emissionDateWrapper, @NonNull LinearLayout expansionArea, @NonNull LinearLayout firstLineWrapper, @NonNull ImageView infoButton, @NonNull TextView investedValue, @NonNull TextView investmentDueDate, @NonNull TextView investmentDueDateLabel, @NonNull LinearLayout investmentDueDateWrapper, @NonNull TextView investmentEmissionDate, @NonNull TextView investmentProductName, @NonNull TextView investmentProfitability, @NonNull TextView productLabel, @NonNull LinearLayout productWrapper, @NonNull TextView profitabilityLabel, @NonNull LinearLayout profitabilityWrapper, @NonNull CardView rootLayout, @NonNull LinearLayout secondLineWrapper, @NonNull TextView valueLabel) {
      this.rootView = rootView;
      this.applicationName = applicationName;
      this.emissionDateLabel = emissionDateLabel;
      this.emissionDateWrapper = emissionDateWrapper;
      this.expansionArea = expansionArea;
      this.firstLineWrapper = firstLineWrapper;
      this.infoButton = infoButton;
      this.investedValue = investedValue;
      this.investmentDueDate = investmentDueDate;
      this.investmentDueDateLabel = investmentDueDateLabel;
      this.investmentDueDateWrapper = investmentDueDateWrapper;
      this.investmentEmissionDate = investmentEmissionDate;
      this.investmentProductName = investmentProductName;
      this.investmentProfitability = investmentProfitability;
      this.productLabel = productLabel;
      this.productWrapper = productWrapper;
      this.profitabilityLabel = profitabilityLabel;
      this.profitabilityWrapper = profitabilityWrapper;
      this.rootLayout = rootLayout;
      this.secondLineWrapper = secondLineWrapper;
      this.valueLabel = valueLabel;
   }

   /**
    * Returns a binding only when all nineteen children are present; if none exist, the first
    * lookup fails and the error names applicationName.
    */
   @NonNull
   public static InvestmentVoucherItemBinding bind(@NonNull View view) {
      // id is updated before each lookup so that, when a lookup fails, it still holds that child's
      // id for the error message at the end.
      int id = R.id.applicationName;
      // findChildViewById returns null when no child of the root carries the id, which drives the
      // fall-through to the error.
      TextView applicationName = (TextView)ViewBindings.findChildViewById(view, R.id.applicationName);
      // Because of the nesting, each later lookup runs only after every earlier one succeeded, so
      // only one missing view is reported even when several are absent.
      if (applicationName != null) {
         id = R.id.emissionDateLabel;
         // Each cast assumes the layout declares that view type; a mismatched type throws
         // ClassCastException rather than reaching the error path.
         TextView emissionDateLabel = (TextView)ViewBindings.findChildViewById(view, R.id.emissionDateLabel);
         if (emissionDateLabel != null) {
            id = R.id.emissionDateWrapper;
            LinearLayout emissionDateWrapper = (LinearLayout)ViewBindings.findChildViewById(view, R.id.emissionDateWrapper);
            if (emissionDateWrapper != null) {
               id = R.id.expansionArea;
               LinearLayout expansionArea = (LinearLayout)ViewBindings.findChildViewById(view, R.id.expansionArea);
               if (expansionArea != null) {
                  id = R.id.firstLineWrapper;
                  LinearLayout firstLineWrapper = (LinearLayout)ViewBindings.findChildViewById(view, R.id.firstLineWrapper);
                  if (firstLineWrapper != null) {
                     id = R.id.infoButton;
                     ImageView infoButton = (ImageView)ViewBindings.findChildViewById(view, R.id.infoButton);
                     if (infoButton != null) {
                        id = R.id.investedValue;
                        TextView investedValue = (TextView)ViewBindings.findChildViewById(view, R.id.investedValue);
                        if (investedValue != null) {
                           id = R.id.investmentDueDate;
                           TextView investmentDueDate = (TextView)ViewBindings.findChildViewById(view, R.id.investmentDueDate);
                           if (investmentDueDate != null) {
                              id = R.id.investmentDueDateLabel;
                              TextView investmentDueDateLabel = (TextView)ViewBindings.findChildViewById(view, R.id.investmentDueDateLabel);
                              if (investmentDueDateLabel != null) {
                                 id = R.id.investmentDueDateWrapper;
                                 LinearLayout investmentDueDateWrapper = (LinearLayout)ViewBindings.findChildViewById(view, R.id.investmentDueDateWrapper);
                                 if (investmentDueDateWrapper != null) {
                                    id = R.id.investmentEmissionDate;
                                    TextView investmentEmissionDate = (TextView)ViewBindings.findChildViewById(view, R.id.investmentEmissionDate);
                                    if (investmentEmissionDate != null) {
                                       id = R.id.investmentProductName;
                                       TextView investmentProductName = (TextView)ViewBindings.findChildViewById(view, R.id.investmentProductName);
                                       if (investmentProductName != null) {
                                          id = R.id.investmentProfitability;
                                          TextView investmentProfitability = (TextView)ViewBindings.findChildViewById(view, R.id.investmentProfitability);
                                          if (investmentProfitability != null) {
                                             id = R.id.productLabel;
                                             TextView productLabel = (TextView)ViewBindings.findChildViewById(view, R.id.productLabel);
                                             if (productLabel != null) {
                                                id = R.id.productWrapper;
                                                LinearLayout productWrapper = (LinearLayout)ViewBindings.findChildViewById(view, R.id.productWrapper);
                                                if (productWrapper != null) {
                                                   id = R.id.profitabilityLabel;
                                                   TextView profitabilityLabel = (TextView)ViewBindings.findChildViewById(view, R.id.profitabilityLabel);
                                                   if (profitabilityLabel != null) {
                                                      id = R.id.profitabilityWrapper;
                                                      LinearLayout profitabilityWrapper = (LinearLayout)ViewBindings.findChildViewById(view, R.id.profitabilityWrapper);
                                                      if (profitabilityWrapper != null) {
                                                         // The root cast happens before secondLineWrapper and
                                                         // valueLabel are looked up, so a non-CardView root
                                                         // throws ClassCastException even if those later
                                                         // children are missing.
                                                         CardView rootLayout = (CardView)view;
                                                         // Trace: if every child up to profitabilityWrapper
                                                         // exists but secondLineWrapper does not, id is
                                                         // R.id.secondLineWrapper when the chain unwinds, and
                                                         // the message names that resource.
                                                         id = R.id.secondLineWrapper;
                                                         LinearLayout secondLineWrapper = (LinearLayout)ViewBindings.findChildViewById(view, R.id.secondLineWrapper);
                                                         if (secondLineWrapper != null) {
                                                            id = R.id.valueLabel;
                                                            TextView valueLabel = (TextView)ViewBindings.findChildViewById(view, R.id.valueLabel);
                                                            // valueLabel is the last lookup, so entering this
                                                            // body means every id resolved.
                                                            if (valueLabel != null) {
                                                               // rootLayout is passed twice, filling both rootView
                                                               // and rootLayout with the same CardView.
                                                               return new InvestmentVoucherItemBinding(rootLayout, applicationName, emissionDateLabel, emissionDateWrapper, expansionArea, firstLineWrapper, infoButton, investedValue, investmentDueDate, investmentDueDateLabel, investmentDueDateWrapper, investmentEmissionDate, investmentProductName, investmentProfitability, productLabel, productWrapper, profitabilityLabel, profitabilityWrapper, rootLayout, secondLineWrapper, valueLabel);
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
         }
      }

      // Reached only after some lookup returned null; getResourceName turns the saved integer id
      // into its package:type/entry name, which is appended to the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * With a null parent, the inflater cannot build layout params for the root from its XML
    * attributes.
    */
   @NonNull
   public static InvestmentVoucherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes parent with false so parent only supplies layout params and the view is not added
      // twice.
      View view = inflater.inflate(R.layout.view_investment_application_voucher_list_item, parent, false);
      // parent is dereferenced when attachToParent is true, so a null parent must come with false.
      if (attachToParent) {
         parent.addView(view);
      }

      // bind runs whether or not the view was attached, so a missing child still throws after the
      // view has already been added to parent.
      return bind(view);
   }
}
