/*
 * Activity that captures a photo of one side of an identity document and saves it as JPEG files
 * under getExternalFilesDir(null). The intent extra under EXTRA_FILE_NAME_KEY picks the front file
 * names; any other value, or none, picks the back ones. The camera controller is built in
 * onCreate, then started in onStart and stopped in onStop. On capture the photo processor writes a
 * full preview file, and a second observer scales the bitmap to at most ST_RATIO pixels per side,
 * writes it and copies the preview's EXIF orientation. The caller gets RESULT_OK after the scaled
 * file is written, and RESULT_CANCELED on a camera error, a missing photo or a write failure.
 */
package com.allato.rci.rciinvestidor.ui.open_account.camera_document

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import app.core.ActivityCameraDocumentBinding
import app.core.BaseActivity
import io.fotoapparat.CameraController
import io.fotoapparat.configuration.CameraParameters
import androidx.core.content.ContextCompat
import io.fotoapparat.preview.FrameBuffer
import app.core.ImageUtils
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.bestFpsRange
import io.fotoapparat.selector.biggestSize
import io.fotoapparat.selector.defaultProcessor
import io.fotoapparat.selector.filter16to9
import io.fotoapparat.selector.filter4to3
import io.fotoapparat.selector.firstResultOf
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.off
import com.allato.rci.rciinvestidor.R
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

class CameraDocumentActivity : BaseActivity() {
    private lateinit var binding: ActivityCameraDocumentBinding

    private var cameraController: CameraController? = null

    private var config: CameraConfig = CameraConfig.DefaultConfig

    private var fileName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCameraDocumentBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.captureBackground.background =
            ContextCompat.getDrawable(this, R.drawable.ic_take_photo_background)

        setupScreen()
    }

    /**
     * Home goes through onBackPressed, which finishes without calling setResult, so the caller
     * sees the default canceled result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The slide-out runs when leaving and the slide-in when resuming, with the other screen held
     * by R.anim.stay.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.stay, R.anim.design_bottom_sheet_slide_out)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.design_bottom_sheet_slide_in, R.anim.stay)
    }

    override fun onStart() {
        super.onStart()
        // Null-safe, but setupScreen in onCreate has already created the controller before onStart
        // runs.
        cameraController?.start()
    }

    override fun onStop() {
        super.onStop()
        cameraController?.stop()
    }

    override fun onBackPressed() {
        finish()
    }

    private fun setupScreen() {
        // readFileName must run before any capture, because capturePhoto picks its file names from
        // fileName.
        readFileName()
        setupToolbar()
        setupCamera()
        setupClickListeners()
    }

    private fun readFileName() {
        fileName = intent.getStringExtra(EXTRA_FILE_NAME_KEY)
    }

    private fun setupToolbar() {
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_orange)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        // setSupportActionBar has just installed the toolbar, so the non-null assertions hold
        // here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close);
        supportActionBar!!.title = getString(R.string.tx_document)
    }

    private fun setupCamera() {
        cameraController =
            CameraController(
                context = this,
                view = binding.cameraView,
                scaleType = ScaleType.CenterCrop,
                onCameraException = {
                    it.printStackTrace()
                    finishWithCancel()
                }
            )
    }

    private fun setupClickListeners() {
        binding.captureButton.setOnClickListener { capturePhoto() }
    }

    private fun capturePhoto() {
        // For example, "front-document" maps to preview-document-front.jpeg and
        // document-front.jpeg, while null or any other value maps to the back files.
        val previewFileName = when(fileName) {
            FILE_NAME_DOCUMENT_FRONT -> { PREVIEW_FILE_NAME_DOCUMENT_FRONT }
            else -> { PREVIEW_FILE_NAME_DOCUMENT_BACK }
        }

        val outputFileName = when(fileName) {
            FILE_NAME_DOCUMENT_FRONT -> { OUT_FILE_NAME_DOCUMENT_FRONT }
            else -> { OUT_FILE_NAME_DOCUMENT_BACK }
        }

        cameraController?.camera()?.photoProcessor()?.apply {
            // Writes the captured photo unscaled to the preview file, and a null result from the
            // observer cancels the screen.
            encodeToFile(file = File(getExternalFilesDir(null), previewFileName))
                ?.withObserver {
                    if (it == null) {
                        finishWithCancel()
                    }
                }
            // The observer receives the transformed photo, and a null photo reaches the elvis
            // branch and cancels.
            transformSize()?.withObserver { photo ->
                photo?.let {
                    return@withObserver try {
                        // Overwrites the output file with the bitmap scaled to at most ST_RATIO
                        // per side, compressed as JPEG at quality 100.
                        FileOutputStream(
                            File(getExternalFilesDir(null),
                                outputFileName)
                        ).use { outputStream ->

                        scaleBitmap(it.bitmap, ST_RATIO, false).compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        // Bitmap.compress writes no EXIF data, so the orientation is copied from
                        // the preview file written above.
                        ImageUtils.copyExifOrientation(
                            File(getExternalFilesDir(null), previewFileName),
                            File(getExternalFilesDir(null), outputFileName)
                        )

                        outputStream.flush()
                        outputStream.close()
                        }

                        // Reached only after the use block has finished writing and closing the
                        // output stream.
                        finishWithSuccess()
                    } catch (e: Exception) {
                        // Any exception while writing or copying EXIF data ends the screen as
                        // canceled instead of returning a partial success.
                        finishWithCancel()
                        e.printStackTrace()
                    }
                } ?: finishWithCancel()
            }
        }
    }

    // Shrinks the image so that neither side exceeds maxImageSize; never enlarges it
    private fun scaleBitmap(realImage: Bitmap, maxImageSize: Float, filter: Boolean): Bitmap {
        // For example, 4000×3000 with a limit of 1000 gives min(0.25, 0.333) = 0.25, which scales
        // to 1000×750; 800×600 gives 1.25, so the original bitmap is returned.
        val ratio = Math.min(
            maxImageSize / realImage.width,
            maxImageSize / realImage.height)

        if (ratio >= 1) {
            return realImage;
        }
        val width = (ratio * realImage.width).roundToInt()
        val height = (ratio * realImage.height).roundToInt()

        return Bitmap.createScaledBitmap(realImage, width, height, filter)
    }

    private fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Groups a processor with camera parameters, where each selector picks from the sizes and
     * modes the device reports.
     */
    sealed class CameraConfig(
        val processor: Function1<*, *>,
        val parameters: CameraParameters
    ) {
        object DefaultConfig : CameraConfig(
            processor = defaultProcessor(),
            parameters = CameraParameters(
                photoSize = biggestSize(),
                previewSize = firstResultOf(
                    filter16to9(biggestSize()),
                    filter4to3(biggestSize())
                ),
                flashMode = off(),
                focusMode = firstResultOf(
                    autoFocus(),
                    fixed()
                ),
                // Frames are not processed
                frameProcessor = { _: FrameBuffer -> },
                fpsRange = bestFpsRange()
            )
        )
    }

    companion object {
        /**
         * Callers put FILE_NAME_DOCUMENT_FRONT under this key to get the front files; any other
         * value produces the back files.
         */
        const val EXTRA_FILE_NAME_KEY = "file-name"
        const val FILE_NAME_DOCUMENT_FRONT = "front-document"

        private const val PREVIEW_FILE_NAME_DOCUMENT_FRONT = "preview-document-front.jpeg"
        private const val OUT_FILE_NAME_DOCUMENT_FRONT = "document-front.jpeg"
        private const val PREVIEW_FILE_NAME_DOCUMENT_BACK = "preview-document-back.jpeg"
        private const val OUT_FILE_NAME_DOCUMENT_BACK = "document-back.jpeg"

        /**
         * Maximum width and height, in pixels, of the saved output image, passed to scaleBitmap as
         * maxImageSize.
         */
        private const val ST_RATIO = 1000f
    }
}
