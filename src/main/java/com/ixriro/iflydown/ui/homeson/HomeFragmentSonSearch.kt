/*
 * Runs the search screen and routes each submitted query to its own flow. As text changes, it
 * lists the saved queries that contain the text as chips. It also offers a web URL found on the
 * clipboard. On submit it sorts the query into a keyword, playlist or channel link, mix link,
 * single YouTube link or other URL. Keywords replace the activity's frame_layout with
 * HomeFragmentSonResult and parse on an IO coroutine, playlist and mix results come back through
 * the activity-scoped ResultViewModel to open SelectPlaylistItemsDialog, and other URLs open a web
 * view. The type field records where the last search went, and onResume and onViewCreated read it;
 * views are looked up in onViewCreated, so methods touching them assume it has run.
 */
package com.ixriro.iflydown.ui.homeson

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import com.blankj.utilcode.util.ToastUtils
import com.ixriro.base.base.IMainActivity
import com.ixriro.iflydown.CommonRegex
import com.ixriro.iflydown.R
import com.ixriro.iflydown.MainScreenObserver
import com.ixriro.iflydown.RealMainActivity
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.ResultViewModel
import com.ixriro.iflydown.ui.CommonWebViewActivity
import com.ixriro.iflydown.ui.dialog.LoadingDialog
import com.ixriro.iflydown.ui.downloaddialog.SelectPlaylistItemsDialog
import com.ixriro.iflydown.ui.home.HomeWrapperFragment
import com.ixriro.iflydown.ui.search.SearchView
import com.ixriro.iflydown.util.FirebaseUtils
import com.ixriro.iflydown.util.InfoUtil
import com.ixriro.iflydown.util.getUserDeviceFlag
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.nex3z.flowlayout.FlowLayout

import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragmentSonSearch

    : Fragment() {

    // 0 on a fresh instance, 1 once a result or playlist screen has replaced this one, and 2 once
    // a web page has been opened. onResume rebuilds history only for 2, and onViewCreated adds the
    // every-state listener only for 0.
    internal var type : Int?=0
    // The keyword parse running on IO; initSearch cancels it before it starts another.
    private var queryJob: Job? = null
    // The latest history refresh; updateSearchViewItems cancels it when it starts a new one.
    private var historyJob: Job? = null
    lateinit var infoUtil: InfoUtil
    lateinit var commonServiceViewModel: CommonServiceViewModel
    lateinit var resultViewModel: ResultViewModel
    private var sharedPreferences: SharedPreferences? = null
    @JvmField var searchView: SearchView? = null
    private  var searchSuggestionsLinearLayout: LinearLayout? = null
    private  var searchHistoryFlowLayout: FlowLayout? = null
    private  var linkYouCopied: ConstraintLayout? = null
    private  var dtvClearHistory: TextView? = null
    private  var clSearchHistory: ConstraintLayout? = null
    private var fragmentContext: Context? = null
    private var fragmentView: View? = null

    var mainActivity: IMainActivity? = null
    internal var mSourceUrl: String? = null

    // Time of the last editor action that ran a search, used to drop repeats within 500 ms.
    private var lastActionTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = 0
        // Observed for the fragment's whole life: the search comes back from a replaced screen with
        // a new view but without onCreate, and a new view does not see a result twice.
        commonServiceViewModel = ViewModelProvider(this)[CommonServiceViewModel::class.java]
        commonServiceViewModel.queryYoutubeiSuccess.observe(this, MainScreenObserver(this, 5))

        // Hides the home wrapper's copied-link button and its tab strip while this screen is up.
        // Any failure, such as no wrapper in the manager, is swallowed.
        runCatching {
            val fragments = requireActivity().supportFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment is HomeWrapperFragment) {
                    fragment.hideCopiedUrlFab()
                    val tabLayout = fragment.tabLayout
                    if (tabLayout?.visibility == View.VISIBLE){
                        tabLayout.visibility=View.GONE
                    }
                    break
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_home_son_search, container, false)
        // A null activity gives null, but a host that is not an IMainActivity makes the cast throw
        // ClassCastException.
        mainActivity  = (activity as IMainActivity?)
        infoUtil = InfoUtil(requireContext())

        return fragmentView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Back on the home landing, which does not resume: the tabs hidden in onCreate show again.
        (activity?.supportFragmentManager?.fragments?.firstOrNull { it is HomeWrapperFragment } as HomeWrapperFragment?)
            ?.tabLayout?.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()

        // When the user comes back from the web page (type 2) with the search still shown, the
        // history list is rebuilt for the text left in the box.
        if (searchView?.currentTransitionState==SearchView.TransitionState.SHOWN){
            if (type==2){
               updateSearchViewItems(searchView?.editText?.text)
            }
        }

        //检测剪切板
        var item: String? = null
        // Reads the first clip item. It is dropped when it equals the text saved under
        // pre_clipboard_content_in_search or is not a web URL. Any failure, such as an empty
        // clipboard making primaryClip!! throw, also gives no chip.
        try {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            item = clipboard.primaryClip!!.getItemAt(0).text.toString()
            if (sharedPreferences?.getString("pre_clipboard_content_in_search", "") == item || !Patterns.WEB_URL.matcher(item).matches()) item = null
        } catch (ignored: Throwable) {
            item = null
        }
        if (item != null) {
            @DrawableRes val iconId: Int? = R.drawable.baseline_translate_24
            // linkYouCopied and fragmentContext are set in onViewCreated, which runs before the
            // first onResume.
            val copyLinkSuggestion: ConstraintLayout = linkYouCopied!!
            val ctx: Context = fragmentContext!!
            val inflater = LayoutInflater.from(ctx)
            val flowLayoutItem = inflater.inflate(R.layout.history_item, null)
            val flowLayoutItemText = flowLayoutItem.findViewById<TextView>(R.id.suggestion_text)!!

            // 设置开头的小图标
            if (iconId != null) {
                runCatching {
                    flowLayoutItemText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), iconId),
                        null,
                        null,
                        null
                    )
                }

            }
            flowLayoutItemText.text = item
            // The view is added on a later main-loop pass, after the visibility change below has
            // already been applied. It replaces the chip of an earlier resume.
            Handler(Looper.getMainLooper()).post { copyLinkSuggestion.removeAllViews(); copyLinkSuggestion.addView(flowLayoutItem) }

            // Tapping the chip moves the link into the box of the row's parent, taken to be the
            // SearchView, with the cursor at the end, and hides the row. It does not start a
            // search.
            flowLayoutItemText.setOnClickListener {
                val content = flowLayoutItemText.text.toString()
                val linkEditText = (copyLinkSuggestion.parent as SearchView).editText
                linkEditText.setText(content)
                copyLinkSuggestion.visibility = View.GONE
                linkEditText.setSelection(linkEditText.length())
                copyLinkSuggestion.removeView(flowLayoutItem)
            }
            copyLinkSuggestion.visibility = View.VISIBLE
        }

        //刷新旧的搜索结果
        val bundle: Bundle?=  arguments
        val url: String? = bundle?.getString("url")
        // A url argument is searched once: the key is removed, so later resumes, such as coming
        // back from the result screen, do not search again.
        if (url != null) {
            runCatching {
                searchView?.setText(requireArguments().getString("url"))
                // If the search view is missing, runCatching absorbs the failure and no search
                // runs.
                initSearch(searchView!!)
            }
            arguments?.remove("url")
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FirebaseUtils.firebaseAnalytics
        FirebaseUtils.logFragmentEvent("HomeFragmentSonSearch")
        fragmentContext=context


        val inflater = LayoutInflater.from(requireContext())
        val handler = Handler(Looper.getMainLooper())

        val youtubeLinkList: MutableList<String> = ArrayList()
        // Same owner and class as in onCreate, so ViewModelProvider hands back the instance
        // already created there.
        commonServiceViewModel = ViewModelProvider(this)[CommonServiceViewModel::class.java] // 初始化 ViewModel
        // Scoped to the activity, so results, history and the playlist flag outlive this view and
        // are shared with the loading dialog, which is handed this instance.
        resultViewModel=  ViewModelProvider(requireActivity())[ResultViewModel::class.java]

        // Observed with the view's lifecycle, so LiveData hands a recreated view the last list
        // again. newPlaylistOrMixSearch gates the handling and is reset to false after one use, so
        // a stale list does not reopen the picker. A null or empty list shows a no-results toast
        // instead.
        resultViewModel.parsePlayListSuccess.observe(viewLifecycleOwner){
            dismissLoadingDialog()
            try {
                //重置成false
                if (resultViewModel.newPlaylistOrMixSearch.value==true) {
                   if (!it.isNullOrEmpty()) {
                       goPlayListItemsFragment(it)
                   }else{
                       ToastUtils.showShort(R.string.no_results)
                   }
                    resultViewModel.newPlaylistOrMixSearch.postValue(false)
                }
            }catch (e:Exception){
                ToastUtils.showShort(R.string.text_no_results_found_check_the_network_and_try_again)
            }

        }

        // Same handling as the playlist result, applied to mix playlists.
        resultViewModel.parseMixSuccess.observe(viewLifecycleOwner){
            dismissLoadingDialog()
            try {
                //重置成false
                if (resultViewModel.newPlaylistOrMixSearch.value==true) {
                    if (!it.isNullOrEmpty()) {
                        goPlayListItemsFragment(it)
                    }else{
                        ToastUtils.showShort(R.string.no_results)
                    }
                    resultViewModel.newPlaylistOrMixSearch.postValue(false)
                }
            }catch (e:Exception){
                ToastUtils.showShort(R.string.text_no_results_found_check_the_network_and_try_again)
            }
        }


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        searchView = view.findViewById(R.id.search_view)
        linkYouCopied = view.findViewById(R.id.link_you_copied)


        searchView?.show()

        val searchSuggestionsScrollView = view.findViewById<ScrollView>(R.id.search_suggestions_scroll_view)
        searchSuggestionsLinearLayout = view.findViewById(R.id.search_suggestions_linear_layout)


        val searchHistoryScrollView = view.findViewById<ScrollView>(R.id.search_history_scroll_view)
        searchHistoryFlowLayout = view.findViewById(R.id.search_history_flow_layout)

        dtvClearHistory = view.findViewById(R.id.dtv_clear_history)
        clSearchHistory = view.findViewById(R.id.cl_search_history)


        resultViewModel.items.observe(requireActivity()){
            runCatching { "RESULT:${it?.size}" }
        }

        // Index 1 refreshes history on every transition. It is added only while type is 0, so a
        // view rebuilt after returning from a result screen gets just the index 0 listener below.
        if (type==0) {
            searchView!!.addTransitionListener(HomeFragmentSonTransitionListener(this, 1))
        }
        searchView!!.editText.addTextChangedListener(afterTextChanged = { updateSearchViewItems(it) })
        // Actions within 500 ms of the last search are swallowed and do not move lastActionTime. A
        // search at 1000 ms blocks an action at 1400 ms, while one at 1501 ms runs. Returning true
        // marks the action as handled.
        searchView!!.editText.setOnEditorActionListener { textView: TextView, i: Int, keyEvent: KeyEvent? ->
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastActionTime <= 500) {
                return@setOnEditorActionListener true
            }
            lastActionTime = currentTimeMillis
            initSearch(searchView!!)
            return@setOnEditorActionListener true
        }
        if (searchView != null) {
            searchView!!.addTransitionListener(HomeFragmentSonTransitionListener(this, 0))
        }

    }


    // When the activity has a frame_layout, the picker dialog replaces its content on the back
    // stack, with the list and the video type as arguments. Without one, or on any failure,
    // RealMainActivity is restarted in a cleared task.
    private fun goPlayListItemsFragment(list: ArrayList<ResultItem>) {
        try {
            if (requireActivity().findViewById<View>(R.id.frame_layout) != null) {
                type=1
                val args = Bundle().apply {
                    putParcelableArrayList("results", list)
                    putSerializable("type", DownloadViewModel.Type.video)
                }
                val selectPlaylistItemsDialog = SelectPlaylistItemsDialog()
                selectPlaylistItemsDialog.arguments=args
                val fragmentManager=requireActivity().supportFragmentManager
                fragmentManager.commit {
                    replace(R.id.frame_layout,selectPlaylistItemsDialog)
                    addToBackStack(null)
                }
                (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    searchView?.windowToken,
                    0
                )
            } else {
                val intent = Intent(requireContext(), RealMainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(intent)
            }
        } catch (ex: Exception) {
            val intent = Intent(requireContext(), RealMainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
        }
    }


    // Builds one chip for a saved query. A tap fills the box and searches at once; a long press
    // asks before removing both the chip and its stored entry.
    @SuppressLint("SetTextI18n")
    private fun addHistoryItem(query: String) {
        val ctx: Context = fragmentContext!!
        val inflater = LayoutInflater.from(ctx)
        val flowLayoutItem = inflater.inflate(R.layout.flow_layout_item, null)
        val flowLayoutItemText = flowLayoutItem.findViewById<TextView>(R.id.suggestion_text)!!
        flowLayoutItemText.text = query
        // Index -1 appends, so chips keep the order of the filtered history.
        Handler(Looper.getMainLooper()).post { searchHistoryFlowLayout!!.addView(flowLayoutItem, -1) }
        flowLayoutItemText.setOnClickListener { v: View? ->
            searchView!!.setText(query)
            initSearch(searchView!!)
        }
        flowLayoutItemText.setOnLongClickListener { _: View? ->
            try {
                val deleteEntryDialog = MaterialAlertDialogBuilder(requireContext(), 0)
                deleteEntryDialog.setTitle(R.string.delete_item)
                        .setMessage(query)
                        .setNegativeButton(
                            R.string.cancel
                        ) { dialog: DialogInterface?, which: Int -> }
                        .setPositiveButton(
                            R.string.delete
                        ) { dialog: DialogInterface?, which: Int ->
                            searchHistoryFlowLayout!!.removeView(flowLayoutItem)
                            resultViewModel.removeSearchQueryFromHistory(query)
                        }
                        .show()
            } catch (ignored: Exception) {
            }
            true
        }
        // Each call replaces this listener, so tapping the history area fills the box with the
        // query of the chip added last, without searching.
        clSearchHistory?.setOnClickListener {
            searchView!!.editText.setText(query)
            searchView!!.editText.setSelection(searchView!!.editText.length())
        }
    }


    // Rebuilds the history chips: the history is read and filtered on IO, then each entry that
    // contains the text, case-sensitively, becomes a chip, and the list is shown only if something
    // matched. History cat, cat videos and dogs with text cat gives two chips, and empty text
    // matches every entry. A null query throws inside the try and leaves the list hidden.
    fun updateSearchViewItems(query: Editable?)= lifecycleScope.launch (Dispatchers.Main){
        searchSuggestionsLinearLayout!!.visibility = View.GONE
        searchHistoryFlowLayout!!.visibility = View.GONE
        // The clears are posted before the IO read finishes, so they run ahead of the posted adds
        // from addHistoryItem. A new run cancels the one before it, whose adds would otherwise
        // follow this run's clears and show each chip twice.
        searchSuggestionsLinearLayout!!.post { searchSuggestionsLinearLayout!!.removeAllViews() }
        searchHistoryFlowLayout!!.post { searchHistoryFlowLayout!!.removeAllViews() }
        // Clearing history also empties the box, and the text watcher then starts another refresh.
        dtvClearHistory?.setOnClickListener {
            resultViewModel.clearSearchHistory()
            searchView!!.editText.setText("")
        }

        try {
           val list= withContext(Dispatchers.IO){
                resultViewModel.getSearchHistory().map { item -> item.query }.filter { it.contains(query!!) }
            }
            list.forEach {
                addHistoryItem(it)
            }
            searchHistoryFlowLayout!!.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        } catch (ex: Throwable){
            null
        }

    }.also { historyJob?.cancel(); historyJob = it }


    // Sends the trimmed query down one path after clearing earlier results and pending queries.
    // Blank text does nothing.
    private fun initSearch(mSearchView: SearchView){
        val query = mSearchView.editText.text?.trim().toString()
        if (query.isEmpty()) return

        resultViewModel.deleteAll();resultViewModel.cancelQueries()



        val firebaseAnalytics: FirebaseAnalytics = FirebaseUtils.firebaseAnalytics
      // Logs the search text with a device flag and time; a failure to log does not stop the
      // search.
      try { val bundle = Bundle();bundle.putString("user_flag", getUserDeviceFlag());bundle.putString("action_time", FirebaseUtils.getCurrentTime());bundle.putString("search_condition", query);FirebaseUtils.firebaseAnalytics.logEvent("ifly_search", bundle)}catch (ignored:Exception){}


        val youtubeAllRegex: String = CommonRegex.YOUTUBE_ALL_REGEX


        var isKeyword = false
        var isSingleYoutubeLink = false
        var isPlaylistLink = false
        var isMixLink = false
        var isUserLink = false

        // Any letters followed by :// mark a link, and text without one is a keyword search.
        // Playlist detection runs only when no single-video pattern matched, while the mix and
        // channel checks run for every link.
        if (Pattern.compile("[a-zA-z]+://[^\\s]*").matcher(query).find()) {
            // 是连接
            isSingleYoutubeLink = CommonRegex.singleYoutubeList.any { Pattern.compile(it).matcher(query).find() }
            if(isSingleYoutubeLink){
                isKeyword=false
                isSingleYoutubeLink=true
            }else {
                isPlaylistLink = (query.contains("youtube.") || query.contains("youtu.be."))
                        && query.contains("playlist?list=")
            }

            isMixLink = (query.contains("youtube.") || query.contains("youtu.be."))
                    && query.contains("watch?v=") && query.contains("&list=RD")

            isUserLink = (query.contains("youtube.com/@") || query.contains("youtu.be/@"))
        } else {
            isKeyword = true
        }


        // A single-entry list, so the history and parse calls below see just this query.
        val urls: MutableList<String> = ArrayList()
        urls.add(query)

        if (urls.isEmpty()) return
        // Nothing is stored while the incognito preference is on.
        if (!sharedPreferences!!.getBoolean("incognito", false)) for (url in urls) {
            resultViewModel.addSearchQueryToHistory(url)
        }
        if (queryJob != null) queryJob!!.cancel()
        if (isKeyword) {
           try {

               // Without the container, the exception path restarts RealMainActivity. The parse
               // below is launched either way.
               requireActivity().findViewById<View>(R.id.frame_layout) ?: throw Exception("目标 Activity 不存在")

               type=1

               searchView?.editText?.setSelection(query.length)
               // 创建 Fragment 和 Bundle
               val fragment: Fragment = HomeFragmentSonResult()
               val args = Bundle().apply {
                   putString("url", query)
               }
               fragment.arguments = args

               // 替换到新的 Fragment
               val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
               fragmentManager.commit {
                   replace(R.id.frame_layout, fragment)
                   addToBackStack(null)
               }

               // 隐藏键盘
               (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                   searchView?.windowToken,
                   0
               )

            } catch (ex: Exception) {
               // 启动 Activity 并清除相关的 Task
               val intent = Intent(requireContext(), RealMainActivity::class.java).apply {
                   addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
               }
               startActivity(intent)
           }

            // Runs in this fragment's lifecycleScope. That scope stays alive while the fragment
            // sits on the back stack, so the parse continues after the result screen replaces it.
            queryJob = lifecycleScope.launch(Dispatchers.IO) {
                // 直接请求解析
                resultViewModel.parseQueries(urls)
            }
        }else{
            // Order matters: playlist and channel links win over mix, and mix over a single video.
            // So a watch link with a mix list gets the choice dialog even if it matched a
            // single-video pattern.
            if (isPlaylistLink|| isUserLink){
                mSourceUrl=query
                resultViewModel.parsePlayList(query)
                val selectionEnd = query.length
                mSearchView.getEditText().setSelection(selectionEnd)
                showLoadingDialog()
            }
            else if (isMixLink) {
                mSourceUrl=query
                // The negative button fetches just the video by its id; the positive one parses
                // the whole list as a playlist link would.
                val builder= MaterialAlertDialogBuilder(requireContext(),0)
                builder.setTitle(getString(R.string.detect_mix_playlist_title))
                val content=getString(R.string.detect_mix_playlist_content)
                builder.setMessage(content)
                builder.setNegativeButton(getString(R.string.text_current_video)) { _:DialogInterface, _:Int ->

                    mSourceUrl=query
                    commonServiceViewModel.queryYoutubiById(InfoUtil.getIDFromYoutubeURL(urls.first()), urls.first())
                    val selectionEnd = query.length
                    mSearchView.getEditText().setSelection(selectionEnd)
                    showLoadingDialog()

                }
                builder.setPositiveButton(getString(R.string.text_entire_playlist)
                ) { dialog, which ->
                    resultViewModel.parsePlayList(query)
                    val selectionEnd = query.length
                    mSearchView.getEditText().setSelection(selectionEnd)
                    showLoadingDialog()
                }
                builder.show()

            }else{
                if (isSingleYoutubeLink) {
                    commonServiceViewModel.queryYoutubiById(InfoUtil.getIDFromYoutubeURL(urls.first()), urls.first());mSourceUrl=query
                    val selectionEnd = query.length
                    mSearchView.getEditText().setSelection(selectionEnd)
                    showLoadingDialog()
                }else{
                    val selectionEnd = query.length
                    mSearchView.getEditText().setSelection(selectionEnd)
                    startCommonWebViewActivity(query)
                }
            }
        }
    }

    // Removes a dialog left under the Loading tag before showing a new one, so only one is
    // attached to the child manager, and gives it both view models. Any failure is ignored.
    private fun showLoadingDialog() {
        try {
            val oldLoadingDialog: LoadingDialog? =
                childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
            if (oldLoadingDialog != null) {
                childFragmentManager.commit {
                    remove(oldLoadingDialog)
                }
            }
            val loadingDialog = LoadingDialog()
            loadingDialog.commonServiceViewModel =
                commonServiceViewModel
            loadingDialog.resultViewModel =
                resultViewModel
            loadingDialog.show(childFragmentManager, "Loading")
        } catch (e: Exception) {
            val errorMessage: String? = e.message
        }
    }


    // Called from the result observers; it does nothing when no dialog is under the tag.
    internal fun dismissLoadingDialog() {
        try {
            val loadingDialog: LoadingDialog? =
                childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
            loadingDialog?.dismissInternal(false, false)
        } catch (e: Exception) {
            val errorMessage: String? = e.message
        }
    }

    // Setting type to 2 makes the next onResume rebuild the history list for the text still in the
    // box.
    internal fun startCommonWebViewActivity(url: String?) {
        if (url == null) {
            ToastUtils.showShort(R.string.load_failed)
            return
        }

        CommonWebViewActivity.start(requireActivity(), url, url)
        type=2
    }


}
