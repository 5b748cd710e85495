/*
 * Static lookup helpers: a paired-array search and a google_app_id resource read.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

public abstract class GoogleAppIdUtils {
    public static String lookupPairedValue(String k, String[] keys, String[] vals) {
        NullChecks.checkNotNull(keys);
        NullChecks.checkNotNull(vals);
        // Only indexes present in both arrays are searched; with 3 keys and 2 vals, a match at
        // index 2 is ignored and null is returned.
        int limit = Math.min(keys.length, vals.length);
        for (int i = 0; i < limit; i++) {
            if ((k == null && keys[i] == null) || (k != null && k.equals(keys[i]))) {
                return vals[i];
            }
        }
        return null;
    }

    public static String resolveGoogleAppId(Context callerContext, String disclaimer, String fid) {
        NullChecks.checkNotNull(callerContext);
        // Looks the resource up under fid when it is non-empty, otherwise under the caller's
        // default package name.
        return ResourceValues.lookupString(
            "google_app_id",
            callerContext.getResources(),
            TextUtils.isEmpty(fid) ? ResourceValues.defaultPackageName(callerContext) : fid
        );
    }
}
