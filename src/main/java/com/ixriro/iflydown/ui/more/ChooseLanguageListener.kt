package com.ixriro.iflydown.ui.more

/**
 * Keeps a reference to the fragment that opened the language dialog.
 */
class ChooseLanguageListener(private val fragment: MoreSettingFragment)
