/*
 * Starts the server with StandIn.start() and builds YoutubeWebActivity. It checks that the web
 * view's last loaded URL is the returned base plus a slash, so the page address follows that base.
 */
package com.ixriro.iflydown.ui.home

import com.ixriro.iflydown.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video feed's retry screen: the site's page, through the host setting. */
@RunWith(RobolectricTestRunner::class)
class YoutubeWebActivityTest {

    @Test
    fun loadsTheSitePageFromTheHostSetting() {
        val base = StandIn.start()
        val activity = Robolectric.buildActivity(YoutubeWebActivity::class.java).setup().get()
        assertEquals("$base/", shadowOf(activity.mBinding.webview).lastLoadedUrl)
    }
}
