/*
 * Tests the terminal screen of SettingsActivity and its list of past runs. openTerminal builds the
 * activity and taps the terminal entry of MainSettingsFragment. run types a command and taps the
 * run button, output reads the output text, and runs reads the stored runs from the first value of
 * the terminal DAO's flow. newestCard goes back to the main settings, opens terminal_downloads and
 * waits for the card tagged with the newest run's id. The database is dropped before and after
 * every test, and the TemporaryFolder receives the file the stop test downloads.
 */
package com.ixriro.iflydown.ui.more.terminal

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import com.ixriro.iflydown.EngineTesting
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.R
import com.ixriro.iflydown.Screens
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.ui.more.settings.MainSettingsFragment
import com.ixriro.iflydown.ui.more.settings.SettingsActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TerminalFragmentTest {
    private lateinit var host: NavHostFragment

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    @After
    fun dropDatabase() = EngineTesting.dropDatabase()

    private fun waitFor(condition: () -> Boolean) = EngineTesting.waitUntil(10000, condition)

    private lateinit var activity: SettingsActivity

    /** Taps the entry key of the main settings screen. */
    private fun openEntry(key: String) {
        (current() as MainSettingsFragment).findPreference<Preference>(key)!!.performClick()
        // Idles the main looper so the navigation triggered by the click has happened before the
        // next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The settings screen, moved on to the terminal through its entry in the main settings. */
    private fun openTerminal(): NavController {
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as NavHostFragment
        openEntry("terminal")
        return host.navController
    }

    /**
     * Whichever screen the nav host shows at this moment; the !! fails the test if there is none.
     */
    private fun current(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun run(command: String) {
        val view = current().requireView()
        view.findViewById<EditText>(R.id.command_edittext)!!.setText(command)
        view.findViewById<View>(R.id.command_fab)!!.performClick()
    }

    private fun output() = current().requireView().findViewById<TextView>(R.id.custom_command_output)!!.text.toString()

    /**
     * Null when the current screen is not the runs list.
     */
    private fun viewModel() = (current() as? TerminalDownloadsListFragment)?.terminalViewModel

    private fun runs() = runBlocking {
        // first() takes the flow's first value, which is the runs stored at that moment.
        DBManager.getInstance(current().requireContext()).terminalDao.getTerminalsFlow().first()
    }

    /** Goes back to the main settings, opens the runs list there and returns the card of the newest run. */
    private fun newestCard(nav: NavController): View {
        // The first stored run is taken as the newest, so the list is expected newest first.
        val id = runs().first().id
        // Back returns to the main settings, where terminal_downloads is then tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        openEntry("terminal_downloads")
        // Cards are tagged with the run id followed by ##card.
        waitFor { current().requireView().findViewWithTag<View>("$id##card") != null }
        return current().requireView().findViewWithTag("$id##card")
    }

    /**
     * Visibility of the card's progress view, which is expected to be GONE once the run has ended.
     */
    private fun View.progress() = findViewById<View>(R.id.progress)!!.visibility

    @Test
    fun commandShowsItsOutputAndItsRunIsListedAndReopened() {
        StandIn.start()
        val nav = openTerminal()
        // The quotes keep "got %(title)s" one argument.
        val command = "yt-dlp --print \"got %(title)s\" https://www.youtube.com/watch?v=stdBars0001"
        run(command)
        // The first output line must be the printed text with the title filled in.
        waitFor { output().startsWith("got Colour bars with a 440 Hz tone\n") }

        val card = newestCard(nav)
        // The card's title is the full command as typed.
        assertEquals(command, card.findViewById<TextView>(R.id.title)!!.text.toString())
        // Progress hides when the run finishes.
        waitFor { card.progress() == View.GONE }

        card.performClick()
        // Tapping the card returns to the terminal, which shows that run's output and command.
        waitFor { current() is TerminalFragment && output().startsWith("got Colour bars with a 440 Hz tone\n") }
        assertEquals(command, current().requireView().findViewById<EditText>(R.id.command_edittext)!!.text.toString())
    }

    @Test
    fun stopEndsARunningCommand() {
        StandIn.start()
        val nav = openTerminal()
        // At 200 bytes a second the file takes more than a minute.
        run("--limit-rate 200 -P '${folder.root}' https://www.youtube.com/watch?v=stdBars0001")
        // A [download] line in the stored log shows the download has begun, so stop acts on a live
        // run.
        waitFor { runs().firstOrNull()?.log.orEmpty().contains("[download]") }
        val card = newestCard(nav)
        // Progress shows while the run is going.
        assertEquals(View.VISIBLE, card.progress())
        card.findViewById<View>(R.id.active_download_stop)!!.performClick()
        // Stopping empties the view model's running collection and hides the progress view.
        waitFor { viewModel()!!.running.value.isEmpty() && card.progress() == View.GONE }
    }

    @Test
    fun failedCommandShowsYtDlpsError() {
        openTerminal()
        run("--no-such-option")
        // The error text printed for an unknown option must reach the output.
        waitFor { output().contains("no such option: --no-such-option") }
    }

    @Test
    fun blankCommandStartsNothing() {
        openTerminal()
        val before = runs().size
        // A command made only of spaces counts as blank.
        run("   ")
        shadowOf(Looper.getMainLooper()).idle()
        // No run is stored and the output stays empty.
        assertEquals(before, runs().size)
        assertEquals("", output())
    }

    @Test
    fun aRunPastTheDailyLimitOpensTheBuyDialogAndStartsNothing() {
        Option.account = null
        // With no account, calling checkReachDownloadLimit FREE_DAILY_DOWNLOADS times uses up the
        // free daily downloads before the terminal opens.
        repeat(Option.FREE_DAILY_DOWNLOADS) { Option.checkReachDownloadLimit() }
        openTerminal()
        run("--version")
        // Screens.dialogTitle is non-null once a dialog is showing.
        waitFor { Screens.dialogTitle() != null }
        assertEquals(current().getString(R.string.reached_daily_download_limit), Screens.dialogTitle())
        // The refused run leaves no row behind.
        assertEquals(0, runs().size)
    }
}
