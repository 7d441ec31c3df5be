/*
 * Builds three API services on first use, each by the inherited getService from a service
 * interface and a base host, then keeps that one instance for later reads.
 */
package com.ixriro.iflydown.http

import com.ixriro.base.http.BaseRetrofitClient

object RetrofitClient : BaseRetrofitClient() {

    val service : ApiService by lazy {
        getService(ApiService::class.java, "https://upgrade.downloader.example")
    }

    val youtubeiService : YoutubeiService by lazy {
        getService(YoutubeiService::class.java, "https://www.youtube.com")
    }

    val accountService : AccountService by lazy {
        getService(AccountService::class.java, "https://account.downloader.example/")
    }
}
