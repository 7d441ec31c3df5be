package com.ixriro.iflydown.ui.more

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/**
 * Keeps a reference to the fragment that opened the language dialog. The dialog's confirm
 * (DialogButtonClickListener id 2) hands it the chosen language code.
 */
class ChooseLanguageListener(private val fragment: MoreSettingFragment) {
    /** Makes the code (a value of R.array.language_values) the app's language. */
    fun onLanguageChosen(value: String) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(value))
    }
}
