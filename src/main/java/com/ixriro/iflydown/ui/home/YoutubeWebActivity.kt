/*
 * Loads the video site's page in a web view with JavaScript and DOM storage turned on, and hides
 * the action and download buttons of the shared web view layout. The URL passes through
 * pointAtHost before loading. The loading indicator stays until the first page finishes, and after
 * that every finished page sets the title. Back steps through the page history before it closes
 * the screen.
 */
package com.ixriro.iflydown.ui.home

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.base.http.BaseRetrofitClient
import com.ixriro.iflydown.databinding.ActivityWebviewBinding

/**
 * The video site's page in a web view, opened by the video feed's retry when the feed could not be
 * loaded. The title follows the page; back goes back in the page's history first.
 */
class YoutubeWebActivity : BaseDBActivity<ActivityWebviewBinding>() {

    override fun initView(root: View) {
        mBinding.ivAction.visibility = View.GONE
        mBinding.btnDownload.visibility = View.GONE
        val settings = mBinding.webview.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        mBinding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hidden on every finish, and nothing here shows it again, so later navigations
                // have no indicator.
                mBinding.cpiLoading.visibility = View.GONE
                view?.title?.let { mBinding.tvTitle.text = it }
            }
        }
        mBinding.webview.loadUrl(BaseRetrofitClient.pointAtHost(SITE_URL))
    }

    override fun initViewListener() {
        mBinding.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Steps back through visited pages; the activity closes only when no history is left.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack()
            return
        }
        super.onBackPressed()
    }

    companion object {
        const val SITE_URL = "https://www.youtube.com/"
    }
}
