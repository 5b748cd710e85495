/*
 * Holds a set of login request options as public mutable fields, all assigned by one constructor,
 * with getters for some of them. The nested DialogFeatureConfig turns a JSON object into a feature
 * name, version, optional URI and list of version numbers. Its parse returns null when the
 * object's name can't be split into two non-empty parts. The constructors store the objects passed
 * in as they are, so callers and this class share the same map, set and array instances.
 */
package app.core;

import android.net.Uri;

import java.util.EnumSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AuthConfig {
    public boolean enabled;
    public String authType;
    public boolean tracking;
    public Map extras;
    public Policy policy;
    public int requestCode;
    public boolean forceWebLogin;
    public EnumSet flags;
    public String appId;
    public String redirectUri;
    public boolean skipCache;
    public boolean autoLogin;
    public JSONArray extraJson;
    public String nonce;
    public boolean legacy;
    public String token;
    public String userId;
    public String state;

    /**
     * Arguments come in a different order from the field declarations: requestCode is fourth, then
     * flags, extras and autoLogin. Callers must follow the parameter list, and because several
     * booleans and strings sit next to each other, a swapped argument still compiles.
     */
    public AuthConfig(final boolean enabled, final String authType,
                      final boolean tracking, final int requestCode,
                      final EnumSet flags,
                      final Map extras,
                      final boolean autoLogin,
                      final Policy policy,
                      final String appId,
                      final String redirectUri,
                      final boolean skipCache,
                      final boolean forceWebLogin,
                      final JSONArray extraJson,
                      final String nonce,
                      final boolean legacy,
                      final String token,
                      final String userId,
                      final String state
    ){
        this.enabled = enabled;
        this.authType = authType;
        this.tracking = tracking;
        this.extras = extras;
        this.policy = policy;
        this.requestCode = requestCode;
        this.forceWebLogin = forceWebLogin;
        this.flags = flags;
        this.appId = appId;
        this.redirectUri = redirectUri;
        this.skipCache = skipCache;
        this.autoLogin = autoLogin;
        this.extraJson = extraJson;
        this.nonce = nonce;
        this.legacy = legacy;
        this.token = token;
        this.userId = userId;
        this.state = state;
    }

    public boolean isForceWebLogin() {
        return forceWebLogin;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public Policy getPolicy() {
        return policy;
    }

    public JSONArray getExtraJson() {
        return extraJson;
    }

    public boolean isSkipCache() {
        return skipCache;
    }

    public String getToken() {
        return token;
    }

    public String getState() {
        return state;
    }

    public String getNonce() {
        return nonce;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public EnumSet getFlags() {
        return flags;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEnabled() {
        return enabled;
    }


    /**
     * Describes one dialog feature; its fields are public, and parse is the only path here that
     * checks their contents.
     */
    public static class DialogFeatureConfig {
        public String featureName;
        public String featureVersion;
        public Uri dialogUri;
        public int[] versions;

        /**
         * Splits "name" on a literal '|'; the regex escape is needed because an unescaped '|' is
         * an empty alternation that would split between every character.
         */
        public static DialogFeatureConfig parse(JSONObject dialogFeatureJSON) {
            String scheme = dialogFeatureJSON.optString("name");
            if (JsonUtils.isNullOrEmpty(scheme)) {
                return null;
            }

            // For example "share|2" gives name "share" and version "2". "share|" gives one part
            // because split drops trailing empty strings, so it returns null. "a|b|c" gives three
            // parts, also null.
            String[] schemeParts = scheme.split("\\|");
            if (schemeParts.length != 2) {
                return null;
            }

            String dialogFeatureName = schemeParts[0];
            String dialogFeatureVersion = schemeParts[1];
            if (JsonUtils.isNullOrEmpty(dialogFeatureName) ||
                    JsonUtils.isNullOrEmpty(dialogFeatureVersion)) {
                return null;
            }

            // optString yields an empty string for a missing key, so an absent or empty url leaves
            // the URI null instead of parsing an empty one.
            String urlStr = dialogFeatureJSON.optString("url");
            Uri fallbackUri = null;
            if (!JsonUtils.isNullOrEmpty(urlStr)) {
                fallbackUri = Uri.parse(urlStr);
            }

            // A missing versions array gives a null spec, not an empty array.
            int[] featureVersionSpec = parseVersionSpec(dialogFeatureJSON.optJSONArray("versions"));
            return new DialogFeatureConfig(dialogFeatureName, dialogFeatureVersion,
                    fallbackUri, featureVersionSpec);
        }

        /**
         * Returns null for a null array. Otherwise it returns an array of the same length where
         * each slot is the integer at that position, or a numeric string parsed to one, or -1 when
         * neither works; for example [3, "7", "x"] yields [3, 7, -1].
         */
        public static int[] parseVersionSpec(JSONArray allVersionsJSON) {
            int[] versionSpec = null;
            if (allVersionsJSON != null) {
                int numVersions = allVersionsJSON.length();
                versionSpec = new int[numVersions];
                for (int i = 0; i < numVersions; i++) {
                    int version = allVersionsJSON.optInt(i, -1);
                    // A stored value of -1 also takes this branch; its string form parses back to
                    // -1, so the result is unchanged.
                    if (version == -1) {
                        // See if the version was represented as a string instead of an int.
                        String versionStr = allVersionsJSON.optString(i);
                        if (!JsonUtils.isNullOrEmpty(versionStr)) {
                            try {
                                version = Integer.parseInt(versionStr);
                            } catch (NumberFormatException nfe) {
                                JsonUtils.logError("FacebookSDK", nfe);
                                // Unparseable text is logged and recorded as -1, so one bad entry
                                // doesn't stop the loop or drop the other entries.
                                version = -1;
                            }
                        }
                    }
                    // Writing by index keeps each slot aligned with its position in the input
                    // array.
                    versionSpec[i] = version;
                }
            }
            return versionSpec;
        }

        public DialogFeatureConfig(String featureName, String featureVersion,
                                   Uri dialogUri, int[] featureVersionSpec) {
            this.featureName = featureName;
            this.featureVersion = featureVersion;
            this.dialogUri = dialogUri;
            this.versions = featureVersionSpec;
        }

        public String getFeatureName() {
            return featureName;
        }

        public String getFeatureVersion() {
            return featureVersion;
        }
    }
}
