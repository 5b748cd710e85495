/*
 * Declares a Binder interface callback that receives a ServiceResult through onResult.
 */
package app.core;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
  public void onResult(ServiceResult result);
}
