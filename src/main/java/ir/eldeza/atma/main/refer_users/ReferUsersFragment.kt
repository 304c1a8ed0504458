/*
 * Shows a graph of referred users in a WebView and lets the page open one user's purchases screen
 * through a JavaScript bridge. The fragment needs a user id argument, which newInstance stores and
 * onCreate checks. onViewCreated sets up the toolbar, WebView client, zoom settings and bridge,
 * then calls loadGraph, which requests the graph page with an authorization header. The add menu
 * item opens a bottom sheet only for user types other than null or normal, and the graph reloads
 * when that sheet is dismissed after a successful add. A loading dialog shown through sweetAlert
 * follows page start and finish, and error callbacks replace it with an error message.
 */
package ir.eldeza.atma.main.refer_users

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.ComponentActivity

import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.auth.UserTypes
import ir.eldeza.atma.databinding.FragmentReferUsersBinding
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.RequestUrls
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.toast

/**
 * Bundle key under which newInstance stores the user id and onCreate reads it back.
 */
private const val ARG_USER_ID = "user_id"

class ReferUsersFragment : TaggedFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; binding throws outside that
     * window, so code that may run later, like loadGraph, reads _binding instead.
     */
    private var _binding: FragmentReferUsersBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays USER_NO_ID until onCreate reads the argument.
     */
    private var userId: Int = UserModel.USER_NO_ID
    /**
     * Read once when the fragment object is constructed, so the add menu check sees the stored
     * type as it was then.
     */
    private val userType = PreferencesManager.userType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments the check is skipped and userId stays USER_NO_ID; with arguments
        // lacking the key, getInt falls back to USER_NO_ID and the fragment throws.
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
            if (userId == UserModel.USER_NO_ID) {
                throw IllegalStateException("Can't use this fragment like this!")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReferUsersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The client, settings and bridge must be set before loadGraph starts the request, or the
        // first page callbacks and bridge calls would not reach this code.
        initViews()
        loadGraph()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() = with(binding) {
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        toolbar.setOnMenuItemClickListener { menuItem ->
            return@setOnMenuItemClickListener when (menuItem.itemId) {
                R.id.menu_refer_users_add -> {
                    // A null user type is treated like a normal one, and both get the error
                    // instead of the sheet.
                    if (userType == null || userType == UserTypes.NORMAL) {
                        sweetAlert?.showError(R.string.fragment_refer_users__hint__cant_add_refer_users)
                    } else {
                        val sheet = AddReferUserModalBottomSheet.create(requireActivity() as ComponentActivity)
                        // The graph reloads only when the sheet reports a successful add; any
                        // other dismissal leaves the page as it is.
                        sheet.setOnDismissListener {
                            if (sheet.userAddedSuccessfully) {
                                loadGraph()
                            }
                        }
                        sheet.show()
                    }
                    // True marks the add item as handled; other items return false so the toolbar
                    // keeps its default handling.
                    true
                }
                else -> false
            }
        }

        // Shown right away so the dialog covers the time before onPageStarted; onPageFinished
        // dismisses it.
        sweetAlert?.showLoading()
        webview.webViewClient = object : WebViewClient() {
            // Set by the network and SSL error callbacks and read by onPageCommitVisible to skip
            // the zoom hint.
            var anErrorOccurred = false

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                sweetAlert?.showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                sweetAlert?.dismiss()
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                if (!anErrorOccurred) {
                    this@ReferUsersFragment.toast(R.string.fragment_refer_users__hint__zoom)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                anErrorOccurred = true
                super.onReceivedError(view, request, error)
                // WebResourceError.getDescription exists only from API 23, so older releases show
                // the generic message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    sweetAlert?.showError(error?.description?.toString())
                } else {
                    sweetAlert?.showError(R.string.text_something_went_wrong)
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP errors of the page itself, not of its images or scripts, show only the
                // status code and do not set anErrorOccurred, so the zoom hint still appears after
                // one.
                if (request?.isForMainFrame == true)
                    sweetAlert?.showError(errorResponse?.statusCode?.toString())
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                anErrorOccurred = true
                // The default WebViewClient handling cancels the request, so the page is not
                // loaded over a failing certificate.
                super.onReceivedSslError(view, handler, error)
                sweetAlert?.showError(R.string.text_something_went_wrong)
            }
        }
        webview.webChromeClient = WebChromeClient()
        // JavaScript must be on for the page to draw the graph and reach the bridge added below;
        // pinch zoom works while the on-screen zoom buttons stay hidden.
        webview.settings.javaScriptEnabled = true
        webview.settings.setSupportZoom(true)
        webview.settings.builtInZoomControls = true
        webview.settings.displayZoomControls = false
        // Any object already registered under this name is dropped first, so the page sees just
        // the one added here.
        webview.removeJavascriptInterface("AtmaAndroidInterface")
        // The name passed here is the global the page's script calls, as
        // AtmaAndroidInterface.showUserDetails(id).
        webview.addJavascriptInterface(
            object : AtmaAndroidInterface {
                @JavascriptInterface
                override fun showUserDetails(userId: Int) {
                    // WebView calls this on its own thread; the screen opens on the main thread.
                    activity?.runOnUiThread { this@ReferUsersFragment.showUserDetails(userId) }
                }
            },
            "AtmaAndroidInterface"
        )
    }

    /**
     * Does nothing when the view is gone; the header map carries the single authorization entry
     * from ApiClient, so the page is requested as the signed-in user.
     */
    internal fun loadGraph() {
        _binding?.run {
            webview.loadUrl(
                RequestUrls.REFER_USERS_GRAPH,
                hashMapOf(
                    ApiClient.getAuthorizationHeaderEntry(requireContext())
                )
            )
        }
    }

    /**
     * Opens the purchases screen of the user tapped in the graph, with addToBackTrace set to true.
     */
    private fun showUserDetails(userId: Int) {
        Navigation.showFragment(
            requireActivity(),
            UserPurchasesDetailsFragment.newInstance(userId),
            addToBackTrace = true
        )
    }

    private fun testJavascriptInterface(userId: Int) {
        // Makes the same bridge call the page would make, so the path to showUserDetails can be
        // run from the app side; the result callback is null.
        _binding?.webview?.evaluateJavascript(
            "(function() { AtmaAndroidInterface.showUserDetails($userId); })();",
            null
        )
    }

    companion object {
        /**
         * Throws before storing anything when given USER_NO_ID, so this factory never builds the
         * fragment without a real id.
         */
        @JvmStatic
        fun newInstance(userId: Int) =
            ReferUsersFragment().apply {
                arguments = Bundle().apply {
                    if (userId == UserModel.USER_NO_ID) {
                        throw IllegalStateException("Can't use this fragment like this!")
                    }
                    putInt(ARG_USER_ID, userId)
                }
            }
    }

    interface AtmaAndroidInterface {
        @JavascriptInterface
        fun showUserDetails(userId: Int)
    }
}
