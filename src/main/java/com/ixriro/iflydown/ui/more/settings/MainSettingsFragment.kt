/*
 * Inflates the root settings, turns six preferences into navigation links and hands backup to
 * SettingsPreferenceListener branch 20. That branch shows a category dialog and then calls
 * exportSettings with the default SharedPreferences filtered to the chosen categories.
 */
package com.ixriro.iflydown.ui.more.settings

import android.os.Environment
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydown.R
import org.json.JSONObject
import java.io.File

/**
 * The root of the settings graph: links to the other settings screens, and the settings backup
 * (a choice of categories, then exportSettings).
 */
class MainSettingsFragment : BaseSettingsFragment() {
    override val title = R.string.settings

    override fun onCreatePreferences(rootKey: String?) {
        setPreferencesFromResource(R.xml.main_settings_preferences, rootKey)

        // Every key must exist in main_settings_preferences, because link uses !!. Each
        // destination id is navigated to from this fragment's NavController.
        link("download_settings", R.id.downloadSettingsFragment)
        link("update_settings", R.id.updateSettingsFragment)
        link("processing", R.id.processingSettingsFragment)
        link("terminal", R.id.terminalFragment)
        link("terminal_downloads", R.id.terminalDownloadsListFragment)
        link("command_templates", R.id.commandTemplatesFragment)

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Branch 20 casts first to MainSettingsFragment and second to SharedPreferences.
        findPreference<Preference>("backup")!!.onPreferenceClickListener =
            SettingsPreferenceListener(this, sharedPreferences, 20)
    }

    private fun link(key: String, destination: Int) {
        findPreference<Preference>(key)!!.setOnPreferenceClickListener {
            findNavController().navigate(destination)
            // Returning true marks the click as handled.
            true
        }
    }

    /**
     * Writes the given preferences as one JSON object to Downloads/iFlyDown/settings_backup.json
     * (a string set becomes a JSON array) and tells the user where the file is.
     */
    fun exportSettings(preferences: Map<String, *>) {
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iFlyDown")
        // An existing folder is reused.
        folder.mkdirs()
        val file = File(folder, "settings_backup.json")
        // writeText replaces any earlier settings_backup.json, so only the latest export is kept.
        file.writeText(JSONObject(preferences).toString())
        ToastUtils.showShort(getString(R.string.settings_exported, file.absolutePath))
    }
}
