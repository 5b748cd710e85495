/*
 * Launches the system document picker to create a PDF and hands back where it was saved.
 * createIntent builds the request with a suggested file name, and parseResult turns the picker's
 * answer into the new document's Uri, or null.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import androidx.activity.result.contract.ActivityResultContract

class CreateDocumentContract : ActivityResultContract<Void?, Uri?>() {
    override fun createIntent(context: Context, input: Void?): Intent {
        return Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_TITLE, "informe-rendimentos-acme.pdf")
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            // EXTRA_INITIAL_URI exists only from API 26, so on older devices the picker opens at
            // its own default location rather than the primary storage Documents folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                putExtra(
                    DocumentsContract.EXTRA_INITIAL_URI,
                    DocumentsContract.buildDocumentUri(
                        "com.android.externalstorage.documents",
                        "primary:" + Environment.DIRECTORY_DOCUMENTS
                    )
                )
            }
        }
    }
    companion object {}
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode != Activity.RESULT_OK) null else intent?.data
    }
}
