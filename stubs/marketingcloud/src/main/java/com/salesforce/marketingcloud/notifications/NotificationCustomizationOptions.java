package com.salesforce.marketingcloud.notifications;

/** Stand-in for the Marketing Cloud SDK's notification options: the small icon of its notifications. */
public final class NotificationCustomizationOptions {
    public final int smallIconResId;

    private NotificationCustomizationOptions(int smallIconResId) {
        this.smallIconResId = smallIconResId;
    }

    public static NotificationCustomizationOptions create(int smallIconResId) {
        return new NotificationCustomizationOptions(smallIconResId);
    }
}
