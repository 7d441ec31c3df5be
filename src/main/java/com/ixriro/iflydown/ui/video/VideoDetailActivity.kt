/*
 * Plays one video at a time inside a single activity, lists related videos below it, and lets the
 * user download the current or a listed video. initView reads the ResultItem and optional
 * DownloadItem from the intent, creates the view models, and wires the download button, the
 * up-next grid and the observers. initData then starts coroutines that load formats, look up
 * history and render the up-next flow. setupFormatList turns the formats into the player's
 * definition list and default source, then starts playback. playVideo swaps in a new item without
 * leaving the screen, keeps VideoHistoryManager.historyList as a back stack for the previous
 * button, and reruns initData.
 */
package com.ixriro.iflydown.ui.video

import android.app.DownloadManager
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.ResourceFormatItemBean
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.ResultViewModel
import com.ixriro.iflydown.database.viewmodel.YoutubeUserDataViewModel
import com.ixriro.iflydown.databinding.ActivityVideoDetailsBinding
import com.ixriro.iflydown.manager.VideoHistoryManager
import com.ixriro.iflydown.player.model.SwitchVideoModel
import com.ixriro.iflydown.ui.adapter.HomeResultAdapter
import com.ixriro.iflydown.ui.adapter.HomeResultAdapter.OnItemClickListener
import com.ixriro.iflydown.ui.dialog.LoadingDialog
import com.ixriro.iflydown.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydown.util.FirebaseUtils
import com.ixriro.iflydown.util.InfoUtil
import com.ixriro.iflydown.util.getUserDeviceFlag
import com.google.android.material.elevation.SurfaceColors
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The deprecation suppression covers the legacy calls used below, such as the untyped
 * getParcelableExtra, window.navigationBarColor and onBackPressed.
 */
@Suppress("DEPRECATION", "PrivatePropertyName")
class VideoDetailActivity : BaseDBActivity<ActivityVideoDetailsBinding>(), OnItemClickListener {

    lateinit var infoUtil: InfoUtil

    lateinit var commonServiceViewModel: CommonServiceViewModel

    lateinit var youtubeUserDataViewModel: YoutubeUserDataViewModel

    lateinit var downloadViewModel: DownloadViewModel

    lateinit var resultViewModel: ResultViewModel


    lateinit var sharedPreferences: SharedPreferences

    /**
     * The video now shown. It is set from the intent in initView and replaced by playVideo, and
     * every title, history and analytics call reads it at call time.
     */
    lateinit var item: ResultItem

    /**
     * Set from resultsList when a card or a card button is clicked. playVideo or
     * buildShowDownloadSheet then receives it.
     */
    lateinit var nextItem: ResultItem

    /**
     * Stays null when the intent carries no "downloadItem", and playVideo resets it to null.
     * setupFormatList does nothing while it is null.
     */
    var currentDownloadItem: DownloadItem? = null

    var homeAdapter: HomeResultAdapter? = null

    /**
     * showLoadingUpNext and showRetry replace it with a new empty list. Clicks on the up-next
     * cards look up their item here by url.
     */
    var resultsList: MutableList<ResultItem?>? = null

    override fun initData() {
        // Each helper is a function object invoked with the activity. Each runs in its own
        // coroutine, so a long format collection does not block the history lookup.
        lifecycleScope.launch { FormatsObserver(this@VideoDetailActivity)() }
        lifecycleScope.launch {
            // The history lookup only begins after InitDownloadItemTask returns, because both
            // calls run in the same coroutine.
            InitDownloadItemTask(this@VideoDetailActivity)()
            youtubeUserDataViewModel.getHistoryItemYoutubeUserData(item.url)
                .flowOn(Dispatchers.Default)
                .collect { hasItem ->
                    //will be null if it doesnt exist
                    //will be existing object w/ date set if not null
                }
        }

        //show animation
        lifecycleScope.launch {
            // The flow carries either an Int status or a list. A 0 shows the loading state, a 1
            // shows the retry layout, and any other value is cast to a list of up-next items.
            resultViewModel.upNextList
                .collect {
                    //if default value show animation
                    if (it == 0) {
                        showLoadingUpNext()
                    } else if (it == 1) {
                        showRetry()
                    } else {
                        //set related playlist
                        mBinding.upNextRecyclerview.scrollToPosition(0)
                        // The cast is unchecked, so a value that is neither 0, 1 nor an ArrayList
                        // fails here at runtime.
                        @Suppress("UNCHECKED_CAST")
                        UpNextListCallback(this@VideoDetailActivity)(it as ArrayList<ResultItem?>)
                    }
                }
        }
    }

    /**
     * Picks the formats of the current download item and fills the player with them
     */
    internal fun setupFormatList() {
        // Until a download item exists there are no allFormats to pick from, so nothing is set up.
        if (currentDownloadItem == null) {
            return
        }
        val formatList = ArrayList<Format>()
        // formats starts as an alias of formatList, so filling formatList below also fills formats
        // until formats is reassigned.
        var formats: List<Format> = formatList
        // Any failure while choosing the default video format or the audio format id triggers a
        // refetch of the item, but execution continues with whatever formats are present.
        runCatching {
            currentDownloadItem?.let {
                it.format = downloadViewModel.getFormat(it.allFormats, DownloadViewModel.Type.video)
            }
            // One audio id is added only when the preferences list none, so ids the user already
            // chose are kept.
            if (currentDownloadItem!!.videoPreferences.audioFormatIDs.isEmpty()) {
                currentDownloadItem!!.videoPreferences.audioFormatIDs.add(
                    downloadViewModel.getFormat(
                        currentDownloadItem!!.allFormats,
                        DownloadViewModel.Type.audio
                    ).format_id
                )
            }
        }.onFailure {
            initUpdateFormats(item)
        }
        // formatList is still empty at this point, so it takes every entry of allFormats. For
        // example, 8 entries in allFormats give formats 8 entries through the alias.
        if (formatList.isEmpty()) {
            formatList.addAll(currentDownloadItem!!.allFormats)
        }
        // This is reached only when allFormats is empty. The item's own formats are then used
        // instead.
        if (formatList.isEmpty()) {
            formats = item.formats
        }
        // With no formats from either source, a refetch is requested and the player is not set up.
        // FormatsObserver may later call this method again.
        if (formats.isEmpty()) {
            initUpdateFormats(item)
            return
        }

        // Only the audio formats whose ids are in the preferences are offered for pairing with
        // video-only streams.
        val audioFormats = currentDownloadItem!!.allFormats.filter {
            currentDownloadItem!!.videoPreferences.audioFormatIDs.contains(it.format_id)
        }
        val playFormats = ResourceFormatItemBean.createPlayResourceFormatList(
            currentDownloadItem,
            formats,
            audioFormats,
            false,
            false
        )
        // The list is cleared first, so a repeated call replaces the definitions instead of
        // appending to them.
        mBinding.videoView?.mUrlList?.clear()
        for (bean in playFormats) {
            // Each bean gets its own runCatching, so one bean with a missing format or url is
            // skipped while the rest are still added.
            runCatching {
                if (bean.type == ResourceFormatItemBean.ITEM_VIDEO) {
                    // An empty acodec marks a stream without sound. Such a stream is paired with
                    // an audio url only when audio formats are available; otherwise nothing is
                    // added for it.
                    if (bean.format!!.acodec == "" && !bean.audio_formats.isNullOrEmpty()) {
                        // video without sound, pair it with an audio format
                        runCatching {
                            // The first audio format whose id contains "140" is preferred; without
                            // one, the first audio format is used.
                            val audioFormat = bean.audio_formats!!.firstOrNull {
                                it!!.format_id.contains("140")
                            } ?: bean.audio_formats!![0]
                            // needPro only decides whether the extra false argument is passed to
                            // SwitchVideoModel; the urls are the same in both branches.
                            val model = if (bean.needPro) {
                                SwitchVideoModel(bean.format!!.format_note, bean.format!!.url, audioFormat!!.url)
                            } else {
                                SwitchVideoModel(bean.format!!.format_note, bean.format!!.url, audioFormat!!.url, false)
                            }
                            mBinding.videoView?.addMUrlListItem(model)
                        }
                    } else {
                        // A stream that already has sound needs only its own url.
                        val model = if (bean.needPro) {
                            SwitchVideoModel(bean.format!!.format_note, bean.format!!.url)
                        } else {
                            SwitchVideoModel(bean.format!!.format_note, bean.format!!.url, false)
                        }
                        mBinding.videoView?.addMUrlListItem(model)
                    }
                }
            }
        }

        // choose a default definition if no urls are set yet
        try {
            // A default is only picked when no url is set yet. The order is "720p", then
            // "720p60", then the second entry (the only one when there is just one).
            if (item.urls.isEmpty() && playFormats.isNotEmpty()) {
                // item.urls is empty here when the item had none, or when initView cleared it for
                // an item created more than an hour ago. For example, 90 minutes gives 5,400,000
                // ms, which exceeds 3,600,000 ms.
                var chosen = playFormats.firstOrNull {
                    it.format?.format_note?.lowercase() == "720p"
                }
                if (chosen == null) {
                    chosen = playFormats.firstOrNull {
                        it.format?.format_note?.lowercase() == "720p60"
                    }
                }
                if (chosen == null) {
                    // With three entries and no 720p match, the entry at index 1 is picked.
                    chosen = playFormats.getOrElse(1) { playFormats[0] }
                }
                // Any exception in this block, such as a null format, is swallowed. item.urls then
                // keeps whatever value it had, possibly empty.
                item.urls = chosen.format!!.url.toString()
                // The same audio choice as in the list above is used, so the default source
                // matches its definition entry. For example, the result is the video url, then
                // "~~~~~~", then the audio url.
                if (chosen.format!!.acodec == "" && !chosen.audio_formats.isNullOrEmpty()) {
                    val audioFormat = chosen.audio_formats!!.firstOrNull {
                        it!!.format_id.contains("140")
                    } ?: chosen.audio_formats!![0]
                    if (audioFormat != null) {
                        // video and audio urls are joined by a separator
                        item.urls = "${item.urls}~~~~~~${audioFormat.url}"
                    }
                }
            }
        } catch (_: Exception) {
        }

        // Both values are read after the default was chosen, so the player and the listeners below
        // see the final url.
        val urls = item.urls
        val url = item.url
        //add video to history of watched videos
        youtubeUserDataViewModel.updateWatchedVideo("${item.url}&pbj=1")
        Log.e("VideoDetailActivity", "setupVideoPlayer: $url   $urls")
        // The player receives the possibly combined url string from item.urls, together with the
        // title.
        mBinding.videoView.setUp(urls, true, item.title)
        mBinding.videoView.mTypeText = getString(R.string.default_definition)
        mBinding.videoView.loadCoverImage(R.drawable.ic_launcher_background_dark, item.thumb)
        // The fullscreen and back buttons share one listener class; the integer argument tells the
        // two actions apart.
        mBinding.videoView.fullscreenButton.setOnClickListener(VideoDetailClickListener(this, 2))
        mBinding.videoView.backButton.setOnClickListener(VideoDetailClickListener(this, 3))
        mBinding.videoView.titleTextView.visibility = View.VISIBLE
        mBinding.videoView.backButton.visibility = View.VISIBLE
        mBinding.videoView.setPlayTag("VideoDetailActivity")
        mBinding.videoView.setLockLand(true)
        mBinding.videoView.setAutoFullWithSize(false)
        mBinding.videoView.setReleaseWhenLossAudio(false)
        mBinding.videoView.setShowFullAnimation(true)

        // enable previous button only if there is a history item
        val previousItem = VideoHistoryManager.historyList.lastOrNull()
        // The last history entry is the video that was playing before this one, so the button is
        // armed only when such an entry exists.
        if (previousItem != null) {
            mBinding.videoView.previousImageview.isClickable = true
            mBinding.videoView.previousImageview.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_previous
                )
            )
            // The listener receives the previous item, the current url (or empty when null) and
            // the integer 0.
            mBinding.videoView.previousImageview.setOnClickListener(VideoDetailUrlClickListener(this, previousItem, url ?: "", 0))
        } else {
            mBinding.videoView.previousImageview.isClickable = false
            mBinding.videoView.previousImageview.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_previous_gray
                )
            )
        }
        // The next button stays disabled until a non-null next video arrives. playVideo greys it
        // out again before loading the next video.
        // url is captured when setup runs, so the event reports the video that was playing when
        // the button was armed.
        youtubeUserDataViewModel.youtubeNextVideoSuccess.observe(this, VideoPlayerNextCallback(this, url ?: "")::invoke)
        // Playback starts only after the source, cover, buttons and options above are configured.
        mBinding.videoView.startPlayLogic()

        // The analytics event is sent after playback starts. Any failure in it is ignored, so
        // playback is unaffected.
        try {
            val bundle = Bundle()
            bundle.putString("user_flag", getUserDeviceFlag())
            bundle.putString("action_time", FirebaseUtils.getCurrentTime())
            bundle.putString("download_url", url ?: "")
            FirebaseUtils.firebaseAnalytics.logEvent("ifly_play_video", bundle)
        } catch (_: Exception) {
        }
    }

    override fun initView(root: View) {
        // get details from bundle
        val resultItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both branches read the same "result" extra; only the call form differs by SDK level.
            intent.getParcelableExtra<ResultItem>("result")
        } else {
            intent.getParcelableExtra("result") as ResultItem?
        }
        if (resultItem == null) {
            finish()
        }
        item = resultItem!!

        // download object
        currentDownloadItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("downloadItem")
        } else {
            intent.getParcelableExtra("downloadItem") as DownloadItem?
        }

        setupTitleAndAuthor()

        //initialize utils
        infoUtil = InfoUtil(this)

        // initialize view models
        commonServiceViewModel = ViewModelProvider(this)[CommonServiceViewModel::class.java]
        // All view models are scoped to this activity, so they survive configuration changes and
        // are shared with the helper classes that receive it.
        youtubeUserDataViewModel = ViewModelProvider(this)[YoutubeUserDataViewModel::class.java]
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]

        // get system services and shared preferences
        val downloadService = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // The "download_card" flag read in onButtonClick comes from these default preferences.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        // handle formats updating issue
        if (item.creationTime < System.currentTimeMillis() - (60 * 60 * 1000)) {
            //might need updating
            // older than 1 hour
            item.urls = ""
        }

        //set on click listeners/observers
        mBinding.btnDownload.setOnClickListener {
            // The click is logged with the current item's url before VideoDetailClickListener,
            // given code 0, handles it.
            FirebaseUtils.clickDownloadEvent(item.url ?: "")
            VideoDetailClickListener(this, 0).onClick(it)
        }
        // This observer receives the fetch started by buildShowDownloadSheet when an item has no
        // formats.
        commonServiceViewModel.queryYoutubeiForDownloadSheetSuccess.observe(
            this@VideoDetailActivity, FormatsUpdateObserver(this)
        )

        // handle next videos
        homeAdapter = HomeResultAdapter(this@VideoDetailActivity, this)
        // The column count comes from an integer resource, so it can differ per configuration.
        mBinding.upNextRecyclerview.layoutManager =
            GridLayoutManager(this, resources.getInteger(R.integer.grid_size))
        mBinding.upNextRecyclerview.adapter = homeAdapter
        resultsList = ArrayList()
        // get related playlist
        youtubeUserDataViewModel.youtubeWatchNextVideoSuccess.observe(this){
            //pass to up next observer
            resultViewModel.upNextList.value = it
        }

        //set on error retry click
        mBinding.btnRetry.setOnClickListener(VideoDetailClickListener(this, 1))
    }

    /**
     * The call returns at once while resultViewModel.updatingFormats is true, so no second fetch
     * is started. The fetch runs in a new CoroutineScope on Dispatchers.IO that is not tied to the
     * activity lifecycle.
     */
    fun initUpdateFormats(item: ResultItem) {
        try {
            if (resultViewModel.updatingFormats.value) {
                return
            }
            CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
                // The video id is taken from the item's url, and each emitted result is merged
                // into the same item object.
                commonServiceViewModel.queryYoutubeiById(infoUtil.getIDFromYoutubeURL(item.url))
                    .flowOn(Dispatchers.Default)
                    .collect { newItem ->
                        val hadFormats = item.formats.isNotEmpty()
                        // For example, an item with 0 formats that receives 12 emits them, while
                        // an item that already had 12 emits nothing.
                        item.updateItemInfo(newItem, true)
                        // FormatsObserver takes formats fetched for an item that had none to
                        // setupFormatList (a refetch of known formats would start it over).
                        if (!hadFormats && item.formats.isNotEmpty()) resultViewModel.updateFormatsResultData.emit(item.formats)
                    }
            }
        } catch (_: Throwable) {

        }
    }

    override fun initViewListener() {

    }

    override fun initObserver() {

    }

    // override button events
    override fun onButtonClick(type: DownloadViewModel.Type?, url: String?) {
        // Exceptions are swallowed, so a click whose url is not in resultsList, or whose type is
        // null, does nothing.
        try {
            nextItem = resultsList!!.firstOrNull { it?.url == url }!!
            // The preference defaults to true, so the download sheet is shown unless it was turned
            // off; otherwise the download is created directly.
            if (sharedPreferences.getBoolean("download_card", true)
            ) {
                FirebaseUtils.clickDownloadEvent(nextItem.url ?: "")
                buildShowDownloadSheet(nextItem, type!!)
            } else {
                lifecycleScope.launch{
                    // Audio, muxed and command each have a dedicated creator; every other type,
                    // including null, goes to createDownloadSimple with the type.
                    if (type == DownloadViewModel.Type.audio) {
                        downloadViewModel.createDownloadsSimpleAudio(url)
                    } else if (type == DownloadViewModel.Type.muxed) {
                        downloadViewModel.createDownloadSimpleMuxed(url)
                    } else if (type == DownloadViewModel.Type.command) {
                        downloadViewModel.createDownloadCommand(url)
                    } else {
                        downloadViewModel.createDownloadSimple(url, type)
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun onLongButtonClick(type: DownloadViewModel.Type?, url: String?) {
    }

    // card click detail page event
    override fun onCardDetailsClick(url: String?) {
        try {
            // The old definitions are cleared before the lookup, so they are gone even if the
            // lookup throws.
            mBinding.videoView.mUrlList.clear()
            // first throws when no card matches the url; the catch then leaves the current video
            // without a player source list.
            nextItem = resultsList!!.first { it!!.url == url }!!
            // Logged before playVideo replaces item, so the event names the video left.
            FirebaseUtils.nextVideoEvent(item.url ?: "", url)
            playVideo(nextItem, false)
        } catch (_: Throwable) {
        }
    }

    override fun onBackPressed() {
        // When the player consumes the back press, for example by leaving full screen, the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The navigation bar color is set before super.onCreate.
        window.navigationBarColor = SurfaceColors.SURFACE_2.getColor(this)
        super.onCreate(savedInstanceState)
        // historyList lives on a shared manager, so it is emptied here so that entries from an
        // earlier screen cannot arm the previous button.
        VideoHistoryManager.historyList.clear()
    }

    override fun onDestroy() {
        super.onDestroy()

        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded only when the player manager currently has a listener.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoResume()
        }
    }

    /**
     * Plays a video without exiting the activity.
     * ResultItem and playCount
     */
    fun playVideo(item: ResultItem, comingBack: Boolean, ) {
        //set history
        if (!comingBack) {
            //add current video details to history
            val watchHistory = VideoHistoryManager.historyList
            // This is the outgoing video, read before the field is replaced below.
            val currentItem = this@VideoDetailActivity.item
            try {
                // The outgoing item is pushed unless it matches the top entry, so there are no
                // consecutive duplicates. For example, history [A] with current B gives [A, B]. If
                // the comparison throws, the item is pushed anyway.
                if (watchHistory.isEmpty()) {
                    watchHistory.add(currentItem)
                } else if (currentItem.url != watchHistory.last().url) {
                    watchHistory.add(currentItem)
                }
            } catch (_: Exception) {
                watchHistory.add(currentItem)
            }
        } else {
            val watchHistory = VideoHistoryManager.historyList
            if (watchHistory.isNotEmpty()) {
                // With comingBack set, the top entry is popped instead. For example, [A, B]
                // becomes [A], so the previous button then points to A.
                watchHistory.removeAt(watchHistory.size - 1)
            }
        }

        //standard item setup
        this@VideoDetailActivity.item = item
        // Clearing the download item makes setupFormatList return early until a new one is set for
        // this video.
        currentDownloadItem = null
        setupTitleAndAuthor()
        // Releasing all videos stops the old stream before the new item is shown.
        GSYVideoManager.releaseAllVideos()

        //add video to history of watched videos
        youtubeUserDataViewModel.updateWatchedVideo("${this@VideoDetailActivity.item.url}&pbj=1")

        //we have some new data, init new format/video info
        // The empty source leaves the player showing only the new title and cover until formats
        // are set.
        mBinding.videoView.setUp("", true, this@VideoDetailActivity.item.title)
        mBinding.videoView.mTypeText = getString(R.string.default_definition)
        mBinding.videoView.loadCoverImage(R.drawable.ic_launcher_background_dark, this@VideoDetailActivity.item.thumb)

        //show buttons
        mBinding.videoView.titleTextView.visibility = View.VISIBLE
        mBinding.videoView.backButton.visibility = View.VISIBLE

        //disable clicks
        mBinding.videoView.previousImageview.isClickable = false
        mBinding.videoView.previousImageview.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_previous_gray
            )
        )
        // Both navigation buttons stay greyed until setupFormatList and the next-video observer
        // arm them for the new video.
        mBinding.videoView.nextImageView.isClickable = false
        mBinding.videoView.nextImageView.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_next_gray
            )
        )

        // The old up-next cards are cleared so they cannot be clicked for the new video.
        showLoadingUpNext()

        // Rerunning initData loads the formats, the download item and the up-next list for the new
        // item.
        initData()
    }

    /**
     * When the item has no formats, the method only starts a fetch behind a loading dialog;
     * FormatsUpdateObserver receives the result. Otherwise it opens the download sheet right away.
     */
    fun buildShowDownloadSheet(
        item: ResultItem,
        givenType: DownloadViewModel.Type
    ) {
        // if formats have not been obtained yet, do a quick fetch now
        if (item.formats.isEmpty()){
            try {
                val loadingFrag =
                    supportFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                if (loadingFrag != null) {
                    // Any loading dialog still showing is removed first, so only one exists under
                    // the "Loading" tag.
                    val ft = supportFragmentManager.beginTransaction()
                    ft.remove(loadingFrag)
                    ft.commit()
                }
                LoadingDialog().also {
                    // The dialog is given the same view model that performs the query.
                    it.commonServiceViewModel = commonServiceViewModel
                    it.show(supportFragmentManager, "Loading")
                }
            }catch (e: Exception){
                e.message
            }

            //not loaded yet
            commonServiceViewModel.queryYoutubiByIdForDownloadSheet(infoUtil.getIDFromYoutubeURL(item.url))
        } else{
            Bundle().apply {
                putParcelable("result", item)
                // The type passed to the sheet comes from getDownloadType, based on the requested
                // type and the item url.
                putSerializable("type", downloadViewModel.getDownloadType(givenType, item.url))
            }.also {
                DownloadBottomSheetSimpleDialog().apply {
                    arguments = it
                }.show(supportFragmentManager, "DownloadBottomSheetSimpleDialog")
            }
        }
    }


    /**
     * Updates title so it is correct even when swapping videos in-player
     */
    fun setupTitleAndAuthor() {
        // Null title or author values show as empty text.
        mBinding.tvTitle.text = item.title ?: ""
        mBinding.tvAuthor.text = item.author ?: ""
        // The author line is hidden when the author is null, empty, or the literal string "null".
        mBinding.tvAuthor.visibility =
            if (item.author.isNullOrEmpty() || item.author == "null") View.GONE else View.VISIBLE
    }


    /**
     * loading up next
     */
    fun showLoadingUpNext() {
        // Any failure while resetting the list falls back to the retry layout.
        try {
            mBinding.loadingProgressBar.visibility = View.VISIBLE
            mBinding.errorLayout.visibility = View.GONE
            mBinding.upNextRecyclerview.visibility = View.GONE

            mBinding.upNextRecyclerview.scrollToPosition(0)
            // A fresh empty list is submitted, so the adapter drops the old cards.
            resultsList = mutableListOf()
            homeAdapter!!.submitList(resultsList)
            homeAdapter!!.notifyDataSetChanged()
        }catch (e: Exception){
            showRetry()
        }
    }

    /**
     * error down next
     */
    fun showRetry() {
        // The retry layout replaces both the progress bar and the list, and the retry button is
        // wired to VideoDetailClickListener with code 1.
        mBinding.loadingProgressBar.visibility = View.GONE
        mBinding.errorLayout.visibility = View.VISIBLE
        mBinding.upNextRecyclerview.visibility = View.GONE

        // The list is emptied here as well, so no stale card stays reachable while the error is
        // shown.
        resultsList = mutableListOf()
        homeAdapter!!.submitList(resultsList)
        homeAdapter!!.notifyDataSetChanged()
    }
}
