/*
 * Hands callers the three services held by RetrofitClient through lazy properties, and wraps
 * account sign-in as a suspend call that packs the login fields into one request body.
 */
package com.ixriro.iflydown.http

import com.ixriro.base.base.BaseRepository
import com.ixriro.iflydown.database.models.AccountResultBean
import com.ixriro.iflydown.database.models.RequestLogin

class ServiceRepository : BaseRepository() {

    /**
     * Delegates to RetrofitClient.service, so the first read from any repository builds the shared
     * instance and every later read reuses it.
     */
    val mService: ApiService by lazy {
        RetrofitClient.service
    }

    private val mYoutubeiService: YoutubeiService by lazy {
        RetrofitClient.youtubeiService
    }

    val mAccountService: AccountService by lazy {
        RetrofitClient.accountService
    }

    /** Signs in at the account service; the reply's code says whether it worked. */
    suspend fun getAccountLogin(
        username: String,
        password: String,
        deviceName: String,
        deviceType: String,
        deviceIdentifier: String,
        lang: String
    ): AccountResultBean =
        mAccountService.accountJson(RequestLogin(username, password, deviceName, deviceType, deviceIdentifier, lang))

}
