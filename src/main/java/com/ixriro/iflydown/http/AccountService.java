/*
 * Retrofit login call that posts a RequestLogin body and suspends until an AccountResultBean
 * arrives.
 */
package com.ixriro.iflydown.http;

import com.ixriro.iflydown.database.models.AccountResultBean;
import com.ixriro.iflydown.database.models.RequestLogin;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountService {
   /**
    * The leading slash resolves against the host, dropping any path part of the base URL.
    */
   @POST("/prod-api/external/externalLogin")
   Object accountJson(@Body RequestLogin request, Continuation<? super AccountResultBean> continuation);
}
