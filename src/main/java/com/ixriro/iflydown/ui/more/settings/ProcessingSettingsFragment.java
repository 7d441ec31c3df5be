/*
 * Loads the processing preference screen and relabels its two preferred-format-id text fields, so
 * each title and dialog title carries a video or audio suffix. getTitle returns the processing
 * string resource id.
 */
package com.ixriro.iflydown.ui.more.settings;

import androidx.annotation.Nullable;
import androidx.preference.EditTextPreference;

import com.ixriro.iflydown.R;

public final class ProcessingSettingsFragment extends BaseSettingsFragment {

    public final int title = R.string.processing;

    @Override
    public final int getTitle() {
        return title;
    }

    @Override
    public final void onCreatePreferences(@Nullable String rootKey) {
        setPreferencesFromResource(R.xml.processing_preferences, rootKey);

        // Either key may be absent from the XML, in which case findPreference returns null and
        // that field keeps its XML labels.
        EditTextPreference video = findPreference("format_id");
        EditTextPreference audio = findPreference("format_id_audio");

        if (video != null) {
            // The label takes the form preferred_format_id + " [" + video + "]", and the dialog
            // title is set to the same text.
            video.setTitle(getString(R.string.preferred_format_id) + " [" + getString(R.string.video) + "]");
        }
        if (video != null) {
            video.setDialogTitle(getString(R.string.preferred_format_id) + " [" + getString(R.string.video) + "]");
        }
        if (audio != null) {
            audio.setTitle(getString(R.string.preferred_format_id) + " [" + getString(R.string.audio) + "]");
        }
        if (audio != null) {
            audio.setDialogTitle(getString(R.string.preferred_format_id) + " [" + getString(R.string.audio) + "]");
        }

    }
}
