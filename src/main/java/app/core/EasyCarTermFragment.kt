/*
 * Shows a remotely loaded term document in a WebView and enables the confirm button once the
 * reader reaches its end. onStart asks the shared view model to load the term, and the
 * termLiveData observer hands it to showTerm, which configures the WebView, installs a client that
 * tracks load and error state, and loads the styled body. Scroll and overscroll callbacks enable
 * the button. View model events, error state and loading flags go to the host activity, which must
 * be an EasyCarActivity.
 */
package app.core

import androidx.core.content.ContextCompat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import kotlin.math.floor

import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.term.EasyCarTermViewModel


class EasyCarTermFragment: BaseFragment(), ObservableWebView.OnScrollChangedListener, ObservableWebView.OnOverScrollListener {

    companion object {
        fun create() = EasyCarTermFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView so no view is held after destruction; every
     * access uses safe calls.
     */
    private var _binding: EasyCarTermBinding? = null

    private val binding get() = _binding

    /**
     * Scoped to the host activity, so the same view model instance and its loaded term outlive
     * this fragment's view.
     */
    private val viewModel: EasyCarTermViewModel by activityViewModels()

    /**
     * The code scales contentHeight by display density before comparing it with the pixel offset
     * t. Example: contentHeight 2000 at density 2.5 gives 5000, and with a view height of 1600 the
     * threshold is 5000 - 1600 - 10 = 3390, so any t of 3390 or more enables the button.
     */
    override fun onScrollChanged(l: Int, t: Int) {
        if (binding?.webView != null) {
            val contentHeight = binding?.webView?.contentHeight
            val scaledContentHeight = floor((contentHeight!! * resources.displayMetrics.density).toDouble()).toInt()
            val viewHeight = binding?.webView?.height
            // Enables the confirm button once the user is close to the end of the term
            if (t >= scaledContentHeight - viewHeight!! - 10) {
                enableButton()
            }
        }
    }

    override fun onOverScroll() {
        enableButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = EasyCarTermBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadRemoteTerm()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun observeViewModel() {
        viewModel.getEventSubject().observe(viewLifecycleOwner) { command -> handleCommand(command) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { state -> state?.let { showErrorDialog(it) } }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let { (activity as EasyCarActivity).setLoading(it) }
        }
        viewModel.termLiveData.observe(viewLifecycleOwner) { term -> term?.let { showTerm(it) } }
    }

    private fun setup() {
        observeViewModel()
        setupClickListener()
    }

    /**
     * Prepends a style block whose relative font URL resolves against the asset base URL used in
     * showTerm, and adds body tags only where missing. Example: "<p>Hi</p>" becomes the style
     * block followed by "<body><p>Hi</p></body>".
     */
    private fun wrapHtml(html: String): String {
        val isMissingBodyTag = html.lowercase().contains("<body>").not()
        val isMissingClosingBodyTag = html.lowercase().contains("</body").not()
        return "<style type='text/css'>@font-face {font-family: regular; src: url('font/rci_regular.ttf'); } body,* {font-family: regular; font-size: 14px; color: #5C6979}</style>${if (isMissingBodyTag) "<body>" else ""}${html}${if (isMissingClosingBodyTag) "</body>" else ""}"
    }

    private fun showTerm(term: Term) {
        // A null or empty body skips the WebView and shows the error view with loading cleared.
        if(term.body.isNullOrEmpty().not()) {
            binding?.webView?.setOnOverScrollCallback(this)
            binding?.webView?.settings?.javaScriptEnabled = false
            binding?.webView?.settings?.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
            binding?.webView?.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.window_background
                )
            )
            binding?.webView?.webViewClient = object : WebViewClient() {
                // Becomes true after a page finishes without error; later errors are then ignored
                // so the shown term stays visible.
                private var loaded: Boolean = false
                // Set by either error callback and read in onPageFinished, which still runs after
                // a failed load, so the error view stays shown; it is reset at the end for the
                // next load.
                private var hasError = false

                override fun onPageFinished(view: WebView, url: String) {
                    if (!hasError) {
                        setLoading(false)
                        loaded = true
                    }
                    // After 500 ms a synthetic scroll with t = 1 reruns the end check, so content
                    // shorter than the view enables the button without scrolling. Example: scaled
                    // content 1200 and view height 1600 give a threshold of -410, and 1 >= -410.
                    val handler = Handler()
                    handler.postDelayed({
                        onScrollChanged(0, 1)
                    }, 500)
                    if (!hasError) {
                        hideErrorView()
                    }
                    hasError = false
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    if (loaded) {
                        return
                    }
                    hasError = true
                    setLoading(false)
                    showErrorView()
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    if (loaded) {
                        return
                    }
                    hasError = true
                    setLoading(false)
                    showErrorView()
                }

                // Web links open in an external app, tel: links open the dialer and reload the
                // page, and mailto: links open a mail composer in a new task; returning true keeps
                // the WebView from navigating itself.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        view.context.startActivity(intent)
                        return true
                    } else if (url.startsWith("tel:")) {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                        view.context.startActivity(intent)
                        view.reload()
                        return true
                    } else if (url.startsWith("mailto:")) {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.parse(url)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        view.context.startActivity(intent)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            // The asset base URL lets the relative font path resolve to the app's assets;
            // about:blank is the history URL.
            binding?.webView?.loadDataWithBaseURL(
                "file:///android_asset/",
                wrapHtml(term.body),
                "text/html; charset=UTF-8",
                "utf-8",
                "about:blank"
            )
        } else {
            showErrorView()
            setLoading(false)
        }
    }

    /**
     * The host activity must be an EasyCarActivity, otherwise the cast throws.
     */
    private fun setLoading(isLoading: Boolean) {
        (activity as EasyCarActivity).setLoading(isLoading)
    }

    fun hideErrorView() {
        binding?.errorView?.visibility = View.GONE
    }

    private fun showErrorView() {
        binding?.errorView?.visibility = View.VISIBLE
    }

    private fun showErrorDialog(state: EasyCarTermViewModel.State) {
        updateStateIfChanged(
            name = "error",
            newValue = state.error
        ) { dialog ->
            dialog?.let { (activity as EasyCarActivity).logError(it) }
        }
    }

    private fun setupClickListener() {
        binding?.confirmButton?.setOnClickListener { viewModel.retry() }
    }

    private fun enableButton() {
        binding?.confirmButton?.isEnabled = true
    }

    /**
     * Only SetupSuccess is acted on; every other event is ignored.
     */
    private fun handleCommand(command: EasyCarTermViewModel.Event) {
        when (command) {
            is EasyCarTermViewModel.Event.SetupSuccess -> (activity as EasyCarActivity).resetToAdministration()
            else -> {}
        }
    }
}
