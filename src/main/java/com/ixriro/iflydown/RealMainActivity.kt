/*
 * Runs the app's main screen: a ViewPager with home, download queue and settings pages, driven by
 * a horizontal RecyclerView bottom bar, with switchFragment keeping the page and the bar highlight
 * in step. onCreate gets the view models and asks for the missing media, storage and notification
 * permissions. When nothing is missing, it refreshes cookies, handles a shared file or link, may
 * update the youtube-dl binary in the background, and asks the service view model for version and
 * payload data. A permission result with no denials restarts the activity in a cleared task so
 * that this path runs again, while a denial leads to the app settings or to exit. initData also
 * installs a player hook that plays two URLs joined by a separator as one merged source, and a
 * five-minute Timer runs from onCreate until onDestroy.
 */
package com.ixriro.iflydown

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteFullException
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSink
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.AppUtils
import com.`fun`.project_ytb.base.widget.FragmentPagerAdapter
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.viewmodel.AccountViewModel
import com.ixriro.iflydown.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydown.database.viewmodel.CookieViewModel
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.ResultViewModel
import com.ixriro.iflydown.databinding.ActivityRealMainBinding
import com.ixriro.iflydown.player.exosource.GSYExoHttpDataSourceFactory
import com.ixriro.iflydown.ui.dialog.UpgradeDialog
import com.ixriro.iflydown.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydown.ui.downloads.DownloadQueueMainFragment
import com.ixriro.iflydown.ui.home.HomeWrapperFragment
import com.ixriro.iflydown.ui.homeson.HomeFragmentSonSearch
import com.ixriro.iflydown.ui.more.MoreSettingFragment
import com.ixriro.iflydown.util.FirebaseUtils
import com.ixriro.iflydown.util.UpdateUtil
import com.ixriro.iflydown.util.formatPath
import com.ixriro.iflydown.util.getUserDeviceFlag
import com.ixriro.iflydown.widget.MenuItem
import com.ixriro.iflydown.widget.NavigationAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.yausername.youtubedl_android.YoutubeDL
import java.io.File
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener
import tv.danmaku.ijk.media.exo2.ExoSourceManager

class RealMainActivity :
    BaseDBActivity<ActivityRealMainBinding>(),
    NavigationAdapter.OnNavigationListener {

    /**
     * Assigned in initView; setupDownloadingNumber and switchFragment both write to it, so neither
     * may run before initView has built the bottom bar.
     */
    private lateinit var navigationAdapter: NavigationAdapter

    private lateinit var cookieViewModel: CookieViewModel
    private lateinit var downloadViewModel: DownloadViewModel
    /**
     * Unlike the other view models, this one is not private.
     */
    lateinit var accountViewModel: AccountViewModel
    private lateinit var commonServiceViewModel: CommonServiceViewModel
    /**
     * Assigned at the end of initView, after switchFragment(0). The page-change listener reads its
     * showFragment outside its try block, so this must be set before a page is selected.
     */
    internal lateinit var pagerAdapter: FragmentPagerAdapter

    private lateinit var resultViewModel: ResultViewModel
    private lateinit var preferences: SharedPreferences
    /**
     * Both timer fields stay null until startTimer runs from onCreate; stopTimer cancels them
     * through safe calls.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * Created once in initView and added to the pager in this order, which gives them pages 0, 1
     * and 2. The badge index in setupDownloadingNumber and the indexes passed to switchFragment
     * depend on this order.
     */
    private lateinit var homeWrapperFragment: HomeWrapperFragment
    private lateinit var downloadFragment: DownloadQueueMainFragment
    private lateinit var settingFragment: MoreSettingFragment

    companion object {
        const val TAG = "RealMainActivity"
        /**
         * Extra key for the page index read by onNewIntent; onSaveInstanceState also uses it as
         * the bundle key.
         */
        const val INTENT_KEY_INDEX = "index"
        /**
         * Extra key for a child index that onNewIntent reads alongside INTENT_KEY_INDEX.
         */
        const val INTENT_KEY_CHILD_INDEX = "childIndex"
    }

    /**
     * Builds a list of only the permissions not yet granted. An empty list means setup can run at
     * once; otherwise the request's answer comes back through onRequestPermissionsResult.
     */
    private fun askPermissions() {
        val permissionsToAskFor = mutableListOf<String>()

        if (!checkFilePermission()) {
            // API 33 and later split storage access into media permissions; older versions use the
            // legacy external storage pair.
            if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionsToAskFor.add(Manifest.permission.READ_MEDIA_AUDIO)
                permissionsToAskFor.add(Manifest.permission.READ_MEDIA_VIDEO)
                // On API 34 and later, visual user-selected access is added as well.
                // checkFilePermission does not test it, so it is asked for only when audio or
                // video access is missing.
                if (SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    permissionsToAskFor.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                }
            } else {
                permissionsToAskFor.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissionsToAskFor.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        // The notification permission exists only from API 33, so older versions never add it.
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU && !checkNotificationPermission()) {
            permissionsToAskFor.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        if (permissionsToAskFor.isNotEmpty()) {
            // Request code 1 is sent, but onRequestPermissionsResult does not check the code.
            ActivityCompat.requestPermissions(
                this,
                permissionsToAskFor.toTypedArray(),
                1
            )
        } else {
            // Reached only when every permission is already granted, either on first launch or
            // after the restart in onRequestPermissionsResult.
            initRequestConfig()
            val versionName = AppUtils.getAppVersionName()
            // The result arrives through the checkUpdateVersionSuccess LiveData observed in
            // onCreate.
            commonServiceViewModel.checkVersionUpdate("iFlyDownPro", versionName)
            commonServiceViewModel.getAppBeiPayload("iFlyDownPro")
        }
    }

    /**
     * Returns true only when both permissions of the pair are granted. For example, on API 33 with
     * audio granted and video denied it returns false, and askPermissions requests both again.
     */
    private fun checkFilePermission(): Boolean {
        return if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_AUDIO
            ) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            (
                    ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) ==
                            PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(
                                this,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) ==
                            PackageManager.PERMISSION_GRANTED
                    )
        }
    }

    /**
     * The lint warning about POST_NOTIFICATIONS needing API 33 is suppressed because the only
     * caller checks SDK_INT first.
     */
    @SuppressLint("InlinedApi")
    private fun checkNotificationPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Shown after a required permission is denied. Cancelling or choosing exit ends the process.
     * OK opens this app's system details page and then kills the process, so the user must
     * relaunch the app after granting access.
     */
    private fun createPermissionRequestDialog() {
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        materialAlertDialogBuilder.setTitle(getString(R.string.warning))
        materialAlertDialogBuilder.setMessage(getString(R.string.request_permission_desc))
        materialAlertDialogBuilder.setOnCancelListener {
            exit()
        }
        materialAlertDialogBuilder.setNegativeButton(
            getString(R.string.exit_app)
        ) { _: DialogInterface?, _: Int ->
            exit()
        }
        materialAlertDialogBuilder.setPositiveButton(
            getString(R.string.ok)
        ) { _: DialogInterface?, _: Int ->
            val intent =
                Intent(
                    ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", packageName, null)
                )
            startActivity(intent)
            // The settings screen belongs to another process, so it stays open while this one
            // ends.
            exitProcess(0)
        }
        materialAlertDialogBuilder.show()
    }

    /**
     * Any non-notification denial shows the settings dialog. Otherwise the activity restarts, so
     * permissions are checked again from a fresh onCreate.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        var denied = false
        // A denied notification permission is ignored. The first other denial opens the dialog
        // once and stops the loop.
        for (i in permissions.indices) {
            if (permissions[i] != Manifest.permission.POST_NOTIFICATIONS) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    denied = true
                    createPermissionRequestDialog()
                    break
                }
            }
        }

        // If the request was interrupted and the arrays come back empty, the loop never runs,
        // denied stays false, and the activity restarts and asks again.
        if (!denied) {
            val intent = Intent(this, RealMainActivity::class.java)
            // NEW_TASK with CLEAR_TASK replaces the whole task with a new instance. Its
            // askPermissions then finds nothing missing and goes on to initRequestConfig.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)
        }
    }

    private fun exit() {
        // finishAffinity closes this task's activities before exitProcess ends the process.
        finishAffinity()
        exitProcess(0)
    }

    private fun initRequestConfig() {
        // The cookie file is refreshed before handleIntents, because a shared link may start a
        // search straight away.
        cookieViewModel.updateCookiesFile()
        handleIntents(intent)
        // This scope is not tied to the activity lifecycle, so the count query and the update keep
        // running even if the activity is destroyed.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            // Only update yt-dlp when nothing is downloading or queued
            val activeCount = DBManager.getInstance(this@RealMainActivity)
                .query(
                    "SELECT COUNT(*) FROM downloads WHERE status in (?,?)",
                    arrayOf("Active", "Queued")
                ).use { cursor ->
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                }
            // Any active or queued download skips the update entirely; nothing retries it until
            // initRequestConfig runs again.
            if (activeCount != 0) return@launch
            val status = UpdateUtil(this@RealMainActivity).updateYoutubeDL()
            // The version is queried only after an update has completed.
            if (status == YoutubeDL.UpdateStatus.DONE) {
                YoutubeDL.version(this@RealMainActivity)
            }
        }
    }

    // Handle Intents such as share intents and such
    private fun handleIntents(intent: Intent) {
        // Only ACTION_SEND with a MIME type is handled; every other intent leaves the screen
        // unchanged.
        val action = intent.action
        val type = intent.type

        // Share Action
        if (Intent.ACTION_SEND == action && type != null) {
            Log.e(TAG, action)
            try {
                var uri: Uri? = null
                // API 33 and later use the typed getParcelableExtra overload; older versions use
                // the deprecated untyped one.
                if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    uri = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                }

                // Unless the stored preference is exactly "command", including when it is unset
                // and defaults to "video", the shared stream is read as text for a link.
                if (preferences.getString("preferred_download_type", "video") == "command") {
                    // A null URI gives an empty string that is passed to formatPath, and the
                    // exists check decides what happens next.
                    val filepath = uri?.path ?: ""
                    val file = File(filepath.formatPath())

                    if (!file.exists()) {
                        Toast.makeText(
                            this,
                            "Couldn't read file",
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }

                    // The dialog receives an empty result item built from the file's absolute path
                    // and the command type, so it opens in command mode for that file.
                    val bundle = Bundle().apply {
                        putParcelable(
                            "result",
                            downloadViewModel.createEmptyResultItem(file.absolutePath)
                        )
                        putSerializable("type", DownloadViewModel.Type.command)
                    }
                    DownloadBottomSheetSimpleDialog().apply { arguments = bundle }.show(supportFragmentManager, "DownloadBottomSheetSimpleDialog")
                } else {
                    // This branch needs a non-null URI and stream. A null for either throws, and
                    // the catch below swallows it. The first link in the text opens the search once
                    // the home page's frame_layout is laid out; share_url reopens it after a crash.
                    val inputStream = contentResolver.openInputStream(uri!!)
                    // Charset.forName of the UTF-8 name gives the same charset as
                    // StandardCharsets.UTF_8.
                    val inputStreamAsString =
                        inputStream!!.bufferedReader(Charset.forName(StandardCharsets.UTF_8.name()))
                    val url = Regex("[a-zA-z]+://[^\\s]*").find(inputStreamAsString.use { it.readText() })?.value ?: return
                    mBinding.root.post {
                        preferences.edit().putString("share_url", url).apply()
                        // The search page replaces the content of frame_layout and goes on the
                        // back stack, so Back returns to the previous content there.
                        supportFragmentManager.commit {
                            replace(R.id.frame_layout, HomeFragmentSonSearch().apply { arguments = bundleOf("url" to url) })
                            addToBackStack(null)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the bottom bar first and then the pager, which switchFragment needs before it can be
     * called at the end.
     */
    override fun initView(root: View) {
        // 初始化配置
        val navigationBottomMenuAdapter = NavigationAdapter()
        navigationBottomMenuAdapter.setOnNavigationListener(this)
        mBinding.rvBottom.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvBottom.adapter = navigationBottomMenuAdapter
        // The menu list order must match the page order below, because indexes are shared between
        // the bar and the pager.
        navigationBottomMenuAdapter.setList(MenuItem.getHomeBottomMenuList())
        navigationAdapter = navigationBottomMenuAdapter

        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // When the adapter reports no showFragment, the pager is forced to page 2. Any
            // exception from that switch is ignored.
            override fun onPageSelected(position: Int) {
                if (pagerAdapter.showFragment == null) {
                    try {
                        mBinding.viewPager.currentItem
                        switchFragment(2)
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Pages are added in the order home, downloads, settings, which gives indexes 0, 1 and 2.
        val fragmentPagerAdapter = FragmentPagerAdapter(this)
        homeWrapperFragment = HomeWrapperFragment()
        downloadFragment = DownloadQueueMainFragment()
        settingFragment = MoreSettingFragment()
        fragmentPagerAdapter.addFragment(homeWrapperFragment)
        fragmentPagerAdapter.addFragment(downloadFragment)
        fragmentPagerAdapter.addFragment(settingFragment)
        mBinding.viewPager?.adapter = fragmentPagerAdapter
        // Shows the home page and highlights its bar item. This runs before pagerAdapter is
        // assigned on the next line.
        switchFragment(0)
        pagerAdapter = fragmentPagerAdapter
    }

    /**
     * On any page other than home, Back first returns to page 0; only on the home page does it
     * take the default action. If reading the pager throws, the default action runs.
     */
    override fun onBackPressed() {
        runCatching {
            val currentItem = mBinding.viewPager.currentItem
            if (currentItem > 0) {
                switchFragment(0)
            } else {
                super.onBackPressed()
            }
        }.onFailure {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scoped to this activity returns the same instances across
        // configuration changes.
        resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]
        cookieViewModel = ViewModelProvider(this)[CookieViewModel::class.java]
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        // preferences must be set before askPermissions, because that call can reach
        // handleIntents, which reads it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        commonServiceViewModel = ViewModelProvider(this)[CommonServiceViewModel::class.java]

        // Only the success LiveData gets a real observer; the failure and is-newest observers
        // below have empty bodies.
        commonServiceViewModel.checkUpdateVersionSuccess.observe(this, MainScreenObserver(this, 0))

        commonServiceViewModel.checkUpdateVersionFailed.observe(this) {
        }
        commonServiceViewModel.checkUpdateVersionSuccessIsNewest.observe(this) {
        }


        // 如果是无痕模式,就删除结果
        if (preferences.getBoolean("incognito", false)) {
            resultViewModel.deleteAll()
        }

        resultViewModel.deleteAll()


        // askPermission
        askPermissions()

        // 检查更新
        checkUpdate()

        // The URL regex list is requested on every creation, whatever the permission state.
        commonServiceViewModel.getUrlRegexList()

        // runCatching keeps any failure while reading the crash extras, such as a
        // ClassCastException from the Throwable cast, from stopping onCreate.
        runCatching {
            val intent = intent
            val isCrash = intent.getBooleanExtra("crash", false)
            // The "crash" preference is overwritten on every creation and becomes false when the
            // extra is missing.
            preferences.edit().putBoolean("crash", isCrash).apply()
            if (isCrash) {
                val throwable = intent.getSerializableExtra("throwable") as Throwable?
                if (throwable != null) {
                    try {
                        FirebaseUtils.firebaseCrashlytics.recordException(throwable)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The tip dialog appears only for these three resource-exhaustion errors. Both
                    // buttons just dismiss it.
                    if (throwable is OutOfMemoryError || throwable is SQLiteFullException || throwable is StackOverflowError) {
                        val dialog = MaterialAlertDialogBuilder(this)
                        dialog.setMessage(getString(R.string.oom_tips_msg))
                        dialog.setNegativeButton(
                            getString(R.string.cancel)
                        ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                        dialog.setPositiveButton(
                            getString(R.string.ok)
                        ) { dialogInterface: DialogInterface?, _: Int -> dialogInterface?.dismiss() }
                        dialog.show()
                    }
                }
            }
        }

        // For each non-null account item, checkPro runs with its username and device identifier,
        // and then accountViewModel.account is copied into account on the IO dispatcher.
        accountViewModel
            .getAccountItem
            .observe(this) {
                if (it != null) {
                    accountViewModel.checkPro(it.username, it.deviceIdentifier)
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            accountViewModel.account?.let { accountItem ->
                                account = accountItem
                            }
                        }
                    }
                }
            }
        // Loads the stored account, which feeds the getAccountItem observer above.
        accountViewModel.queryAccount()

        // Started last in onCreate; onDestroy cancels it through stopTimer.
        startTimer()
    }


    private fun checkUpdate() {
    }

    override fun initObserver() {

    }

    override fun initData() {
        // Errors while logging the analytics event are swallowed, so they cannot stop the
        // Crashlytics and player setup that follows.
        FirebaseUtils.firebaseAnalytics.apply {
            try {
                val bundle = Bundle().apply {
                    putString("user_flag", getUserDeviceFlag())
                    putString("login_time", FirebaseUtils.getCurrentTime())
                }
                FirebaseUtils.firebaseAnalytics.logEvent("ifly_login", bundle)
            } catch (e: Exception) {
            }
        }


        // Crash reports are keyed by the same device flag that is sent with the login event.
        FirebaseCrashlytics.getInstance()
            .setUserId(getUserDeviceFlag())

        FirebaseCrashlytics.getInstance()
            .setCrashlyticsCollectionEnabled(true)

        IjkPlayerManager.setLogLevel(8)

        // Sets the player manager type to the ExoPlayer-based implementation before the media
        // source hook is installed.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)

        // getMediaSource returns null for any string without the separator and a merged source
        // otherwise. No cache sink factory is supplied, and HTTP sources get the caller's headers.
        ExoSourceManager.setExoMediaSourceInterceptListener(object :
            ExoMediaSourceInterceptListener {
            override fun getMediaSource(
                dataSource: String,
                preview: Boolean,
                cacheEnable: Boolean,
                isLooping: Boolean,
                cacheDir: File?
            ): MediaSource? {
                // Only an encoded "~" (%7E) is decoded, so a percent-encoded separator still splits
                // while the urls keep their own escapes and plus signs. For example, "a~~~~~~b"
                // merges the source for b with the source for a. Only the first two parts are used.
                val decoded = dataSource.replace("%7E", "~", ignoreCase = true)
                // Two sources joined by "~~~~~~" are played as one merged source
                return if (decoded.contains("~~~~~~")) {
                    val split = decoded.split("~~~~~~")

                    // split[1] is passed first and split[0] second, so the second URL leads the
                    // merge.
                    MergingMediaSource(
                        DefaultMediaSourceFactory(this@RealMainActivity)
                            .createMediaSource(
                                MediaItem.fromUri(
                                    split[1].toUri()
                                )
                            ),
                        DefaultMediaSourceFactory(this@RealMainActivity)
                            .createMediaSource(
                                MediaItem.fromUri(
                                    split[0].toUri()
                                )
                            )
                    )
                } else {
                    null
                }
            }

            override fun cacheWriteDataSinkFactory(
                cachePath: String,
                url: String
            ): DataSink.Factory? {
                return null
            }

            // The factory is built with the caller's user agent, listener, timeouts and redirect
            // flag.
            override fun getHttpDataSourceFactory(
                userAgent: String,
                listener: TransferListener?,
                connectTimeoutMillis: Int,
                readTimeoutMillis: Int,
                mapHeadData: MutableMap<String, String>,
                allowCrossProtocolRedirects: Boolean
            ): DataSource.Factory {
                return GSYExoHttpDataSourceFactory(
                    userAgent,
                    listener,
                    connectTimeoutMillis,
                    readTimeoutMillis,
                    allowCrossProtocolRedirects
                ).apply {
                    // mapHeadData becomes the default request properties, so every request from
                    // this factory carries those headers.
                    setDefaultRequestProperties(mapHeadData)
                }
            }
        })
    }

    /**
     * Switches to the page index in the extra, which is 0 when the extra is absent or the intent
     * is null.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val index = intent?.getIntExtra(INTENT_KEY_INDEX, 0)
        val childIndex = intent?.getIntExtra(INTENT_KEY_CHILD_INDEX, 0)

        switchFragment(index ?: 0)
    }

    override fun initViewListener() {

    }

    /**
     * Index 1 is the download queue item, so the count appears as its badge. The whole list is
     * redrawn.
     */
    fun setupDownloadingNumber(unReadNum: Int) {
        navigationAdapter.data[1].unReadNum = unReadNum
        navigationAdapter.notifyDataSetChanged()
    }

    /**
     * The task first runs immediately, with a delay of 0, and then runs on the Timer's own
     * background thread rather than the main thread.
     */
    private fun startTimer() {
        timer = Timer()
        val task = LocalTimerTask()
        timerTask = task

        // run every 5 minutes
        timer?.schedule(task, 0L, 1000L * 60 * 5)
    }

    /**
     * Both the task and the timer are cancelled; a cancelled Timer cannot schedule again, so
     * startTimer creates a new one.
     */
    private fun stopTimer() {
        timerTask?.cancel()
        timer?.cancel()
    }

    override fun onDestroy() {
        downloadFragment
        stopTimer()
        super.onDestroy()
    }

    /**
     * The task that startTimer schedules; its run body is empty.
     */
    open class LocalTimerTask : TimerTask() {
        override fun run() {
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the visible page index under INTENT_KEY_INDEX.
        outState.putInt(
            INTENT_KEY_INDEX,
            mBinding.viewPager.currentItem
        )

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A bar tap sets the pager page directly; returning true reports the selection as handled.
     */
    override fun onNavigationItemSelected(index: Int): Boolean {
        //切换导航的Fragment
        mBinding.viewPager.currentItem = index
        return true
    }

    /**
     * A -1 index is ignored. Otherwise the page and the bar highlight are set together; for
     * example, switchFragment(1) shows the download queue and highlights item 1.
     */
    internal fun switchFragment(index: Int) {
        if (index == -1) return
        mBinding.viewPager.setCurrentItem(index)
        navigationAdapter.selectedPosition = index
    }

    override fun disableBottomNavigation() {
        super.disableBottomNavigation()
    }

    override fun enableBottomNavigation() {
        super.enableBottomNavigation()
    }

    override fun hideBottomNavigation() {
        super.hideBottomNavigation()
        // GONE rather than INVISIBLE, so the bar takes no layout space until showBottomNavigation
        // makes it VISIBLE again.
        mBinding.rvBottom.visibility = View.GONE

    }

    override fun showBottomNavigation() {
        super.showBottomNavigation()
        mBinding.rvBottom.visibility = View.VISIBLE
    }
}
