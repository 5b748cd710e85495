/*
 * Typed view references for the product simulator selection layout, whose root is a
 * SwipeRefreshLayout. inflate builds the layout unattached, optionally adds it to the parent, and
 * passes the root to bind. bind finds the children and throws when one is absent.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allato.rci.rciinvestidor.R;

public final class SelectProductSimulatorBinding {
    public final SwipeRefreshLayout rootView;

    public final CardView cvWithLiquidity;

    public final CardView cvWithoutLiquidity;

    public final ImageView ivCdb;

    /**
     * refreshLayout and rootView hold the same object, because bind passes the root for both.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final TextView tvTitle;

    public SelectProductSimulatorBinding(SwipeRefreshLayout swipeRefreshLayout, CardView cardView, CardView cardView2, ImageView imageView, SwipeRefreshLayout swipeRefreshLayout2, TextView textView) {
        this.rootView = swipeRefreshLayout;
        this.cvWithLiquidity = cardView;
        this.cvWithoutLiquidity = cardView2;
        this.ivCdb = imageView;
        this.refreshLayout = swipeRefreshLayout2;
        this.tvTitle = textView;
    }

    /**
     * Lookups run in the order cvWithLiquidity, cvWithoutLiquidity, ivCdb, tvTitle; id names the
     * first one absent, so with ivCdb missing the message gives ivCdb's resource name and tvTitle
     * is never tried.
     */
    public static SelectProductSimulatorBinding bind(View view) {
        int id = R.id.cvWithLiquidity;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cvWithLiquidity);
        if (cardView != null) {
            id = R.id.cvWithoutLiquidity;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.cvWithoutLiquidity);
            if (cardView2 != null) {
                id = R.id.ivCdb;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCdb);
                if (imageView != null) {
                    // The root itself is the refresh layout, so it is cast and not looked up,
                    // since findChildViewById never matches the root. A root of another type
                    // throws ClassCastException here, before tvTitle is tried.
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                    id = R.id.tvTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView != null) {
                        return new SelectProductSimulatorBinding(swipeRefreshLayout, cardView, cardView2, imageView, swipeRefreshLayout, textView);
                    }
                }
            }
        }
        // id holds the ID whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SelectProductSimulatorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_select_product_simulator, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true; if bind throws after this, the
        // view stays attached.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }
}
