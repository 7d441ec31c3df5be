package com.ixriro.iflydown.ui.more

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.CommandTemplate
import com.ixriro.iflydown.ui.adapter.TemplatesAdapter
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommandTemplatesFragmentTest {

    // View models get the first test's Application (the factory keeps it), so the database is
    // dropped through its own path.
    @Before
    @After
    fun dropDatabase() {
        val db = DBManager.instance ?: return
        val path = db.openHelper.writableDatabase.path!!
        db.close()
        DBManager.instance = null
        SQLiteDatabase.deleteDatabase(File(path))
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not met")
    }

    @Test
    fun templateIsCreatedFoundBySearchSortedAndCounted() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CommandTemplatesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val adapter = root.findViewById<RecyclerView>(R.id.template_recyclerview)!!.adapter as TemplatesAdapter
        runBlocking {
            DBManager.getInstance(activity).commandTemplateDao
                .insert(CommandTemplate(0, "Audio only", "-x --audio-format mp3", false, true, false))
        }

        root.findViewById<android.view.View>(R.id.newTemplate)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<TextInputLayout>(R.id.title)!!.editText!!.setText("Best video")
        sheet.findViewById<TextInputLayout>(R.id.content)!!.editText!!.setText("-f best")
        sheet.findViewById<android.view.View>(R.id.template_create)!!.performClick()
        waitFor { adapter.currentList.size == 2 }
        assertEquals(listOf("Best video", "Audio only"), adapter.currentList.map { it.title })

        val toolbar = root.findViewById<androidx.appcompat.widget.Toolbar>(R.id.logs_toolbar)!!
        val search = toolbar.menu.findItem(R.id.search_command).actionView as SearchView
        search.setQuery("BEST", false)
        waitFor { adapter.currentList.size == 1 }
        assertEquals("-f best", adapter.currentList[0].content)
        search.setQuery("", false)

        root.findViewById<android.view.View>(R.id.sortChip)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.length)!!.performClick()
        waitFor { adapter.currentList.size == 2 && adapter.currentList[0].title == "Best video" }
        root.findViewById<android.view.View>(R.id.sortChip)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.title)!!.performClick()
        waitFor { adapter.currentList[0].title == "Audio only" }

        assertEquals(2, runBlocking { DBManager.getInstance(activity).commandTemplateDao.getTotalNumber() })
    }
}
