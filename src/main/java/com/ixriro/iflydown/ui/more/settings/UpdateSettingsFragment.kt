/*
 * Inflates the update settings, observes three result LiveData of a fragment-scoped
 * CommonServiceViewModel, and hands check_update to SettingsPreferenceListener. That listener's
 * default click branch launches checkUpdate in lifecycleScope. The answer then arrives through
 * whichever observer fires: an UpgradeDialog when a newer version exists, or a toast when the app
 * is already newest or the check fails.
 */
package com.ixriro.iflydown.ui.more.settings

import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.UpdateAppBean
import com.ixriro.iflydown.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydown.ui.dialog.UpgradeDialog

/**
 * Update settings: the app's update check, and the yt-dlp channel (ytdlp_source) that the yt-dlp
 * update at start uses.
 */
class UpdateSettingsFragment : BaseSettingsFragment() {
    override val title = R.string.update_settings
    /**
     * Set in onCreatePreferences, which runs before any click can reach checkUpdate.
     */
    lateinit var commonServiceViewModel: CommonServiceViewModel

    override fun onCreatePreferences(rootKey: String?) {
        setPreferencesFromResource(R.xml.update_settings_preferences, rootKey)

        // ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with
        // other screens.
        commonServiceViewModel = ViewModelProvider(this)[CommonServiceViewModel::class.java]
        // An update found offers the upgrade dialog; otherwise a toast says newest or failed.
        commonServiceViewModel.checkUpdateVersionSuccess.observe(this) {
            // The cast throws if the success value is not an UpdateAppBean.
            val apkBean = it as UpdateAppBean
            val updateDialog = UpgradeDialog()
            updateDialog.apkBean = apkBean
            // mustUpdate is copied from the server's answer into the dialog.
            updateDialog.mustUpdate = apkBean.mustUpdate
            // childFragmentManager ties the dialog to this fragment.
            updateDialog.show(childFragmentManager, "UpgradeDialog")
        }
        commonServiceViewModel.checkUpdateVersionFailed.observe(this) {
            ToastUtils.showShort(getString(R.string.text_check_for_updates_failed))
        }
        commonServiceViewModel.checkUpdateVersionSuccessIsNewest.observe(this) {
            ToastUtils.showShort(getString(R.string.text_already_the_latest_version))
        }

        // The editor is made once and passed through the listener into checkUpdate.
        val editor = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
        findPreference<Preference>("check_update")!!.onPreferenceClickListener =
            SettingsPreferenceListener(this, editor, 21)
    }

    /** Asks the update server about the installed version; the observers report the answer. */
    suspend fun checkUpdate(editor: SharedPreferences.Editor) {
        // The app key and the installed version name form the query, and results come back only
        // through the observers set up in onCreatePreferences.
        commonServiceViewModel.checkVersionUpdate("iFlyDownPro", AppUtils.getAppVersionName())
    }
}
