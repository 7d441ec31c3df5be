/*
 * Shows a web page in a WebView screen and lets the user send the page currently on screen to a
 * download dialog. initView reads the "title" and "url" extras that start packs into the intent.
 * It then configures the WebView and installs two clients: one keeps http(s) links inside the view
 * and passes every other scheme to outside apps, and the other enables the download button the
 * first time loading reaches 100. The download click turns the current page URL into a ResultItem
 * and shows DownloadShareLoadingDialog with it. onDestroy tears down the WebView and clears the
 * common service data.
 */
package com.ixriro.iflydown.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.ResultViewModel
import com.ixriro.iflydown.databinding.ActivityWebviewBinding
import com.ixriro.iflydown.ui.downloaddialog.DownloadShareLoadingDialog
import com.ixriro.iflydown.ui.more.settings.DownloadActivity
import com.ixriro.iflydown.util.FirebaseUtils
import com.ixriro.iflydown.util.InfoUtil
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommonWebViewActivity : BaseDBActivity<ActivityWebviewBinding>() {

    /**
     * Assigned in initView; the download click uses it to build result items for the current page.
     */
    lateinit var downloadViewModel: DownloadViewModel
    lateinit var commonServiceViewModel: CommonServiceViewModel

    lateinit var mTitle: String
    lateinit var mUrl: String
    /**
     * Caches the item last handed to the dialog, keyed by its url, so repeated clicks on the same
     * page reuse one item.
     */
    var mResultItem: ResultItem? = null

    override fun initView(root: View) {

        commonServiceViewModel = ViewModelProvider(this).get(CommonServiceViewModel::class.java)
        val infoUtil = InfoUtil(this)
        val resultViewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
        downloadViewModel = ViewModelProvider(this).get(DownloadViewModel::class.java)

        // Missing extras become empty strings, so a missing url skips loadUrl and the header falls
        // back to showing the url text.
        mTitle = intent?.getStringExtra("title") ?: ""
        mUrl = intent?.getStringExtra("url") ?: ""

        if (mTitle.isNotEmpty()) {
            mBinding.tvTitle.text = mTitle
        } else {
            mBinding.tvTitle.text = mUrl
        }

        val webSettings = mBinding.webview.getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.blockNetworkImage = false
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // Every load goes to the network instead of the WebView cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.setLoadWithOverviewMode(true)
        // Lets https pages load http subresources without blocking them.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        mBinding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Returning false lets the WebView load the link itself; returning true means the app
            // consumed it and the view stays on its current page.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                //非 http(s) 链接交给外部应用处理，return true
                val url = request?.url.toString()
                val uri = Uri.parse(url)
                val scheme = uri.scheme
                return if (scheme == "http" || scheme == "https") {
                    super.shouldOverrideUrlLoading(view, request) //使用自己的WebView组件来响应Url加载事件
                    false
                } else {
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            uri
                        )
                        startActivity(intent)
                    } catch (_: Exception) {
                    }
                    true
                }
            }

            // The older url-string overload only defers to the default behaviour.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The loaded page's own title replaces the intent title, so the header follows
                // navigation inside the view.
                val title = view?.title
                if (title != null) {
                    mBinding.tvTitle.text = title
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
                super.onScaleChanged(view, oldScale, newScale)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                mBinding.webview.url
            }
        }

        mBinding.webview.webChromeClient = object : WebChromeClient() {
            // There is one flag per chrome client, so the spinner and button change runs only once
            // per screen, even when later pages reach 100 again.
            private val mIsLoadFinish = AtomicBoolean(false)
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress >= 100 && mIsLoadFinish.compareAndSet(false, true)) {
                    // The spinner hides after a one-second delay in lifecycleScope, so the hide is
                    // dropped if the activity is destroyed first; the button is enabled at once.
                    lifecycleScope.launch {
                        delay(1000)
                        mBinding.cpiLoading.visibility = View.GONE
                    }
                    mBinding.btnDownload.isEnabled = true
                    mBinding.btnDownload.setBackgroundResource(R.drawable.shape_common_btn_bg)
                }
            }
        }

        if (mUrl.isNotEmpty()) {
            mBinding.webview.loadUrl(mUrl)
        }
    }

    override fun initData() {

    }

    override fun initViewListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // Opens DownloadActivity with index 1.
        mBinding.ivAction.setOnClickListener {
            val intent = Intent(this@CommonWebViewActivity, DownloadActivity::class.java)
            intent.putExtra("index", 1)
            startActivity(intent)
        }

        mBinding.btnDownload.setOnClickListener {
            // The page shown now, which may be one that a link inside the web view led to.
            val pageUrl = mBinding.webview.url ?: mUrl
            // For example, if the user follows a link from page A to page B, pageUrl is B while
            // the cached item holds A, so a fresh item is made; a second click on B reuses it.
            if (mResultItem?.url != pageUrl) {
                mResultItem = downloadViewModel.createEmptyResultItem(pageUrl)
            }
            mResultItem!!.let { item ->
                try {
                    //弹窗
                    val downloadShareLoadingDialog = supportFragmentManager.findFragmentByTag(
                        "downloadShareLoadingDialog"
                    ) as DownloadShareLoadingDialog?
                    if (downloadShareLoadingDialog != null) {
                        // Any dialog already shown under the same tag is removed first, so at most
                        // one is open under that tag.
                        supportFragmentManager.beginTransaction()
                            .remove(downloadShareLoadingDialog).commit()
                    }
                    val dialog = DownloadShareLoadingDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("result", item)
                    // The dialog receives the item together with the video download type.
                    bundle.putSerializable("type", DownloadViewModel.Type.video)
                    dialog.arguments = bundle
                    dialog.show(supportFragmentManager, "downloadShareLoadingDialog")
                } catch (e: Exception) {
                    // Failures while building or showing the dialog are ignored, and the click
                    // then does nothing.
                    e.message
                }
            }
        }
    }

    override fun initObserver() {

    }

    override fun onBackPressed() {
        // Back steps through the WebView's history first and leaves the screen only when there is
        // no earlier page.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The history is cleared and the WebView destroyed after the base onDestroy; the view must
        // not be used after destroy.
        mBinding.webview.clearHistory()
        mBinding.webview.destroy()
        commonServiceViewModel.clearData()
    }

    companion object {
        /** Opens url in this screen under title, and logs the visit. */
        @JvmStatic
        fun start(activity: FragmentActivity, title: String, url: String) {
            // The title and url extras set here are the ones initView reads.
            val intent = Intent(activity, CommonWebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            try {
                activity.startActivity(intent)
                // The visit is logged only when startActivity returns without throwing; any
                // failure is printed and nothing is logged.
                FirebaseUtils.logActivityEvent(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
