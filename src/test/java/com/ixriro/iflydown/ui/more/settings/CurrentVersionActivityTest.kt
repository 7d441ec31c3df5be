/*
 * Checks the version screen CurrentVersionActivity against the version record served after
 * StandIn.start(). open sets the installed versionName through the shadow package manager, builds
 * the activity, then waits until one of the three results of commonServiceViewModel holds a value,
 * so the check has ended whichever way it went. One test installs a version far above the server's
 * and expects the latest-version text on a button that cannot be clicked. The other installs a low
 * version and follows the update through UpgradeDialog's download to the install intent.
 */
package com.ixriro.iflydown.ui.more.settings

import android.content.Intent
import android.os.Looper
import android.widget.Button
import com.ixriro.base.http.BaseRetrofitClient
import com.ixriro.iflydown.R
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.waitFor
import com.ixriro.iflydown.ui.dialog.UpgradeDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The version screen against the stand-in server's version record. */
@RunWith(RobolectricTestRunner::class)
class CurrentVersionActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        StandIn.start()
    }

    private fun open(installedVersion: String): CurrentVersionActivity {
        // The version is set before the activity is built, so it is already in place when the
        // activity checks.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = installedVersion
        val activity = Robolectric.buildActivity(CurrentVersionActivity::class.java).setup().get()
        val model = activity.commonServiceViewModel
        waitFor {
            listOf(model.checkUpdateVersionSuccess, model.checkUpdateVersionSuccessIsNewest, model.checkUpdateVersionFailed)
                .any { it.value != null }
        }
        return activity
    }

    @Test
    fun showsNewestWhenTheServerHasNothingNewer() {
        val activity = open("999.0.0")
        assertEquals(activity.getString(R.string.text_already_the_latest_version), activity.mBinding.tvUpgrade.text.toString())
        // The latest-version state cannot be clicked.
        assertFalse(activity.mBinding.tvUpgrade.isClickable)
    }

    @Test
    fun offersTheUpdateWhoseDialogDownloadsThePackageTheServerNames() {
        val activity = open("0.0.1")
        assertEquals(activity.getString(R.string.update_app), activity.mBinding.tvUpgrade.text.toString())

        activity.mBinding.tvUpgrade.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("UpgradeDialog") as UpgradeDialog
        dialog.requireView().findViewById<Button>(R.id.btn_confirm)!!.performClick()
        // apkFile becomes non-null once the dialog holds the downloaded file.
        waitFor { dialog.apkFile != null }

        // The apkUrl from the record is passed through BaseRetrofitClient.pointAtHost and fetched
        // again; those bytes must match the downloaded file exactly.
        val served = URL(BaseRetrofitClient.pointAtHost(dialog.apkBean!!.apkUrl)).readBytes()
        assertArrayEquals(served, dialog.apkFile!!.readBytes())
        // The install step is an activity started to view the file as an Android package archive.
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
