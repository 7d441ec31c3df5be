/*
 * Declares the player POST for Retrofit as a Kotlin suspend function written in Java form. The
 * trailing Continuation and the Object return let queryPlayer suspend on it, and the User-Agent
 * header is set per call.
 */
package com.ixriro.iflydown.http;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface YoutubeiService {
   /**
    * The body and the response stay raw OkHttp types, so no converter runs. The caller must close
    * the ResponseBody.
    */
   @POST("youtubei/v1/player")
   Object queryById(@Header("User-Agent") String userAgent, @Query("key") String key, @Body RequestBody body, Continuation<? super ResponseBody> continuation);
}
