/*
 * Times a request and reports the outcome through the client once its task completes. create uses
 * client availability, the sampling config and any trace for the request key to decide whether to
 * return a listener at all and whether to record start times. A zero start wall time marks the
 * request as unsampled. onComplete repeats those checks, turns the task's outcome into a status
 * and error code pair, and sends a record with times, codes and priority, along with retry,
 * timeout and window settings. resolveConfig, shared by both steps, filters on request code and
 * trace duration.
 */
package app.core;

import android.os.SystemClock;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class RequestTimingListener implements TaskCompletionListener {
   public final ApiClient client; public final int requestCode; public final RequestKey apiKey;
   /**
    * Zero when create did not sample; onComplete reads a positive value as timing enabled.
    */
   public final long startWallTime;
   /**
    * Taken from SystemClock.elapsedRealtime, which does not jump when the wall clock changes, so
    * the duration is measured from it.
    */
   public final long startElapsedTime;

   public RequestTimingListener(ApiClient client, int requestCode, RequestKey apiKey, long startWallTime, long startElapsedTime, String extra, String extra2) {
      this.client = client;
      this.requestCode = requestCode;
      this.apiKey = apiKey;
      this.startWallTime = startWallTime;
      this.startElapsedTime = startElapsedTime;
   }

   public static RequestTimingListener create(ApiClient client, int requestCode, RequestKey apiKey) {
      boolean sampled = client.isAvailable();
      if(sampled) {
         // A null config means sampling without further checks, and a disabled config means no
         // listener.
         SamplingConfig samplingConfig = ConfigProvider2.getInstance().getConfig();
         if(samplingConfig != null) {
            if(!samplingConfig.isEnabled()) {
               return null;
            }

            sampled = samplingConfig.isRecording();

            // With no trace for this key, the config's recording flag alone decides sampling.
            RequestTrace trace = client.getTrace(apiKey);
            if(trace != null) {
               if(!(trace.getApi() instanceof ApiClient2)) {
                  return null;
               }

               ApiClient2 traceable = (ApiClient2)trace.getApi();
               // For a traceable API, the trace settings' sampling flag replaces the config's
               // flag, and settings rejected by resolveConfig yield no listener.
               if(traceable.isTraceable() && !traceable.isTraceDisabled()) {
                  TraceSettings traceSettings = resolveConfig(trace, traceable, requestCode);
                  if(traceSettings == null) {
                     return null;
                  }

                  trace.finish();
                  sampled = traceSettings.isSampled();
               }
            }
         } else {
            sampled = true;
         }

         long wallTime;
         if(sampled) {
            wallTime = System.currentTimeMillis();
         } else {
            wallTime = 0L;
         }

         long elapsedTime;
         if(sampled) {
            elapsedTime = SystemClock.elapsedRealtime();
         } else {
            elapsedTime = 0L;
         }

         return new RequestTimingListener(client, requestCode, apiKey, wallTime, elapsedTime, null, null);
      } else {
         return null;
      }
   }

   /**
    * Returns the settings only when they are enabled, the code passes the lists and the trace
    * duration is below the window size; otherwise it returns null. An include list, when present,
    * is the only list checked. Examples: include {1,2} with code 3 gives null; no include list and
    * exclude {3} with code 3 gives null; duration 150 against window 100 gives null.
    */
   public static TraceSettings resolveConfig(RequestTrace trace, ApiClient2 apiClient, int requestCode) {
      TraceSettings traceSettings = apiClient.getTraceSettings();
      if(traceSettings != null && traceSettings.isEnabled()) {
         int[] includedCodes = traceSettings.getIncludedCodes();
         if(includedCodes == null) {
            includedCodes = traceSettings.getExcludedCodes();
            if(includedCodes != null && ArrayUtils.contains(includedCodes, requestCode)) {
               return null;
            }
         } else if(!ArrayUtils.contains(includedCodes, requestCode)) {
            return null;
         }

         if(trace.getDurationMs() >= traceSettings.getWindowSize()) {
            traceSettings = null;
         }

         return traceSettings;
      } else {
         return null;
      }
   }

   @Override
   public final void onComplete(Task task) {
      // The checks run again here, so an unavailable client, a disabled config, or a trace that is
      // missing or not an ApiClient2 sends nothing.
      boolean available = this.client.isAvailable();
      if(available) {
         SamplingConfig config = ConfigProvider2.getInstance().getConfig();
         if(config == null || config.isEnabled()) {
            RequestTrace trace = this.client.getTrace(this.apiKey);
            if(trace != null && trace.getApi() instanceof ApiClient2) {
               ApiClient2 apiClient = (ApiClient2)trace.getApi();
               boolean enabled = this.startWallTime > 0L;
               int priority = apiClient.getPriority();
               int retryCount;
               int timeoutMs;
               int windowSize;
               // Without a config, the defaults of 0 retries, timeout 5000 and window 100 apply,
               // and the trace settings are not consulted.
               if(config != null) {
                  enabled &= config.isRecording();
                  timeoutMs = config.getTimeoutMs();
                  windowSize = config.getWindowSize();
                  retryCount = config.getRetryCount();
                  if(apiClient.isTraceable() && !apiClient.isTraceDisabled()) {
                     TraceSettings traceSettings = resolveConfig(trace, apiClient, this.requestCode);
                     if(traceSettings == null) {
                        return;
                     }

                     // This replaces the config's recording result rather than narrowing it, but a
                     // zero start time still disables timing.
                     enabled = traceSettings.isSampled() && this.startWallTime > 0L;
                     windowSize = traceSettings.getWindowSize();
                  }
               } else {
                  retryCount = 0;
                  timeoutMs = 5000;
                  windowSize = 100;
               }

               // p() true gives 0 and 0; n() true gives status 100 and error -1; an ApiException
               // gives its status code and the error code from b(), or -1 when b() is null; any
               // other failure gives 101 and -1.
               int statusCode;
               int errorCode;
               if(task.p()) {
                  statusCode = 0;
                  errorCode = statusCode;
               } else if(task.n()) {
                  statusCode = 100;
                  errorCode = -1;
               } else {
                  Exception exception = task.getException();
                  if(exception instanceof ApiException) {
                     Status status = ((ApiException)exception).getStatus();
                     statusCode = status.getStatusCode();
                     ConnectionResult connectionResult = status.b();
                     if(connectionResult == null) {
                        errorCode = -1;
                     } else {
                        errorCode = connectionResult.getErrorCode();
                     }
                  } else {
                     statusCode = 101;
                     errorCode = -1;
                  }
               }

               long startTime;
               long endTime;
               int elapsedMs;
               // Disabled timing sends zero start and end times and -1 elapsed; otherwise elapsed
               // comes from the elapsed-time clock and is narrowed to int.
               if(enabled) {
                  startTime = this.startWallTime;
                  endTime = System.currentTimeMillis();
                  elapsedMs = (int)(SystemClock.elapsedRealtime() - this.startElapsedTime);
               } else {
                  startTime = 0L;
                  endTime = 0L;
                  elapsedMs = -1;
               }

               this.client.sendTiming(new ParcelableRecord(this.requestCode, statusCode, errorCode, startTime, endTime, null, null, priority, elapsedMs), retryCount, timeoutMs, windowSize);
            }
         }
      }
   }
}
