/*
 * Shows one downloaded item from the history list, passed in as a Parcelable extra, and plays its
 * file locally. initView reads the item, fills the title, author, date, type, format-note and size
 * labels, and wires the remove and open-file buttons. It then builds a GSYVideoPlayer setup into
 * either the video view or the audio view, depending on the item's type. The lifecycle overrides
 * pass pause, resume and destroy on to GSYVideoManager, and back presses leave player fullscreen
 * before closing the screen.
 */
package com.ixriro.iflydown.ui.video

import android.app.DownloadManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.blankj.utilcode.util.ToastUtils
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydown.Option.convertFileSize
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.HistoryItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.HistoryViewModel
import com.ixriro.iflydown.database.viewmodel.ResultViewModel
import com.ixriro.iflydown.databinding.ActivityLoacalVideoDetailsBinding
import com.ixriro.iflydown.player.model.SwitchVideoModel
import com.ixriro.iflydown.util.FirebaseUtils
import com.ixriro.iflydown.util.InfoUtil
import com.ixriro.iflydown.util.UiUtil
import com.google.android.material.elevation.SurfaceColors
import com.newki.luckvideo.ChooseFile
import com.newki.luckvideo.ChooseFileConfig
import com.newki.luckvideo.ChooseFileUIConfig
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The activity closes itself if it is started without a "history" extra, so the lateinit
 * historyItem is only read after initView has assigned it.
 */
class LocalVideoDetailActivity : BaseDBActivity<ActivityLoacalVideoDetailsBinding>() {
    lateinit var historyViewModel: HistoryViewModel
    private lateinit var historyItem: HistoryItem

    /**
     * Returns the HistoryItem stored under the "history" intent key, or null when the intent
     * carries none; initView calls it twice.
     */
    fun getHistoryItem(): HistoryItem? {
        return if(Build.VERSION.SDK_INT>=33){
            intent.getParcelableExtra<HistoryItem>("history")
        }else{
            intent.getParcelableExtra<HistoryItem>("history")
        }
    }

    override fun initView(root: View) {
        // Finishing and returning here means no view model is created and no label is filled when
        // the extra is absent, so the !! below cannot throw.
        if (getHistoryItem() == null) {
            finish()
            return
        }
        val infoUtil = InfoUtil(this)
        val downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        val resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]
        historyViewModel = ViewModelProvider(this)[HistoryViewModel::class.java]
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val sp = PreferenceManager.getDefaultSharedPreferences(this)

        // Assigned before anything else reads it: the two player setup methods and the click
        // listeners all use this field.
        historyItem = getHistoryItem()!!

        val downloadPath = historyItem.downloadPath
        mBinding.tvTitle.text = historyItem.title ?: ""
        mBinding.tvAuthor.text = historyItem.author ?: ""
        // The author label is hidden for a null or empty author and also for the literal text
        // "null".
        mBinding.tvAuthor.visibility =
            if (historyItem.author.isNullOrEmpty() || historyItem.author == "null") View.GONE else View.VISIBLE
        // The date label shows the current time when the screen opens, not the item's download
        // time. getBestDateTimePattern rearranges the day, month, year, hour and minute fields to
        // suit the device locale.
        val currentDate = Calendar.getInstance()
        mBinding.tvDate.text = SimpleDateFormat(
            DateFormat.getBestDateTimePattern(
                Locale.getDefault(),
                "ddMMMyyyy - HHmm"
            ), Locale.getDefault()
        ).format(currentDate.time)
        val historyFile = File(historyItem.downloadPath)
        when (historyItem.type) {
            DownloadViewModel.Type.audio -> {
            }

            else -> {
            }
        }
        // An empty container hides the type label. Otherwise the label shows the real file's
        // extension when the file exists, so "clip.mp4" gives "MP4". If the file is gone, it falls
        // back to the stored container string in upper case.
        if (historyItem.format.container != "")
            mBinding.tvType.text =
                if (historyFile.exists())
                    historyFile.extension.uppercase(Locale.ROOT)
                else
                    historyItem.format.containerStr.uppercase(Locale.ROOT)
        else mBinding.tvType.visibility = View.GONE

        // A format note of "?" or "" hides the label; any other value shows formatNoteStr.
        if (historyItem.format.format_note != "?") {
            if (historyItem.format.format_note != "") mBinding.tvFormatNode.text =
                historyItem.format.formatNoteStr
            else mBinding.tvFormatNode.visibility = View.GONE
        } else mBinding.tvFormatNode.visibility = View.GONE
        // Both a null result and a "?" from convertFileSize end up as an empty string, which hides
        // the size label.
        var tvSize =
            convertFileSize(historyItem.format.filesize) ?: ""
        if (tvSize == "?") tvSize = ""
        mBinding.tvSize.visibility = if (tvSize.isEmpty()) View.GONE else View.VISIBLE
        mBinding.tvSize.text = tvSize

        mBinding.tvRemoveFile.tag = historyItem.id
        mBinding.tvRemoveFile.setOnClickListener {
            // The dialog's callback gets the item and the user's choice of whether to delete the
            // file as well. It removes the item through the view model, reports the item's URL
            // (empty if null) and closes this screen.
            UiUtil.showRemoveHistoryItemDialog(
                historyItem,
                this
            ) { removedItem: HistoryItem, deleteFile: Boolean ->
                historyViewModel.delete(removedItem, deleteFile)
                FirebaseUtils.reportDeleteVideo(historyItem.url?:"")
                finish()
            }
        }
        mBinding.tvOpenFile.tag = historyItem.id
        mBinding.tvOpenFile.setOnClickListener {
            // ChooseFile keeps the activity in a static field. Any earlier reference is cleared
            // and only a WeakReference is stored, so the static holder does not keep this activity
            // alive.
            ChooseFile.activityRef?.clear()
            ChooseFile.activityRef = WeakReference(this@LocalVideoDetailActivity)
            // The config is published to ChooseFile.config inside apply, with the tag path set to
            // this item's file, before forResult is called on it.
            ChooseFileConfig().apply {
                ChooseFile.config = this
                mTagPath = historyItem.downloadPath
                mUIConfig = ChooseFileUIConfig(ChooseFileUIConfig())
            }.run {
                ChooseFileConfig.forResult { result: String?, downloadPathNew: String? ->
                }
            }
        }

        // Only the video type uses the video player; every other type, audio included, goes to the
        // audio view. Any exception thrown while building either player is turned into a short
        // "load failed" toast instead of a crash.
        try {
            if (historyItem.type == DownloadViewModel.Type.video) {
                setupVideoPlayer(downloadPath)
            } else {
                setupAudioPlayer(downloadPath)
            }
        }catch (e:Exception){
            e.message
            // A player that could not be set up says so.
            ToastUtils.showShort(R.string.load_failed)
        }
    }

    override fun initData() {
    }

    override fun initViewListener() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initObserver() {
    }

    /**
     * backFromWindowFull returns true when it has just left player fullscreen. In that case the
     * press is used up and the activity stays open.
     */
    override fun onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The navigation bar is tinted with the SURFACE_2 elevation colour before super.onCreate
        // runs.
        window.setNavigationBarColor(
            SurfaceColors.SURFACE_2.getColor(this)
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing all players here stops playback and frees the player once the screen is gone.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are passed on to GSYVideoManager so playback follows the activity's
        // foreground state.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    /**
     * Any player that is already running is released first. The audio view is then hidden, and the
     * cover image is loaded from the item's thumbnail, with a fallback drawable.
     */
    fun setupVideoPlayer(downloadPath: String?) {
        FirebaseUtils.reportPlayLocalVideo(downloadPath?:"")
        GSYVideoManager.releaseAllVideos()
        mBinding.audioView.visibility = View.INVISIBLE
        mBinding.videoView.visibility = View.VISIBLE
        mBinding.videoView.loadCoverImage(R.drawable.ic_launcher_background_dark, historyItem.thumb)

        // The video is marked as local, and setCacheWithPlay(false) below plays the file directly
        // without a cache.
        mBinding.videoView.setOnlineVideo(false)

        // Fullscreen auto-rotates and locks to landscape, and setReleaseWhenLossAudio releases the
        // player when audio focus is lost. The play tag ties this player to this screen in
        // GSYVideoManager.
        GSYVideoOptionBuilder()
            .setIsTouchWiget(true)
            .setIsTouchWigetFull(true)
            .setRotateViewAuto(true)
            .setPlayTag("LocalVideoDetailActivity")
            .setLockLand(true)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setUrl(downloadPath)
            .setCacheWithPlay(false)
            .setVideoTitle(historyItem.title)
            .setReleaseWhenLossAudio(true)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                }

                override fun onClickStartError(url: String, vararg objects: Any?) {
                    super.onClickStartError(url, *objects)
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                }
            })
            .build(mBinding.videoView)
        mBinding.videoView.setMTypeText(historyItem.format.format_note)
        //增加title
        mBinding.videoView.titleTextView.visibility = View.VISIBLE
        //设置返回键
        mBinding.videoView.backButton.visibility = View.VISIBLE
        mBinding.videoView.backButton.setOnClickListener { onBackPressed() }
        // The stock fullscreen action is replaced with one that goes straight to landscape window
        // fullscreen. It also disables the definition switcher there.
        mBinding.videoView.fullscreenButton.setOnClickListener {
            //直接横屏
            mBinding.videoView.startWindowFullscreen(this, true, true)
            mBinding.videoView.definitionTextView.isEnabled = false
        }

        //设置下侧按钮文本
        val switchVideoModel = SwitchVideoModel(historyItem.format.format_note, downloadPath, false)
        mBinding.videoView.addMUrlListItem(switchVideoModel)
        mBinding.videoView.definitionTextView.isEnabled = false
        //启动视频
        mBinding.videoView.startPlayLogic()
    }

    /**
     * Works like setupVideoPlayer but builds into the audio view. Auto-rotation, landscape locking
     * and the fullscreen animation are turned off because there is no picture to show.
     */
    fun setupAudioPlayer(url: String) {
        GSYVideoManager.releaseAllVideos()
        mBinding.videoView.visibility = View.INVISIBLE
        mBinding.audioView.visibility = View.VISIBLE

        mBinding.audioView.loadCoverImage(
            R.drawable.ic_launcher_background_dark,
            historyItem.thumb
        )
        GSYVideoOptionBuilder()
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(url)
            .setCacheWithPlay(false)
            .setVideoTitle(historyItem.title)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                }

                override fun onClickStartError(url: String, vararg objects: Any?) {
                    super.onClickStartError(url, *objects)
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                }
            })
            .build(mBinding.audioView)
        mBinding.audioView.titleTextView.visibility = View.VISIBLE
        //设置返回键
        mBinding.audioView.backButton.visibility = View.VISIBLE
        mBinding.audioView.backButton.setOnClickListener { onBackPressed() }

        mBinding.audioView.startPlayLogic()
    }


}
