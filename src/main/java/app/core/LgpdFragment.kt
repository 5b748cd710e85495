/*
 * Shows a terms page in a WebView once the activity-scoped view model provides a token. On view
 * creation the fragment subscribes to the view model's event, state and token streams and shows
 * the loading indicator. A token triggers loadTermsUrl, which sets up the WebView and loads the
 * page. An empty token sends the user back through MainActivity instead. The WebView client hides
 * loading after the first finished load or a main-page failure, and hands http, https, tel and
 * mailto links to other apps.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.user_data.lgpd.LgpdViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class LgpdFragment : BaseFragment() {

    companion object {
        fun newInstance() = LgpdFragment().apply { }
    }

    /**
     * The binding is set only between onCreateView and onDestroyView and is cleared so no
     * destroyed views are held. That is why every access uses ?.
     */
    private var binding: LgpdBinding? = null
    /**
     * The view model is scoped to the hosting activity, so it outlives this fragment's view and
     * can be shared with the activity's other fragments.
     */
    private val viewModel: LgpdViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        binding = LgpdBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        start()
    }

    fun setLoading(isLoading: Boolean) = when (isLoading) {
        true -> showLoading()
        else -> dismissLoading()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * not stacked up if it is created again. Null state and token values are ignored.
     */
    private fun observeViewModel() {
        viewModel
            .getEventSubject()
            .observe(viewLifecycleOwner, { handleCommand(it) })

        viewModel
            .getStateSubject()
            .observe(viewLifecycleOwner, { it?.let { state -> renderState(state) } })

        viewModel
            .lgpdTokenData
            .observe(viewLifecycleOwner, { it?.let { token -> loadTermsUrl(token) } })
    }

    private fun start() {
        observeViewModel()

        // The indicator stays visible until a page finishes, a load error is reported, or a state
        // carrying an error arrives.
        setLoading(true)
    }

    private fun loadTermsUrl(token: String) {
        // With an empty token no page is loaded, and the user is sent back through MainActivity.
        if (token.isNotEmpty()) {
            binding?.webView?.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.window_background) )
                webViewClient = object : WebViewClient() {

                    // pageLoaded becomes true after the first error-free finish, and later errors
                    // are ignored after that. hasError marks a failed load so that the
                    // onPageFinished that follows does not mark it as loaded. It is reset after
                    // every finish.
                    private var pageLoaded: Boolean = false
                    private var hasError: Boolean = false

                    override fun onPageFinished(view: WebView, url: String) {
                        if (!hasError) {
                            setLoading(false)
                            pageLoaded = true
                        }

                        // onPageLoaded runs after every finish, including one that followed an
                        // error.
                        onPageLoaded()
                        hasError = false
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError
                    ) {
                        super.onReceivedError(view, request, error)

                        // Once a page has loaded, any later error returns early.
                        if(pageLoaded) return

                        hasError = true
                        setLoading(false)

                        onRetry()
                    }

                    override fun onReceivedHttpError(
                        view: WebView,
                        request: WebResourceRequest,
                        errorResponse: WebResourceResponse
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)

                        // HTTP errors count only for the main frame, so a failing sub-resource
                        // such as an image does not end the load.
                        if(pageLoaded || !request.isForMainFrame) return

                        hasError = true
                        setLoading(false)

                        onRetry()
                    }

                    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
                        // Returning true means this method handled the URL and the WebView does
                        // not navigate. Other schemes, a null view or a null request fall through
                        // to the default behaviour.
                        if(webView == null)  return super.shouldOverrideUrlLoading(webView, request)

                        val url = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(webView, request)

                        when {
                            // Web links are opened by another app through ACTION_VIEW rather than
                            // inside this WebView.
                            url.startsWith("http:") || url.startsWith("https:") -> {
                                webView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            }
                            // A tel link opens the dialer with the number filled in, then the
                            // terms page is reloaded.
                            url.startsWith("tel:") -> {
                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                                webView.context.startActivity(intent)
                                webView.reload()
                            }
                            // ACTION_SENDTO with the mailto URI as data opens a mail app addressed
                            // from the link.
                            url.startsWith("mailto:") -> {
                                val intent = Intent(Intent.ACTION_SENDTO)
                                intent.data = Uri.parse(url)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                webView.context.startActivity(intent)
                            }
                            else -> return super.shouldOverrideUrlLoading(webView, request)
                        }

                        return true
                    }
                }
                "${getString(R.string.lgpd_url)}$token"
                // The token is added unchanged to the end of the URL string resource.
                loadUrl(getString(R.string.lgpd_url) + token)
             }
        } else {
            (activity as MainActivity).onBackPressed()
        }
    }

    fun onRetry() {
    }

    private fun renderState(state: LgpdViewModel.State) {
        // Only a non-null error is acted on: loading is hidden and the throwable goes to
        // MainActivity to be reported.
        updateStateIfChanged("error", state.error) { error ->
            if (error != null) {
                dismissLoading()
                handleError(error)
            }
        }
    }

    /**
     * The fragment must be hosted by MainActivity, because this cast and the one for going back
     * throw otherwise.
     */
    private fun handleError(throwable: Throwable) {
        (activity as MainActivity).reportError(throwable)
    }

    private fun handleCommand(command: LgpdViewModel.Event) {
    }

    private fun onPageLoaded() {
    }
}
