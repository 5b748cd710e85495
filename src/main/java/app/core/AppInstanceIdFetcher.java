/*
 * Runs as a task that fetches the app instance id from a remote measurement service and hands the
 * result to a receiver. It first checks analytics storage consent. If consent is denied, it clears
 * both the cached id in identity and the stored id, and skips the remote call. Otherwise it asks
 * MeasurementServiceClient for the remote service. On success it caches and stores any non-null
 * id, then marks the service as used whether or not an id came back.
 */
package app.core;

import android.os.RemoteException;

public final class AppInstanceIdFetcher implements Runnable {
   public final AppMetadata request;
   public final ValueReceiver completion;
   public final MeasurementServiceClient service;

   public AppInstanceIdFetcher(MeasurementServiceClient service, AppMetadata request, ValueReceiver completion) {
      this.service = service;
      this.request = request;
      this.completion = completion;
   }

   @Override
   public final void run() {
      // Stays null on the consent-denied, no-service and RemoteException paths, so the receiver
      // gets null in each of those cases.
      String appInstanceId = null;
      try {
         if (!this.service.host.getStorage().getConsent().isAnalyticsStorageGranted()) {
            this.service.host.getLogger().debug().log("Analytics storage consent denied; will not get app instance id");
            this.service.host.getIdentity().setCachedAppInstanceId((String)null);
            this.service.host.getStorage().appInstanceId.set((String)null);
         } else {
            MeasurementService remoteService = MeasurementServiceClient.getRemoteService(this.service);
            if (remoteService == null) {
               this.service.host.getLogger().error().log("Failed to get app instance id");
            } else {
               NullChecks.checkNotNull(this.request);
               appInstanceId = remoteService.getAppInstanceId(this.request);
               // A null reply leaves the earlier cached and stored ids untouched.
               if (appInstanceId != null) {
                  this.service.host.getIdentity().setCachedAppInstanceId(appInstanceId);
                  this.service.host.getStorage().appInstanceId.set(appInstanceId);
               }
               MeasurementServiceClient.markServiceUsed(this.service);
            }
         }
      } catch (RemoteException e) {
         this.service.host.getLogger().error().log("Failed to get app instance id", e);
      } finally {
         // the result is delivered on every path, even when no id was obtained
         this.service.host.getUtils().sendString(this.completion, appInstanceId);
      }
   }
}
