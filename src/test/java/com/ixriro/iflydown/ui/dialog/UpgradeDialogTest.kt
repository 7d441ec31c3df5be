/*
 * Shows UpgradeDialog in a bare FragmentActivity with a forced-update bean. It checks that the
 * change notes appear, the close icon is gone and the dialog cannot be cancelled.
 */
package com.ixriro.iflydown.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.UpdateAppBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpgradeDialogTest {

    @Test
    fun aMustUpdateCannotBeClosed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = UpgradeDialog().apply {
            // The notes map is keyed by language; en is the only key, so Fixes is the expected
            // text under Robolectric's default English locale.
            apkBean = UpdateAppBean("200", "2.0.0", true, "http://127.0.0.1/download/a.apk", hashMapOf("en" to "Fixes"))
            mustUpdate = true
        }
        dialog.show(activity.supportFragmentManager, "UpgradeDialog")
        // show commits the fragment transaction later; idling the main looper runs it, so the
        // dialog's view exists.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Fixes", dialog.requireView().findViewById<TextView>(R.id.tv_update_content)!!.text.toString())
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.iv_close)!!.visibility)
        assertFalse(dialog.isCancelable)
    }
}
