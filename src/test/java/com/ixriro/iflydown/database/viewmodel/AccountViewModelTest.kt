/*
 * Runs AccountViewModel against the local server, with an in-memory DBManager placed in
 * DBManager.instance so each test stores accounts in a fresh database. Results arrive on the
 * accountLoginSuccess, accountLoginFailed and logOut LiveData, which await reads by running the
 * main looper. Failures come from editing the server's users.json through StandIn.withData.
 */
package com.ixriro.iflydown.database.viewmodel

import android.os.Looper
import androidx.room.Room
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.await
import com.ixriro.iflydown.database.DBManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign-in and the pro re-check of the stored account, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    private lateinit var viewModel: AccountViewModel

    @Before
    fun setUp() {
        StandIn.start()
        val app = RuntimeEnvironment.getApplication()
        // Set before the view model is built, so it uses this database; tearDown closes it and
        // clears instance so the next test gets its own.
        DBManager.instance = Room.inMemoryDatabaseBuilder(app, DBManager::class.java).allowMainThreadQueries().build()
        viewModel = AccountViewModel(app)
    }

    @After
    fun tearDown() {
        DBManager.instance?.close()
        DBManager.instance = null
    }

    private fun signIn(password: String) =
        viewModel.getAccountResult("demo@example.com", password, "Phone", "android", "device-1", "en")

    @Test
    fun signInStoresAFreeAccount() {
        signIn("demo-pass")
        val reply = viewModel.accountLoginSuccess.await()!!
        assertEquals(200, reply.code)
        assertFalse(reply.data.pro)
        val stored = viewModel.getAccount()!!
        assertTrue(stored.loginState)
        assertFalse(stored.pro)
        assertEquals(reply.data.token, stored.token)
    }

    @Test
    fun signInFailuresStoreNothing() {
        signIn("wrong")
        // A wrong password answers 5001; with users.json deleted the server answers 500. Neither
        // stores an account.
        assertEquals(5001, viewModel.accountLoginFailed.await()!!.code)
        StandIn.withData({ File(it, "users.json").delete() }) {
            signIn("demo-pass")
            // The condition skips the 5001 that the LiveData still holds from the first sign-in
            // and waits for the 500.
            viewModel.accountLoginFailed.await { it?.code == 500 }
        }
        assertNull(viewModel.getAccount())
    }

    @Test
    fun proRecheckKeepsAFreeAccountAndSignsOutARevokedOne() {
        signIn("demo-pass")
        val token = viewModel.accountLoginSuccess.await()!!.data.token

        viewModel.checkPro("demo@example.com", "device-1")
        // A 200 that is not pro changes nothing; give the call time to come back.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(viewModel.logOut.value)
        assertTrue(viewModel.getAccount()!!.loginState)
        assertEquals(token, viewModel.getAccount()!!.token)

        // Once the password has changed on the server, the stored token is refused (401).
        StandIn.withData({ File(it, "users.json").writeText(File(it, "users.json").readText().replace("demo-pass", "new-pass")) }) {
            viewModel.checkPro("demo@example.com", "device-1")
            // The refused token sets logOut to true.
            assertEquals(true, viewModel.logOut.await())
        }
        // The account row stays but is marked signed out.
        assertFalse(viewModel.getAccount()!!.loginState)
    }
}
