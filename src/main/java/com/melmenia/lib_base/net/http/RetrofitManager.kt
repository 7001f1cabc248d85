/*
 * Holds the Retrofit setup and wraps the API calls and file transfers. init() builds Retrofit on
 * the shared OkHttp client with Gson and RxJava2 adapters, then creates the Api service. Each
 * request method runs its service call on the io scheduler and delivers the result on the main
 * thread to a CustomResponseBodyObserver. File upload and download go straight through the shared
 * OkHttp client, so they get the same interceptors and cookie token.
 */
package com.melmenia.lib_base.net.http

import com.blankj.utilcode.util.LogUtils
import com.melmenia.lib_base.api.Api
import com.melmenia.lib_base.internal.utils.Map2RequestBodyUtils
import com.dormenix.gamebox.internal.inter.OnDownloadListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.HashMap

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager private constructor() {

    companion object {
        /**
         * The single instance is created lazily when Holder is first touched. retrofit and
         * apiService live in the companion and stay null until init() runs.
         */
        val instance = Holder.holder
        var retrofit: Retrofit? = null
        var apiService: Api? = null
    }

    private object Holder {
        val holder: RetrofitManager = RetrofitManager()
    }


    fun init() {
        retrofit = Retrofit.Builder()
                .client(OkHttpManager.defaultOkHttpClient)
                .baseUrl("http://service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        apiService = retrofit?.create(Api::class.java)
    }


    /**
     * Builds a multipart form with one "file" part typed by fileType and returns an unstarted
     * Call; the caller must execute or enqueue it.
     */
    fun uploadSingleFile(url: String, filepath: String?, fileType: String): Call? {
        val file = File(filepath)
        val requestBodyBuilder = MultipartBody.Builder()
        requestBodyBuilder.setType(MultipartBody.FORM)
        requestBodyBuilder.addFormDataPart("file", file.name, file.asRequestBody(fileType.toMediaType()))
        val buildBody = requestBodyBuilder.build()
        val buildReq = Request.Builder().url(url).post(buildBody).build()
        return OkHttpManager.defaultOkHttpClient.newCall(buildReq)
    }

    fun downFile(url: String, filePath: String, fileName: String, listener: OnDownloadListener) {
        val request = Request.Builder().url(url).build()
        val call = OkHttpManager.defaultOkHttpClient.newCall(request)
        // The callback runs on an OkHttp background thread, so every listener method is called off
        // the main thread.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("错误:" + e.stackTrace)
                listener.onFail()
            }

            override fun onResponse(call: Call, response: Response) {
                // Only status 200 is written to disk; any other status closes the response and
                // reports failure.
                if (response.code == 200) {
                    val BUFFER_SIZE = 2048
                    val buf = ByteArray(BUFFER_SIZE)

                    var len: Int
                    var ins: InputStream? = null
                    var fos: FileOutputStream? = null

                    try {
                        ins = response.body?.byteStream()

                        /* 获得资源文件全部大小，当使用分段请求时，该值为“剩余资源的大小”而不再是“整个资源的大小”*/
                        val current = response.body?.contentLength() ?: 1L

                        //创建文件
                        fos = FileOutputStream(File("$filePath/$fileName"))

                        //已下载字节数
                        var total = 0

                        // Reads up to 2048 bytes per pass until read returns -1, appending each
                        // chunk to the file.
                        while (ins?.read(buf).also { len = it ?: 0 } != -1) {
                            fos.write(buf, 0, len)
                            total += len
                            // This is the percent done as an Int; for example, 1024 of 2048 bytes
                            // gives 50. contentLength is -1 when the length is unknown, and the
                            // check below then skips progress reports.
                            val progress = ((total * 1.0f / current) * 100).toInt()
                            if (current > 0) listener.onProgress(progress)
                        }

                        fos.flush()
                        // onSuccess is called only after flush. An exception while writing reports
                        // onFail instead, and both streams are closed either way.
                        listener.onSuccess()

                    } catch (e: Exception) {
                        e.printStackTrace()
                        listener.onFail()
                    } finally {
                        try {
                            ins?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    response.close()
                    listener.onFail()
                }
            }
        })
    }


    /**
     * As in login and obtainUserInfo, nothing happens before init() has run, because apiService is
     * null, and the observer then gets no callback.
     */
    fun sendCode(observer:CustomResponseBodyObserver<ResponseBody>,map: HashMap<String, Any>){
        apiService?.sendCode(Map2RequestBodyUtils.convert(map))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
    }

    fun login(observer:CustomResponseBodyObserver<ResponseBody>,map: HashMap<String, Any>){
        apiService?.login(Map2RequestBodyUtils.convert(map))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
    }

    /**
     * The token goes straight to the Api call rather than through the map converter.
     */
    fun obtainUserInfo(token:String,observer:CustomResponseBodyObserver<ResponseBody>){
        apiService?.obtainUserInfo(token)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
    }
}
