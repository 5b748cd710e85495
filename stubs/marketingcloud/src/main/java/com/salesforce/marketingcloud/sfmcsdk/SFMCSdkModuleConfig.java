/*
 * Carries the push configuration given to its Builder; build passes it on unchecked, even when
 * null.
 */
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.MarketingCloudConfig;

/** Stand-in for the Marketing Cloud SDK's module configuration: the push module's settings. */
public final class SFMCSdkModuleConfig {
    public final MarketingCloudConfig pushModuleConfig;

    private SFMCSdkModuleConfig(MarketingCloudConfig pushModuleConfig) {
        this.pushModuleConfig = pushModuleConfig;
    }

    public static final class Builder {
        private MarketingCloudConfig pushModuleConfig;

        public MarketingCloudConfig getPushModuleConfig() { return pushModuleConfig; }
        public void setPushModuleConfig(MarketingCloudConfig value) { pushModuleConfig = value; }

        public SFMCSdkModuleConfig build() {
            return new SFMCSdkModuleConfig(pushModuleConfig);
        }
    }
}
