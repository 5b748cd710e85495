/*
 * Shows the photo of the document's back saved on the device, lets the user retake it in
 * DocumentCameraFragment, and uploads the front and back files through the activity-scoped view
 * model. On setup the fragment binds its buttons, observes three streams and loads the photo; a
 * missing or undecodable photo shows a toast and opens the camera dialog at once. The view model's
 * Done event, its loading and error state and its upload progress drive tracking, the sliding
 * loading panel, the progress bar and the routing of errors to the activity.
 */
package app.core

import com.bumptech.glide.Glide
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.document.document_back_confirmation.OpenAccountConfirmDocumentBackViewModel
import com.allato.rci.rciinvestidor.ui.open_account.document.document_back_confirmation.OpenAccountConfirmDocumentBackViewModel.Event
import com.allato.rci.rciinvestidor.ui.open_account.document.document_back_confirmation.OpenAccountConfirmDocumentBackViewModel.State
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class OpenAccountConfirmDocumentBackFragment : BaseFragment() {

    /**
     * Exists only between onCreateView and onDestroyView; later calls through ?. do nothing.
     */
    private var binding: FragmentDocumentFrontBinding? = null

    /**
     * Scoped to the activity, so the same view model and its upload survive this fragment being
     * replaced.
     */
    private val viewModel: OpenAccountConfirmDocumentBackViewModel by activityViewModels()

    //region rendering
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDocumentFrontBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result for REQUEST_CODE with RESULT_OK reloads the photo; other results are
        // ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadBackImage()
        }
    }

    override fun onResume() {
        // Tracks the event on every resume. The cast throws if the host is not
        // OpenAccountActivity.
        super.onResume()
        (activity as OpenAccountActivity).trackEvent(
            "ao_sd_b_photo_submit",
            "account opening",
            "sending documents",
            "personal-documents-back-photo-submit"
        )
    }

    /**
     * Order matters: listeners and observers are in place before loadBackImage, which may open the
     * camera dialog straight away.
     */
    private fun setupView() {
        bindClickListeners()
        observeViewModel()
        loadBackImage()
    }

    private fun loadBackImage() {
        // ImagePicker calls back synchronously inside start(), passing the saved back-photo file
        // or null.
        ImagePicker(requireActivity(), object : ImagePicker.Callback {
            override fun onImageResult(imageFile: File?, imageBitmap: Bitmap?) {
                if (imageFile != null && imageFile.exists()) {
                    val bitmap = ImageUtils.decodeSampledBitmap(imageFile.absolutePath)
                    // A null decode result counts as no photo, just like a missing file.
                    if (bitmap != null) {
                        // Glide is bound to the application context, so the load is not tied to
                        // this fragment's lifecycle.
                        binding?.documentImage?.let { imageView ->
                            Glide.with(requireActivity().applicationContext)
                                .load(ImageUtils.rotateBitmap(imageFile, bitmap))
                                .into(imageView)
                        }
                    } else {
                        showEmptyImageToast()
                    }
                } else {
                    showEmptyImageToast()
                }
            }
        }).start()
    }

    private fun bindClickListeners() {
        binding?.sendButton?.setOnClickListener(::onSendClicked)
        binding?.photoButton?.setOnClickListener(::onPhotoButtonClicked)
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they stop at onDestroyView and are registered again
        // when the view is recreated.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { onViewModelCommand(it) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { onStateChanged(it) }
        viewModel.getProgressLiveData().observe(viewLifecycleOwner) { onUploadProgressChanged(it) }
    }

    private fun showImageSourceDialog() {
        DocumentCameraFragment
            .newInstance("back-document")
            .apply {
                // On success the activity restores its current step; a failure changes nothing.
                setListener(object : DocumentCameraFragment.Listener {
                    override fun onSuccess() {
                        (this@OpenAccountConfirmDocumentBackFragment.activity as OpenAccountActivity).restoreCurrentStep()
                    }

                    override fun onFailure() {}
                })
            }.showDialog(childFragmentManager)
    }

    private fun showEmptyFilesWarning() {
        // The negative label is null and the listener ignores both buttons, so the dialog only
        // informs the user and closes.
        ConfirmationDialogFragment.FACTORY.newInstance(
            alertCode = WARNING_ALERT_CODE,
            title = getString(R.string.tx_alert),
            message = getString(R.string.empty_document_image),
            positiveLabel = getString(R.string.bt_close),
            null,
            WarningAlertListener()
        ).also { it.show(parentFragmentManager, WARNING_ALERT_CODE) }
    }

    private fun showEmptyImageToast() {
        Toast.makeText(activity, R.string.empty_document_image, Toast.LENGTH_SHORT).show()
        // After the toast the camera opens, so the user goes back to capturing the photo.
        showImageSourceDialog()
    }

    private fun onSendClicked(view: View) {
        val frontImage = File(requireContext().getExternalFilesDir(null), FRONT_IMAGE_FILENAME)
        // Same file name ImagePicker reads, so the upload sends the photo shown on screen.
        val backImage = File(requireContext().getExternalFilesDir(null), BACK_IMAGE_FILENAME)

        // The upload starts only when both files exist; otherwise only the warning is shown.
        if (frontImage.exists() && backImage.exists()) {
            viewModel.uploadDocuments(frontImage, backImage)
        } else {
            showEmptyFilesWarning()
        }
    }

    private fun onPhotoButtonClicked(view: View) {
        showImageSourceDialog()
    }

    private fun onViewModelCommand(command: OpenAccountConfirmDocumentBackViewModel.Event) {
        // Only Done is handled: it is tracked, then the activity restores its current step.
        when (command) {
            is Event.Done -> {
                (activity as OpenAccountActivity).trackAccountOpeningEvent(
                    "abertura_de_conta_documentos_foto_verso",
                    "envio de documentos",
                    "documento-pessoal-fotoverso-enviar"
                )
                (activity as OpenAccountActivity).restoreCurrentStep()
            }
        }
    }

    private fun onStateChanged(state: State?) {
        state?.let { renderState(it) }
    }

    private fun onUploadProgressChanged(progress: Int?) {
        progress?.let { animateUploadProgress(it) }
    }

    private fun renderState(state: State) {
        state.apply {
            // Each field goes through updateStateIfChanged under its own key; an error reaches
            // handleError only when it is non-null.
            updateStateIfChanged("error", error) { it?.let { handleError(it) } }
            updateStateIfChanged("loading", loading) { showLoadingAnimation(it) }
        }
    }

    private fun animateUploadProgress(documentUploadProgress: Int) {
        // The text waits 600 ms so it changes as the 600 ms bar animation ends; for a progress of
        // 40, the bar slides to 40 and then the text reads "40% Carregado".
        binding?.progressText?.postDelayed({ updateProgressText(documentUploadProgress) }, 600)
        ObjectAnimator.ofInt(binding?.progressBar, "progress", documentUploadProgress)
            .setDuration(600L)
            .start()
    }

    private fun updateProgressText(progress: Int) {
        binding?.progressText?.text = "$progress% Carregado"
    }

    private fun handleError(error: Throwable) {
        // Every error is recorded and its message logged before it is routed by type.
        CrashLogger.instance().recordException(error)
        CrashLogger.instance().log("ERROR MSG - " + error.message)
        // Timeouts, unknown host, connection failures and HTTP 401 go to the activity's
        // handleError. Other HTTP codes restore the current step. Any other throwable is only
        // logged.
        when (error) {
            is SocketTimeoutException -> {
                CrashLogger.instance().log("TIMEOUT - ENVIO DO DOCUMENTO")
                (activity as OpenAccountActivity).handleError(error)
            }
            is HttpException -> {
                // For example, a 500 response is logged and the step is restored instead of being
                // handed to the activity.
                if (error.code() == 401) {
                    (activity as OpenAccountActivity).handleError(error)
                } else {
                    CrashLogger.instance().log("DOCUMENT - ERROR: $error")
                    (activity as OpenAccountActivity).restoreCurrentStep()
                }
            }
            is UnknownHostException -> {
                (activity as OpenAccountActivity).handleError(error)
            }
            is ConnectException -> {
                (activity as OpenAccountActivity).handleError(error)
            }
        }

    }

    private fun showLoadingAnimation(loading: Boolean) {
        // Loading slides the panel up from the view's height to its place in 500 ms and hides the
        // send button; not loading slides it down and shows the button. The !! throws if the view
        // is gone.
        if(loading) {
            val animate: Animation =
                TranslateAnimation(
                    0f,  // fromXDelta
                    0f,  // toXDelta
                    view?.height!!.toFloat(),  // fromYDelta
                    0f
                )
            animate.setDuration(500)
            // fillAfter keeps the panel at the animation's final position.
            animate.fillAfter = true
            binding?.loadingView?.startAnimation(animate)
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.sendButton?.visibility = View.GONE
        } else {
            val animate: Animation =
                TranslateAnimation(
                    0f,  // fromXDelta
                    0f,  // toXDelta
                    0f,  // fromYDelta
                    view?.height!!.toFloat()
                )
            animate.setDuration(500)
            animate.fillAfter = true
            binding?.loadingView?.startAnimation(animate)
            binding?.loadingView?.visibility = View.GONE
            binding?.sendButton?.visibility = View.VISIBLE
        }

    }
    //endregion

    //region Supporting types
    class WarningAlertListener : ConfirmationDialogFragment.ConfirmationDialogListener {
        /**
         * Both callbacks do nothing; closing the warning only dismisses it.
         */
        override fun onNegative(alertCode: String) {
            /* no-op */
        }

        override fun onPositive(alertCode: String) {
            /* no-op */
        }
    }
    //endregion

    companion object {
        /**
         * Matched in onActivityResult to reload the photo.
         */
        private const val REQUEST_CODE = 123
        private const val FRONT_IMAGE_FILENAME = "document-front.jpeg"
        /**
         * Must match the file name ImagePicker reads, or the photo is treated as missing.
         */
        private const val BACK_IMAGE_FILENAME = "document-back.jpeg"
        private const val WARNING_ALERT_CODE = "warning_empty_files"

        /**
         * Takes no arguments; the photos are read from files and the state from the shared view
         * model.
         */
        fun newInstance(): OpenAccountConfirmDocumentBackFragment {
            return OpenAccountConfirmDocumentBackFragment()
        }
    }
}
