package app.core

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Gerencia a requisição e o tratamento da resposta para requisição das permissões pelo Android. A permissão a ser
 * requisitada é informada via parâmetros.
 */
class PermissionRequester(private val activity: Activity) : Subscribable<PermissionRequester.PermissionListener>() {

    /**
     * Realiza uma requisição ao sistema para a permissão informada por parâmetro.
     *
     * @param permission Permissão a ser solicitada.
     * @param requestCode Código para identificar a requisição posteriormente.
     */
    fun requestPermission(permission: String, requestCode: Int) {
        // Only one permission per request; the answer comes back through
        // onRequestPermissionsResult with this requestCode.
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    /**
     * Deve ser invocado a partir do onRequestPermissionsResult de quem fez a requisição.
     * Este método irá encaminhar a resposta para os assinantes que foram registrados para essa instância.
     *
     * @param requestCode Código que identificará a requisição de permissão.
     * @param permissions Array de strings com as permissões requeridas.
     * @param grantResults Array dos resultados para cada permissão requerida.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first permission and its first result are read; any further entries in the
        // arrays are ignored.
        if (permissions.isNotEmpty()) {
            val permission = permissions[0]

            // An empty grantResults array is treated as not granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                notifyPermissionGranted(permission, requestCode)
            else {
                // A denial is reported as a rationale when the system says one should be shown,
                // otherwise as a plain denial.
                val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

                if (shouldShowRequestPermissionRationale)
                    notifyPermissionRationale(permission, requestCode)
                else notifyPermissionDenied(permission, requestCode)
            }
        }
        // An empty permissions array means the request was interrupted; it is treated as cancelled.
    }

    /**
     * Verifica se a permissão informada por parâmetro já foi concedida.
     * @return verdadeiro para caso a permissão já foi concedida e falso caso ela não foi concedida.
     */
    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            activity!!,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Interface para observar o resultado de uma requisição de permissão.
     */
    interface PermissionListener {
        /**
         * Notifica que a permissão foi concedida.
         */
        fun onPermissionGranted(permission: String, requestCode: Int)

        /**
         * Notifica que a permissão foi negada.
         */
        fun onPermissionDenied(permission: String, requestCode: Int)

        /**
         * Notifica que a permissão necessita de justificativa antes de ser concedida.
         */
        fun onPermissionRationale(permission: String, requestCode: Int)
    }

    /**
     * Each notify method calls every subscriber from getSubscribers with the same permission and
     * request code.
     */
    fun notifyPermissionRationale(permission: String, requestCode: Int) {
        for (subscriber in getSubscribers()) {
            subscriber.onPermissionRationale(permission, requestCode)
        }
    }

    fun notifyPermissionDenied(permission: String, requestCode: Int) {
        for (subscriber in getSubscribers()) {
            subscriber.onPermissionDenied(permission, requestCode)
        }
    }

    fun notifyPermissionGranted(permission: String, requestCode: Int) {
        for (subscriber in getSubscribers()) {
            subscriber.onPermissionGranted(permission, requestCode)
        }
    }
}
