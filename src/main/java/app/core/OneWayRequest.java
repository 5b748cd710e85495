/*
 * Request answered only by an acknowledgement: isOneWay is true, a response whose ack flag is true
 * completes it with null, and a missing or false flag fails it with error code 4.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzq;

public final class OneWayRequest extends ResultTask {
  public OneWayRequest(int requestId, int requestType, Bundle data) {
    super(requestId, 2, data);
  }

  @Override
  public final boolean isOneWay() {
    return true;
  }

  @Override
  public final void handleResponse(Bundle response) {
    if(response.getBoolean("ack", false)) {
      complete(null);
      return;
    }

    this.fail(new zzq(4, "Invalid response to one way request", null));
  }
}
