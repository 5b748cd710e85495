/*
 * Dialog click listener that runs a subclass's performAction and then dismisses the dialog,
 * whether the action returns normally or throws. Two static factories return ready-made
 * subclasses, built from an intent and a request code, for an Activity or for a FragmentHost.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

public abstract class IntentClickListener implements DialogInterface.OnClickListener {
    /**
     * Because onClick is final, subclasses can change only performAction, and the dismiss in the
     * finally block runs on every click.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // ActivityNotFoundException is caught and not rethrown; any other exception still
        // propagates, but only after the dialog has been dismissed.
        try {
            this.performAction();
        }
        catch(ActivityNotFoundException e) {
            Build.FINGERPRINT.contains("generic");
        }
        finally {
            dialog.dismiss();
        }
    }

    public static IntentClickListener forActivity(Activity activity, Intent intent, int requestCode) {
        // The constructor takes the intent first and then the activity, which is the reverse of
        // this method's parameter order.
        return new ActivityIntentAction(intent, activity, requestCode);
    }

    public static IntentClickListener forFragment(FragmentHost fragmentHost, Intent intent, int requestCode) {
        return new StartActivityAction(intent, fragmentHost, requestCode);
    }

    public abstract void performAction();
}
