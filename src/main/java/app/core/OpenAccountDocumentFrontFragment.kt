package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.document.document_front.OpenAccountDocumentFrontViewModel

/**
 * Front-photo step of account opening: the photo of the document's front is taken with the
 * camera dialog (first option) or picked from the gallery (second option). A camera photo ends
 * the step through the view model's Done event; a gallery image is saved and followed up by the
 * activity.
 */
class OpenAccountDocumentFrontFragment : BaseFragment() {

    private var binding: OpenAccountDocumentFrontBinding? = null

    private val viewModel: OpenAccountDocumentFrontViewModel by activityViewModels()

    companion object {
        fun newInstance(): OpenAccountDocumentFrontFragment = OpenAccountDocumentFrontFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OpenAccountDocumentFrontBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cameraButton?.setOnClickListener { viewModel.onOptionSelected(0) }
        binding?.galleryButton?.setOnClickListener { viewModel.onOptionSelected(1) }
        viewModel.getEventSubject().observe(viewLifecycleOwner) { event -> onEvent(event) }
    }

    private fun onEvent(event: OpenAccountDocumentFrontViewModel.Event) {
        when (event) {
            is OpenAccountDocumentFrontViewModel.Event.FirstOption -> openCamera()
            is OpenAccountDocumentFrontViewModel.Event.SecondOption -> (activity as OpenAccountActivity).openGallery()
            is OpenAccountDocumentFrontViewModel.Event.Done -> (activity as OpenAccountActivity).restoreCurrentStep()
        }
    }

    private fun openCamera() {
        DocumentCameraFragment
            .newInstance("front-document")
            .apply {
                setListener(object : DocumentCameraFragment.Listener {
                    override fun onSuccess() {
                        viewModel.onFrontImageFromCamera()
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
