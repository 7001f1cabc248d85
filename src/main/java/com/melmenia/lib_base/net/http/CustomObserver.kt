/*
 * Base RxJava observer for parsed responses: onNext passes each item to the subclass's
 * SpecificHandle, and the other callbacks do nothing.
 */
package com.melmenia.lib_base.net.http

import com.melmenia.lib_base.data.bean.response.BaseResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class CustomObserver<T:BaseResponse> :Observer<T>{

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: T) {
        // An item whose code is "886" is dropped without reaching SpecificHandle.
        if (t.code != "886"){
            SpecificHandle(t)
        }
    }

    abstract fun SpecificHandle(bean:T)

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
