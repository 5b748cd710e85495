/*
 * Checks and reads results for the read external storage permission. hasStoragePermission asks
 * ContextCompat about the activity. handlePermissionResult returns true only for the expected
 * request code with a granted first entry.
 */
package app.core

import androidx.core.content.ContextCompat

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

/**
 * Handle request permission to read storage
 */
class StoragePermissionHelper(val fragment: Fragment, val activity: Activity) {

    fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun handlePermissionResult(requestCode: Int, requestCodeExpected: Int,
                               permissions: Array<out String>,
                               grantResults: IntArray): Boolean {

        if (requestCode == requestCodeExpected) {

            // An empty result array, as when the request is interrupted, counts as not granted.
            if (grantResults.isEmpty()) {
                return false
            }

            // checking availability for storage permission
            val contribute = permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE
            if (contribute && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }

        return false
    }
}
