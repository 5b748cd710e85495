/*
 * Binds the fragment_simulation_result layout, whose root is a ScrollView, to forty required child
 * views: bars, wrappers, cards, one image and many text views. inflate inflates the layout against
 * the parent without attaching it, adds it only when asked, and then calls bind. bind looks up
 * every child by id in one fixed order, nested so that the first null stops the search, and throws
 * NullPointerException carrying that id's resource name. Otherwise it passes all forty views and
 * the root to the constructor, so a binding that came from bind holds no null view.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.allato.rci.rciinvestidor.R;

/**
 * Immutable holder: every field is final and set once in the constructor, so a binding keeps the
 * same view references for its whole life.
 */
public final class SimulationResultBinding {
    /**
     * The view that bind received, cast to ScrollView; getRoot returns it.
     */
    public final ScrollView root;
    /**
     * Lookup 1 of 40 in bind, cast to LinearLayout; a failure here skips all the other lookups.
     */
    public final LinearLayout cbdBarWrapper;
    /**
     * Lookup 2, LinearLayout; a view with this id but of another type fails at the cast with
     * ClassCastException, not with the missing-view message.
     */
    public final LinearLayout cbdRciDataWrapper;
    /**
     * Lookup 3, LinearLayout; it shares its type with six other fields, so the compiler cannot
     * catch a swap among them.
     */
    public final LinearLayout cbdRciStaggeredDataWrapper;
    /**
     * Lookup 4, the first of five CardView fields; the others are lookups 11, 18, 24 and 32.
     */
    public final CardView cdbCard;
    /**
     * Lookup 5, the first of five FrameLayout fields; the others are lookups 9, 14, 22 and 29.
     */
    public final FrameLayout cdbRciBar;
    /**
     * Lookup 6, the first of 22 TextView fields.
     */
    public final TextView cdbRciYieldPercentage;
    /**
     * Lookup 7, TextView; it is found only among the descendants of the root, never as the root
     * itself.
     */
    public final TextView cdbRciYieldValue;
    /**
     * Lookup 8, TextView; it is checked before any savings view, so it is the one reported if it
     * and savings views are all absent.
     */
    public final TextView productName;
    /**
     * Lookup 9, FrameLayout, opening the savings group of lookups 9 to 13.
     */
    public final FrameLayout savingsBar;
    /**
     * Lookup 10, LinearLayout.
     */
    public final LinearLayout savingsBarWrapper;
    /**
     * Lookup 11, declared as a CardView despite the Wrapper suffix it shares with LinearLayout
     * fields; the view at this id must be a CardView or the cast fails.
     */
    public final CardView savingsDataWrapper;
    /**
     * Lookup 12, TextView.
     */
    public final TextView savingsYieldPercentage;
    /**
     * Lookup 13, TextView, closing the savings group.
     */
    public final TextView savingsYieldValue;
    /**
     * Lookup 14, FrameLayout, opening the second-product group of lookups 14 to 20.
     */
    public final FrameLayout secondProductBar;
    /**
     * Lookup 15, LinearLayout.
     */
    public final LinearLayout secondProductBarWrapper;
    /**
     * Lookup 16, TextView; it is checked before secondProductName, so if both are missing, this
     * one is named.
     */
    public final TextView secondProductDifferenceValue;
    /**
     * Lookup 17, TextView.
     */
    public final TextView secondProductName;
    /**
     * Lookup 18, CardView.
     */
    public final CardView secondProductWithoutLiquidityCard;
    /**
     * Lookup 19, TextView.
     */
    public final TextView secondProductYieldPercentage;
    /**
     * Lookup 20, TextView, closing the second-product group.
     */
    public final TextView secondProductYieldValue;
    /**
     * Lookup 21, TextView, checked after the second-product views and before any selic view.
     */
    public final TextView secondSelicProductDifferenceValue;
    /**
     * Lookup 22, FrameLayout, opening the selic group of lookups 22 to 26.
     */
    public final FrameLayout selicBar;
    /**
     * Lookup 23, LinearLayout.
     */
    public final LinearLayout selicBarWrapper;
    /**
     * Lookup 24, declared as a CardView like savingsDataWrapper, so the layout must use a CardView
     * at this id.
     */
    public final CardView selicDataWrapper;
    /**
     * Lookup 25, TextView.
     */
    public final TextView selicYieldPercentage;
    /**
     * Lookup 26, TextView, closing the selic group.
     */
    public final TextView selicYieldValue;
    /**
     * Lookup 27, the only ImageView field, and so the only constructor argument whose slot the
     * compiler tells apart by type alone.
     */
    public final ImageView specialTaxes;
    /**
     * Lookup 28, LinearLayout, opening the staggered group of lookups 28 to 32.
     */
    public final LinearLayout staggeredCbdBarWrapper;
    /**
     * Lookup 29, FrameLayout, the last of the five FrameLayouts.
     */
    public final FrameLayout staggeredCdbRciBar;
    /**
     * Lookup 30, TextView.
     */
    public final TextView staggeredCdbRciYieldPercentage;
    /**
     * Lookup 31, TextView.
     */
    public final TextView staggeredCdbRciYieldValue;
    /**
     * Lookup 32, CardView, the last lookup that is not a TextView.
     */
    public final CardView staggeredProductView;
    /**
     * Lookup 33, TextView; from here through lookup 40, every field is a TextView.
     */
    public final TextView tvDifferenceLabel;
    /**
     * Lookup 34, TextView.
     */
    public final TextView tvDifferenceValue;
    /**
     * Lookup 35, TextView.
     */
    public final TextView tvSelicDifferenceLabel;
    /**
     * Lookup 36, TextView.
     */
    public final TextView tvSelicDifferenceValue;
    /**
     * Lookup 37, TextView.
     */
    public final TextView tvSelicStaggeredDifferenceLabel;
    /**
     * Lookup 38, TextView.
     */
    public final TextView tvSelicStaggeredDifferenceValue;
    /**
     * Lookup 39, TextView.
     */
    public final TextView tvStaggeredDifferenceLabel;
    /**
     * Lookup 40, the last; only when it succeeds does bind reach the constructor.
     */
    public final TextView tvStaggeredDifferenceValue;

    /**
     * Assigns each parameter to the field of the same name without checking for null; the no-null
     * guarantee holds only for instances produced by bind.
     */
    public SimulationResultBinding(ScrollView rootView, LinearLayout cbdBarWrapper, LinearLayout cbdRciDataWrapper, LinearLayout cbdRciStaggeredDataWrapper, CardView cdbCard, FrameLayout cdbRciBar, TextView cdbRciYieldPercentage, TextView cdbRciYieldValue, TextView productName, FrameLayout savingsBar, LinearLayout savingsBarWrapper, CardView savingsDataWrapper, TextView savingsYieldPercentage, TextView savingsYieldValue, FrameLayout secondProductBar, LinearLayout secondProductBarWrapper, TextView secondProductDifferenceValue, TextView secondProductName, CardView secondProductWithoutLiquidityCard, TextView secondProductYieldPercentage, TextView secondProductYieldValue, TextView secondSelicProductDifferenceValue, FrameLayout selicBar, LinearLayout selicBarWrapper, CardView selicDataWrapper, TextView selicYieldPercentage, TextView selicYieldValue, ImageView specialTaxes, LinearLayout staggeredCbdBarWrapper, FrameLayout staggeredCdbRciBar, TextView staggeredCdbRciYieldPercentage, TextView staggeredCdbRciYieldValue, CardView staggeredProductView, TextView tvDifferenceLabel, TextView tvDifferenceValue, TextView tvSelicDifferenceLabel, TextView tvSelicDifferenceValue, TextView tvSelicStaggeredDifferenceLabel, TextView tvSelicStaggeredDifferenceValue, TextView tvStaggeredDifferenceLabel, TextView tvStaggeredDifferenceValue) {
        this.root = rootView;
        this.cbdBarWrapper = cbdBarWrapper;
        this.cbdRciDataWrapper = cbdRciDataWrapper;
        this.cbdRciStaggeredDataWrapper = cbdRciStaggeredDataWrapper;
        this.cdbCard = cdbCard;
        this.cdbRciBar = cdbRciBar;
        this.cdbRciYieldPercentage = cdbRciYieldPercentage;
        this.cdbRciYieldValue = cdbRciYieldValue;
        this.productName = productName;
        this.savingsBar = savingsBar;
        this.savingsBarWrapper = savingsBarWrapper;
        this.savingsDataWrapper = savingsDataWrapper;
        this.savingsYieldPercentage = savingsYieldPercentage;
        this.savingsYieldValue = savingsYieldValue;
        this.secondProductBar = secondProductBar;
        this.secondProductBarWrapper = secondProductBarWrapper;
        this.secondProductDifferenceValue = secondProductDifferenceValue;
        this.secondProductName = secondProductName;
        this.secondProductWithoutLiquidityCard = secondProductWithoutLiquidityCard;
        this.secondProductYieldPercentage = secondProductYieldPercentage;
        this.secondProductYieldValue = secondProductYieldValue;
        this.secondSelicProductDifferenceValue = secondSelicProductDifferenceValue;
        this.selicBar = selicBar;
        this.selicBarWrapper = selicBarWrapper;
        this.selicDataWrapper = selicDataWrapper;
        this.selicYieldPercentage = selicYieldPercentage;
        this.selicYieldValue = selicYieldValue;
        this.specialTaxes = specialTaxes;
        this.staggeredCbdBarWrapper = staggeredCbdBarWrapper;
        this.staggeredCdbRciBar = staggeredCdbRciBar;
        this.staggeredCdbRciYieldPercentage = staggeredCdbRciYieldPercentage;
        this.staggeredCdbRciYieldValue = staggeredCdbRciYieldValue;
        this.staggeredProductView = staggeredProductView;
        this.tvDifferenceLabel = tvDifferenceLabel;
        this.tvDifferenceValue = tvDifferenceValue;
        this.tvSelicDifferenceLabel = tvSelicDifferenceLabel;
        this.tvSelicDifferenceValue = tvSelicDifferenceValue;
        this.tvSelicStaggeredDifferenceLabel = tvSelicStaggeredDifferenceLabel;
        this.tvSelicStaggeredDifferenceValue = tvSelicStaggeredDifferenceValue;
        this.tvStaggeredDifferenceLabel = tvStaggeredDifferenceLabel;
        this.tvStaggeredDifferenceValue = tvStaggeredDifferenceValue;
    }

    /**
     * The lookup order is the field order. Suppose only selicBar, lookup 22, is absent: lookups 1
     * to 21 succeed, 23 to 40 never run, and the message names selicBar. A view that is found but
     * has the wrong type throws ClassCastException at its cast instead.
     */
    public static SimulationResultBinding bind(View view) {
        // Starting with the first id means an immediate failure still names a real id; for
        // example, findChildViewById returns null when view is not a ViewGroup.
        int id = R.id.cbdBarWrapper;
        LinearLayout cbdBarWrapper = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cbdBarWrapper);
        if(cbdBarWrapper != null) {
            // Each step sets id before its lookup; moving the assignment after the lookup would
            // make the throw name the previous view, which was found, instead of the missing one.
            id = R.id.cbdRciDataWrapper;
            LinearLayout cbdRciDataWrapper = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cbdRciDataWrapper);
            if(cbdRciDataWrapper != null) {
                id = R.id.cbdRciStaggeredDataWrapper;
                LinearLayout cbdRciStaggeredDataWrapper = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cbdRciStaggeredDataWrapper);
                if(cbdRciStaggeredDataWrapper != null) {
                    id = R.id.cdbCard;
                    CardView cdbCard = (CardView) ViewBindings.findChildViewById(view, R.id.cdbCard);
                    if(cdbCard != null) {
                        id = R.id.cdbRciBar;
                        FrameLayout cdbRciBar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.cdbRciBar);
                        if(cdbRciBar != null) {
                            id = R.id.cdbRciYieldPercentage;
                            TextView cdbRciYieldPercentage = (TextView) ViewBindings.findChildViewById(view, R.id.cdbRciYieldPercentage);
                            if(cdbRciYieldPercentage != null) {
                                id = R.id.cdbRciYieldValue;
                                TextView cdbRciYieldValue = (TextView) ViewBindings.findChildViewById(view, R.id.cdbRciYieldValue);
                                if(cdbRciYieldValue != null) {
                                    id = R.id.productName;
                                    TextView productName = (TextView) ViewBindings.findChildViewById(view, R.id.productName);
                                    if(productName != null) {
                                        // The nesting depth equals the lookup count, so adding a
                                        // required view means one more nested if plus one more
                                        // constructor argument in the matching position.
                                        id = R.id.savingsBar;
                                        FrameLayout savingsBar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.savingsBar);
                                        if(savingsBar != null) {
                                            id = R.id.savingsBarWrapper;
                                            LinearLayout savingsBarWrapper = (LinearLayout) ViewBindings.findChildViewById(view, R.id.savingsBarWrapper);
                                            if(savingsBarWrapper != null) {
                                                id = R.id.savingsDataWrapper;
                                                CardView savingsDataWrapper = (CardView) ViewBindings.findChildViewById(view, R.id.savingsDataWrapper);
                                                if(savingsDataWrapper != null) {
                                                    id = R.id.savingsYieldPercentage;
                                                    TextView savingsYieldPercentage = (TextView) ViewBindings.findChildViewById(view, R.id.savingsYieldPercentage);
                                                    if(savingsYieldPercentage != null) {
                                                        id = R.id.savingsYieldValue;
                                                        TextView savingsYieldValue = (TextView) ViewBindings.findChildViewById(view, R.id.savingsYieldValue);
                                                        if(savingsYieldValue != null) {
                                                            // None of the second-product views are optional:
                                                            // removing any one of them from the layout makes
                                                            // every bind call fail at that point.
                                                            id = R.id.secondProductBar;
                                                            FrameLayout secondProductBar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.secondProductBar);
                                                            if(secondProductBar != null) {
                                                                id = R.id.secondProductBarWrapper;
                                                                LinearLayout secondProductBarWrapper = (LinearLayout) ViewBindings.findChildViewById(view, R.id.secondProductBarWrapper);
                                                                if(secondProductBarWrapper != null) {
                                                                    id = R.id.secondProductDifferenceValue;
                                                                    TextView secondProductDifferenceValue = (TextView) ViewBindings.findChildViewById(view, R.id.secondProductDifferenceValue);
                                                                    if(secondProductDifferenceValue != null) {
                                                                        id = R.id.secondProductName;
                                                                        TextView secondProductName = (TextView) ViewBindings.findChildViewById(view, R.id.secondProductName);
                                                                        if(secondProductName != null) {
                                                                            id = R.id.secondProductWithoutLiquidityCard;
                                                                            CardView secondProductWithoutLiquidityCard = (CardView) ViewBindings.findChildViewById(view, R.id.secondProductWithoutLiquidityCard);
                                                                            if(secondProductWithoutLiquidityCard != null) {
                                                                                id = R.id.secondProductYieldPercentage;
                                                                                TextView secondProductYieldPercentage = (TextView) ViewBindings.findChildViewById(view, R.id.secondProductYieldPercentage);
                                                                                if(secondProductYieldPercentage != null) {
                                                                                    id = R.id.secondProductYieldValue;
                                                                                    TextView secondProductYieldValue = (TextView) ViewBindings.findChildViewById(view, R.id.secondProductYieldValue);
                                                                                    if(secondProductYieldValue != null) {
                                                                                        // This lookup sits between the second-product and
                                                                                        // selic groups; if both it and selicBar are absent,
                                                                                        // the message names
                                                                                        // secondSelicProductDifferenceValue.
                                                                                        id = R.id.secondSelicProductDifferenceValue;
                                                                                        TextView secondSelicProductDifferenceValue = (TextView) ViewBindings.findChildViewById(view, R.id.secondSelicProductDifferenceValue);
                                                                                        if(secondSelicProductDifferenceValue != null) {
                                                                                            id = R.id.selicBar;
                                                                                            FrameLayout selicBar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.selicBar);
                                                                                            if(selicBar != null) {
                                                                                                id = R.id.selicBarWrapper;
                                                                                                LinearLayout selicBarWrapper = (LinearLayout) ViewBindings.findChildViewById(view, R.id.selicBarWrapper);
                                                                                                if(selicBarWrapper != null) {
                                                                                                    id = R.id.selicDataWrapper;
                                                                                                    CardView selicDataWrapper = (CardView) ViewBindings.findChildViewById(view, R.id.selicDataWrapper);
                                                                                                    if(selicDataWrapper != null) {
                                                                                                        id = R.id.selicYieldPercentage;
                                                                                                        TextView selicYieldPercentage = (TextView) ViewBindings.findChildViewById(view, R.id.selicYieldPercentage);
                                                                                                        if(selicYieldPercentage != null) {
                                                                                                            id = R.id.selicYieldValue;
                                                                                                            TextView selicYieldValue = (TextView) ViewBindings.findChildViewById(view, R.id.selicYieldValue);
                                                                                                            if(selicYieldValue != null) {
                                                                                                                id = R.id.specialTaxes;
                                                                                                                ImageView specialTaxes = (ImageView) ViewBindings.findChildViewById(view, R.id.specialTaxes);
                                                                                                                if(specialTaxes != null) {
                                                                                                                    id = R.id.staggeredCbdBarWrapper;
                                                                                                                    LinearLayout staggeredCbdBarWrapper = (LinearLayout) ViewBindings.findChildViewById(view, R.id.staggeredCbdBarWrapper);
                                                                                                                    if(staggeredCbdBarWrapper != null) {
                                                                                                                        id = R.id.staggeredCdbRciBar;
                                                                                                                        FrameLayout staggeredCdbRciBar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.staggeredCdbRciBar);
                                                                                                                        if(staggeredCdbRciBar != null) {
                                                                                                                            id = R.id.staggeredCdbRciYieldPercentage;
                                                                                                                            TextView staggeredCdbRciYieldPercentage = (TextView) ViewBindings.findChildViewById(view, R.id.staggeredCdbRciYieldPercentage);
                                                                                                                            if(staggeredCdbRciYieldPercentage != null) {
                                                                                                                                id = R.id.staggeredCdbRciYieldValue;
                                                                                                                                TextView staggeredCdbRciYieldValue = (TextView) ViewBindings.findChildViewById(view, R.id.staggeredCdbRciYieldValue);
                                                                                                                                if(staggeredCdbRciYieldValue != null) {
                                                                                                                                    id = R.id.staggeredProductView;
                                                                                                                                    CardView staggeredProductView = (CardView) ViewBindings.findChildViewById(view, R.id.staggeredProductView);
                                                                                                                                    if(staggeredProductView != null) {
                                                                                                                                        // The last eight lookups are all TextViews, so
                                                                                                                                        // whether each lands in the right field depends
                                                                                                                                        // entirely on argument position in the constructor
                                                                                                                                        // call below.
                                                                                                                                        id = R.id.tvDifferenceLabel;
                                                                                                                                        TextView tvDifferenceLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvDifferenceLabel);
                                                                                                                                        if(tvDifferenceLabel != null) {
                                                                                                                                            id = R.id.tvDifferenceValue;
                                                                                                                                            TextView tvDifferenceValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvDifferenceValue);
                                                                                                                                            if(tvDifferenceValue != null) {
                                                                                                                                                id = R.id.tvSelicDifferenceLabel;
                                                                                                                                                TextView tvSelicDifferenceLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvSelicDifferenceLabel);
                                                                                                                                                if(tvSelicDifferenceLabel != null) {
                                                                                                                                                    id = R.id.tvSelicDifferenceValue;
                                                                                                                                                    TextView tvSelicDifferenceValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvSelicDifferenceValue);
                                                                                                                                                    if(tvSelicDifferenceValue != null) {
                                                                                                                                                        id = R.id.tvSelicStaggeredDifferenceLabel;
                                                                                                                                                        TextView tvSelicStaggeredDifferenceLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvSelicStaggeredDifferenceLabel);
                                                                                                                                                        if(tvSelicStaggeredDifferenceLabel != null) {
                                                                                                                                                            id = R.id.tvSelicStaggeredDifferenceValue;
                                                                                                                                                            TextView tvSelicStaggeredDifferenceValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvSelicStaggeredDifferenceValue);
                                                                                                                                                            if(tvSelicStaggeredDifferenceValue != null) {
                                                                                                                                                                id = R.id.tvStaggeredDifferenceLabel;
                                                                                                                                                                TextView tvStaggeredDifferenceLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvStaggeredDifferenceLabel);
                                                                                                                                                                if(tvStaggeredDifferenceLabel != null) {
                                                                                                                                                                    // The final lookup; reaching the constructor
                                                                                                                                                                    // requires 40 non-null results in a row.
                                                                                                                                                                    id = R.id.tvStaggeredDifferenceValue;
                                                                                                                                                                    TextView tvStaggeredDifferenceValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvStaggeredDifferenceValue);
                                                                                                                                                                    if(tvStaggeredDifferenceValue != null) {
                                                                                                                                                                        // The arguments follow the constructor's parameter
                                                                                                                                                                        // order exactly; with 22 TextViews among them, a
                                                                                                                                                                        // swapped pair would compile and show text in the
                                                                                                                                                                        // wrong view. The root is cast to ScrollView only
                                                                                                                                                                        // here, so a wrong root type surfaces only after a
                                                                                                                                                                        // full successful search.
                                                                                                                                                                        return new SimulationResultBinding(((ScrollView)view), cbdBarWrapper, cbdRciDataWrapper, cbdRciStaggeredDataWrapper, cdbCard, cdbRciBar, cdbRciYieldPercentage, cdbRciYieldValue, productName, savingsBar, savingsBarWrapper, savingsDataWrapper, savingsYieldPercentage, savingsYieldValue, secondProductBar, secondProductBarWrapper, secondProductDifferenceValue, secondProductName, secondProductWithoutLiquidityCard, secondProductYieldPercentage, secondProductYieldValue, secondSelicProductDifferenceValue, selicBar, selicBarWrapper, selicDataWrapper, selicYieldPercentage, selicYieldValue, specialTaxes, staggeredCbdBarWrapper, staggeredCdbRciBar, staggeredCdbRciYieldPercentage, staggeredCdbRciYieldValue, staggeredProductView, tvDifferenceLabel, tvDifferenceValue, tvSelicDifferenceLabel, tvSelicDifferenceValue, tvSelicStaggeredDifferenceLabel, tvSelicStaggeredDifferenceValue, tvStaggeredDifferenceLabel, tvStaggeredDifferenceValue);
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
            }
        }
        // Reached on the first null lookup; getResourceName turns the int id into a
        // package:type/entry name for the message, and the exception type is NullPointerException
        // even though the cause is a missing layout child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * A caller passing attachToParent as true must also pass a non-null viewGroup, because addView
     * is called on it directly.
     */
    public static SimulationResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot set to false lets the parent supply
        // layout params for the root without adding it.
        View view = layoutInflater.inflate(R.layout.fragment_simulation_result, viewGroup, false);
        if(attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after any addView, so if a child is missing, the exception is thrown while the
        // view is already attached to viewGroup.
        return SimulationResultBinding.bind(view);
    }

    /**
     * Returns the ScrollView that bind received as view.
     */
    public ScrollView getRoot() {
        return this.root;
    }
}
