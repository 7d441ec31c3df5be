/*
 * Shows a grid of music results, first from a list cached as a marshalled Parcel under
 * "musicItems" in default shared preferences, and otherwise by asking YoutubeUserDataViewModel to
 * browse. Card, button and long-press clicks find the ResultItem in resultsList by url. When that
 * item has no urls or formats, a loading dialog opens and CommonServiceViewModel queries details,
 * and the flow resumes in the LiveData observers. Downloads either start directly through
 * DownloadViewModel or open DownloadBottomSheetSimpleDialog, depending on the "download_card"
 * preference. mSourceUrl, mSheetType and selectedObjects hold state from a click until the query
 * callback fires, so each callback relies on a click having set them first.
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
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.ixriro.iflydown.ui.adapter.HomeResultAdapter.OnItemClickListener
import com.ixriro.iflydown.ui.dialog.LoadingDialog
import com.ixriro.iflydown.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydown.ui.video.VideoDetailActivity
import com.ixriro.iflydown.util.FirebaseUtils
import com.ixriro.iflydown.util.InfoUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * HomeResultAdapter gets this fragment as its OnItemClickListener and reports each click by the
 * item's url.
 */
@Suppress("UNCHECKED_CAST")
class HomeMusicFragment : Fragment(), OnItemClickListener, View.OnClickListener {

    private var infoUtil: InfoUtil? = null
    private var fragmentView: View? = null
    private var activity: FragmentActivity? = null
    private var sharedPreferences: SharedPreferences? = null
    private lateinit var commonServiceViewModel: CommonServiceViewModel
    private lateinit var youtubeUserDataViewModel: YoutubeUserDataViewModel
    private lateinit var downloadViewModel: DownloadViewModel
    /**
     * Set to the clicked url on every click path before any query starts.
     */
    internal var mSourceUrl: String? = null
    // The type of the button whose card is waiting for its formats, for the sheet that opens then.
    private var mSheetType: DownloadViewModel.Type? = null
    /**
     * Backs every click lookup by url, so duplicate urls resolve to the first match. It is
     * replaced with new lists rather than edited in place.
     */
    internal var resultsList: List<ResultItem>? = null
    private var recyclerView: RecyclerView? = null
    private var homeAdapter: HomeResultAdapter? = null
    private var tvHint: TextView? = null
    private var llNoResult: LinearLayout? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Items waiting for a download sheet. It is emptied once a sheet is shown, and its first
     * element is the fallback when the sheet query returns null.
     */
    private var selectedObjects: ArrayList<ResultItem>? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_home_music, container, false)
        activity = getActivity()
        (activity as IMainActivity?)?.apply {

        }
        // Needed later to pull the video id out of a url before each details query.
        infoUtil = InfoUtil(requireContext())
        return fragmentView
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logFragmentEvent(HomeMusicFragment::class.java.simpleName)
        // When a refresh is still running on resume, the list and spinner are shown again.
        // swipeRefreshLayout is assigned in onViewCreated, which runs before this.
        if (swipeRefreshLayout!!.isRefreshing) {
            llNoResult?.visibility = View.GONE
            swipeRefreshLayout!!.visibility = View.VISIBLE
            swipeRefreshLayout!!.isRefreshing = true
            swipeRefreshLayout!!.isSelected = true
            swipeRefreshLayout!!.refreshDrawableState()
        }
    }

    override fun onClick(view: View?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)

        commonServiceViewModel = ViewModelProvider(this)[CommonServiceViewModel::class.java]
        youtubeUserDataViewModel = ViewModelProvider(this)[YoutubeUserDataViewModel::class.java]
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        // A failed browse shows the hint and the no-result panel in place of the list, and stops
        // the spinner.
        youtubeUserDataViewModel.youtubeBrowseMusicFailing.observe(viewLifecycleOwner) {
            tvHint?.text = getString(R.string.text_lnitial_hints)
            swipeRefreshLayout!!.isRefreshing = false
            llNoResult?.visibility = View.VISIBLE
            swipeRefreshLayout!!.visibility = View.GONE
        }
        youtubeUserDataViewModel.youtubeBrowseMusicSuccess.observe(viewLifecycleOwner) {
            swipeRefreshLayout!!.isRefreshing = false
            llNoResult?.visibility = View.GONE

            kotlin.runCatching {
                // An empty or null response only shows the no-result panel if nothing is displayed
                // yet. With, say, 20 cached items on screen, those stay and a toast reports the
                // failure.
                if (it == null || it.isEmpty() == true) {
                    if (resultsList.isNullOrEmpty()) {
                        llNoResult?.visibility = View.VISIBLE
                        swipeRefreshLayout!!.visibility = View.GONE
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.load_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    homeAdapter!!.submitList(it)
                    resultsList = it
                }
            }

        }
        // Details of a card were loaded: close the loading dialog and open the detail screen
        commonServiceViewModel.queryYoutubeiSuccess.observe(viewLifecycleOwner, MainScreenObserver(this, 1))
        // Result of a details query started from a download button. It closes the loading dialog
        // and opens the sheet.
        commonServiceViewModel.queryYoutubeiForDownloadSheetSuccess.observe(viewLifecycleOwner) {
            var item: ResultItem? = it
            runCatching {
                (childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?)?.dismiss()
            }.getOrElse {
                it.message
            }
            if (item == null) {
                // A null result falls back to the first pending item, so its sheet can still open
                // with what is known.
                item = kotlin.runCatching { selectedObjects!![0] }.getOrNull()
            }
            if (item != null) {
                kotlin.runCatching {
                    // Swaps the fetched item into resultsList at its url's position, so later
                    // clicks on that card find its formats and skip the query. For example, a
                    // match at index 3 replaces only entry 3.
                    val indexValue = resultsList!!.indexOfFirst {
                        it?.url == item.url
                    }
                    if (indexValue != -1) {
                        resultsList = resultsList!!.toMutableList().also {
                            it[indexValue] = item
                        }.toList()
                    }
                }
                kotlin.runCatching {
                    // mSheetType is the button type stored by buildShowDownloadSheet before the
                    // query began.
                    showSingleDownloadSheet(item, downloadViewModel.getDownloadType(mSheetType, item.url))
                }.onFailure {
                    ToastUtils.showShort(R.string.load_failed)
                }
            } else {
                kotlin.runCatching { ToastUtils.showShort(R.string.load_failed) }.onFailure {
                    ToastUtils.showShort(R.string.load_failed)
                }
            }
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        selectedObjects = ArrayList()
        // The adapter takes this fragment as its click listener.
        homeAdapter = HomeResultAdapter(
            this, requireActivity()
        )
        recyclerView = view.findViewById(R.id.recyclerViewHome)
        recyclerView?.layoutManager =
            GridLayoutManager(context, resources.getInteger(R.integer.grid_size))
        recyclerView?.adapter = homeAdapter

        llNoResult = view.findViewById(R.id.ll_no_result)
        llNoResult?.visibility = View.GONE
        tvHint = view.findViewById(R.id.tv_hint)
        view.findViewById<TextView>(R.id.tv_retry)?.setOnClickListener {
            refreshData()
        }
        swipeRefreshLayout!!.setOnRefreshListener {
            refreshData()
        }
        // Starts with an empty list so lookups find nothing, rather than throwing, until data
        // arrives.
        resultsList = mutableListOf()
        kotlin.runCatching {
            // A missing or empty cache string goes straight to a network browse.
            if (sharedPreferences!!.getString(
                    "musicItems",
                    ""
                ).isNullOrEmpty()
            ) {
                refreshData()
            } else {
                // ISO-8859-1 maps each char to one byte, so the stored string turns back into the
                // exact bytes the parcel is unmarshalled from.
                val cachedBytes: ByteArray? =
                    sharedPreferences!!.getString("musicItems", null)?.toByteArray(Charsets.ISO_8859_1)
                val parcel: Parcel = Parcel.obtain()
                cachedBytes?.let { parcel.unmarshall(it, 0, cachedBytes.size) }
                parcel.setDataPosition(0)
                val listBuffer: MutableList<ResultItem> = arrayListOf()
                // ResultItem's class loader lets readList rebuild the parcelable entries. The
                // parcel is recycled once the list is copied out.
                parcel.readList(listBuffer, ResultItem::class.java.classLoader)
                parcel.recycle()
                resultsList = listBuffer
                homeAdapter!!.submitList(resultsList)
            }
        }.getOrElse {
            // Any failure while reading or decoding the cache falls back to fetching fresh data.
            refreshData()
        }
    }

    /**
     * Shows the spinner and hides the no-result panel. One of the two browse observers above
     * reverses this when the result arrives.
     */
    private fun refreshData() {
        llNoResult?.visibility = View.GONE
        swipeRefreshLayout!!.visibility = View.VISIBLE
        swipeRefreshLayout!!.isRefreshing = true
        youtubeUserDataViewModel.youtubeiV1BrowseMusic()
    }

    override fun onCardDetailsClick(url: String?) {
        // Calling first() with no match throws. runCatching turns that into null, and the click is
        // then ignored.
        val selectedObject = runCatching { resultsList!!.first { it!!.url == url } }.getOrNull()
        if (selectedObject != null) {
            mSourceUrl = url
            // With no urls, the item's details are queried first. queryYoutubeiSuccess then opens
            // the detail screen through MainScreenObserver.
            if (selectedObject.urls.isEmpty()) {
                showLoadingDialog()
                commonServiceViewModel.queryYoutubiById(infoUtil!!.getIDFromYoutubeURL(url), url)
            } else {
                val intent = Intent(context, VideoDetailActivity::class.java)
                intent.putExtra("result", selectedObject)
                startActivity(intent)
            }
        }
    }

    override fun onButtonClick(type: DownloadViewModel.Type?, url: String?) {
        val selectedObject = runCatching { resultsList!!.find { it?.url == url } }.getOrNull()
        if (selectedObject != null) {
            mSourceUrl = url
            // With "download_card" off (it defaults to on), the download starts at once in a
            // coroutine and no sheet opens.
            if (!sharedPreferences!!.getBoolean("download_card", true)) {
                lifecycleScope.launch {
                    // Without pro only the free formats, and the daily limit applies.
                    downloadViewModel.createDownloadSimple(selectedObject.url, type!!)
                }
            } else {
                // On the sheet path the item is queued in selectedObjects before the sheet is
                // built.
                FirebaseUtils.clickDownloadEvent(selectedObject.url ?: "")
                selectedObjects!!.add(selectedObject)
                buildShowDownloadSheet(selectedObject, type!!)
            }
        }
    }

    /**
     * A long press always opens the sheet, whatever "download_card" says.
     */
    override fun onLongButtonClick(type: DownloadViewModel.Type?, url: String?) {
        val selectedObject = runCatching { resultsList!!.find { it?.url == url } }.getOrNull()
        if (selectedObject != null) {
            mSourceUrl = url
            selectedObjects!!.add(selectedObject)
            buildShowDownloadSheet(selectedObject, type!!)
        }
    }

    private fun buildShowDownloadSheet(resultItem: ResultItem, type: DownloadViewModel.Type) {
        // With no formats yet, the sheet waits for queryYoutubeiForDownloadSheetSuccess.
        // mSheetType keeps the requested type until then.
        if (resultItem.formats.isEmpty()) {
            mSheetType = type
            showLoadingDialog()
            commonServiceViewModel.queryYoutubiByIdForDownloadSheet(
                infoUtil!!.getIDFromYoutubeURL(
                    resultItem.url
                )
            )
        } else {
            showSingleDownloadSheet(resultItem, type)
        }
    }

    private fun showSingleDownloadSheet(
        resultItem: ResultItem,
        type: DownloadViewModel.Type
    ) {
        // The sheet gets the item and the download type resolved from the button type and the url.
        val bundle = Bundle()
        bundle.putParcelable("result", resultItem)
        bundle.putSerializable(
            "type",
            downloadViewModel.getDownloadType(
                type = type,
                url = resultItem.url
            )
        )
        val downloadBottomSheetSimpleDialog = DownloadBottomSheetSimpleDialog()
        downloadBottomSheetSimpleDialog.arguments = bundle
        downloadBottomSheetSimpleDialog.show(
            parentFragmentManager,
            "DownloadBottomSheetSimpleDialog"
        )
        // Once the sheet is shown, checked cards are cleared, each queued item's row is redrawn,
        // and the queue is emptied.
        homeAdapter?.checkedVideos?.clear()
        selectedObjects?.forEach { item ->
            homeAdapter?.notifyItemChanged(resultsList!!.indexOf(item))
        }
        selectedObjects?.clear()
    }

    /**
     * Removes any existing "Loading" dialog first, so only one is attached under that tag. The new
     * one gets the shared view model, and any failure while showing it is swallowed.
     */
    private fun showLoadingDialog() {
        runCatching {
            var dialog = childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
            if (dialog != null)
                childFragmentManager.commit {
                    remove(dialog!!)
                }
            dialog = LoadingDialog().also {
                it.commonServiceViewModel = commonServiceViewModel
            }
            dialog.show(
                childFragmentManager,
                "Loading"
            )
        }.getOrElse {
            it.message
        }
    }

}
