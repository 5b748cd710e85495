package com.salesforce.marketingcloud.sfmcsdk;

/** Stand-in for the Marketing Cloud SDK's start-up result. */
public final class InitializationStatus {
    public enum Status { SUCCESS, FAILURE }

    public final Status status;

    InitializationStatus(Status status) {
        this.status = status;
    }
}
