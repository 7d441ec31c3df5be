/*
 * Drives the main screen and CommonWebViewActivity through the Screens helper, against the StandIn
 * server. The first test searches a link, follows the started intent into the web view, and fakes
 * a full page load to enable the download button. It then goes through the share-loading dialog
 * and the simple sheet's format list until exactly one download is queued. The second test checks
 * that the download takes the URL the web view last loaded, not the one the activity was opened
 * with.
 */
package com.ixriro.iflydown.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydown.R
import com.ixriro.iflydown.Screens
import com.ixriro.iflydown.Screens.find
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydown.ui.downloaddialog.DownloadShareLoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web view that a link of another site opens from the search, and its download button. */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {
    @Before
    fun setUp() = Screens.start()

    @Test
    fun anotherLinkOpensTheWebViewWhoseDownloadQueuesThroughTheShareLoadingSheet() {
        val main = Screens.main()
        // StandIn.start returns the server's base address, and the watch path is appended to it.
        val link = StandIn.start() + "/watch?v=stdCount002"
        Screens.search(main, link)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, started.component!!.className)

        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, started).setup().get()
        val webView = web.mBinding.webview
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
        // The download button stays disabled until the page reports progress 100.
        assertFalse(web.mBinding.btnDownload.isEnabled)
        // Robolectric's WebView loads no pages, so the chrome client's progress callback is called
        // by hand.
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100) // the page has loaded
        assertTrue(web.mBinding.btnDownload.isEnabled)

        web.mBinding.btnDownload.performClick()
        Screens.idle()
        assertNotNull(web.find<DownloadShareLoadingDialog>())
        Screens.until { web.find<DownloadBottomSheetSimpleDialog>()?.dialog?.isShowing == true }
        val sheet = web.find<DownloadBottomSheetSimpleDialog>()!!
        val formats = sheet.dialog!!.findViewById<RecyclerView>(R.id.rv_resource_format)!!
        // The sheet shows before its formats arrive, so the test waits for the adapter to fill
        // before it reads the title and presses download.
        Screens.until { formats.adapter!!.itemCount > 0 }
        assertEquals("Counting clock", sheet.title.text.toString())
        sheet.btnDownload.performClick()
        Screens.until { Screens.queuedCount() == 1 }
        // The page names the video's own link, which yt-dlp reports.
        assertTrue("https://www.youtube.com/watch?v=stdCount002" in Screens.queuedLinks())
        // After queuing, the sheet removes itself from the activity.
        Screens.until { web.find<DownloadBottomSheetSimpleDialog>() == null }
        Screens.finishDownloads()
    }

    @Test
    fun downloadTakesThePageThatALinkInTheWebViewLedTo() {
        val base = StandIn.start()
        val started = Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity::class.java).putExtra("url", "$base/")
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, started).setup().get()
        web.mBinding.webview.loadUrl("$base/watch?v=stdCount002") // a link followed on the page
        shadowOf(web.mBinding.webview).webChromeClient!!.onProgressChanged(web.mBinding.webview, 100)
        web.mBinding.btnDownload.performClick()
        Screens.idle()
        // The loading dialog's arguments carry the ResultItem under the key "result"; its url is
        // the later page rather than the intent's url extra.
        val result = web.find<DownloadShareLoadingDialog>()!!.requireArguments().getParcelable<ResultItem>("result")!!
        assertEquals("$base/watch?v=stdCount002", result.url)
    }
}
