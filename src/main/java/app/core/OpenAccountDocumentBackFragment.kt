package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.document.document_back.OpenAccountDocumentBackViewModel

/**
 * Back-photo step of account opening: the photo of the document's back is taken with the camera
 * dialog (first image source) or picked from the gallery (second one). A camera photo moves the
 * flow on to the back-photo confirmation; a gallery image is saved and followed up by the
 * activity.
 */
class OpenAccountDocumentBackFragment : BaseFragment() {

    private var binding: OpenAccountDocumentBackBinding? = null

    private val viewModel: OpenAccountDocumentBackViewModel by activityViewModels()

    companion object {
        fun newInstance(): OpenAccountDocumentBackFragment = OpenAccountDocumentBackFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OpenAccountDocumentBackBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cameraButton?.setOnClickListener { viewModel.openImageSource(0) }
        binding?.galleryButton?.setOnClickListener { viewModel.openImageSource(1) }
        viewModel.getEventSubject().observe(viewLifecycleOwner) { command -> onCommand(command) }
    }

    private fun onCommand(command: OpenAccountDocumentBackViewModel.Command) {
        when (command) {
            is OpenAccountDocumentBackViewModel.Command.ShowFront -> openCamera()
            is OpenAccountDocumentBackViewModel.Command.ShowBack -> (activity as OpenAccountActivity).openGallery()
            is OpenAccountDocumentBackViewModel.Command.Finish -> (activity as OpenAccountActivity).restoreCurrentStep()
        }
    }

    private fun openCamera() {
        DocumentCameraFragment
            .newInstance("back-document")
            .apply {
                setListener(object : DocumentCameraFragment.Listener {
                    override fun onSuccess() {
                        (this@OpenAccountDocumentBackFragment.activity as OpenAccountActivity).restoreCurrentStep()
                    }

                    override fun onFailure() {}
                })
            }
            .showDialog(childFragmentManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
