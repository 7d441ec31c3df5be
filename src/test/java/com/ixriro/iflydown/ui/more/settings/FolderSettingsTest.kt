/*
 * Sets the video folder through FolderSettingsActivity as a user would, then checks that
 * DownloadViewModel uses it for a new item. Clicking the video_path row shows the preference
 * library's edit dialog as a DialogFragment in the parent fragment manager. The positive button
 * stores the typed path. After the looper is drained, a new DownloadViewModel builds a video item
 * from an empty result, and its downloadPath must be the folder that was typed.
 */
package com.ixriro.iflydown.ui.more.settings

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** FolderSettingsActivity: the folder the user types is where the next download of that type goes. */
@RunWith(RobolectricTestRunner::class)
class FolderSettingsTest {

    @Test
    fun videoFolderIsStoredAndUsedByTheNextDownload() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FolderSettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as PreferenceFragmentCompat

        val list = fragment.listView
        // Rows are found by key through the adapter, because their positions depend on the layout.
        val position = (list.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition("video_path")
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // The preference library adds its dialog to the fragment's parent manager under this fixed
        // tag.
        val editor = fragment.parentFragmentManager
            .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") as DialogFragment
        val dialog = editor.dialog as AlertDialog
        // resolve only builds the path and the folder need not exist, because only the stored text
        // is compared.
        val folder = app.filesDir.resolve("Videos").absolutePath
        // android.R.id.edit is the id of the text field in the edit text preference dialog.
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText(folder)
        // The positive button is what stores the typed text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val downloads = DownloadViewModel(app)
        val next = downloads.createDownloadItemFromResult(
            downloads.createEmptyResultItem("https://www.youtube.com/watch?v=abc"), type = DownloadViewModel.Type.video
        )
        assertEquals(folder, next.downloadPath)
    }
}
