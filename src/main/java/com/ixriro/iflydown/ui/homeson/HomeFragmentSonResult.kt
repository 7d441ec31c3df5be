/*
 * Shows the results of a keyword search in a grid and turns card taps into detail screens or
 * download sheets. The results come from the activity-scoped results view model that the search
 * screen filled. A result that lacks stream urls or formats is first fetched by id through the
 * common service view model behind a loading dialog, and the two observers set in onCreate then
 * open the detail screen or the download sheet. Download states from the download view model are
 * collected while the view lives and handed to UiUtil. Retry runs the parse again for the same
 * keyword and shows the no-result panel if nothing has arrived.
 */
package com.ixriro.iflydown.ui.homeson

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydown.R
import com.ixriro.iflydown.MainScreenObserver
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.HistoryViewModel
import com.ixriro.iflydown.database.viewmodel.ResultViewModel
import com.ixriro.iflydown.databinding.FragmentHomeSonResultBinding
import com.ixriro.iflydown.ui.adapter.HomeResultAdapter
import com.ixriro.iflydown.ui.dialog.LoadingDialog
import com.ixriro.iflydown.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydown.ui.video.VideoDetailActivity
import com.ixriro.iflydown.util.FirebaseUtils
import com.ixriro.iflydown.util.InfoUtil
import com.ixriro.iflydown.util.UiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The results of a keyword search (argument "url" holds the keyword). The search screen starts the
 * parse; the results arrive through the results table. The cards act as on the home feeds.
 */
class HomeFragmentSonResult : Fragment(), HomeResultAdapter.OnItemClickListener {

    private var binding: FragmentHomeSonResultBinding? = null
    private lateinit var commonServiceViewModel: CommonServiceViewModel
    private lateinit var resultViewModel: ResultViewModel
    private lateinit var downloadViewModel: DownloadViewModel
    /**
     * Cleared in onDestroyView together with the binding.
     */
    private var homeAdapter: HomeResultAdapter? = null
    private var sharedPreferences: SharedPreferences? = null

    /**
     * The latest list from the results view model; the card callbacks look up their item here by
     * url.
     */
    var resultsList: List<ResultItem?>? = null
    /**
     * The url of the last card acted on.
     */
    var mSourceUrl: String? = null
    // The type of the button whose card is waiting for its formats, for the sheet that opens then.
    private var mSheetType: DownloadViewModel.Type? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonServiceViewModel = ViewModelProvider(this)[CommonServiceViewModel::class.java]
        // The search screen's view model, which holds the parse that it started.
        resultViewModel = ViewModelProvider(requireActivity())[ResultViewModel::class.java]
        // Scoped to this fragment, unlike resultViewModel.
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        // A card whose details had to be fetched opens the detail screen once they arrive.
        commonServiceViewModel.queryYoutubeiSuccess.observe(this, MainScreenObserver(this, 4))
        // Answers the formats lookup from buildShowDownloadSheet: the loading dialog closes first,
        // then a null result shows the failure toast and any other result opens the sheet with the
        // type saved in mSheetType.
        commonServiceViewModel.queryYoutubeiForDownloadSheetSuccess.observe(this) { result ->
            dismissLoadingDialog()
            if (result == null) {
                ToastUtils.showShort(R.string.load_failed)
            } else {
                showSingleDownloadSheet(result, downloadViewModel.getDownloadType(mSheetType, result.url))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentHomeSonResultBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentBinding = binding!!
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val keyword = arguments?.getString("url")
        // Shows the keyword; a null argument leaves the bar empty.
        fragmentBinding.searchBar.setText(keyword)
        // The search bar leads back to the search screen, which still holds the keyword.
        fragmentBinding.searchBar.setOnClickListener { parentFragmentManager.popBackStack() }

        homeAdapter = HomeResultAdapter(this, requireActivity())
        // The column count comes from the grid_size integer resource, so it can differ between
        // screen configurations.
        fragmentBinding.recyclerViewHome.layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.grid_size))
        fragmentBinding.recyclerViewHome.adapter = homeAdapter
        // The shimmer starts at once and stops only when a non-empty list arrives or showNoResult
        // runs.
        fragmentBinding.shimmerResultsFramelayout.visibility = View.VISIBLE
        fragmentBinding.shimmerResultsFramelayout.startShimmer()

        // An empty list is the previous search being cleared: the shimmer shows until results come.
        resultViewModel.items.observe(viewLifecycleOwner) { items ->
            resultsList = items
            // A null list and an empty list both clear the grid and keep the shimmer showing.
            if (items.isNullOrEmpty()) {
                homeAdapter?.submitList(emptyList())
                fragmentBinding.shimmerResultsFramelayout.visibility = View.VISIBLE
                return@observe
            }
            fragmentBinding.shimmerResultsFramelayout.stopShimmer()
            fragmentBinding.shimmerResultsFramelayout.visibility = View.GONE
            // The no-result panel is hidden too, in case a retry's results arrive after it was
            // shown.
            fragmentBinding.llNoResult.visibility = View.GONE
            homeAdapter?.submitList(items)
        }

        // Scoped to this fragment; it is only handed to UiUtil along with each download state.
        val historyViewModel = ViewModelProvider(this)[HistoryViewModel::class.java]
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs while the view lives. Each state is passed on with the activity's scope and
            // fragment manager, so the work it starts is not tied to this view.
            downloadViewModel.uiState.collect {
                val activity = requireActivity()
                UiUtil.handleDownloadsResponse(activity, activity.lifecycleScope, activity.supportFragmentManager, it, downloadViewModel, historyViewModel)
            }
        }

        fragmentBinding.tvRetry.setOnClickListener {
            // Retry needs a keyword; without one the tap does nothing.
            if (keyword.isNullOrEmpty()) return@setOnClickListener
            fragmentBinding.llNoResult.visibility = View.GONE
            fragmentBinding.shimmerResultsFramelayout.visibility = View.VISIBLE
            viewLifecycleOwner.lifecycleScope.launch {
                // The parse runs on the IO dispatcher while this coroutine waits. After it,
                // resultsList holds whatever the observer last delivered, and if that is still
                // empty the no-result panel shows; a list delivered after this check hides the
                // panel again through the observer.
                withContext(Dispatchers.IO) { resultViewModel.parseQueries(listOf(keyword)) }
                if (resultsList.isNullOrEmpty()) showNoResult()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first.
        FirebaseUtils.logFragmentEvent("HomeFragmentSonResult")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        homeAdapter = null
    }

    private fun showNoResult() {
        binding?.let {
            it.shimmerResultsFramelayout.stopShimmer()
            it.shimmerResultsFramelayout.visibility = View.GONE
            it.llNoResult.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the first result with the given url; runCatching turns a null list (the !!) into
     * null, so a callback before any results arrive does nothing.
     */
    private fun findResult(url: String?): ResultItem? =
        runCatching { resultsList!!.firstOrNull { it?.url == url } }.getOrNull()

    override fun onButtonClick(type: DownloadViewModel.Type?, url: String?) {
        // A url with no matching result is ignored.
        val result = findResult(url) ?: return
        mSourceUrl = url
        // With "download_card" off the item is queued at once in its default format; without pro
        // only free formats are offered and the daily limit applies.
        if (sharedPreferences!!.getBoolean("download_card", true)) {
            FirebaseUtils.clickDownloadEvent(url = result.url ?: "")
            // A null type opens the sheet as video.
            buildShowDownloadSheet(result, type ?: DownloadViewModel.Type.video)
        } else {
            // Launched on the fragment's own lifecycleScope, so it outlives the view but not the
            // fragment; type may still be null here.
            lifecycleScope.launch { downloadViewModel.createDownloadSimple(result.url, type) }
        }
    }

    override fun onLongButtonClick(type: DownloadViewModel.Type?, url: String?) {
        val result = findResult(url) ?: return
        mSourceUrl = url
        // A long press always opens the sheet, whatever download_card is set to.
        buildShowDownloadSheet(result, type ?: DownloadViewModel.Type.video)
    }

    override fun onCardDetailsClick(url: String?) {
        val result = findResult(url) ?: return
        mSourceUrl = url
        // Results without stream urls are fetched by video id first; the observer opens them.
        if (result.urls.isEmpty()) {
            showLoadingDialog()
            commonServiceViewModel.queryYoutubiById(InfoUtil.getIDFromYoutubeURL(url), url ?: "")
        } else {
            // A result that already has urls goes straight to the detail screen, with the item as
            // the "result" extra.
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtra("result", result)
            startActivity(intent)
        }
    }

    private fun buildShowDownloadSheet(result: ResultItem, type: DownloadViewModel.Type) {
        // With no formats, the type is kept in mSheetType for the observer, since the answer comes
        // back without it. Example: a long press on a card with no formats, with type audio,
        // stores audio, and the sheet later opens with getDownloadType(audio, url).
        if (result.formats.isEmpty()) {
            mSheetType = type
            showLoadingDialog()
            // Only the id is passed here, not the url.
            commonServiceViewModel.queryYoutubiByIdForDownloadSheet(InfoUtil.getIDFromYoutubeURL(result.url))
        } else {
            showSingleDownloadSheet(result, type)
        }
    }

    private fun showSingleDownloadSheet(result: ResultItem, type: DownloadViewModel.Type) {
        val dialog = DownloadBottomSheetSimpleDialog()
        dialog.arguments = Bundle().apply {
            putParcelable("result", result)
            // The chosen type goes through getDownloadType together with the url before it reaches
            // the sheet.
            putSerializable("type", downloadViewModel.getDownloadType(type, result.url))
        }
        dialog.show(parentFragmentManager, "DownloadBottomSheetSimpleDialog")
    }

    private fun showLoadingDialog() {
        try {
            // Any earlier loading dialog is removed first, so only one stays under the "Loading"
            // tag.
            val oldLoadingDialog = childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
            if (oldLoadingDialog != null) childFragmentManager.beginTransaction().remove(oldLoadingDialog).commit()
            val loadingDialog = LoadingDialog()
            loadingDialog.commonServiceViewModel = commonServiceViewModel
            loadingDialog.show(childFragmentManager, "Loading")
        } catch (e: Exception) {
            e.message
        }
    }

    private fun dismissLoadingDialog() {
        try {
            (childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?)?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.message
        }
    }
}
