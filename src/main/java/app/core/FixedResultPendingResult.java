/*
 * Pending result tied to a Google API client that, on failure, returns the result supplied at
 * construction instead of one built from the failure status.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class FixedResultPendingResult extends BasePendingResult {
   public final ResultValue result;

   public FixedResultPendingResult(GoogleApiClient client, ResultValue result) {
      super(client);
      this.result = result;
   }

   @Override
   public final ResultValue createFailedResult(Status status) {
      return this.result;
   }
}
