package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Plain stand-in for the Marketing Cloud SDK entry point. It answers the listener at once; there is no
 * push service behind it.
 */
public final class SFMCSdk {
    private SFMCSdk() {}

    public static void configure(Context context, SFMCSdkModuleConfig config,
                                 Function1<? super InitializationStatus, Unit> listener) {
        boolean complete = config.pushModuleConfig != null && config.pushModuleConfig.applicationId != null
                && config.pushModuleConfig.senderId != null;
        listener.invoke(new InitializationStatus(complete
                ? InitializationStatus.Status.SUCCESS : InitializationStatus.Status.FAILURE));
    }
}
