/*
 * Login handler named fb_lite_login that starts login by firing an intent built by
 * NativeIntents.createLiteLoginIntent. startLogin generates a fresh e2e value and passes it into
 * the intent together with the request's app id, permissions, audience, client state and auth
 * type. It then records the same e2e value as a logging extra and tries the intent with the
 * LoginController request code. Parceling goes through CREATOR and the parcel constructor, and
 * writeToParcel only writes the superclass state.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class FbLiteLoginHandler extends NativeAppLoginHandler {
   public static final Parcelable.Creator<FbLiteLoginHandler> CREATOR = new Parcelable.Creator<FbLiteLoginHandler>() {
      @Override
      public FbLiteLoginHandler createFromParcel(Parcel parcel) {
         return new FbLiteLoginHandler(parcel);
      }

      @Override
      public FbLiteLoginHandler[] newArray(int size) {
         return new FbLiteLoginHandler[size];
      }
   };

   public FbLiteLoginHandler(LoginController loginController) {
      super(loginController);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public String getLoginName() {
      return "fb_lite_login";
   }

   @Override
   public boolean startLogin(LoginController.Request request) {
      String e2e = LoginController.newE2e();
      Intent intent = NativeIntents.createLiteLoginIntent(SdkEnvironment.getApplicationContext(), request.getApplicationId(), request.getPermissions(), e2e, request.isRerequest(), request.hasPublishPermission(), request.getDefaultAudience(), this.getClientState(request.getAuthId()), request.getAuthType());
      // The logged e2e matches the one sent in the intent, tying log entries to this attempt.
      this.addLoggingExtra("e2e", e2e);
      return this.tryIntent(intent, LoginController.getRequestCode());
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
   }

   public FbLiteLoginHandler(Parcel parcel) {
      super(parcel);
   }
}
