/*
 * Picks which account screen to show. It asks AccountViewModel to load the stored account. When
 * getAccountItem delivers, it adds either AccountFragment (item present and loginState true) or
 * AccountLoginFragment into frame_layout. The toolbar's navigation button finishes the activity.
 */
package com.ixriro.iflydown.ui.more.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.viewmodel.AccountViewModel
import com.ixriro.iflydown.databinding.ActivityAccountBinding

class AccountActivity : BaseDBActivity<ActivityAccountBinding>() {
    lateinit var accountViewModel: AccountViewModel
    override fun initView(root: View) {
        mBinding.accountToolbar.title = getString(R.string.text_account)
    }

    override fun initViewListener() {
        mBinding.accountToolbar.setNavigationOnClickListener {
            this@AccountActivity.finish()
        }
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered before queryAccount below, so the loaded item reaches it once
        // the activity is started.
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        accountViewModel.getAccountItem.observe(this) {
            // After recreation the fragment manager restores the earlier fragment, so adding only
            // on a fresh start avoids stacking a second one on top.
            if (savedInstanceState == null) {
                if (it != null && it.loginState) {
                    // logged in: show the account details.
                    supportFragmentManager.commit(allowStateLoss = true) {
                        add(R.id.frame_layout, AccountFragment())
                    }
                } else {
                    // Reached when no account item exists or loginState is false.
                    supportFragmentManager.commit(allowStateLoss = true) {
                        add(R.id.frame_layout, AccountLoginFragment())
                    }
                }
            }
        }
        accountViewModel.queryAccount()
    }

    override fun initObserver() {
    }
}
