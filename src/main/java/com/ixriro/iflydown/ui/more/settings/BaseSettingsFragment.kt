/*
 * Routes the library's two-argument onCreatePreferences to a one-argument abstract version, so
 * subclasses never see the saved-state bundle. Each subclass also supplies a title resource.
 */
package com.ixriro.iflydown.ui.more.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat

/**
 * Base of the settings screens of the settings graph. Each screen names its title and loads its
 * preferences in the one-argument onCreatePreferences.
 */
abstract class BaseSettingsFragment : PreferenceFragmentCompat() {

    /** The string resource of the screen's title. */
    abstract val title: Int

    abstract fun onCreatePreferences(rootKey: String?)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The Bundle is dropped, and rootKey passes through unchanged.
        onCreatePreferences(rootKey)
    }
}
