/*
 * Rebuilds the cookies file from the saved cookies. updateCookiesFile reads every row through the
 * repository on the IO dispatcher and overwrites the file that cookiesFile names, so callers run
 * it after the saved cookies change.
 */
package com.ixriro.iflydown.database.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.repository.CookieRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/** The saved cookies, and the cookies file that yt-dlp reads when the preference use_cookies is on. */
class CookieViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = CookieRepository(DBManager.getInstance(application).cookieDao)

    /** Writes every saved cookie into the cookies file, in the Netscape format yt-dlp reads. */
    fun updateCookiesFile() {
        viewModelScope.launch(Dispatchers.IO) {
            // A cookie's content may carry its own header, and those lines and blank ones are
            // dropped, so the file has exactly one header. For example, two saved cookies give one
            // header followed by their lines in order.
            val text = StringBuilder("# Netscape HTTP Cookie File\n")
            repository.getAll().forEach { cookie ->
                cookie.content?.lines()?.filter { it.isNotBlank() && !it.startsWith("# Netscape") }
                    ?.forEach { text.append(it).append('\n') }
            }
            cookiesFile(getApplication()).writeText(text.toString())
        }
    }

    companion object {
        fun cookiesFile(context: Context) = File(context.filesDir, "cookies.txt")
    }
}
