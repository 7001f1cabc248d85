package com.melmenia.lib_base.api

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface Api {

    /**
     * Each call sends the token in the majiaToken header; sendCode and login carry no token.
     */
    @POST("/mj/account/getAccountInfo")
    fun obtainUserInfo(@Header("majiaToken")token:String): Observable<ResponseBody>

    /**
     * No path is given, so every caller must pass the full URL with a parameter annotated as the
     * URL.
     */
    @POST
    fun createOrder(@Header("majiaToken")token:String,@Body body: RequestBody): Observable<ResponseBody>

    @POST("/mj/product/productList")
    fun obtainProducts(@Header("majiaToken")token:String,@Body body: RequestBody): Observable<ResponseBody>

    @POST("/mj/account/sendVerifyCode")
    fun sendCode(@Body body: RequestBody): Observable<ResponseBody>

    @POST("/mj/account/login")
    fun login(@Body body: RequestBody): Observable<ResponseBody>

}
