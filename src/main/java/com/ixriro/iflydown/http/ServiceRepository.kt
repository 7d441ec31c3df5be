package com.ixriro.iflydown.http

import com.ixriro.base.base.BaseRepository

class ServiceRepository : BaseRepository() {

    /**
     * These delegate to the RetrofitClient singleton, so every repository shares the same
     * services.
     */
    val mService: ApiService by lazy {
        RetrofitClient.service
    }

    private val mYoutubeiService: YoutubebiService by lazy {
        RetrofitClient.youtubeiService
    }

    val mAccountService: AccountService by lazy {
        RetrofitClient.accountService
    }

}
