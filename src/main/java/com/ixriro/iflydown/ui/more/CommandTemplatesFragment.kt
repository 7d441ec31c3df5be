/*
 * Lists, edits and sorts saved command templates and their shortcuts, all through one
 * fragment-scoped view model whose flows are collected only while the view lives. Each bottom
 * sheet is built fresh on request. The template sheet and the shortcut sheet each start their own
 * collector of the shortcuts flow and cancel it when the sheet is dismissed, so their chips follow
 * the stored shortcuts while the sheet is open. Saving inserts a new template and updates an
 * edited one, keeping its id; search goes through a listener that reads this fragment's view
 * model.
 */
package com.ixriro.iflydown.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.CommandTemplate
import com.ixriro.iflydown.database.models.TemplateShortcut
import com.ixriro.iflydown.database.viewmodel.CommandTemplateViewModel
import com.ixriro.iflydown.databinding.CommandTemplatesSortSheetBinding
import com.ixriro.iflydown.databinding.CreateCommandTemplateBinding
import com.ixriro.iflydown.databinding.FragmentCommandTemplatesBinding
import com.ixriro.iflydown.databinding.TemplateShortcutsBinding
import com.ixriro.iflydown.ui.adapter.TemplatesAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The command templates screen: the saved yt-dlp commands, searched from the toolbar and sorted
 * from the sort chip; a card click edits its template, the new template chip adds one, and the
 * shortcuts chip manages the shortcuts that the template sheet inserts into a command.
 */
class CommandTemplatesFragment : Fragment() {
    // Read from Java by TemplateSearchListener.
    lateinit var commandTemplateViewModel: CommandTemplateViewModel
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private var binding: FragmentCommandTemplatesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentCommandTemplatesBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created in onViewCreated, so the search listener and the sheets can read it only after
        // the view exists.
        commandTemplateViewModel = ViewModelProvider(this)[CommandTemplateViewModel::class.java]
        val fragmentBinding = binding!!
        // A card click hands its template to the edit sheet.
        val adapter = TemplatesAdapter { showTemplateSheet(it) }
        fragmentBinding.templateRecyclerview.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a list still being handled when a newer one arrives; the
            // coroutine ends with the view's lifecycle.
            commandTemplateViewModel.items.collectLatest { adapter.submitList(it) }
        }
        initMenu()
        fragmentBinding.newTemplate.setOnClickListener { showTemplateSheet(null) }
        fragmentBinding.shortcuts.setOnClickListener { showShortcutsSheet() }
        fragmentBinding.sortChip.setOnClickListener { showSortSheet() }
    }

    private fun initMenu() {
        val toolbar = binding!!.logsToolbar
        toolbar.inflateMenu(R.menu.command_templates_menu)
        val searchView = toolbar.menu.findItem(R.id.search_command).actionView as SearchView
        searchView.setOnQueryTextListener(TemplateSearchListener(this))
    }

    /** Creates a template when item is null, otherwise edits item. Title and command are required. */
    private fun showTemplateSheet(item: CommandTemplate?) {
        val sheet = BottomSheetDialog(requireContext())
        val sheetBinding = CreateCommandTemplateBinding.inflate(layoutInflater)
        sheet.setContentView(sheetBinding.root)
        val title = sheetBinding.title.editText!!
        val content = sheetBinding.content.editText!!
        // An edit starts from the stored values; a new template starts with empty fields and the
        // switch and boxes as the layout sets them.
        if (item != null) {
            title.setText(item.title)
            content.setText(item.content)
            sheetBinding.extraCommandsSwitch.isChecked = item.useAsExtraCommand
            sheetBinding.checkboxAudio.isChecked = item.useAsExtraCommandAudio
            sheetBinding.checkboxVideo.isChecked = item.useAsExtraCommandVideo
        }
        // A shortcut chip appends its text to the command.
        val job = collectShortcuts(sheetBinding.shortcutsChipGroup, false) {
            val text = content.text
            // A space is added only when the command does not already end in whitespace, so "-f
            // best" plus "-x" gives "-f best -x"; an empty command gets no leading space.
            if (text.isNotEmpty() && !text.last().isWhitespace()) text.append(' ')
            text.append(it.content)
        }
        // Cancelling on dismiss stops updates to chips in a closed sheet; otherwise the collector
        // would run until the view is destroyed.
        sheet.setOnDismissListener { job.cancel() }
        // The shortcuts sheet opens over this one, and its changes reach this sheet's chips
        // through the running collector.
        sheetBinding.editShortcuts.setOnClickListener { showShortcutsSheet() }
        sheetBinding.templateCreate.setOnClickListener {
            // A blank title or command leaves the sheet open and saves nothing.
            if (title.text.isBlank() || content.text.isBlank()) return@setOnClickListener
            val template = CommandTemplate(
                item?.id ?: 0, title.text.toString(), content.text.toString(),
                sheetBinding.extraCommandsSwitch.isChecked, sheetBinding.checkboxAudio.isChecked,
                sheetBinding.checkboxVideo.isChecked
            )
            if (item == null) commandTemplateViewModel.insert(template)
            else commandTemplateViewModel.update(template)
            sheet.dismiss()
        }
        sheet.show()
    }

    /** Adds the typed shortcut on the keyboard's action; a chip's close icon removes its shortcut. */
    private fun showShortcutsSheet() {
        val sheet = BottomSheetDialog(requireContext())
        val sheetBinding = TemplateShortcutsBinding.inflate(layoutInflater)
        sheet.setContentView(sheetBinding.root)
        val input = sheetBinding.title.editText!!
        // Any editor action is consumed by returning true, whatever its id or event.
        input.setOnEditorActionListener { _, _, _ ->
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                // The new shortcut gets id 0; the input is cleared only after a non-empty insert.
                commandTemplateViewModel.insertShortcut(TemplateShortcut(0, text))
                input.setText("")
            }
            true
        }
        val job = collectShortcuts(sheetBinding.shortcutsChipGroup, true) {
            // Here the chip's close icon deletes the shortcut by id, and its chip goes once the
            // collected list no longer contains it.
            commandTemplateViewModel.deleteShortcut(it.id)
        }
        sheet.setOnDismissListener { job.cancel() }
        sheet.show()
    }

    /** Keeps one chip per shortcut in group; onChip runs on a chip click, or on its close icon. */
    private fun collectShortcuts(group: ChipGroup, closable: Boolean, onChip: (TemplateShortcut) -> Unit) =
        viewLifecycleOwner.lifecycleScope.launch {
            commandTemplateViewModel.shortcuts.collectLatest { shortcuts ->
                group.removeAllViews()
                shortcuts.forEach { shortcut ->
                    val chip = Chip(group.context)
                    chip.text = shortcut.content
                    // Closable chips react only to the close icon; the others react only to a
                    // click on the chip.
                    if (closable) {
                        chip.isCloseIconVisible = true
                        chip.setOnCloseIconClickListener { onChip(shortcut) }
                    } else {
                        chip.setOnClickListener { onChip(shortcut) }
                    }
                    group.addView(chip)
                }
            }
        }

    private fun showSortSheet() {
        val sheet = BottomSheetDialog(requireContext())
        val sheetBinding = CommandTemplatesSortSheetBinding.inflate(layoutInflater)
        sheet.setContentView(sheetBinding.root)
        // Each sort row sets its sort type on the view model and closes the sheet.
        mapOf(
            sheetBinding.date to CommandTemplateViewModel.SortType.DATE,
            sheetBinding.title to CommandTemplateViewModel.SortType.TITLE,
            sheetBinding.length to CommandTemplateViewModel.SortType.LENGTH
        ).forEach { (view, sort) ->
            view.setOnClickListener {
                commandTemplateViewModel.setSorting(sort)
                sheet.dismiss()
            }
        }
        sheet.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
