/*
 * Builds one dialog URI at construction from a host, a path prefix, the dialog name and bundle
 * arguments. launchInPackage later hands that URI to a b90 instance it builds, after setting a
 * target package and a flag.
 */
package app.core;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.core.b90;

public class DialogLauncher {
    /**
     * Set by the constructor and read on every launchInPackage call; it is public and not final,
     * so a caller can replace it before launching.
     */
    public Uri dialogUri;

    public DialogLauncher(String dialogName, Bundle bundle) {
        // A null bundle becomes an empty Bundle, so buildUri always receives one.
        if(bundle == null) {
            bundle = new Bundle();
        }
        // The path is prefix + "/dialog/" + name; for example, a prefix of "/p" and the name "x"
        // give "/p/dialog/x".
        this.dialogUri = JsonUtils.buildUri(ContextProvider.getHost(), AppContextProvider.getPathPrefix() + "/dialog/" + dialogName, bundle);
    }

    public void launchInPackage(Activity activity, String packageName) {
        b90 customTab = new b90.a().a();
        // The package and the flag are set on the same object before the launch call below, so
        // both take effect for this launch.
        customTab.a.setPackage(packageName);
        // 0x40000000 is Intent.FLAG_ACTIVITY_NO_HISTORY
        customTab.a.addFlags(0x40000000);
        customTab.a(activity, this.dialogUri);
    }
}
