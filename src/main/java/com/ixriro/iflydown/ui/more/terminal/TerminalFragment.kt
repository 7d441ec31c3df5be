/*
 * Starts commands typed by the user and streams one run's log into the output area. The run button
 * asks the activity-shared TerminalViewModel to start a run, which returns the run's id, or null,
 * in which case a BuyProDialog is shown. Either that new id or an id argument goes to showRun,
 * which follows getTerminal(id). outputJob makes sure only one run's log is followed at a time.
 */
package com.ixriro.iflydown.ui.more.terminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixriro.iflydown.database.viewmodel.TerminalViewModel
import com.ixriro.iflydown.databinding.FragmentTerminalBinding
import com.ixriro.iflydown.ui.dialog.BuyProDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The terminal: the run button starts the typed yt-dlp command, and the output area follows that
 * run's log. The `id` argument (TerminalDownloadsAdapter's card click) reopens a stored run.
 */
class TerminalFragment : Fragment() {
    /**
     * Non-null only while the view exists, and the collectors check it before writing.
     */
    private var binding: FragmentTerminalBinding? = null
    private lateinit var terminalViewModel: TerminalViewModel
    /**
     * The collector for the run on screen. showRun cancels it before replacing it.
     */
    private var outputJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentTerminalBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        terminalViewModel = ViewModelProvider(requireActivity())[TerminalViewModel::class.java]
        val fragmentBinding = binding!!
        // getLong returns 0 when id is absent, so 0 means there is no stored run to reopen.
        val id = arguments?.getLong("id") ?: 0L
        if (id != 0L) showRun(id, true)
        fragmentBinding.commandFab.setOnClickListener {
            val command = fragmentBinding.commandEdittext.text.toString()
            // A blank command starts nothing.
            if (command.isBlank()) return@setOnClickListener
            viewLifecycleOwner.lifecycleScope.launch {
                // A null id means no run was started, so the dialog is shown instead of a log.
                val id = terminalViewModel.startTerminalDownload(command)
                if (id == null) BuyProDialog(requireContext(), false).showDialog() else showRun(id, false)
            }
        }
    }

    /** Shows run id's log as it grows; a reopened run also puts its command back in the input. */
    private fun showRun(id: Long, reopened: Boolean) {
        // Cancelling first stops an earlier run's log from overwriting the new one.
        outputJob?.cancel()
        outputJob = viewLifecycleOwner.lifecycleScope.launch {
            terminalViewModel.getTerminal(id).collectLatest { item ->
                val fragmentBinding = binding ?: return@collectLatest
                if (item == null) return@collectLatest
                // Only an empty input is filled, so text the user has already typed is kept.
                if (reopened && fragmentBinding.commandEdittext.text.isEmpty()) {
                    fragmentBinding.commandEdittext.setText(item.command)
                }
                fragmentBinding.customCommandOutput.text = item.log
                // Posting scrolls after layout, so the new text's height counts. binding is read
                // again because the view may be gone by then.
                fragmentBinding.customCommandScrollview.post {
                    binding?.customCommandScrollview?.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The output collector runs in viewLifecycleOwner's scope and ends with the view.
        binding = null
    }
}
