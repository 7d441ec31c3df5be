/*
 * Hosts three tab pages in a ViewPager2 and offers a link found on the clipboard. On each resume
 * it reads the clipboard; if the text is a web address not offered before, it shows the floating
 * button with the link stored in its tag. A tap records the link in preferences, hides and
 * disables the buttons, and sends the link to openLink. A single-video link is looked up through
 * the common service view model behind a loading dialog, and the result reaches the observer set
 * in onCreate; any other link goes straight to the web view. The binding and tabLayout exist only
 * while the view does.
 */
package com.ixriro.iflydown.ui.home

import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydown.CommonRegex
import com.ixriro.iflydown.R
import com.ixriro.iflydown.MainScreenObserver
import com.ixriro.iflydown.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydown.databinding.FragmentHomeWrapperBinding
import com.ixriro.iflydown.ui.CommonWebViewActivity
import com.ixriro.iflydown.ui.dialog.LoadingDialog
import com.ixriro.iflydown.ui.homeson.HomeFragmentSonHome
import com.ixriro.iflydown.util.InfoUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.regex.Pattern

/**
 * Page 0 of the main screen: tabs over the home landing, the video feed and the music feed. Its
 * frame_layout is where the search, the keyword results and the playlist picker are put on top of
 * the tabs. The copied-link button offers a web link found on the clipboard; the download-all and
 * download-selected buttons serve the playlist picker, which shows them.
 */
class HomeWrapperFragment : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private var binding: FragmentHomeWrapperBinding? = null
    private lateinit var commonServiceViewModel: CommonServiceViewModel
    /**
     * Loaded in onViewCreated; before then it is null, so the ?. calls skip the preference read
     * and write.
     */
    private var sharedPreferences: SharedPreferences? = null

    /** Read from Java (HomeFragmentSonHome), so a plain field. */
    @JvmField
    var tabLayout: TabLayout? = null

    /** The link that the last query by id was started for; the web view opens it on failure. */
    var mSourceUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyed to this fragment, so a lookup in flight survives a view rebuild.
        commonServiceViewModel = ViewModelProvider(this)[CommonServiceViewModel::class.java]
        // A found video opens the detail screen; nothing found opens the link in the web view.
        // Observed for the fragment's whole life, so a recreated view does not see a result twice.
        commonServiceViewModel.queryYoutubeiSuccess.observe(this, MainScreenObserver(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentHomeWrapperBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentBinding = binding!!
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        tabLayout = fragmentBinding.tabLayout
        // New page fragments on each view creation; their order matches the tab titles below:
        // home, video, audio.
        val fragments = arrayListOf<Fragment>(HomeFragmentSonHome(), HomeYoutubeFragment(), HomeMusicFragment())
        // The child manager and the view's lifecycle tie the pages to this fragment's view, so
        // they are torn down with it.
        fragmentBinding.viewPager.adapter = HomeWrapperFragmentAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, fragments)
        // Position 2, and any higher one, is labelled audio.
        TabLayoutMediator(fragmentBinding.tabLayout, fragmentBinding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.home)
                1 -> getString(R.string.video)
                else -> getString(R.string.audio)
            }
        }.attach()

        fragmentBinding.copiedUrlFab.setOnClickListener {
            // The tag holds the link set by showCopiedUrlFab; with no tag, the tap does nothing.
            val url = fragmentBinding.copiedUrlFab.tag as String? ?: return@setOnClickListener
            // The link is offered once: the search screen's suggestion skips it from now on.
            sharedPreferences?.edit()?.putString("pre_clipboard_content_in_search", url)?.apply()
            hideCopiedUrlFab()
            // The buttons stay unclickable until enableClick runs, so a second tap cannot start a
            // second lookup.
            disableClick()
            openLink(url)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, since the clipboard may have changed while the app was in
        // the background.
        showCopiedUrlFab()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabLayout = null
        binding = null
    }

    /** Shows the copied-link button when the clipboard holds a web link not offered before. */
    private fun showCopiedUrlFab() {
        val fab = binding?.copiedUrlFab ?: return
        // An absent clip makes the !! throw, and runCatching turns that or any other failure into
        // null; on null the button is left as it is.
        val url = runCatching {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.primaryClip!!.getItemAt(0).text.toString()
        }.getOrNull()
        // matches() needs the whole text to be one address, so a sentence that contains a link is
        // not offered; text equal to the recorded link is skipped as well.
        if (url == null || !Patterns.WEB_URL.matcher(url).matches() ||
            sharedPreferences?.getString("pre_clipboard_content_in_search", "") == url
        ) {
            return
        }
        // The tag carries the link to the click handler.
        fab.tag = url
        fab.visibility = View.VISIBLE
    }

    /** A single video link is looked up by its id; any other link opens in the web view. */
    private fun openLink(url: String) {
        // Set before either branch, so it also holds links that never start a lookup.
        mSourceUrl = url
        // Each pattern is compiled on every call; since find() needs no full match, one match
        // anywhere in the link is enough.
        if (CommonRegex.singleYoutubeList.any { Pattern.compile(it).matcher(url).find() }) {
            showLoadingDialog()
            // The id is taken from the link, and the link itself is passed along with it.
            commonServiceViewModel.queryYoutubiById(InfoUtil.getIDFromYoutubeURL(url), url)
        } else {
            startCommonWebViewActivity(url)
        }
    }

    fun hideCopiedUrlFab() {
        binding?.copiedUrlFab?.visibility = View.GONE
    }

    /** The buttons take taps again; the home landing calls this when it is shown again. */
    fun enableClick() {
        binding?.let {
            it.copiedUrlFab.isClickable = true
            it.downloadAllFab.isClickable = true
            it.downloadSelectedFab.isClickable = true
        }
    }

    private fun disableClick() {
        binding?.let {
            it.copiedUrlFab.isClickable = false
            it.downloadAllFab.isClickable = false
            it.downloadSelectedFab.isClickable = false
        }
    }

    private fun showLoadingDialog() {
        try {
            // Any earlier loading dialog is removed first, so only one stays under the "Loading"
            // tag that dismissLoadingDialog looks up.
            val oldLoadingDialog = childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
            if (oldLoadingDialog != null) childFragmentManager.beginTransaction().remove(oldLoadingDialog).commit()
            val loadingDialog = LoadingDialog()
            // The dialog is given this fragment's view model.
            loadingDialog.commonServiceViewModel = commonServiceViewModel
            loadingDialog.show(childFragmentManager, "Loading")
        } catch (e: Exception) {
            e.message
        }
    }

    fun dismissLoadingDialog() {
        try {
            (childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?)?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.message
        }
    }

    fun startCommonWebViewActivity(url: String?) {
        // A null link shows the load-failed toast and opens nothing.
        if (url == null) {
            ToastUtils.showShort(R.string.load_failed)
            return
        }
        CommonWebViewActivity.start(requireActivity(), url, url)
    }
}
