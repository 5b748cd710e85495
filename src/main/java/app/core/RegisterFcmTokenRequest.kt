/*
 * Carries an FCM token for registration. The token property's backing field is JVM-transient, so
 * serializers that honor that modifier send only fcmToken.
 */
package app.core

data class RegisterFcmTokenRequest(@Transient val token: String?, val fcmToken: String)
