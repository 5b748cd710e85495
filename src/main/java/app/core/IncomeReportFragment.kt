package app.core

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.income_report.IncomeReportViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shows the income report download: asks for storage access, starts the download, then hands the
 * PDF to a share sheet. It also receives dialog answers and permission results.
 */
class IncomeReportFragment : BaseFragment(), ConfirmationDialogFragment.ConfirmationDialogListener,
    PermissionRequester.PermissionListener {

    /**
     * Scoped to the host activity, so the activity and this fragment share one view model, and
     * state outlives the fragment's view.
     */
    private val viewModel by activityViewModels<IncomeReportViewModel>()
    private lateinit var permissionHelper: FragmentContext
    /**
     * Cleared in onDestroyView, so every use goes through ?. and does nothing when there is no
     * view.
     */
    var binding: IncomeReportBinding? = null

    companion object {
        fun create() = IncomeReportFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs requireActivity, which only works once the fragment is attached.
        permissionHelper = FragmentContext(this, requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = IncomeReportBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Pairs with the registration in onStart.
        getMainViewModel().removeListener(this)
    }

    override fun onStart() {
        super.onStart()
        getMainViewModel().addListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        observeViewModel()
        setupClickListeners()
    }

    private fun observeViewModel() {
        with(viewModel) {
            // A null state is ignored rather than rendered.
            getStateSubject().observe(viewLifecycleOwner) { state ->
                if (state != null) renderState(state)
            }
            getEventSubject().observe(viewLifecycleOwner) { command ->
                handleCommand(command)
            }
        }
    }

    private fun setupClickListeners() {
        binding?.downloadButton?.setOnClickListener { requestStoragePermission() }
    }

    private fun renderState(state: IncomeReportViewModel.State) {
        updateStateIfChanged("loading", state.loading) {
            setLoadingChanged(it)
        }
        updateStateIfChanged("error", state.error) {
            if (it != null) showError(it)
        }
    }

    private fun startDownload() {
        viewModel.download(true)
    }

    private fun showError(throwable: Throwable) {
        (activity as MainActivity).reportError(throwable)
    }

    private fun handleCommand(command: IncomeReportViewModel.IncomeReportEvent) {
        when (command) {
            is IncomeReportViewModel.IncomeReportEvent.FileReady -> {
                shareFile(command.file)
            }

            is IncomeReportViewModel.IncomeReportEvent.ResponseReady -> {
                // The body streams from the network, so it is read and written off the main thread.
                ExecutorHolder.diskExecutor.execute { saveResponseToFile(command.responseBody) }
            }

            is IncomeReportViewModel.IncomeReportEvent.UriResponseReady -> {
                saveDownloadedPdf(command.uri, command.responseBody)
            }
        }
    }

    fun onUriSelected(uri: Uri) {
        viewModel.onUriSelected(uri)
    }

    private fun saveDownloadedPdf(uri: Uri, responseBody: ResponseBody) {
        val saver = PdfSaver(requireActivity())
        // The body streams from the network, so it is read and written off the main thread.
        ExecutorHolder.diskExecutor.execute {
            saver.saveResponse(
                uri = uri,
                fileName = "informe-rendimentos-exemplo.pdf",
                responseBody = responseBody
            )
        }
    }

    private fun shareFile(file: File) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(
                Intent.EXTRA_TITLE,
                getString(R.string.income_report_not_enough_space_title)
            )
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    requireActivity(),
                    "com.allato.rci.rciinvestidor.fileprovider",
                    file
                )
            )
            type = "application/pdf"
            // Inside apply, this is the intent being built, so the chooser starts once all extras
            // and the type are set.
            startActivity(this)
        }
    }

    /**
     * Only the not-enough-space dialog triggers a save; other codes are ignored.
     */
    override fun onPositive(alertCode: String) {
        when (alertCode) {
            "not_enough_space_dialog" -> viewModel.saveReportFile()
        }
    }

    override fun onNegative(alertCode: String) {}

    /**
     * After a grant, the check runs again, so the next missing permission is requested or the
     * download starts. The request codes must match those used in requestStoragePermission.
     */
    override fun onPermissionGranted(permission: String, requestCode: Int) {
        if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE
            && requestCode == 2231
        ) {
            requestStoragePermission()
        }
        if (permission == Manifest.permission.READ_EXTERNAL_STORAGE
            && requestCode == 3172
        ) {
            requestStoragePermission()
        }
    }

    override fun onPermissionRationale(permission: String, requestCode: Int) {}

    override fun onPermissionDenied(permission: String, requestCode: Int) {}

    private fun saveResponseToFile(responseBody: ResponseBody) {
        File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "informe-rendimentos-exemplo.pdf"
        ).also { file ->
            val outputStream = FileOutputStream(file)
            // permitAll lets the disk write run on this thread without StrictMode violations. The
            // policy stays set for the thread after this method returns.
            val policy: StrictMode.ThreadPolicy =
                StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
            try {
                val inputStream = responseBody.byteStream()
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                val buffer = ByteArray(4096)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.close()
                // The share sheet opens on the main thread only after the whole body has been copied.
                ExecutorHolder.postToMainThread { if (isAdded) shareFile(file) }
            } catch (e: IOException) {
                // An IOException is logged and reported, the partial file is removed, and nothing is shared.
                e.printStackTrace()
                file.delete()
                ExecutorHolder.postToMainThread { if (isAdded) showError(e) }
            } finally {
                outputStream.close()
                responseBody.close()
            }
        }
    }

    private fun requestStoragePermission() {
        // On API 30 and above, export goes through MainActivity with no runtime storage request.
        // Below that, READ and then WRITE are asked for one at a time, and each grant re-enters
        // here through onPermissionGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (requireActivity() as MainActivity).exportIncomeReport()
        } else if (getMainViewModel().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (getMainViewModel().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startDownload()
            } else {
                getMainViewModel().requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    2231
                )
            }
        } else {
            getMainViewModel().requestPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                3172
            )
        }
    }

    private fun setLoadingChanged(loading: Boolean) {
        // The button stays disabled while loading, so a second download cannot start.
        setButtonEnabled(!loading)

        if (loading) {
            showLoading()

        } else {
            dismissLoading()
        }
    }

    private fun setButtonEnabled(enabled: Boolean) {
        binding?.downloadButton?.isEnabled = enabled
    }
}
