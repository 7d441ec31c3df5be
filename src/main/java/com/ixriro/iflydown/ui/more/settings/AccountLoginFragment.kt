/*
 * Shows a login form, sends the entered username and password with device details to
 * AccountViewModel, and reacts to the view model's success and failure results. onCreateView gets
 * the view model and default preferences, which onViewCreated then uses. onViewCreated registers
 * the result observers, binds the views, asks queryAccount to prefill the username, and wires the
 * click and focus handlers. A dialog tagged "Loading" is shown on submit and dismissed by either
 * result observer, so both sides depend on that shared tag.
 */
package com.ixriro.iflydown.ui.more.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import com.ixriro.iflydown.Constants
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.AccountItem
import com.ixriro.iflydown.database.viewmodel.AccountViewModel
import com.ixriro.iflydown.ui.dialog.LoadingDialog
import com.ixriro.iflydown.ui.search.SharedTextWatcher
import com.ixriro.iflydown.util.FirebaseUtils
import com.ixriro.iflydown.util.getAndroidID
import com.ixriro.iflydown.util.log

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountLoginFragment : Fragment() {
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var ivPwdSee: ImageView

    private lateinit var tvPassword: EditText
    private lateinit var tvUsername: EditText
    private lateinit var tvRegister: TextView
    private lateinit var tvLogin: Button

    private lateinit var ivNumDelete: ImageView
    private lateinit var ivPwdDelete: ImageView

    // One watcher per field, so that losing focus removes the one that gaining focus added.
    private lateinit var numWatcher: SharedTextWatcher
    private lateinit var pwdWatcher: SharedTextWatcher

    /**
     * Whether the password is shown as plain text; it starts false, so the first tap on the eye
     * icon reveals it.
     */
    private var pwdCanSee = false

    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Set only in the login click handler. The result observers read it; a result that the view
     * model hands again to a recreated screen finds it empty.
     */
    private var username: String = ""
    /**
     * Called from both focus handlers when a field loses focus, so the keyboard closes as focus
     * leaves a field.
     */
    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    // Reads the device identifier stored in Downloads/iFlyDown/.deviceIdentifier.txt, or "" if absent
    private fun readDeviceIdentifierFile(): String {
        val file = File(
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}" +
                    "${File.separator}iFlyDown${File.separator}.deviceIdentifier.txt"
        )
        val stringBuilder = StringBuilder()
        try {
            // A missing or empty file has length 0 and is never opened, so the method returns "".
            if (file.length() > 0L) {
                val reader = BufferedReader(FileReader(file))
                var line = reader.readLine()
                while (line != null) {
                    stringBuilder.append(line)
                    line = reader.readLine()
                    // A newline is added only before a following non-blank line, so there is no
                    // trailing newline. For example, the lines "ab", "" and "cd" give "ab\ncd",
                    // and a single line "ab" gives "ab".
                    if (!line.isNullOrBlank()) {
                        stringBuilder.append("\n")
                    }
                }
                reader.close()
            }
        } catch (e: Exception) {
            Log.e("FileUtil", "readerFile: " + e.message)
        }
        return stringBuilder.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The provider is scoped to this fragment, so the view model outlives the view and can
        // hand results to a recreated view.
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        return inflater.inflate(R.layout.fragment_account_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is bound to viewLifecycleOwner, so it stops with the view. Only code 200 is
        // acted on; any other code on this stream is ignored.
        accountViewModel.accountLoginSuccess.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it.code == 200) {
                try {
                    // Uses the same "Loading" tag as the submit handler; a null result means no
                    // dialog is showing.
                    val loadingDialog =
                        childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                    if (loadingDialog != null) {
                        loadingDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.message
                }
                "username: $username".log()
                // Logs the username held from the click handler together with the pro field of the
                // response data.
                FirebaseUtils.loginLog(
                    username,
                    it.data.pro,
                    FirebaseUtils.firebaseAnalytics
                )
                // Leaves the login screen first, then shows the server's message.
                requireActivity().onBackPressedDispatcher.onBackPressed()
                Toast.makeText(requireContext(), it.msg, Toast.LENGTH_SHORT).show()
                // The stored account is read on the IO dispatcher and published to Option.account.
                // The work runs in lifecycleScope, so it is cancelled if the fragment is destroyed
                // first.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        accountViewModel.getAccount()?.let { it1 -> Option.account = it1 }
                    }
                }

            }
        }
        accountViewModel.accountLoginFailed.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Only 5001 shows the server's message and only 500 shows a generic server error;
            // other codes show no toast. Every failure is still logged and dismisses the dialog.
            when (it.code) {
                5001 -> {
                    Toast.makeText(requireContext(), it.msg, Toast.LENGTH_SHORT).show()
                }

                500 -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.text_server_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            FirebaseUtils.loginErrorLog(
                username,
                it.msg ?: it.code.toString(),
                FirebaseUtils.firebaseAnalytics
            )

            try {
                val loadingDialog =
                    childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                }
            } catch (e: Exception) {
                e.message
            }
        }
        // Fed by the queryAccount call below; a null item leaves the username field unchanged.
        accountViewModel.getAccountItem.observe(viewLifecycleOwner) { item: AccountItem? ->
            item?.let {
                tvUsername.setText(it.username)
            }
        }
        tvUsername = view.findViewById<EditText>(R.id.tv_username)!!
        tvPassword = view.findViewById<EditText>(R.id.tv_password)!!
        tvLogin = view.findViewById<Button>(R.id.tv_login)!!
        ivNumDelete = view.findViewById<ImageView>(R.id.iv_et_num_delete)!!
        ivPwdDelete = view.findViewById<ImageView>(R.id.iv_et_pwd_delete)!!
        numWatcher = SharedTextWatcher(ivNumDelete, 3)
        pwdWatcher = SharedTextWatcher(ivPwdDelete, 3)
        ivPwdSee = view.findViewById<ImageView>(R.id.iv_et_pwd_see)!!
        tvRegister = view.findViewById<TextView>(R.id.tv_register)!!
        // Requests the saved account, whose username reaches the field through the getAccountItem
        // observer above.
        accountViewModel.queryAccount()
        val topView = view.findViewById<View>(R.id.frame_account_login)!!
        // Tapping the background clears focus from both fields, which runs their focus handlers to
        // hide the icons and the keyboard.
        topView.setOnClickListener {
            tvUsername.clearFocus()
            tvPassword.clearFocus()
        }
        tvLogin.setOnClickListener {
            username = tvUsername.text.toString()
            val password = tvPassword.text.toString()
            // The device name is the model prefixed by the manufacturer unless the model already
            // starts with it. Manufacturer "Maker" with model "X1" gives "Maker X1", while model
            // "Maker X1" stays as it is.
            val manufacturer = Build.MANUFACTURER
            var model = Build.MODEL
            if (!model.startsWith(manufacturer)) {
                model = "$manufacturer $model"
            }
            var deviceIdentifier = readDeviceIdentifierFile()

            // If the file gives nothing, the value saved under "deviceIdentifier" in the default
            // preferences is used, or "" if none is saved; a non-empty file value is sent as read.
            if (deviceIdentifier.isEmpty()) {
                deviceIdentifier = sharedPreferences.getString("deviceIdentifier", "").toString()
            } else{
                if (deviceIdentifier.isEmpty()) {
                    deviceIdentifier = requireContext().getAndroidID()
                } else{
                    if (deviceIdentifier.isEmpty()) {
                        deviceIdentifier = UUID.randomUUID().toString().replace("-", "")
                    }
                }
            }
            val lang = Constants.currentLanguage
            val deviceType = "android"
            ("username:$username----deviceName:" +
                    "$model----deviceType:$deviceType----deviceIdentifier:" +
                    "$deviceIdentifier----lang:$lang").log()
            // Both fields must be non-empty; otherwise only a hint toast is shown and no request
            // is made.
            if (username.isNotEmpty() && password.isNotEmpty()) {
                try {
                    val loadingDialog =
                        childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                    if (loadingDialog != null) {
                        childFragmentManager.beginTransaction().remove(loadingDialog).commit()
                    }
                    val newloadingDialog = LoadingDialog()
                    newloadingDialog.show(childFragmentManager, "Loading")
                } catch (e: Exception) {
                    e.message
                }
                // The outcome arrives later through accountLoginSuccess or accountLoginFailed, and
                // either observer dismisses the dialog.
                accountViewModel.getAccountResult(
                    username,
                    password,
                    model,
                    deviceType,
                    deviceIdentifier,
                    lang
                )
            } else {
                Toast.makeText(
                    requireContext(), getString(R.string.text_login_log), Toast.LENGTH_SHORT
                ).show()
            }
        }
        // numWatcher is added on focus and removed on blur, so it is never attached twice. The
        // hint is cleared while editing and restored on blur, and the delete icon only appears on
        // focus if there is text.
        tvUsername.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //任意字符
                if (!tvUsername.text.isNullOrEmpty()) {
                    ivNumDelete.visibility = View.VISIBLE
                }
                tvUsername.addTextChangedListener(numWatcher)
                tvUsername.hint = ""
            } else {
                tvUsername.removeTextChangedListener(numWatcher)
                ivNumDelete.visibility = View.GONE
                tvUsername.hint = getString(R.string.text_user_name)
                hideKeyboard()
            }
        }
        // Follows the same pattern as the username field, and also shows the eye icon only while
        // the password field has focus.
        tvPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //任意字符
                if (!tvPassword.text.isNullOrEmpty()) {
                    ivPwdDelete.visibility = View.VISIBLE
                }
                ivPwdSee.visibility = View.VISIBLE
                tvPassword.addTextChangedListener(pwdWatcher)
                tvPassword.hint = ""
            } else {
                ivPwdSee.visibility = View.GONE
                tvPassword.removeTextChangedListener(pwdWatcher)
                ivPwdDelete.visibility = View.GONE
                tvPassword.hint = getString(R.string.text_password)
                hideKeyboard()
            }
        }
        ivPwdSee.setOnClickListener {
            "pwdCanSee: $pwdCanSee".log()
            // Each tap switches between masked and plain text and swaps the icon. The cursor is
            // put back at the end of the text after the display mode changes.
            if (pwdCanSee) {
                tvPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                ivPwdSee.setImageResource(R.drawable.ic_not_see_password)
                tvPassword.setSelection(tvPassword.text.length)
                pwdCanSee = false
            } else {
                tvPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                ivPwdSee.setImageResource(R.drawable.ic_see_password)
                tvPassword.setSelection(tvPassword.text.length)
                pwdCanSee = true
            }
        }
        // The delete icon is visible only while its field has focus, and the length check skips
        // setText when the field is already empty.
        ivNumDelete.setOnClickListener {
            if (tvUsername.text.length > 0) {
                tvUsername.setText("")
            }
        }
        ivPwdDelete.setOnClickListener {
            if (tvPassword.text.length > 0) {
                tvPassword.setText("")
            }
        }

        tvRegister.setOnClickListener {
           // Opens the pricing page with an ACTION_VIEW intent instead of registering inside the
           // app.
           startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://downloader.example/pricing/")))
        }
    }
}
