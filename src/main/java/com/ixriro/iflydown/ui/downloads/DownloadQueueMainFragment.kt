/*
 * Hosts the download screen: a tab bar over a ViewPager2 with three child pages, shown in the
 * order history, active and errored. onViewCreated creates the view model, builds the pages and
 * adapter, then attaches the tab titles, and only after that creates the badge on tab 1. The badge
 * and the host activity's counter both follow the view model's active count. Launch arguments can
 * make the screen move to the active page.
 */
package com.ixriro.iflydown.ui.downloads

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkManagerImpl
import com.ixriro.base.base.IMainActivity
import com.ixriro.iflydown.R
import com.ixriro.iflydown.RealMainActivity
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.util.FirebaseUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DownloadQueueMainFragment : Fragment() {

    /**
     * Set in onViewCreated, so it is null before the view exists. A new instance replaces it each
     * time the view is created.
     */
    var activeDownloadsFragment: ActiveDownloadsFragment? = null

    lateinit var downloadViewModel: DownloadViewModel

    lateinit var tabLayout: TabLayout
    lateinit var viewPager2: ViewPager2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        (activity as IMainActivity)
        return inflater.inflate(R.layout.fragment_download_queue_main_screen, container, false)
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logFragmentEvent(
            "DownloadQueueActivity",
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WorkManagerImpl.getInstance(requireContext())

        // The view model is scoped to this fragment, not to its view.
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]

        // If either id is missing from the layout, findViewById returns null and !! throws.
        tabLayout = view.findViewById<TabLayout>(R.id.download_tablayout)!!
        viewPager2 = view.findViewById<ViewPager2>(R.id.download_viewpager)!!

        // Disable nested scrolling and overscroll on the pager's inner RecyclerView
        viewPager2.getChildAt(0).let {
            // The type check guards the cast, so nothing changes if the first child is not a
            // RecyclerView.
            if (it is RecyclerView) {
                it.isNestedScrollingEnabled = false
                it.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        // If index is 1 the result is false. If index is 0 or 2, or arguments is null so the
        // comparison is null != 1, the result is true.
        val refreshAtCreate = arguments?.getInt("index", 0) != 1

        activeDownloadsFragment = ActiveDownloadsFragment().apply {
            this.arguments = bundleOf("refreshAtCreate" to refreshAtCreate)
        }

        // List order fixes the page positions: 0 is history, 1 is active and 2 is errored. The tab
        // titles in the mediator below follow the same positions.
        val fragments = arrayListOf(
            HistoryFragment(), activeDownloadsFragment!!, ErroredDownloadsFragment()
        )

        viewPager2.adapter = DownloadListFragmentAdapter(
            childFragmentManager, lifecycle, fragments

        )

        // The pager's own view state is kept out of the parent's save and restore.
        viewPager2.isSaveFromParentEnabled = false

        // Tabs exist only once attach() runs, so the badge lookup further down has to come after
        // this call.
        TabLayoutMediator(
            tabLayout, viewPager2
        ) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.completed)
                }

                1 -> {
                    tab.text = getString(R.string.active)
                }

                2 -> {
                    tab.text = getString(R.string.errored)
                }

                3 -> {
                    tab.text = getString(R.string.queued)
                }

                4 -> {
                    tab.text = getString(R.string.scheduled)
                }

                else -> {
                    tab.text = null
                }
            }
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Setup download badge
        val activeDownloadBadge = tabLayout.getTabAt(1)?.getOrCreateBadge()?.apply {
            // With a limit of 3 characters, counts above 99 are shown in shortened form.
            maxCharacterCount = 3
            number = 0
            backgroundColor = resources.getColor(R.color.blue_md_theme_light_onErrorContainer)
            badgeTextColor = Color.WHITE
        }

        // collectLatest drops any unfinished badge update when a newer count arrives. The activity
        // badge and the tab badge both follow the same count, while this view lives.
        viewLifecycleOwner.lifecycleScope.launch {
            downloadViewModel.activeDownloadsCount.collectLatest { number ->
                // Update the main download badge
                (activity as? RealMainActivity)?.setupDownloadingNumber(number)

                // Update the internal download badge
                if (number == 0) {
                    activeDownloadBadge?.apply {
                        isVisible = false
                    }

                    activeDownloadBadge?.clearNumber()
                } else {
                    activeDownloadBadge?.apply {
                        isVisible = true
                    }

                    activeDownloadBadge?.number = number
                }
            }
        }

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

        // Queued and scheduled downloads are listed on the active page.
        if (arguments?.getString("tab") != null) {
            // Any non-null tab argument selects tab 1. After 200 ms the pager is also moved to
            // page 1 without animation.
            tabLayout.getTabAt(1)!!.select()

            viewPager2.postDelayed({
                viewPager2.setCurrentItem(1, false)
            }, 200L)
        }

        // The elvis operator binds tighter than >, so this reads (index ?: 0) > 0. For example,
        // index 2 passes, and if tab is also set, two delayed moves to page 1 are posted.
        if (arguments?.getInt("index", 0) ?: 0 > 0) {
            tabLayout.getTabAt(1)!!.select()
            viewPager2.postDelayed({
                viewPager2.setCurrentItem(1, false)
            }, 200L)
        }
    }
}
