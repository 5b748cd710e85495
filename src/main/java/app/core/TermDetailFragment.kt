/*
 * Shows a term's title and HTML body, rendering the body in an ObservableWebView whose scroll
 * callbacks are ignored. Creating the view calls loadTerm, which only opens the loading dialog;
 * showTerm later renders the body and sets the title. showBody wraps the HTML with a font
 * stylesheet. Its WebViewClient closes the dialog when the page finishes or fails, and hands http,
 * tel and mailto links to other apps.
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
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView

class TermDetailFragment : BaseFragment(),
    ObservableWebView.OnScrollChangedListener,
    ObservableWebView.OnOverScrollListener {

    companion object {
        fun create(): TermDetailFragment = TermDetailFragment()
    }

    lateinit var binding: TermDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with attachToRoot false because the fragment framework attaches the returned
        // root itself.
        binding = TermDetailBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadTerm()
    }

    override fun onScrollChanged(l: Int, t: Int) {
        //NO_OP
    }

    override fun onOverScroll() {
        //NO_OP
    }

    /**
     * The body is shown before the title, and the title is set even when the body fails.
     */
    fun showTerm(termName: String?, termBody: String?) {
        showBody(termBody)
        setTitle(termName)
    }

    fun loadTerm() {
        showLoading()
    }

    fun showBody(body: String?) {
        // A null or empty body never reaches the WebView: the dialog closes and onLoadError runs
        // at once.
        if (body == null || body.isEmpty()) {
            hideLoading()
            onLoadError()
        } else {
            binding.webView.settings.javaScriptEnabled = false
            binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.webView.setBackgroundColor(ContextCompat.getColor(requireContext(),
                R.color.window_background))
            // A fresh client is installed on each call, so both flags start cleared for every body
            // shown.
            binding.webView.webViewClient = object : WebViewClient() {
                // doneLoading turns true on the first error-free finish and stays true; hasError
                // marks a failure seen during the current load.
                var doneLoading = false
                var hasError = false

                override fun onPageFinished(view: WebView, url: String) {
                    // After an error the dialog is already closed and doneLoading stays false, so
                    // later errors are still reported.
                    if (!hasError) {
                        hideLoading()
                        doneLoading = true
                    }

                    onBodyLoaded()
                    // Cleared after each finish so the next load starts without the previous
                    // failure.
                    hasError = false
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError,
                ) {
                    super.onReceivedError(view, request, error)
                    // Errors that arrive after a successful finish are ignored, so a loaded term
                    // is not switched to the error path.
                    if (doneLoading) return
                    hasError = true
                    hideLoading()
                    onLoadError()

                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse,
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    if (doneLoading) return
                    hasError = true
                    hideLoading()
                    onLoadError()
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    when {
                        // Web links open in an external app and return true, so the WebView itself
                        // does not navigate.
                        url.startsWith("http:") || url.startsWith("https:") -> {
                            val intent: Intent = Intent(Intent.ACTION_VIEW, url.toUri())
                            view.context.startActivity(intent)
                            return true
                        }

                        url.startsWith("tel:") -> {
                            val intent = Intent(Intent.ACTION_DIAL, url.toUri())
                            view.context.startActivity(intent)
                            // Opens the dialer with the number filled in, then reloads the
                            // WebView.
                            view.reload()
                            return true
                        }

                        url.startsWith("mailto:") -> {
                            val intent = Intent(Intent.ACTION_SENDTO)
                            intent.data = Uri.parse(url)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            view.context.startActivity(intent)
                            return true
                        }

                        else -> return super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }

                // The asset base URL lets the stylesheet's relative 'fonts/...' path load from the
                // app's assets.
                binding.webView.loadDataWithBaseURL("file:///android_asset/",
                    wrapHtml(body),
                    "text/html; charset=UTF-8",
                    "utf-8",
                    "about:blank")
        }
    }

    fun wrapHtml(html: String): String {
        // True when the lowercased text lacks "<body>": "<p>Hi</p>" becomes the style followed by
        // "<body><p>Hi</p></body>", while "<body class='x'>" does not match, so a second opening
        // tag is added.
        val hasBodyTag = !html.lowercase().contains("<body>")
        // Searches for "</body" without the closing bracket, so any closing body tag already
        // present stops another being appended.
        val hasBodyClosingTag = !html.lowercase().contains("</body")
        return StringBuilder()
            .append(
                "<style type='text/css'>" +
                        "@font-face {" +
                        "font-family: regular;" +
                        " src: url('fonts/rci_regular.ttf'); " +
                        "} body,* {" +
                        "font-family: regular;" +
                        " font-size: 14px; " +
                        "color: #5C6979}" +
                        "</style>"
            )
            .append(if (hasBodyTag) "<body>" else "")
            .append(html)
            .append(if (hasBodyClosingTag) "</body>" else "")
            .toString()
    }

    private var loadingDialog = LoadingDialogFragment()

    fun hideLoading() {
        setLoading(false)
    }

    fun onBodyLoaded() {}

    fun onLoadError() {}

    override fun showLoading() {
        setLoading(true)
    }

    fun setTitle(name: String?) {
        // Only null hides the title; an empty string keeps it visible, and null leaves the
        // previous text in place.
        binding.title.visibility = if (name == null) View.GONE else View.VISIBLE
        name?.let { binding.title.text = it }
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            if (!loadingDialog.isShowing)
                loadingDialog.show(parentFragmentManager, "term_detail_loading_dialog")
        } else {
            if (loadingDialog.isVisible)
                loadingDialog.dismiss()
        }
    }
}
