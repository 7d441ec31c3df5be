/*
 * Drives the command templates screen of SettingsActivity under Robolectric, reaching it as a user
 * does: click the command_templates preference in MainSettingsFragment, then idle the main looper
 * so navigation settles. The first test inserts one template straight through the DAO and adds
 * another through the new-template sheet. It then checks search, both sort orders, editing in
 * place and the stored count. The second test adds a shortcut in its own sheet and inserts it into
 * a command from the template sheet. Every list change is awaited with waitFor, because the
 * adapter only receives it after the click has returned.
 */
package com.ixriro.iflydown.ui.more

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.ixriro.iflydown.EngineTesting
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.CommandTemplate
import com.ixriro.iflydown.ui.adapter.TemplatesAdapter
import com.ixriro.iflydown.ui.more.settings.MainSettingsFragment
import com.ixriro.iflydown.ui.more.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommandTemplatesFragmentTest {

    /**
     * Dropping the database both before and after each test keeps rows from one test out of the
     * next, whichever order they run in.
     */
    @Before
    @After
    fun dropDatabase() = EngineTesting.dropDatabase()

    /**
     * Polls the condition with a limit of 5000; how a timeout is reported is up to
     * EngineTesting.waitUntil.
     */
    private fun waitFor(condition: () -> Boolean) = EngineTesting.waitUntil(5000, condition)

    /** The settings screen, moved on to the templates through their entry in the main settings. */
    private fun open(): View {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as MainSettingsFragment)
            .findPreference<Preference>("command_templates")!!.performClick()
        // Idling runs the navigation the click queued, so primaryNavigationFragment on the next
        // line is already the templates screen.
        shadowOf(Looper.getMainLooper()).idle()
        return (host.childFragmentManager.primaryNavigationFragment as CommandTemplatesFragment).requireView()
    }

    /**
     * Returns the EditText inside the TextInputLayout with this id; both !! make a missing layout
     * or field fail the test at once.
     */
    private fun Dialog.field(id: Int) = findViewById<TextInputLayout>(id)!!.editText!!

    @Test
    fun templateIsCreatedFoundBySearchSortedEditedAndCounted() {
        val root = open()
        val recycler = root.findViewById<RecyclerView>(R.id.template_recyclerview)!!
        val adapter = recycler.adapter as TemplatesAdapter
        // This template goes straight into the database, so the screen has to pick it up from the
        // DAO rather than from its own sheet.
        runBlocking {
            DBManager.getInstance(root.context).commandTemplateDao
                .insert(CommandTemplate(0, "Audio only", "-x --audio-format mp3", false, true, false))
        }

        root.findViewById<View>(R.id.newTemplate)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.field(R.id.title).setText("Best video")
        sheet.field(R.id.content).setText("-f best")
        sheet.findViewById<View>(R.id.template_create)!!.performClick()
        // Two rows means both the DAO insert and the sheet's create have reached the adapter.
        waitFor { adapter.currentList.size == 2 }
        // With no sort chosen, the template created second, Best video, is listed ahead of Audio
        // only, which was inserted first.
        assertEquals(listOf("Best video", "Audio only"), adapter.currentList.map { it.title })

        val toolbar = root.findViewById<Toolbar>(R.id.logs_toolbar)!!
        val search = toolbar.menu.findItem(R.id.search_command).actionView as SearchView
        // The uppercase query matches text written as Best and best, so the search ignores case;
        // only that template remains.
        search.setQuery("BEST", false)
        waitFor { adapter.currentList.size == 1 }
        assertEquals("-f best", adapter.currentList[0].content)
        // Clearing the query brings both rows back before the sort checks.
        search.setQuery("", false)

        root.findViewById<View>(R.id.sortChip)!!.performClick()
        // The titles are both 10 characters long, so the length sort is decided by content: "-f
        // best" has 7 characters against 21 for "-x --audio-format mp3", which puts Best video
        // first.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.length)!!.performClick()
        waitFor { adapter.currentList.size == 2 && adapter.currentList[0].title == "Best video" }
        root.findViewById<View>(R.id.sortChip)!!.performClick()
        // The title sort puts Audio only first, since A comes before B.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.title)!!.performClick()
        waitFor { adapter.currentList[0].title == "Audio only" }

        // A card opens its template for editing; saving changes it in place.
        waitFor { recycler.findViewHolderForAdapterPosition(0) != null }
        // A view holder exists only once the RecyclerView has laid out row 0, hence the wait
        // above; after the title sort, that row is Audio only.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val edit = ShadowDialog.getLatestDialog()
        // The sheet opens filled with the content of the clicked template.
        assertEquals("-x --audio-format mp3", edit.field(R.id.content).text.toString())
        edit.field(R.id.content).setText("-x")
        edit.findViewById<View>(R.id.template_create)!!.performClick()
        // The same create button that adds a new template here updates the existing row.
        waitFor { adapter.currentList[0].content == "-x" }

        // A total of two shows the edit replaced the row instead of adding a third.
        assertEquals(2, runBlocking { DBManager.getInstance(root.context).commandTemplateDao.getTotalNumber() })
    }

    @Test
    fun shortcutAddedInItsSheetIsInsertedIntoACommand() {
        val root = open()
        // Opens the shortcuts sheet, which is separate from the template sheet.
        root.findViewById<View>(R.id.shortcuts)!!.performClick()
        val shortcuts = ShadowDialog.getLatestDialog()
        shortcuts.field(R.id.title).setText("--embed-thumbnail")
        // The keyboard's done action adds the typed text as a shortcut; a single chip in the group
        // confirms it.
        shortcuts.field(R.id.title).onEditorAction(EditorInfo.IME_ACTION_DONE)
        val chips = shortcuts.findViewById<ChipGroup>(R.id.shortcutsChipGroup)!!
        waitFor { chips.childCount == 1 }
        // The sheet is dismissed so that the next getLatestDialog returns the template sheet.
        shortcuts.dismiss()

        root.findViewById<View>(R.id.newTemplate)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.field(R.id.content).setText("-x")
        val sheetChips = sheet.findViewById<ChipGroup>(R.id.shortcutsChipGroup)!!
        // The template sheet lists the same shortcut, loaded after the sheet opens.
        waitFor { sheetChips.childCount == 1 }
        sheetChips.getChildAt(0).performClick()
        // Tapping the chip appends the shortcut to the existing text with one space between: "-x"
        // becomes "-x --embed-thumbnail".
        assertEquals("-x --embed-thumbnail", sheet.field(R.id.content).text.toString())
    }
}
