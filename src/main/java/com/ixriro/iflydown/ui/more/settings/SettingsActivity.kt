/*
 * Hosts the settings screens in a navigation host, keeps the toolbar title equal to the current
 * destination's label, and routes toolbar and back presses. Setup order matters: the destination
 * listener is registered before the first navigate, so the initial screen also sets the title.
 */
package com.ixriro.iflydown.ui.more.settings

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.ixriro.iflydown.R
import com.ixriro.iflydown.databinding.ActivitySettingsBinding
import com.ixriro.iflydown.ui.BaseActivity

class SettingsActivity : BaseActivity() {
    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if frame_layout holds no NavHostFragment.
        val selfNavHost =
            supportFragmentManager.findFragmentById(R.id.frame_layout) as NavHostFragment
        val navController = selfNavHost.findNavController()
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.settingsToolbar.title = destination.label
        }
        // The toolbar button finishes the activity at any depth, unlike the back press below.
        binding.settingsToolbar.setNavigationOnClickListener {
            finish()
        }
        // Leaving the root settings screen closes the task; deeper screens navigate up.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentDest = navController.currentDestination
                if (currentDest != null && currentDest.id == R.id.mainSettingsFragment) {
                    navController.popBackStack()
                    finishAndRemoveTask()
                } else {
                    navController.navigateUp()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
        // On recreation the controller restores its own back stack, so navigating again would push
        // a second main settings screen.
        if (savedInstanceState == null) {
            navController.navigate(R.id.mainSettingsFragment, null)
        }
    }

}
