/*
 * Before each test the default preferences are cleared, so each test starts from a fresh count.
 * Each test then sets an account and calls Option.checkReachDownloadLimit once per simulated
 * download. The account is cleared after each test, so the next test starts signed out.
 */
package com.ixriro.iflydown

import androidx.preference.PreferenceManager
import com.ixriro.iflydown.database.models.AccountItem
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The daily download limit as the download screens ask for it, once per download they queue. */
@RunWith(RobolectricTestRunner::class)
class DownloadLimitTest {

    @Before
    fun clearCounter() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit()
    }

    @After
    fun signOut() {
        account = null
    }

    /**
     * The pro argument fills three of the account's flags at once, and loginState is the last
     * argument.
     */
    private fun signedIn(pro: Boolean, loginState: Boolean = true) = AccountItem(
        0, "user", "secret", "Phone", "android", "device-id", "en", "token", pro, 0, "", "", "",
        pro, pro, "", loginState
    )

    @Test
    fun freeAccountIsStoppedOnceTodaysDownloadsAreUsed() {
        account = signedIn(pro = false)
        // With a limit of N, calls 1 to N return false and call N+1 returns true.
        repeat(Option.FREE_DAILY_DOWNLOADS) {
            assertFalse("download ${it + 1} is under the limit", Option.checkReachDownloadLimit())
        }
        assertTrue(Option.checkReachDownloadLimit())
        assertTrue("it stays reached", Option.checkReachDownloadLimit())
    }

    @Test
    fun proAccountHasNoLimit() {
        Option.account = signedIn(pro = true)
        repeat(Option.FREE_DAILY_DOWNLOADS * 3) {
            assertFalse(Option.checkReachDownloadLimit())
        }
    }

    @Test
    fun signedOutUserCountsAsFree() {
        account = null
        repeat(Option.FREE_DAILY_DOWNLOADS) {
            assertFalse(Option.checkReachDownloadLimit())
        }
        assertTrue(Option.checkReachDownloadLimit())
    }

    @Test
    fun proAccountThatIsNotLoggedInCountsAsFree() {
        account = signedIn(pro = true, loginState = false)
        repeat(Option.FREE_DAILY_DOWNLOADS) {
            assertFalse(Option.checkReachDownloadLimit())
        }
        assertTrue(Option.checkReachDownloadLimit())
    }

    @Test
    fun downloadsMadeWithoutProCountTowardsTheLimitAfterSignIn() {
        account = null
        // After N−1 calls signed out, signing in as a free user leaves one more. The Nth call is
        // false and the next is true, so the count carries across sign-in.
        repeat(Option.FREE_DAILY_DOWNLOADS - 1) {
            assertFalse(Option.checkReachDownloadLimit())
        }
        account = signedIn(pro = false)
        assertFalse(Option.checkReachDownloadLimit())
        assertTrue(Option.checkReachDownloadLimit())
    }
}
