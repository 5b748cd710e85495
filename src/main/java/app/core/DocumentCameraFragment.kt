/*
 * Shows a camera preview as a dialog, captures one document photo and writes it to the app's
 * external files directory under a front or back name. onCreateView inflates the binding.
 * onViewCreated builds the CameraController against that binding and wires the buttons. onStart
 * starts the camera and reads the side from the arguments, and onStop stops the camera. A capture
 * writes a full preview JPEG and a downscaled JPEG, then copies the EXIF orientation from the
 * first file to the second. The first outcome reported, success or failure, goes to the listener
 * once and dismisses the dialog.
 */
package app.core

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import io.fotoapparat.CameraController
import io.fotoapparat.parameter.ScaleType
import com.allato.rci.rciinvestidor.R
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

class DocumentCameraFragment : BaseDialogFragment2() {

    /**
     * Set in onStart from the arguments and read when a capture is saved, so it has to be set
     * before the capture button is used.
     */
    private lateinit var fileType: String
    private var listener: Listener? = null
    private var binding: CameraFragmentBinding? = null
    private var cameraController: CameraController? = null
    /**
     * Guards notifySuccess and notifyFailure so the listener hears only one outcome, even when
     * both capture observers report.
     */
    private var outcomeReported = false


    companion object {
        /**
         * Stores the side under the file-name key: front-document selects the front file names,
         * and any other value selects the back ones.
         */
        fun newInstance(fileType: String): DocumentCameraFragment {
            val fragment = DocumentCameraFragment()
            val bundle = Bundle()
            bundle.putString("file-name", fileType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun notifyFailure() {
        if (outcomeReported) return
        outcomeReported = true
        listener?.onFailure()
        dismiss()
    }

    private fun notifySuccess() {
        if (outcomeReported) return
        outcomeReported = true
        listener?.onSuccess()
        dismiss()
    }

    private fun bindClickListeners() {
        // Closing from the header dismisses the dialog without calling the listener, because it
        // goes around notifyFailure.
        binding?.header?.closeButton?.setOnClickListener { dismiss() }
        binding?.captureButton?.setOnClickListener { savePhoto() }
    }

    private fun setupView() {
        setTitle()
        createCameraController()
        bindClickListeners()
        binding?.captureBackground?.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_take_photo_background)
    }

    fun scaleBitmap(
        realImage: Bitmap,
        maxImageSize: Float,
        filter: Boolean
    ): Bitmap {
        // Takes the smaller scale so that both sides fit within maxImageSize. For example,
        // 4000x3000 with a limit of 1000 gives min(0.25, 0.333) = 0.25, which yields 1000x750.
        val ratio = Math.min(
            maxImageSize / realImage.width,
            maxImageSize / realImage.height
        )
        // A ratio of 1 or more means the image already fits. For example, 800x600 gives 1.25, so
        // the image is returned unscaled instead of being enlarged.
        if (ratio >= 1) {
            return realImage
        }
        val width = (ratio * realImage.width).roundToInt()
        val height = (ratio * realImage.height).roundToInt()
        return Bitmap.createScaledBitmap(realImage, width, height, filter)
    }

    private fun createCameraController() {
        // binding!! needs onCreateView to have run first, and camera errors are routed to
        // notifyFailure.
        cameraController =
            CameraController(
                requireActivity(),
                binding!!.cameraView,
                scaleType = ScaleType.CenterCrop,
                onCameraException = { notifyFailure() }
            )
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun showDialog(fragmentManager: FragmentManager?) {
        val tag = "camera_document_dialog_fragment"
        // Does nothing when fragmentManager is null; otherwise it adds the dialog under this tag
        // and commits.
        fragmentManager
            ?.beginTransaction()
            ?.let { fragmentTransaction ->
                fragmentTransaction.add(this, tag)
                fragmentTransaction.commit()
            }
    }

    private fun savePhoto() {
        var fileName = ""
        var previewFileName = ""


        if (fileType == "front-document") {
            fileName = "document-front.jpeg"
            previewFileName = "preview-document-front.jpeg"
        } else {
            fileName = "document-back.jpeg"
            previewFileName = "preview-document-back.jpeg"
        }


        // The same processor feeds both the preview encode and the bitmap path below.
        val capturedPhoto = cameraController?.camera()?.photoProcessor()
        // A null result from encoding the preview reports failure, while a successful encode
        // reports nothing and leaves success to the bitmap path.
        capturedPhoto
            ?.encodeToFile(
                file = File(requireActivity().getExternalFilesDir(null), previewFileName),
            )
            ?.withObserver { result ->
                if (result == null) notifyFailure()
            }
        capturedPhoto
            ?.transformSize()
            ?.withObserver { bitmapPhoto ->
                bitmapPhoto
                    ?.let {
                        var stream: FileOutputStream? = null
                        try {
                            stream =
                                FileOutputStream(
                                    File(requireActivity().getExternalFilesDir(null), fileName)
                                )
                            // Writes at most 1000 px on the longer side, at JPEG quality 100.
                            scaleBitmap(
                                bitmapPhoto.bitmap,
                                1000f,
                                false
                            ).compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            // Copies the orientation from the preview file into the scaled output,
                            // because the bitmap written by compress carries no EXIF data.
                            ExifHelper.copyExifOrientation(
                                File(requireActivity().getExternalFilesDir(null), previewFileName),
                                File(requireActivity().getExternalFilesDir(null), fileName)
                            )
                            stream.flush()
                            stream.close()
                            notifySuccess()
                        } catch (e: Exception) {
                            // Closes the stream quietly so that a failing close can neither hide
                            // the original error nor skip notifyFailure.
                            runCatching { stream?.close() }
                            notifyFailure()
                            e.printStackTrace()
                        }
                    }
                    ?: notifyFailure()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CameraFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment holding views after destruction, and later
        // binding?. calls then do nothing.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        cameraController?.start()
        readFileType()
    }

    override fun onStop() {
        super.onStop()
        cameraController?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun readFileType() {

        // A missing argument becomes the string "null", which savePhoto treats as the back side.
        fileType = arguments?.getString("file-name").toString()
    }


    private fun setTitle() {
        binding
            ?.header
            ?.title
            ?.setText(getText(R.string.document_camera_title))
    }

    interface Listener {
        fun onSuccess()
        fun onFailure()
    }
}
