/*
 * Holds the signed-in account for the UI: it logs in through ServiceRepository, stores the result
 * as a single AccountItem row through AccountRepository, and publishes outcomes through LiveData
 * fields. checkPro asks the account server about the device's login status with OkHttp and either
 * refreshes the stored pro data or, on a 401, clears every user and signals logOut. Database and
 * network work runs on Dispatchers.IO or on OkHttp's callback thread, so results are sent with
 * postValue rather than setValue. The updateTime written at login and by updatePro uses the same
 * yyyy-MM-dd form that checkDateInterval parses.
 */
package com.ixriro.iflydown.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.base.http.BaseRetrofitClient
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.AccountItem
import com.ixriro.iflydown.database.models.AccountResultBean
import com.ixriro.iflydown.database.repository.AccountRepository
import com.ixriro.iflydown.http.ServiceRepository
import com.ixriro.iflydown.util.log
import com.google.gson.Gson
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The repository and the LiveData fields are assigned in the init block at the end of the class,
 * so they can be used only after construction finishes.
 */
class AccountViewModel(application: Application) : AndroidViewModel(application) {
    private val serviceRepository = ServiceRepository()
    private val accountRepository: AccountRepository
    /**
     * accountLoginSuccess and accountLoginFailed both carry the raw login response, so observers
     * can read its code and message either way.
     */
    val accountLoginSuccess: MutableLiveData<AccountResultBean?>
    val accountLoginFailed: MutableLiveData<AccountResultBean?>
    val getAccountItem: MutableLiveData<AccountItem?>
    val getAccountUserName: MutableLiveData<String>
    val logOut: MutableLiveData<Boolean>

    // false when updateTime lies within the last seven days (or cannot be parsed), true otherwise
    fun checkDateInterval(updateTime: String): Boolean {
        return try {
            // The parsed date falls at midnight, but today and sevenDaysAgo keep the current time
            // of day, so the window's edges depend on that time.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = dateFormat.parse(updateTime)

            val calendar = Calendar.getInstance()
            val today = calendar.time
            calendar.add(Calendar.DAY_OF_YEAR, -7)
            val sevenDaysAgo = calendar.time

            // Worked case: an updateTime string equal to today parses to midnight today, which is
            // before now and after the moment seven days back, so this returns false; a date of
            // exactly seven days ago is midnight, before sevenDaysAgo, so it returns true.
            !(date.after(sevenDaysAgo) && date.before(today))
        } catch (e: Exception) {
            false
        }

    }

    fun checkPro(username: String, deviceIdentifier: String) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // Nothing happens unless a stored account exists and is marked logged in.
                    val account = accountRepository.account
                    account?.let {
                        if (it.loginState) {
                            var token = it.token
                            val client = OkHttpClient.Builder().build()
                            val request = Request.Builder()
                                .url(BaseRetrofitClient.pointAtHost("https://account.example/prod-api/external/checkDeviceLoginStatus/$deviceIdentifier"))
                                .header("Authorization", "Bearer $token")
                                .get()
                                .build()
                            // enqueue returns at once, so the IO context ends here and the
                            // callbacks later run on OkHttp's own thread, using the account
                            // captured as it.
                            client.newCall(request).enqueue(object : Callback {
                                override fun onFailure(call: Call, e: IOException) {
                                    "onFailure: $e".log(TAG)
                                    // On a network failure the stored user is emptied unless it is
                                    // logged in, pro, and checkDateInterval returns true for its
                                    // updateTime.
                                    if (!(it.loginState && it.pro && checkDateInterval(it.updateTime))) {
                                        accountRepository.emptyUser(username)
                                    }
                                }

                                override fun onResponse(call: Call, response: Response) {
                                    // A non-2xx response, or a code 200 whose data is not pro,
                                    // leaves the stored account unchanged.
                                    if (response.isSuccessful) {
                                        val responseBody = response.body!!.string()
                                        val gson = Gson()
                                        val accountResultBean =
                                            gson.fromJson(responseBody, AccountResultBean::class.java)
                                        if (accountResultBean.code == 200) {
                                            val result = accountResultBean.data
                                            if (result.pro) {
                                                val today = Calendar.getInstance().time
                                                val toDay =
                                                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(today)

                                                // Stamps updateTime with today so later
                                                // checkDateInterval calls measure from this check; a
                                                // null nextBillingDate is stored as an empty string.
                                                accountRepository.updatePro(
                                                    username,
                                                    result.nextBillingDate ?: "",
                                                    result.planName,
                                                    result.pro,
                                                    toDay
                                                )
                                            }
                                        } else if (accountResultBean.code == 401) {
                                            // A 401 from the server means this device's token is
                                            // no longer accepted: all users are emptied, observers
                                            // of logOut are told, and queryAccount republishes the
                                            // now-empty account.
                                            ToastUtils.showLong(R.string.text_kick_out_re_login)
                                            accountRepository.emptyAllUser()
                                            logOut.postValue(true)
                                            queryAccount()
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            "checkPro_error: ${e.message}".log(TAG)
        }
    }

    suspend fun insert(item: AccountItem) = viewModelScope.launch(Dispatchers.IO) {
        accountRepository.insert(item)
    }

    fun update(item: AccountItem) = viewModelScope.launch(Dispatchers.IO) {
        accountRepository.update(item)
    }

    /**
     * Runs as a fire-and-forget coroutine; callers get the Job but no result.
     */
    fun emptyUser(username: String) = viewModelScope.launch(Dispatchers.IO) {
        accountRepository.emptyUser(username)
    }

    fun getAccountResult(
        username: String,
        password: String,
        deviceName: String,
        deviceType: String,
        deviceIdentifier: String,
        lang: String
    ) {
        viewModelScope.launch {
            try {
                val userLogin = serviceRepository.getAccountLogin(
                    username,
                    password,
                    deviceName,
                    deviceType,
                    deviceIdentifier,
                    lang
                )
                val toJson = GsonUtils.toJson(userLogin)
                val today = Calendar.getInstance().time
                val toDay =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(today)
                // Only a 200 with a data payload counts as success; any other code, or a 200
                // without data, is reported through accountLoginFailed.
                if (userLogin.code == 200 && userLogin.data != null) {
                    withContext(Dispatchers.IO) {
                        val queryAccount = account
                        // Clearing any existing row before the insert keeps at most one stored
                        // account.
                        if (queryAccount != null) {
                            accountRepository.deleteAll()
                        }
                        // The new row copies the login inputs, including the password, plus the
                        // server's subscription fields, with loginState set to true.
                        val account = AccountItem(
                            username = username,
                            password = password,
                            deviceName = deviceName,
                            deviceType = deviceType,
                            deviceIdentifier = deviceIdentifier,
                            lang = lang,
                            token = userLogin.data.token,
                            paySuccess = userLogin.data.paySuccess,
                            subscriptionLevel = userLogin.data.subscriptionLevel,
                            nextBillingDate = userLogin.data.nextBillingDate ?: "",
                            userCenter = userLogin.data.userCenter,
                            planName = userLogin.data.planName,
                            pro = userLogin.data.pro,
                            subscription = userLogin.data.subscription,
                            loginState = true,
                            updateTime = toDay.toString()
                        )
                        accountRepository.insert(account)
                        // Posted only after the insert, so observers that read the account on
                        // success find the new row.
                        accountLoginSuccess.postValue(userLogin)
                    }
                } else {
                    accountLoginFailed.postValue(userLogin)
                }
            } catch (e: Throwable) {
                "getAccountResult_error：${e.message}".log(TAG)
                // Any exception from the request or the database write ends up here, and the user
                // sees a network error toast.
                ToastUtils.showShort(R.string.network_error)
            }
        }
    }

    fun queryAccount() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Posts null when no account is stored.
                getAccountItem.postValue(accountRepository.account)
            }
        }
    }

    fun deleteAll() = viewModelScope.launch(Dispatchers.IO) {
        accountRepository.deleteAll()
    }

    fun getAccountUserName() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val accountName = accountRepository.account
                if (accountName != null) {
                    // An empty string stands for having no stored account, so observers never
                    // receive null here.
                    getAccountUserName.postValue(accountName.username)
                } else {
                    getAccountUserName.postValue("")
                }
            }
        }
    }

    /**
     * Only empties stored users; it does not post to the logOut LiveData, which only the 401 path
     * in checkPro does.
     */
    fun logOut() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                accountRepository.emptyAllUser()
            }
        }
    }

    /**
     * Renaming the JVM getter to account() avoids a signature clash with the explicit getAccount()
     * function below, and each read queries the repository again, so callers should stay off the
     * main thread.
     */
    @get:JvmName("account")
    val account: AccountItem?
        get() = accountRepository.account

    /** The stored account, or null (the form the account screens call). */
    fun getAccount(): AccountItem? = account

    companion object {
        const val TAG: String = "AccountViewModel"
    }

    init {
        // The DAO comes from the application-wide DBManager instance, so every AccountViewModel
        // shares the same database.
        val accountDao = DBManager.getInstance(application).accountDao
        accountRepository = AccountRepository(accountDao)
        accountLoginSuccess = MutableLiveData()
        accountLoginFailed = MutableLiveData()
        getAccountItem = MutableLiveData()
        getAccountUserName = MutableLiveData()
        logOut = MutableLiveData()
    }
}
