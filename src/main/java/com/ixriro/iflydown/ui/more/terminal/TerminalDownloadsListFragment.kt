/*
 * Shows the stored terminal runs as a list and keeps each visible card's last output line and
 * progress bar current. A coroutine tied to the view lifecycle combines the runs flow with the set
 * of running ids, caches both in items and running, and submits the list. After each diff is
 * applied, and whenever a card attaches, fillCard refreshes that card from the caches, using the
 * id in its tag. The adapter therefore only has to tag its views, and the live text comes from
 * here.
 */
package com.ixriro.iflydown.ui.more.terminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydown.database.models.TerminalItem
import com.ixriro.iflydown.database.viewmodel.TerminalViewModel
import com.ixriro.iflydown.databinding.FragmentTerminalDownloadListBinding
import com.ixriro.iflydown.ui.adapter.TerminalDownloadsAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The terminal runs as cards (TerminalDownloadsAdapter): a card's stop button cancels its run, and a
 * click reopens it in TerminalFragment. Each card shows the last line of its run's output, and its
 * progress bar only while the run goes on.
 */
class TerminalDownloadsListFragment : Fragment(), TerminalDownloadsAdapter.OnItemClickListener {
    // Read from Java by TerminalDownloadsAdapter.
    lateinit var terminalViewModel: TerminalViewModel
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentTerminalDownloadListBinding? = null
    /**
     * The latest list from the combined flow. fillCard looks cards up here by id, so a card whose
     * id is missing is left unchanged.
     */
    private var items = emptyList<TerminalItem>()
    /**
     * Ids of runs still going. A card shows its progress bar only if its id is in this set.
     */
    private var running = emptySet<Long>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentTerminalDownloadListBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity-scoped, so this is the same TerminalViewModel instance that TerminalFragment
        // uses.
        terminalViewModel = ViewModelProvider(requireActivity())[TerminalViewModel::class.java]
        val recycler = binding!!.terminalRecycler
        val adapter = TerminalDownloadsAdapter(this, requireActivity())
        recycler.adapter = adapter
        // Cards that scroll into view later are filled when they attach, because the refresh below
        // reaches only the children attached at that moment.
        recycler.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) = fillCard(view)

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits when either flow emits, once both have emitted at least once.
            // collectLatest drops an unfinished update when a newer pair arrives.
            terminalViewModel.getTerminals().combine(terminalViewModel.running) { list, ids ->
                list to ids
            }.collectLatest { (list, ids) ->
                items = list
                running = ids
                // The callback runs after the diff is applied, so every attached card, including
                // unchanged rows, is refreshed with the new log and running state.
                adapter.submitList(list) { recycler.children.forEach(::fillCard) }
            }
        }
    }

    /** The adapter tags a card "<id>##card" and its views "<id>##output" and "<id>##progress". */
    private fun fillCard(card: View) {
        // For example, the tag "42##card" gives id 42. A non-String tag or one without a number
        // leaves the card unchanged.
        val id = (card.tag as? String)?.substringBefore("##")?.toLongOrNull() ?: return
        val item = items.firstOrNull { it.id == id } ?: return
        card.findViewWithTag<TextView>("$id##output")?.text =
            item.log.orEmpty().trimEnd().substringAfterLast('\n')
        card.findViewWithTag<View>("$id##progress")?.visibility =
            if (id in running) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held, and the collector stops
        // with viewLifecycleOwner.
        binding = null
    }
}
