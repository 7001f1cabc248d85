/*
 * Base RxJava observer for raw response bodies. It parses each body as JSON and routes it by its
 * "code" field. Code "200" passes the whole body text to specificHandle. Code "410" clears the
 * stored user info and opens a login activity by package and class name. Any other code, or a
 * stream error, goes to handleException.
 */
package com.melmenia.lib_base.net.http

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.melmenia.lib_base.app.BaseApplication

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

import org.json.JSONObject

abstract class CustomResponseBodyObserver<T : ResponseBody> : Observer<T> {

    private val TAG = "ResponseBodyObserver"

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: T) {
        // string() consumes the body, so the text is read once here and reused for both parsing
        // and specificHandle.
        var result = t.string()
        var resObj = JSONObject(result)
        var retCode = resObj.getString("code")
        var message = resObj.getString("message")
        if (retCode == "200") {
            specificHandle(result)
        } else if (retCode == "410") {

            //被动退出
            BaseApplication.instance?.clearUserInfo(false)

            LogUtils.e("410,重新登录")
            ActivityUtils.startActivity("com.douyou.vplay.android",
                    "com.melmenia.gamebox.ui.activity.MobileLoginActivity")

        } else {
            handleException(retCode, message)
        }
    }

    override fun onError(e: Throwable) {
        LogUtils.eTag(TAG, e.message)
        // A stream error has no server code, so an empty code is passed along with the error
        // message.
        handleException("", e.message)
    }

    abstract fun specificHandle(responseBody: String?)

    abstract fun handleException(ret: String, msg: String?)

    override fun onComplete() {

    }

}
