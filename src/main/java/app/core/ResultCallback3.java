/*
 * Callback that receives an LgpdFragment as its result.
 */
package app.core;

public interface ResultCallback3 {

  void onResult(LgpdFragment termsSuccessResult);
}
