package app.core

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

class CameraPermissionHelper(private val fragment: Fragment, private val activity: Activity) {

    /**
     * Verifica se a permissão da câmera foi concedida.
     * @param requestCode Código da requisição.
     * @param expectedCode Código esperado.
     * @param permissions Permissões solicitadas.
     * @param grantResults Resultados das permissões.
     * @return True se a permissão foi concedida, false caso contrário.
     */
    fun isCameraPermissionGranted(requestCode: Int, expectedCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        // Only the first entry is checked, so CAMERA must be requested first. Empty results, as
        // after a cancelled request, count as not granted.
        if (requestCode != expectedCode || grantResults.isEmpty() || permissions[0] != Manifest.permission.CAMERA) {
            return false
        }
        return grantResults[0] == PackageManager.PERMISSION_GRANTED
    }
}
