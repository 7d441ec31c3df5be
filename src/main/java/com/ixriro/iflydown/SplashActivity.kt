/*
 * Shows the splash screen for one second, then opens RealMainActivity with index 0. The wait runs
 * in lifecycleScope, so it is cancelled if the activity is destroyed first.
 */
package com.ixriro.iflydown

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydown.databinding.ActivitySplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseDBActivity<ActivitySplashBinding>() {
    override fun initView(root: View) {
        lifecycleScope.launch {
            delay(1000)
            startActivity(
                Intent(
                    this@SplashActivity,
                    RealMainActivity::class.java
                ).putExtra(RealMainActivity.INTENT_KEY_INDEX, 0)
            )
            // Closing the splash removes it from the back stack, so pressing back in the main
            // screen does not return here.
            finish()
        }
    }

    override fun initData() {

    }

    override fun initObserver() {
    }

    override fun initViewListener() {

    }
}
