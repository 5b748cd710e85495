package app.core

import com.bumptech.glide.Glide
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.core.ConfirmationDialogFragment.ConfirmationDialogListener
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.document.document_front_confirmation.OpenAccountConfirmDocumentFrontViewModel
import com.allato.rci.rciinvestidor.ui.open_account.document.document_front_confirmation.OpenAccountConfirmDocumentFrontViewModel.Event
import java.io.File

/**
 * Front-of-document photo step of account opening. It also receives the camera permission results
 * for this screen.
 */
internal class OpenAccountConfirmDocumentFrontFragment : BaseFragment(), PermissionRequester.PermissionListener {

    /**
     * Scoped to the activity, so this screen shares the instance and its commands with the other
     * fragments of the same activity.
     */
    private val viewModel: OpenAccountConfirmDocumentFrontViewModel by activityViewModels()
    /**
     * Null before onCreateView and after onDestroyView; every use must handle null.
     */
    private var binding: FragmentDocumentFrontBinding? = null

    private fun onCaptureButtonClicked(view: View) {
        requestCameraAndCapture()
    }
    private fun onContinueButtonClicked(view: View) {
        viewModel.onConfirm()
    }

    override fun onResume() {
        super.onResume()
        (activity as OpenAccountActivity)
            .trackEvent(
                "ao_sd_f_photo_submit",
                "account opening",
                "sending documents",
                "personal-documents-front-photo-submit",
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentDocumentFrontBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so permission results still arrive
        // when they come back before the view is recreated.
        (activity as OpenAccountActivity).permissionHelper().addListener(this)
    }

    override fun onDestroy() {
        (activity as OpenAccountActivity).permissionHelper().removeListener(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun observeCommands() {
        // Tied to viewLifecycleOwner, so each new view adds one observer and the old one is
        // dropped with the old view.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { command ->
            onCommandReceived(command)
        }
    }

    private fun onCommandReceived(command: Event) {
        // The submission event is tracked before restoreCurrentStep moves the flow on.
        when (command) {
            is Event.Done -> {
                (activity as OpenAccountActivity).trackAccountOpeningEvent(
                    "abertura_de_conta_documentos_foto_frente",
                    "envio de documentos",
                    "documento-pessoal-fotofrente-enviar",
                )
                (activity as OpenAccountActivity).restoreCurrentStep()
            }
        }
    }

    private fun setupViews() {
        bindClickListeners()
        observeCommands()
        loadPreviewImage()
    }

    private fun bindClickListeners() {
        // Without a view there is nothing to bind to, so this silently does nothing.
        val binding = binding ?: return
        binding.captureButton?.setOnClickListener { view ->
            onCaptureButtonClicked(view)
        }
        binding.continueButton?.setOnClickListener { view ->
            onContinueButtonClicked(view)
        }
    }

    /**
     * Informational only. Both callbacks are empty, and there is no negative button.
     */
    private fun showLowMemoryDialog() {
        ConfirmationDialogFragment.FACTORY
            .newInstance(
                alertCode = "low_memory_dialog",
                title = getString(R.string.tx_alert),
                message = getString(R.string.tx_not_enough_internal_memory_photo),
                positiveLabel = getString(R.string.bt_continue),
                negativeLabel = null,
                listener = object : ConfirmationDialogListener {
                    override fun onPositive(alertCode: String) {}
                    override fun onNegative(alertCode: String) {}
                },
            )
            .show(parentFragmentManager, "low_memory_dialog")
    }

    /**
     * With the camera permission granted, the capture dialog opens only when hasEnoughStorage() is
     * true; otherwise the low-memory dialog is shown. Without the permission, the rationale dialog
     * asks first.
     */
    private fun requestCameraAndCapture() {
        if ((activity as OpenAccountActivity).permissionHelper().hasPermission(Manifest.permission.CAMERA)) {
            if (viewModel.hasEnoughStorage()) {
                openDocumentCaptureDialog()
            } else {
                showLowMemoryDialog()
            }
        } else {
            showPermissionRationaleDialog()
        }
    }

    /**
     * Only the camera request made from the rationale dialog retries the capture. Any other
     * permission or request code is ignored.
     */
    override fun onPermissionGranted(permission: String, requestCode: Int) {
        // 122 is the request code used when asking for the camera permission
        if (permission == Manifest.permission.CAMERA && requestCode == 122) {
            requestCameraAndCapture()
        }
    }

    /**
     * Reacts to any camera denial, whatever the request code.
     */
    override fun onPermissionDenied(permission: String, requestCode: Int) {
        if (permission == Manifest.permission.CAMERA) {
            showPermissionDeniedDialog()
        }
    }

    override fun onPermissionRationale(permission: String, requestCode: Int) {
        if (permission == Manifest.permission.CAMERA) {
            showPermissionRationaleDialog()
        }
    }

    /**
     * Hosted in the child fragment manager. A confirmed photo reloads the preview, and cancelling
     * leaves the screen as it is.
     */
    private fun openDocumentCaptureDialog() {
        DocumentCameraFragment
            .newInstance("front-document")
            .apply {
                setListener(object : DocumentCameraFragment.Listener {
                    override fun onSuccess() {
                        refreshPreview()
                    }

                    override fun onFailure() {}
                })
            }
            .showDialog(childFragmentManager)
    }

    /**
     * The preview file lives in the app's external files directory. A missing file or one that
     * fails to decode shows the error and reopens the camera. This also runs on every view
     * creation, so a first visit with no photo opens capture straight away.
     */
    private fun loadPreviewImage() {
        val imageFile = File(requireContext().getExternalFilesDir(null), "preview-document-front.jpeg")
        if (imageFile.exists()) {
            val bitmap = ImageUtils.decodeSampledBitmap(imageFile.absolutePath)
            val rotatedBitmap = if (bitmap != null) {
                ImageUtils.rotateBitmap(imageFile, bitmap)
            } else {
                // Stops here so nothing is loaded into the preview.
                showEmptyImageError()
                return
            }
            // The view may be gone by the time decoding finishes; if so, skip the load.
            val bkgImageView = binding?.previewImage ?: return
            Glide.with(requireActivity().applicationContext)
                .load(rotatedBitmap)
                .into(bkgImageView)
        } else {
            showEmptyImageError()
        }
    }

    /**
     * Every empty-image error leads back into capture, so the user can't stay on this screen
     * without a photo.
     */
    private fun showEmptyImageError() {
        Toast.makeText(activity, R.string.empty_document_image, Toast.LENGTH_SHORT).show()
        openDocumentCaptureDialog()
    }

    private fun refreshPreview() {
        loadPreviewImage()
    }

    /**
     * Shown on denial without offering a retry. Both callbacks do nothing.
     */
    private fun showPermissionDeniedDialog() {
        ConfirmationDialogFragment.FACTORY
            .newInstance(
                alertCode = "permission_denied_dialog",
                title = getString(R.string.tx_alert),
                message = getString(R.string.open_account_document_camera_permission_denied_never_ask_again_description),
                positiveLabel = getString(R.string.bt_continue),
                negativeLabel = null,
                listener = object : ConfirmationDialogListener {
                    override fun onPositive(alertCode: String) {}
                    override fun onNegative(alertCode: String) {}
                },
            )
            .show(parentFragmentManager, "permission_denied_dialog")
    }

    private fun showPermissionRationaleDialog() {
        ConfirmationDialogFragment.FACTORY
            .newInstance(
                alertCode = "permission_for_document_dialog",
                title = getString(R.string.tx_alert),
                message = getString(R.string.open_account_document_camera_permission_description),
                positiveLabel = getString(R.string.bt_continue),
                negativeLabel = getString(R.string.bt_cancel),
                listener = object : ConfirmationDialogListener {
                    override fun onPositive(alertCode: String) {
                        // Request code 122 must match the check in onPermissionGranted, or the
                        // capture never resumes.
                        (activity as OpenAccountActivity).permissionHelper().requestPermission(Manifest.permission.CAMERA, 122)
                    }
                    override fun onNegative(alertCode: String) {}
                },
            )
            .show(parentFragmentManager, "permission_for_document_dialog")
    }

    companion object {
        fun newInstance(): OpenAccountConfirmDocumentFrontFragment {
            return OpenAccountConfirmDocumentFrontFragment()
        }
    }
}
