/*
 * Shows the signed-in account and handles logout. The getAccountItem observer fills in the
 * username, the pro or free badge, the renewal text and the register link. The getAccountUserName
 * observer logs a logout analytics event and calls emptyUser for any non-empty name. The logout
 * button calls logOut, goes back, resets two download preferences to 1 and reloads the stored
 * account on the IO dispatcher into the shared account value. Views are looked up after the
 * observers are registered, which works because LiveData only delivers to observers once the view
 * lifecycle is started.
 */
package com.ixriro.iflydown.ui.more.settings

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.ixriro.iflydown.R
import com.ixriro.iflydown.account as sharedAccount
import com.ixriro.iflydown.database.viewmodel.AccountViewModel
import com.ixriro.iflydown.util.FirebaseUtils
import com.ixriro.iflydown.util.getUserDeviceFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountFragment : Fragment() {

    lateinit var accountViewModel: AccountViewModel
    lateinit var tvUsername: TextView
    lateinit var tvVipState: ImageView
    lateinit var tvVipTime: TextView
    lateinit var tvRegister: TextView
    lateinit var tvLogOut: Button
    lateinit var sp: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so this is a separate AccountViewModel instance from the one
        // AccountActivity holds.
        accountViewModel =
            ViewModelProvider(this)[AccountViewModel::class.java]
        sp = PreferenceManager.getDefaultSharedPreferences(requireContext())
        return inflater.inflate(R.layout.fragment_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        accountViewModel.getAccountItem.observe(viewLifecycleOwner) {
            // A null item leaves the views as inflated.
            if (it == null) return@observe
            tvUsername.text = it.username
            if (it.pro) {
                tvVipState.setImageResource(R.drawable.ic_pro)
                // INVISIBLE rather than GONE keeps the link's space in the layout for pro
                // accounts.
                tvRegister.visibility = View.INVISIBLE
            } else {
                tvVipState.setImageResource(R.drawable.ic_free)
                tvRegister.visibility = View.VISIBLE
            }
            val check = it.nextBillingDate
            // With no billing date, pro shows auto_renew and free shows the expiry text; otherwise
            // the date string is shown unchanged.
            if (check == null || check.isEmpty()) {
                tvVipTime.text =
                    if (it.pro) getString(R.string.auto_renew) else getString(R.string.text_vip_expire)
            } else {
                tvVipTime.text = check
            }
        }

        accountViewModel.getAccountUserName.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                val param = Bundle()
                // Any exception while building or logging the event is swallowed, so emptyUser
                // still runs for the name.
                try {
                    param.putString("user_flag", getUserDeviceFlag())
                    param.putString("login_time", FirebaseUtils.getCurrentTime())
                    param.putString("username", it)
                    FirebaseUtils.firebaseAnalytics.logEvent("ifly_account_logout", param)
                } catch (e: Exception) {

                }
                this.accountViewModel.emptyUser(it)
            }
        }
        tvLogOut = view.findViewById<Button>(R.id.tv_log_out)!!
        tvUsername = view.findViewById<TextView>(R.id.tv_username)!!
        tvVipState = view.findViewById<ImageView>(R.id.tv_vipState)!!
        tvVipTime = view.findViewById<TextView>(R.id.tv_vipTime)!!
        tvRegister = view.findViewById<TextView>(R.id.tv_register)!!

        accountViewModel.queryAccount()
        tvLogOut.setOnClickListener {
            accountViewModel.logOut()
            requireActivity().onBackPressedDispatcher.onBackPressed()
            // Both download concurrency preferences go back to 1 in the default shared
            // preferences.
            sp.edit().putInt("concurrent_downloads", 1).putInt("concurrent_fragments", 1).apply()
            // reload the stored account in the background and keep it as the shared one
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    val account = accountViewModel.getAccount()
                    // Only a non-null result replaces the shared account; if nothing is stored,
                    // the previous value stays.
                    if (account != null) {
                        sharedAccount = account
                    }
                }
            }
        }
        tvRegister.setOnClickListener {
            // Opens the pricing page in whichever app handles ACTION_VIEW for this URI.
            val uri = Uri.parse("https://app.example/pricing/")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }


}
