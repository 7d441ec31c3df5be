/*
 * Acts as the app's "more" menu: it inflates the settings layout and gives each row a click action
 * that opens a settings activity, shows a dialog or does the work itself. onCreateView must run
 * first, because it assigns the host activity and the view models that the listeners set in
 * onViewCreated use. The update check is split in two: the upgrade row starts checkVersionUpdate,
 * and the result comes back through one of three LiveData observers registered in onCreateView.
 * The terminate row has a fixed order: it requeues the active downloads on an IO coroutine, blocks
 * until that finishes, clears notifications and then ends the process.
 */
package com.ixriro.iflydown.ui.more

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import com.blankj.utilcode.util.AppUtils.getAppVersionName
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.base.base.IMainActivity
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.UpdateAppBean
import com.ixriro.iflydown.database.repository.DownloadRepository
import com.ixriro.iflydown.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.ui.dialog.ChooseLanguageDialog
import com.ixriro.iflydown.ui.dialog.ConfirmDialog
import com.ixriro.iflydown.ui.dialog.UpgradeDialog
import com.ixriro.iflydown.ui.more.settings.AccountActivity
import com.ixriro.iflydown.ui.more.settings.CurrentVersionActivity
import com.ixriro.iflydown.ui.more.settings.DownloadSettingsActivity
import com.ixriro.iflydown.ui.more.settings.FolderSettingsActivity
import com.ixriro.iflydown.ui.more.settings.SettingsActivity
import com.ixriro.iflydown.util.NotificationUtil
import com.ixriro.iflydown.util.UiUtil
import com.ixriro.iflydown.util.firebaseAnalytics
import com.ixriro.iflydown.util.logFragmentEvent
import com.ixriro.iflydown.util.loginLogoutEvent
import com.yausername.youtubedl_android.YoutubeDL

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.system.exitProcess

class MoreSettingFragment : Fragment() {
    /**
     * These views are assigned only in onViewCreated, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvAccount: TextView
    lateinit var tvAppLanguage: TextView
    lateinit var tvFolders: TextView
    lateinit var tvContactUs: TextView
    lateinit var tvClearCache: TextView
    lateinit var tvDownloading: TextView
    lateinit var tvUpgrade: TextView
    lateinit var tvCurrentVersion: TextView
    lateinit var terminateApp: TextView
    lateinit var settings: TextView
    lateinit var downloadViewModel: DownloadViewModel

    /**
     * Assigned in onCreateView. The terminate action uses it to finish the task before exiting.
     */
    lateinit var mainActivity: IMainActivity
    lateinit var notificationUtil: NotificationUtil
    lateinit var commonServiceViewModel: CommonServiceViewModel

    @SuppressLint("CoroutineCreationDuringComposition")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Throws ClassCastException if the host activity does not implement IMainActivity.
        mainActivity = activity as IMainActivity

        // ViewModelProvider(this) scopes both view models to this fragment, so they are kept
        // across configuration changes and cleared when the fragment is destroyed.
        downloadViewModel = ViewModelProvider(this).get(DownloadViewModel::class.java)

        commonServiceViewModel = ViewModelProvider(this).get(CommonServiceViewModel::class.java)

        // Bound to viewLifecycleOwner, so the observers are removed when the view is destroyed and
        // are not added twice when the view is recreated.
        commonServiceViewModel.checkUpdateVersionSuccess.observe(viewLifecycleOwner) {
            // The payload is cast without a check. A value that is not an UpdateAppBean throws
            // here, before the try block.
            val apkBean = (it as UpdateAppBean)
            // Any exception from building or showing the dialog is dropped, so the user sees
            // neither a dialog nor a message.
            try {
                val updateDialog = UpgradeDialog()
                updateDialog.apply {
                    this.apkBean = apkBean
                    this.mustUpdate = apkBean.mustUpdate
                }
                updateDialog.show(childFragmentManager, "UpgradeDialog")
            } catch (e: Exception) {
            }
        }

        // The toast always shows the same fixed string, whatever text the failure carries.
        commonServiceViewModel.checkUpdateVersionFailed.observe(viewLifecycleOwner) {
            val message = it as String
            ToastUtils.showShort(getString(R.string.text_check_for_updates_failed))
        }

        commonServiceViewModel.checkUpdateVersionSuccessIsNewest.observe(viewLifecycleOwner) {
            ToastUtils.showShort(getString(R.string.text_already_the_latest_version))
        }

        return inflater.inflate(R.layout.fragment_more_setting, container, false)
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics.logFragmentEvent("MoreFragment")
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val editor = sharedPreferences.edit()
        // The !! turns a missing id in fragment_more_setting into an immediate
        // NullPointerException rather than a later failure.
        tvAccount = view.findViewById<TextView>(R.id.tv_account)!!
        tvContactUs = view.findViewById<TextView>(R.id.tv_contact_us)!!
        tvFolders = view.findViewById<TextView>(R.id.tv_folders)!!
        tvAppLanguage = view.findViewById<TextView>(R.id.tv_app_language)!!
        tvDownloading = view.findViewById<TextView>(R.id.tv_downloading)!!
        tvClearCache = view.findViewById<TextView>(R.id.tv_clear_cache)!!
        tvUpgrade = view.findViewById<TextView>(R.id.tv_upgrade)!!
        terminateApp = view.findViewById<TextView>(R.id.terminate)!!
        tvCurrentVersion = view.findViewById<TextView>(R.id.tv_version)!!
        settings = view.findViewById<TextView>(R.id.settings)!!

        notificationUtil = NotificationUtil(requireContext())

        tvAccount.setOnClickListener {
            val intent = Intent(context, AccountActivity::class.java)
            startActivity(intent)
        }

        tvContactUs.setOnClickListener {
            // The email intent is built only when UiUtil.fastClick() returns true.
            if (UiUtil.fastClick()) {
                //sendemail
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "message/rfc822" // Set the MIME type for email
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example")) // Set the email address

                // Check if there is an app installed that can handle this intent
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    // The chooser opens only when some activity can handle the intent. Otherwise
                    // the click does nothing.
                    startActivity(
                        Intent.createChooser(
                            intent,
                            getString(R.string.choose_email_app)
                        )
                    )
                }

            }
        }

        tvFolders.setOnClickListener {
            val intent = Intent(context, FolderSettingsActivity::class.java)
            startActivity(intent)
        }

        tvAppLanguage.setOnClickListener {
            val chooseLanguageDialog = ChooseLanguageDialog()
            // The dialog calls back into ChooseLanguageListener, which applies the chosen code
            // through AppCompatDelegate.setApplicationLocales.
            chooseLanguageDialog.listener = ChooseLanguageListener(this)
            chooseLanguageDialog.show(childFragmentManager, "ChooseLanguageDialog")
        }

        tvDownloading.setOnClickListener {
            val intent = Intent(context, DownloadSettingsActivity::class.java)
            startActivity(intent)
        }

        tvCurrentVersion.setOnClickListener {
            val intent = Intent(context, CurrentVersionActivity::class.java)
            startActivity(intent)
        }

        tvClearCache.setOnClickListener {
            // Clear Cache logic
            val directoryPath = requireContext().cacheDir.absolutePath + "/downloads/"

            val directory = File(directoryPath)

            // This removes the downloads directory itself as well as its contents. The Boolean
            // result is ignored, so the toast appears even if only part of it was deleted.
            directory.deleteRecursively()

            ToastUtils.showLong(getString(R.string.cache_cleared))

            val totalSize = directory.walkBottomUp().sumOf { it.length() }
        }

        tvUpgrade.setOnClickListener {
            if (UiUtil.fastClick()) {
                // The current version name goes to checkVersionUpdate. Its outcome arrives later
                // through the success, failed or already-newest observer.
                val versionName = getAppVersionName()
                commonServiceViewModel.checkVersionUpdate("iFlyDownPro", versionName)
            }
        }

        terminateApp.setOnClickListener {
            // Terminate logic
            ConfirmDialog(
                getString(R.string.confirm_delete_history),
                getString(R.string.confirm_terminate)
            ) {
                try {
                    // Runs on Dispatchers.IO, so the view model's database calls stay off the main
                    // thread. The Job is kept so the blocking section below can wait for it.
                    val requeueJob = lifecycleScope.launch(Dispatchers.IO) {
                        // stop the active downloads and put them back in the queue

                        val downloads = downloadViewModel.getActiveDownloads().toMutableList()
                        // Only rows whose status is Active have a process to stop. The numeric id,
                        // as a string, is both the YoutubeDL process id and the notification id.
                        downloads.forEach { download ->
                            if (download.status == DownloadRepository.Status.Active.toString()) {
                                val id = download.id.toInt()
                                YoutubeDL.destroyProcessById(id.toString())
                                notificationUtil.cancelDownloadNotification(id)
                            }
                        }
                        // Every row that getActiveDownloads returned becomes Queued, whatever its
                        // status was. map is used only for this side effect.
                        downloads.map { download ->  //set all the active downloads to queued
                            download.status = DownloadRepository.Status.Queued.toString()
                        }
                        // The rows are saved one at a time, in list order.
                        downloads.forEach { download ->
                            downloadViewModel.updateDownload(download)
                        }
                    }
                    // runBlocking holds the main thread until this block ends, which the next
                    // steps need.
                    runBlocking {
                        //log out event
                        firebaseAnalytics.loginLogoutEvent(
                            false
                        )
                        // Waiting for the requeue job makes sure the Queued statuses are written
                        // before exitProcess ends the process.
                        requeueJob.join()
                        delay(300)
                        (context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancelAll()
                        mainActivity.finishAndRemoveTask()
                        mainActivity.finishAffinity()
                        mainActivity.finish()
                        // Ends the process with status 0, so nothing after this point runs.
                        exitProcess(0)
                    }
                } catch (e: Throwable) {

                }
            }.apply {
                // Inside apply, this is the dialog, so the label is needed to reach the fragment's
                // childFragmentManager.
                show(this@MoreSettingFragment.childFragmentManager, "ConfirmDialog")
            }
        }

        settings.setOnClickListener {
            val intent = Intent(context, SettingsActivity::class.java)
            startActivity(intent)
        }
    }
}
