/*
 * Only inflates folder_preferences. The preferences store their own values, and no listener here
 * reacts to a change.
 */
package com.ixriro.iflydown.ui.more.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.ixriro.iflydown.R

/**
 * The download folders: one path for video downloads (video_path) and one for audio downloads
 * (music_path). A download takes the folder of its type when it is queued.
 */
class FolderSettingsSimpleFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.folder_preferences, rootKey)
    }
}
