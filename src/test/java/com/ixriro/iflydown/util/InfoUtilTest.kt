/*
 * Feeds InfoUtil.getIDFromYoutubeURL the watch, mobile, music, youtu.be, shorts, embed and live
 * link forms, and each must give the same id. A channel handle link and null must both give an
 * empty string.
 */
package com.ixriro.iflydown.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The link forms whose video id getIDFromYoutubeURL finds. */
class InfoUtilTest {
    @Test
    fun idComesFromEveryLinkForm() {
        listOf(
            "https://www.youtube.com/watch?v=stdBars0001",
            "https://m.youtube.com/watch?feature=share&v=stdBars0001&t=3",
            "https://music.youtube.com/watch?v=stdBars0001&list=RDstdBars0001",
            "https://youtu.be/stdBars0001?si=x",
            "https://www.youtube.com/shorts/stdBars0001",
            "https://www.youtube.com/embed/stdBars0001",
            "https://www.youtube.com/live/stdBars0001",
        ).forEach { assertEquals(it, "stdBars0001", InfoUtil.getIDFromYoutubeURL(it)) }
        assertEquals("", InfoUtil.getIDFromYoutubeURL("https://www.youtube.com/@standin"))
        assertEquals("", InfoUtil.getIDFromYoutubeURL(null))
    }
}
