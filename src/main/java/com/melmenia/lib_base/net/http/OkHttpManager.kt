/*
 * Builds and caches the shared OkHttpClient with fixed timeouts, a 10-second ping and three
 * interceptors. Requests pass through the interceptors in the order they are added. First the
 * request is rebuilt with its headers copied. Then a stored token is attached as a cookie. Finally
 * the returning response is scanned for a new token, which is saved through CookieUtils. A token
 * saved from one response is what later requests send.
 */
package com.melmenia.lib_base.net.http

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.melmenia.lib_base.internal.utils.CookieUtils

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object OkHttpManager {

    private var okHttpClient: OkHttpClient? = null

    // 重建请求并复制原有请求头
    class RequestHeaderInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            val originalRequest = chain.request()
            val newBuilder = originalRequest.newBuilder()
            // Keeps the original method and body; newBuilder already carries over the URL and
            // headers.
            newBuilder.method(originalRequest.method, originalRequest.body)

            var headers = originalRequest.headers
            if (headers != null) {
                var headerNames = headers.names()
                for (headerName in headerNames) {
                    // For a name with several values, headers[name] returns the last one, and
                    // header() replaces the existing values, so only that last value is kept.
                    val headValue = headers[headerName]
                    if (headValue != null) {
                        newBuilder.header(headerName,headValue)
                    }
                }
            }

            return chain.proceed(newBuilder.build())
        }
    }

    //如果有cookie信息，需要添加
    class ResponseCookieInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            //获取后台返回的Cookies
            val cookieList = response.headers("Set-Cookie")

            val builder = StringBuilder()
            if (cookieList != null && cookieList.isNotEmpty()) {
                for (i in cookieList.indices) {
                    // Only Set-Cookie values of at least 240 characters are appended, with no
                    // separator between them.
                    if(cookieList[i].length >= 240){
                        builder.append(cookieList[i])
                    }
                }
                if (AppUtils.isAppDebug()) {
                    LogUtils.e("获取 Cookie: "+builder)
                }

                var token = ""
                //切割cookie字符串
                var itemList = builder.split(";")
                for (item in itemList) {
                    //h5_user_token，登录后返回的token值
                    if(item.contains("h5_user_token")){
                        token = item.replace("h5_user_token=","")
                    }
                }
                if (AppUtils.isAppDebug()) {
                    LogUtils.e("h5_user_token:"+token)
                }
                // This runs whenever any Set-Cookie header is present, so when no item matched, an
                // empty token is saved.
                CookieUtils.saveToken(token)
            }
            return response
        }
    }

    //需要上传cookie信息，需要添加
    class RequestAddCookieInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val cookie = "h5_user_token=${CookieUtils.getCookieToken()}"
            val cookieToken = CookieUtils.getCookieToken()

            // The Cookie header is set only when the token is not blank, and it replaces any
            // Cookie header already on the request.
            return if (!cookieToken.isNullOrBlank()) {
                chain.proceed(chain.request().newBuilder().header("Cookie", cookie).build())
            } else {
                chain.proceed(chain.request())
            }
        }
    }

    val defaultOkHttpClient: OkHttpClient
        get() {
            // The client is created on first access and then reused; getNewOKHttpClient itself
            // always builds a fresh client.
            if (okHttpClient == null) {
                okHttpClient = getNewOKHttpClient()
            }
            return okHttpClient!!
        }

    fun getNewOKHttpClient(): OkHttpClient {
        //设置长连接
        val builder = OkHttpClient.Builder().pingInterval(10, TimeUnit.SECONDS)

        //设置连接超时时间
        builder.connectTimeout(30, TimeUnit.SECONDS)
        //读取超时时间
        builder.readTimeout(15, TimeUnit.SECONDS)
        //写入超时时间
        builder.writeTimeout(15, TimeUnit.SECONDS)
        builder.addInterceptor(RequestHeaderInterceptor())
        builder.addInterceptor(RequestAddCookieInterceptor())
        builder.addInterceptor(ResponseCookieInterceptor())
        return builder.build()
    }
}
