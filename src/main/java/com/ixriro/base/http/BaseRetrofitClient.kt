/*
 * Creates Retrofit services that share one OkHttp client with 20-second timeouts and can all be
 * sent to another host through a system property. pointAtHost rewrites the base url when a service
 * is built, and the client's interceptor rewrites every request url again when it is sent. Scalars
 * is added before Gson, and Retrofit uses the first converter that accepts a type, so String
 * replies never reach Gson.
 */
package com.ixriro.base.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the Retrofit services of the app. Replies that are declared as String (the payload)
 * come back as plain text; every other reply is read as JSON into its bean.
 */
open class BaseRetrofitClient {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            // A service built before the host setting was made follows it too.
            .addInterceptor { chain ->
                val request = chain.request()
                val url = pointAtHost(request.url.toString())
                // When nothing was rewritten, the original request goes on unchanged and no new
                // request is built.
                chain.proceed(if (url == request.url.toString()) request else request.newBuilder().url(url).build())
            }
            .build()
    }

    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(pointAtHost(baseUrl))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
    }

    companion object {
        private const val TIME_OUT = 20L

        /** The host setting: when set (e.g. http://127.0.0.1:18080), every host the code names is replaced by it. */
        const val HOST_PROPERTY = "iflydown.host"

        private val ORIGIN = Regex("^https?://[^/?#]*", RegexOption.IGNORE_CASE)

        /**
         * The url with its scheme and host replaced by the host setting, path and query kept;
         * the url itself when the setting is unset or the url is not http(s).
         */
        @JvmStatic
        fun pointAtHost(url: String): String {
            // Read on every call, so setting the property affects later requests without
            // rebuilding a service.
            val host = System.getProperty(HOST_PROPERTY)
            if (host.isNullOrEmpty()) {
                return url
            }
            val origin = ORIGIN.find(url) ?: return url
            return host.trimEnd('/') + url.substring(origin.range.last + 1)
        }
    }
}
