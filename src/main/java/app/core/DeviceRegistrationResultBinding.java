/*
 * Holds typed references to the views of the registration result layout. inflate creates the
 * layout and hands it to bind. bind looks up seven required children by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * A class that provides a direct reference to each view and a public <code>getRoot()</code> method
 * so you can get the root view without having to check what it is.
 */
public final class DeviceRegistrationResultBinding {
    /**
     * bind casts the view it receives to ScrollView, so the layout's root must be of that type.
     */
    public final ScrollView rootView;

    public final CustomPrimaryButton enterButton;

    public final ImageView centerImage;

    public final ImageView targetImage;

    public final LinearLayout wrapperArea;

    public final Guideline topGuideline;

    public final TextView description;

    public final TextView title;

    public DeviceRegistrationResultBinding(ScrollView rootView,
                                           CustomPrimaryButton enterButton,
                                           ImageView centerImage,
                                           ImageView targetImage,
                                           LinearLayout wrapperArea,
                                           Guideline topGuideline,
                                           TextView description, TextView title) {
        this.rootView = rootView;
        this.enterButton = enterButton;
        this.centerImage = centerImage;
        this.targetImage = targetImage;
        this.wrapperArea = wrapperArea;
        this.topGuideline = topGuideline;
        this.description = description;
        this.title = title;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachToParent set to false and then added by hand, so parent
     * must be non-null when attachToParent is true.
     */
    public static DeviceRegistrationResultBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // Passing parent here, even without attaching, lets the inflater build layout params for
        // the root from parent.
        View root = inflater.inflate(R.layout.fragment_register_device_registration_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in this order: btEnter, ivCenter, ivTarget, llWrapperArea, thumbUbTopGuideline,
     * tvDescription, tvTitle. Example: if only ivTarget is absent, the first two lookups succeed,
     * id holds R.id.ivTarget at the break, and the message ends with that resource's full name.
     */
    public static DeviceRegistrationResultBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btEnter;
            // Each cast assumes the view under this id has the declared class; a view of another
            // class throws ClassCastException rather than the missing-view error.
            CustomPrimaryButton enterButton = (CustomPrimaryButton) ViewBindings.findChildViewById(rootView, R.id.btEnter);
            if (enterButton == null) {
                break missingId;
            }

            id = R.id.ivCenter;
            ImageView centerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCenter);
            if (centerImage == null) {
                break missingId;
            }

            id = R.id.ivTarget;
            ImageView targetImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTarget);
            if (targetImage == null) {
                break missingId;
            }

            id = R.id.llWrapperArea;
            LinearLayout wrapperArea = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llWrapperArea);
            if (wrapperArea == null) {
                break missingId;
            }

            id = R.id.thumbUbTopGuideline;
            Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.thumbUbTopGuideline);
            if (topGuideline == null) {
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

            // Reached only after all seven lookups return non-null views.
            return new DeviceRegistrationResultBinding((ScrollView) rootView, enterButton, centerImage,
                    targetImage, wrapperArea, topGuideline, description, title);
        }
        // getResourceName returns the package-qualified name of the form package:id/entry, so the
        // message names the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers get either a complete binding or an exception, never a
        // binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
