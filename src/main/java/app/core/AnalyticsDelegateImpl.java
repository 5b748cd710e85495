/*
 * Adapts an AppMeasurementService to the AnalyticsDelegate contract by forwarding each call to one
 * of its parts: the event store for entries, names, instance IDs and logged events, the exposure
 * tracker for timed exposures, and the ID generator for session IDs. The constructor checks the
 * service for null, then fetches its event store once and keeps it, so most methods reach that
 * same store through the field.
 */
package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AnalyticsDelegateImpl extends AnalyticsDelegate {
    public final EventStore eventStore;
    public final AppMeasurementService appMeasurement;

    public AnalyticsDelegateImpl(AppMeasurementService appMeasurement) {
        // The base gets null; this class keeps its own reference to the service and reads
        // everything through it.
        super(null);
        Preconditions.checkNotNull(appMeasurement);
        this.appMeasurement = appMeasurement;
        this.eventStore = appMeasurement.getEventStore();
    }

    @Override
    public final void beginExposure(String eventName) {
        // Begin and end both stamp the call with the same clock's elapsedRealtime, so both ends of
        // an exposure use one time base.
        this.appMeasurement.getExposureTracker().begin(eventName, this.appMeasurement.getClock().elapsedRealtime());
    }

    @Override
    public final void clearEntry(String appId, String eventName, Bundle bundle) {
        this.appMeasurement.getEventStore().clearEntry(appId, eventName, bundle);
    }

    @Override
    public final void endExposure(String eventName) {
        this.appMeasurement.getExposureTracker().end(eventName, this.appMeasurement.getClock().elapsedRealtime());
    }

    @Override
    public final int getMaxEntries(String str) {
        // The name is checked only for the side effect of that call; the result is 25 whatever
        // name is passed.
        this.eventStore.checkEntryName(str);
        return 25;
    }

    @Override
    public final String getInstanceId() {
        return this.eventStore.getInstanceId();
    }

    @Override
    public final String getCurrentName() {
        return this.eventStore.getCurrentName();
    }

    @Override
    public final String getCurrentClass() {
        return this.eventStore.getCurrentClass();
    }

    @Override
    public final String getCachedInstanceId() {
        // Reads the same store value as getInstanceId; nothing is held in this class between
        // calls.
        return this.eventStore.getInstanceId();
    }

    @Override
    public final List getEntries(String str, String str2) {
        return this.eventStore.getEntries(str, str2);
    }

    @Override
    public final Map getEntryMap(String str, String str2, boolean z) {
        return this.eventStore.getEntryMap(str, str2, z);
    }

    @Override
    public final void setEntry(Bundle bundle) {
        this.eventStore.setEntry(bundle);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.eventStore.logEvent(str, str2, bundle);
    }

    @Override
    public final long getSessionId() {
        return this.appMeasurement.getIdGenerator().nextId();
    }
}
