/*
 * Click action that starts a stored intent for a result through the host with a fixed request
 * code; a null intent makes the click do nothing.
 */
package app.core;

import android.content.Intent;

public final class StartActivityAction extends IntentClickListener {
    public final Intent intent;
    public final FragmentHost activity;
    private final int requestCode;

    public StartActivityAction(Intent intent, FragmentHost activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void performAction() {
        Intent intent = this.intent;
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
