/*
 * Checks how ResourceFormatItemBean turns a download's formats into the rows of the format lists.
 * It covers which video rows need pro by site and height, the order and headers of the full list,
 * the video-only play list, and the fixed generic list. Sizes rise with height in the shared
 * formats, so size order and height order agree.
 */
package com.ixriro.iflydown.database.models

import android.app.Activity
import com.ixriro.iflydown.database.models.ResourceFormatItemBean.Companion.ITEM_AUDIO
import com.ixriro.iflydown.database.models.ResourceFormatItemBean.Companion.ITEM_HEADER
import com.ixriro.iflydown.database.models.ResourceFormatItemBean.Companion.ITEM_VIDEO
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The format lists that the format screens and the player are built from. */
@RunWith(RobolectricTestRunner::class)
class ResourceFormatItemBeanTest {

    /**
     * Positional Format arguments: id, container, video codec, audio codec, url, size, note,
     * height; video rows have an empty audio codec.
     */
    private fun video(id: String, note: String, height: Int?, size: Long, container: String = "mp4", vcodec: String = "avc1") =
        Format(id, container, vcodec, "", "http://127.0.0.1/media/$id", size, note, height)

    private fun audio(id: String, note: String, size: Long) = Format(id, "m4a", "none", "mp4a", "http://127.0.0.1/media/$id", size, note)

    /**
     * Only the website varies between items; the lists come from it and the formats passed in.
     */
    private fun item(website: String) = DownloadItem(
        0, "https://$website/v", "t", "a", "", "", DownloadViewModel.Type.video, Format(), "", "", ArrayList(), "",
        website, "", "", AudioPreferences(), VideoPreferences(), "", "", false, "", 0, null, "", null, null, false
    )

    private val formats = listOf(
        video("18", "360p", 360, 1000),
        video("22", "720p", 720, 3000),
        video("137", "1080p", 1080, 5000),
        video("313", "2160p", 2160, 9000, "webm", "vp9"),
        video("400", "1440p", 1440, 7000, "mp4", "av01"),
        audio("140", "medium audio", 500),
        audio("139", "low audio", 200),
    )

    /**
     * Keys each video row by its note, so a map shows which qualities need pro.
     */
    private fun List<ResourceFormatItemBean>.pro() = filter { it.type == ITEM_VIDEO }.associate { it.format!!.format_note to it.needPro }

    @Test
    fun youtubeUpTo720AndOtherSitesUpTo480AreFree() {
        // On YouTube, 720p and 360p are free while 1080p and 2160p need pro; 1440p is absent
        // because its av01 row is dropped.
        assertEquals(
            mapOf("2160p" to true, "1080p" to true, "720p" to false, "360p" to false),
            ResourceFormatItemBean.createAllResourceFormatList(item("www.youtube.com"), formats, null).pro()
        )
        val other = listOf(video("a", "480p", 480, 2), video("b", "720p", 720, 3), video("c", "unknown", null, 1))
        // Elsewhere the free limit is 480p: 720p needs pro, and so does a row with no height.
        assertEquals(
            mapOf("480p" to false, "720p" to true, "unknown" to true),
            ResourceFormatItemBean.createAllResourceFormatList(item("vimeo.com"), other, null).pro()
        )
    }

    @Test
    fun allFormatsListsVideoThenAudioUnderHeaders() {
        val list = ResourceFormatItemBean.createAllResourceFormatList(item("www.youtube.com"), formats, null)
        // YouTube drops av01; rows are ordered by size; "audio" is cut from the audio notes.
        assertEquals(
            listOf("Video", "2160p", "1080p", "720p", "360p", "Audio", "medium", "low"),
            list.map { if (it.type == ITEM_HEADER) it.title else it.format!!.format_note }
        )
        assertEquals(listOf(ITEM_HEADER, ITEM_VIDEO, ITEM_VIDEO, ITEM_VIDEO, ITEM_VIDEO, ITEM_HEADER, ITEM_AUDIO, ITEM_AUDIO), list.map { it.type })
        // Index 1 is the first video row, right after the Video header.
        assertEquals("the first row is chosen", listOf(1), list.indices.filter { list[it].isChoose })
    }

    @Test
    fun playListHoldsOnlyVideoRowsEachWithTheAudioTracks() {
        val list = ResourceFormatItemBean.createPlayResourceFormatList(item("www.youtube.com"), formats, emptyList(), false, false)
        // No headers and no audio rows; every video row carries both audio tracks with trimmed
        // notes, and pro follows the YouTube limit.
        assertEquals(listOf("2160p", "1080p", "720p", "360p"), list.map { it.format!!.format_note })
        assertTrue(list.all { it.type == ITEM_VIDEO && it.audio_formats!!.map { a -> a.format_note } == listOf("medium", "low") })
        assertEquals(listOf(true, true, false, false), list.map { it.needPro })
    }

    @Test
    fun genericListOffers720And360AndTheGenericAudio() {
        Robolectric.buildActivity(Activity::class.java).setup()
        val list = ResourceFormatItemBean.createGenericSimpleFormats()
        assertEquals(
            listOf("Video", "720p", "360p", "Audio", "Best quality audio", "Worst quality audio"),
            list.map { if (it.type == ITEM_HEADER) it.title else it.format!!.format_note }
        )
        // As in the full list, the first video row, here 720p, is the one chosen.
        assertTrue(list[1].isChoose)
    }
}
