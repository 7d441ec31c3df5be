/*
 * Tests the account screens of AccountActivity after StandIn.start(): sign-in through
 * AccountLoginFragment, the AccountFragment shown afterwards, sign-out, refused sign-ins and the
 * username field's clear icon. Each test gets a new in-memory Room database as DBManager.instance
 * and starts with no account in Option. until moves the main looper on in 50 ms steps while it
 * polls, so posted and delayed UI work runs between checks. open uses until to wait for the wanted
 * fragment to be resumed before it returns that fragment.
 */
package com.ixriro.iflydown.ui.more.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.room.Room
import com.ixriro.iflydown.EngineTesting
import com.ixriro.iflydown.EngineTesting.io
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.R
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.repository.AccountRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The account screen: sign-in against the stand-in server, the account shown, sign-out. */
@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the account row from the database through AccountRepository, independently of
     * Option.account.
     */
    private val stored get() = io { AccountRepository(DBManager.getInstance(app).accountDao).account }

    @Before
    fun setUp() {
        // Replacing the shared instance gives each test an empty database.
        DBManager.instance = Room.inMemoryDatabaseBuilder(app, DBManager::class.java).build()
        StandIn.start()
        Option.account = null
    }

    /**
     * Before each check, the main looper's clock moves on 50 ms; the whole wait has a limit of
     * 20_000.
     */
    private fun until(condition: () -> Boolean) = EngineTesting.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /** Opens the account screen (or shows it again) and returns the fragment it shows once it is on screen. */
    private inline fun <reified T : Fragment> open(
        screen: ActivityController<AccountActivity> = Robolectric.buildActivity(AccountActivity::class.java).setup()
    ): T {
        val activity = screen.get()
        // The wait is for isResumed, not just presence, so that the fragment's view exists for
        // requireView.
        until { activity.supportFragmentManager.fragments.any { it is T && it.isResumed } }
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun <T : View> Fragment.at(id: Int): T = requireView().findViewById<T>(id)!!

    private fun AccountLoginFragment.signIn(username: String, password: String) {
        at<TextView>(R.id.tv_username).text = username
        at<TextView>(R.id.tv_password).text = password
        at<View>(R.id.tv_login).performClick()
    }

    @Test
    fun signingInShowsTheFreeAccountAndSigningOutClearsIt() {
        val login = open<AccountLoginFragment>()
        login.signIn("demo@example.com", "demo-pass")
        // A successful sign-in finishes the login screen and sets Option.account.
        until { login.requireActivity().isFinishing && Option.account != null }
        // The account that signed in is not pro.
        assertFalse(Option.account!!.pro)

        // Now that an account is set, a newly built AccountActivity shows AccountFragment instead
        // of the login form.
        val account = open<AccountFragment>()
        assertEquals("demo@example.com", account.at<TextView>(R.id.tv_username).text.toString())
        // createdFromResId tells which drawable the image was set from; here it must be the free
        // badge.
        assertEquals(R.drawable.ic_free, shadowOf(account.at<ImageView>(R.id.tv_vipState).drawable).createdFromResId)
        // The register row is visible in this state.
        assertEquals(View.VISIBLE, account.at<View>(R.id.tv_register).visibility)

        account.at<View>(R.id.tv_log_out).performClick()
        // Signing out finishes the screen and keeps the account with loginState false rather than
        // removing it; the stored row says the same.
        until { account.requireActivity().isFinishing && Option.account?.loginState == false }
        assertFalse(stored!!.loginState)
    }

    @Test
    fun aRefusedSignInSaysWhy() {
        val screen = Robolectric.buildActivity(AccountActivity::class.java).setup()
        val login = open<AccountLoginFragment>(screen)
        // An empty password is refused at once: the toast is checked without any wait.
        login.signIn("demo@example.com", "")
        assertEquals(app.getString(R.string.text_login_log), ShadowToast.getTextOfLatestToast())

        login.signIn("demo@example.com", "wrong")
        // The refusal text from the server becomes the toast, and afterwards the Loading dialog is
        // removed.
        until { ShadowToast.getTextOfLatestToast() == "Incorrect username or password" }
        until { login.childFragmentManager.findFragmentByTag("Loading") == null }
        assertFalse(login.requireActivity().isFinishing)
        // Nothing was stored for the refused account.
        assertNull(stored)

        // Turning the device gives the refusal again to the new screen, which stays open.
        screen.recreate()
        // open waits again, this time for the login fragment of the recreated activity.
        assertFalse(open<AccountLoginFragment>(screen).requireActivity().isFinishing)
    }

    @Test
    fun theClearIconFollowsTheFocusedField() {
        val login = open<AccountLoginFragment>()
        val username = login.at<EditText>(R.id.tv_username)
        val clear = login.at<View>(R.id.iv_et_num_delete)
        username.requestFocus()
        username.setText("demo")
        // The clear icon shows while the focused username field holds text.
        assertEquals(View.VISIBLE, clear.visibility)
        login.at<EditText>(R.id.tv_password).requestFocus()
        username.setText("demo@example.com")
        // Changing the username while the password field has focus hides the icon.
        assertEquals(View.GONE, clear.visibility)
    }
}
