/*
 * Shows a grid of YouTube video cards and turns taps on them into download sheets, direct
 * downloads or a detail screen. At start the list comes from a parcel cached in shared
 * preferences, or from YoutubeUserDataViewModel when there is no cache or it cannot be read;
 * swipe-to-refresh asks that view model again. When a tapped item still lacks formats,
 * CommonServiceViewModel is queried behind a LoadingDialog, and its observer later opens the sheet
 * using the type kept in mSheetType. The click handlers look items up by URL in resultsList and
 * queue them in selectedObjects, both set up in onViewCreated, so they must not run before it.
 */
package com.ixriro.iflydown.ui.home

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.base.base.IMainActivity
import com.ixriro.iflydown.R
import com.ixriro.iflydown.MainScreenObserver
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.YoutubeUserDataViewModel
import com.ixriro.iflydown.ui.adapter.HomeResultAdapter
import com.ixriro.iflydown.ui.dialog.LoadingDialog
import com.ixriro.iflydown.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydown.ui.video.VideoDetailActivity
import com.ixriro.iflydown.util.FirebaseUtils
import com.ixriro.iflydown.util.InfoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Cards report clicks through HomeResultAdapter.OnItemClickListener by URL only, so every handler
 * here maps the URL back to an item in resultsList.
 */
class HomeYoutubeFragment : Fragment(), HomeResultAdapter.OnItemClickListener, View.OnClickListener {
    private lateinit var fragmentView: View

    /**
     * Items currently shown, used as the lookup table for clicks; updates assign a new list rather
     * than changing this one in place.
     */
    internal var resultsList: List<ResultItem?>? = null

    private var activity: FragmentActivity? = null

    private var llNoResult: LinearLayout? = null
    private var tvHint: TextView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private lateinit var commonServiceViewModel: CommonServiceViewModel
    private lateinit var youtubeUserDataViewModel: YoutubeUserDataViewModel

    private var homeAdapter: HomeResultAdapter? = null

    private var recyclerView: androidx.recyclerview.widget.RecyclerView? = null

    private lateinit var downloadViewModel: DownloadViewModel

    private var sharedPreferences: SharedPreferences? = null
    private var infoUtil: InfoUtil? = null

    /**
     * Items waiting for a download sheet; showSingleDownloadSheet clears it, and its first element
     * is the fallback when a format query returns null.
     */
    private var selectedObjects: ArrayList<ResultItem>? = null
    /**
     * Set to the URL of the last tapped card by each click handler.
     */
    internal var mSourceUrl: String? = null
    // The type of the button whose card is waiting for its formats, for the sheet that opens then.
    private var mSheetType: DownloadViewModel.Type? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       fragmentView = inflater.inflate(R.layout.fragment_home_youtube, container, false)
        activity = getActivity()
        val iMainActivity = activity as IMainActivity?
        infoUtil = InfoUtil(requireContext())

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        // All three view models are scoped to this fragment, and the same CommonServiceViewModel
        // instance is handed to LoadingDialog.
        commonServiceViewModel = ViewModelProvider(this).get(CommonServiceViewModel::class.java)
        youtubeUserDataViewModel = ViewModelProvider(this).get(YoutubeUserDataViewModel::class.java)
        downloadViewModel = ViewModelProvider(this).get(DownloadViewModel::class.java)

        // A non-empty list replaces the grid, an empty list shows the hint and hides the grid, and
        // null keeps the current items. For example, a null result while 20 cards are shown leaves
        // them and shows a toast; with no cards it shows the empty view.
        youtubeUserDataViewModel.youtubePbjVideoSuccess.observe(viewLifecycleOwner, Observer<ArrayList<ResultItem>> { resultItems ->
            swipeRefreshLayout!!.isRefreshing = false
            llNoResult?.visibility = View.GONE

            try {
                if (resultItems != null && resultItems.isNotEmpty()) {
                    homeAdapter!!.submitList(resultItems as List<ResultItem?>)
                    resultsList = resultItems
                } else if (resultItems != null && resultItems.isEmpty()) {
                    tvHint?.text = getString(R.string.text_lnitial_hints)
                    llNoResult?.visibility = View.VISIBLE
                    swipeRefreshLayout!!.visibility = View.GONE
                } else {
                    if (resultsList.isNullOrEmpty()) {
                        llNoResult?.visibility = View.VISIBLE
                        swipeRefreshLayout!!.visibility = View.GONE
                    } else {
                        Toast.makeText(activity, getString(R.string.load_failed), Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) { }
        })

        // Two observers are registered on the same LiveData: this one only stops the refresh
        // spinner, and MainScreenObserver handles the result.
        commonServiceViewModel.queryYoutubeiSuccess.observe(viewLifecycleOwner) { result ->
            swipeRefreshLayout!!.isRefreshing = false
        }
        commonServiceViewModel.queryYoutubeiSuccess.observe(viewLifecycleOwner, MainScreenObserver(this, 3))

        // Answers the format query started in buildShowDownloadSheet: it dismisses the loading
        // dialog, stores the fetched item and opens the sheet.
        commonServiceViewModel.queryYoutubeiForDownloadSheetSuccess.observe(viewLifecycleOwner) {
            var result: ResultItem? = it
            try {
                val loadingDialog = childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                loadingDialog?.dismiss()
            } catch (e: Exception) {
                e.message
            }

            // Fall back to the item the user picked when the query returned nothing
            if (result == null) result = try { selectedObjects!![0] } catch (e: Exception) { null }
            // The fetched item replaces the entry with the same URL in a copied list, so a later
            // tap finds its formats and skips the query; when no URL matches (index -1),
            // resultsList is left unchanged.
            if (result != null) {
                try {
                    resultsList!!.indexOfFirst { it?.url == result.url }
                        .takeIf { it != -1 }?.let { index ->
                            resultsList!!.toMutableList().apply { this[index] = result }.toList()
                        }.also {
                            if (it != null) resultsList = it
                        }
                } catch (e: Exception) {
                }

                // The type comes from mSheetType, saved when the query began.
                try { showSingleDownloadSheet(result, downloadViewModel.getDownloadType(mSheetType, result.url)) } catch (e: Exception) { ToastUtils.showShort(R.string.load_failed) }
            } else {
                try { ToastUtils.showShort(R.string.load_failed) } catch (e: Exception) { ToastUtils.showShort(R.string.load_failed) }
            }
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        selectedObjects = ArrayList()

        // The fragment passes itself as the click listener, which is how the card callbacks below
        // get called.
        homeAdapter = HomeResultAdapter(this, requireActivity())
        recyclerView = view.findViewById(R.id.recyclerViewHome)
        recyclerView?.let {
            // The column count is read from resources, so it can differ by configuration.
            val gridSize = resources.getInteger(R.integer.grid_size)
            it.layoutManager = GridLayoutManager(context, gridSize)
        }
        recyclerView?.adapter = homeAdapter

        llNoResult = view.findViewById(R.id.ll_no_result)
        llNoResult?.visibility = View.GONE
        tvHint = view.findViewById(R.id.tv_hint)

        // Retry opens YoutubeWebActivity instead of refreshing here.
        view.findViewById<TextView>(R.id.tv_retry)?.setOnClickListener {
            startActivity(Intent(context, YoutubeWebActivity::class.java))
        }

        swipeRefreshLayout!!.setOnRefreshListener {
            refreshData()
        }

        // An empty list means a click that arrives before data is loaded finds no match.
        resultsList = ArrayList()
        try {
            // An empty or missing "videoItems" value triggers a network refresh, and so does any
            // exception while decoding; otherwise the cached items are shown without fetching.
            val parcelData = sharedPreferences!!.getString("videoItems", "")
            if (parcelData.isNullOrEmpty()) {
                refreshData()
            } else {
                // Cached items are stored as a marshalled parcel in ISO-8859-1 form
                val byteArray = sharedPreferences!!.getString("videoItems", null)?.toByteArray(Charsets.ISO_8859_1)
                val parcel = Parcel.obtain()
                if (byteArray != null) {
                    parcel.unmarshall(byteArray, 0, byteArray.size)
                }
                // unmarshall leaves the read position at the end, so it must be reset before
                // reading.
                parcel.setDataPosition(0)
                val readResultsList = mutableListOf<ResultItem?>()
                // The ResultItem class loader is needed to rebuild the parcelable items; the
                // parcel is recycled right after.
                parcel.readList(readResultsList, ResultItem::class.java.classLoader)
                parcel.recycle()
                resultsList = readResultsList
                homeAdapter!!.submitList(resultsList)
            }
        } catch (e: Exception) {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logFragmentEvent("HomeYoutubeFragment")
        // When a refresh is still marked as running, the grid is made visible again and the
        // spinner is reapplied so it shows after returning.
        if (swipeRefreshLayout!!.isRefreshing) {
            llNoResult?.visibility = View.GONE
            swipeRefreshLayout!!.visibility = View.VISIBLE
            swipeRefreshLayout!!.isRefreshing = true
            swipeRefreshLayout!!.isSelected = true
            swipeRefreshLayout!!.refreshDrawableState()
        }
    }

    /**
     * Shows the grid with its spinner; the youtubePbjVideoSuccess observer stops the spinner when
     * results arrive.
     */
    fun refreshData() {
        llNoResult?.visibility = View.GONE
        swipeRefreshLayout!!.visibility = View.VISIBLE
        swipeRefreshLayout!!.isRefreshing = true
        youtubeUserDataViewModel.pbjVideoRefresh()
    }

    /**
     * runCatching covers a null resultsList, and an unknown URL simply returns. With the
     * "download_card" preference on (the default), a sheet is opened; with it off, the download
     * starts directly in lifecycleScope.
     */
    override fun onButtonClick(type: DownloadViewModel.Type?, url: String?) {
        val result = runCatching { resultsList!!.firstOrNull { it?.url == url } }.getOrNull() ?: return
        mSourceUrl = url

        val isEnable = sharedPreferences!!.getBoolean("download_card", true)
        if (isEnable) {
            FirebaseUtils.clickDownloadEvent(url = result.url ?: "")
            selectedObjects!!.add(result)
            buildShowDownloadSheet(result, type!!)
        } else {
            lifecycleScope.launch {
                // Without pro only the free formats, and the daily limit applies.
                downloadViewModel.createDownloadSimple(result.url, type!!)
            }
        }
    }

    /**
     * A long press always opens the sheet, whatever the "download_card" setting is.
     */
    override fun onLongButtonClick(type: DownloadViewModel.Type?, url: String?) {
        val result = runCatching { resultsList!!.firstOrNull { it?.url == url } }.getOrNull() ?: return
        mSourceUrl = url

        selectedObjects!!.add(result)
        buildShowDownloadSheet(result, type!!)
    }

    override fun onCardDetailsClick(url: String?) {
        // first throws when nothing matches; runCatching turns that into null and the method
        // returns.
        val result = runCatching { resultsList!!.first { it!!.url == url } }.getOrNull() ?: return
        mSourceUrl = url

        // Without URLs the video is queried by ID behind the loading dialog, and the
        // queryYoutubeiSuccess observers take the result; otherwise the item is passed whole to
        // VideoDetailActivity.
        if (result.urls.isEmpty()) {
            showLoadingDialog()
            commonServiceViewModel.queryYoutubiById(infoUtil!!.getIDFromYoutubeURL(url), url)
        } else {
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtra("result", result)
            startActivity(intent)
        }
    }

    /**
     * With formats already known, the sheet opens at once; otherwise the type is kept in
     * mSheetType and the observer on queryYoutubeiForDownloadSheetSuccess finishes the job.
     */
    fun buildShowDownloadSheet(result: ResultItem, type: DownloadViewModel.Type) {
        if (result.formats.isEmpty()) {
            mSheetType = type
            showLoadingDialog()
            commonServiceViewModel.queryYoutubiByIdForDownloadSheet(infoUtil!!.getIDFromYoutubeURL(result.url))
        } else {
            showSingleDownloadSheet(result, type)
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * The sheet goes on the parent fragment manager, while the loading dialog lives on the child
     * manager.
     */
    fun showSingleDownloadSheet(result: ResultItem, type: DownloadViewModel.Type) {
        val bundle = Bundle().apply {
            putParcelable("result", result)
            putSerializable("type", downloadViewModel.getDownloadType(type, result.url))
        }
        val dialog = DownloadBottomSheetSimpleDialog().apply { arguments = bundle }
        dialog.show(parentFragmentManager, "DownloadBottomSheetSimpleDialog")
        // After the sheet is shown, the adapter's checked set is cleared and each queued item's
        // row is redrawn, found by its index in resultsList; then the queue is emptied.
        homeAdapter?.checkedVideos?.clear()
        selectedObjects?.forEach { item -> homeAdapter?.notifyItemChanged(resultsList!!.indexOf(item)) }
        selectedObjects?.clear()
    }

    /**
     * Any dialog already tagged "Loading" is removed first, so at most one is added through this
     * method, and exceptions from the fragment transaction are swallowed.
     */
    fun showLoadingDialog() {
        try {
            val loadingDialog = childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
            if (loadingDialog != null) childFragmentManager.beginTransaction().remove(loadingDialog).commit()
            LoadingDialog().let { dialog ->
                dialog.commonServiceViewModel = commonServiceViewModel
                dialog.show(childFragmentManager, "Loading")
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
