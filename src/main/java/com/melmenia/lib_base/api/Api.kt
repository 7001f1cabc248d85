/*
 * Declares Retrofit POST endpoints that each return an RxJava Observable of the raw response body,
 * so callers parse the bytes themselves. The account-info, order and product calls send the token
 * in the majiaToken header; sendCode and login send only a request body.
 */
package com.melmenia.lib_base.api

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface Api {

    @POST("/mj/account/getAccountInfo")
    fun obtainUserInfo(@Header("majiaToken")token:String): Observable<ResponseBody>

    /**
     * No path is given, so every caller passes the full URL as url.
     */
    @POST
    fun createOrder(@Url url: String, @Header("majiaToken")token:String,@Body body: RequestBody): Observable<ResponseBody>

    @POST("/mj/product/productList")
    fun obtainProducts(@Header("majiaToken")token:String,@Body body: RequestBody): Observable<ResponseBody>

    @POST("/mj/account/sendVerifyCode")
    fun sendCode(@Body body: RequestBody): Observable<ResponseBody>

    @POST("/mj/account/login")
    fun login(@Body body: RequestBody): Observable<ResponseBody>

}
