/*
 * Retrofit endpoints for version checks, URL pattern and download checks, and a payload string;
 * each is a suspending POST resolved relative to the base URL.
 */
package com.ixriro.iflydown.http;

import com.ixriro.base.entity.ApiResponse;
import com.ixriro.iflydown.database.models.CheckUrlValidBean;
import com.ixriro.iflydown.database.models.GetUrlPatternBean;
import com.ixriro.iflydown.database.models.RequestCheckUrlValid;
import com.ixriro.iflydown.database.models.RequestUpdateApp;
import com.ixriro.iflydown.database.models.UpdateAppBean;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
   /**
    * Sends appName and currentVersion as form fields; the overload below hits the same endpoint
    * with a serialized RequestUpdateApp body instead.
    */
   @POST("getVersion")
   @FormUrlEncoded
   Object checkVersionUpdate(@Field("appName") String appName, @Field("currentVersion") String currentVersion, Continuation<? super UpdateAppBean> continuation);

   @POST("getVersion")
   Object checkVersionUpdate(@Body RequestUpdateApp request, Continuation<? super UpdateAppBean> continuation);

   /**
    * Posts with no body; the result comes wrapped in ApiResponse.
    */
   @POST("get_url_patterns")
   Object getUrlPatterns(Continuation<? super ApiResponse<GetUrlPatternBean>> continuation);

   @POST("check_url_download")
   Object checkUrlValid(@Body RequestCheckUrlValid request, Continuation<? super ApiResponse<CheckUrlValidBean>> continuation);

   /**
    * Declared to return String, so decoding relies on a converter that can produce String.
    */
   @POST("getAppBeiPayload")
   Object getAppBeiPayload(Continuation<? super String> continuation);
}
