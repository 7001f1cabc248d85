/*
 * Base activity holding request parameter maps and RxJava Disposables grouped by owning object, so
 * one owner's requests can be cancelled together. Subclasses seed body params with initBodyParam,
 * which adds device and imeil, and empty both maps with clearParam. Header params start empty
 * because initHeaderParam does nothing. A back press is ignored while interceptBack is true, and
 * finish removes the exit animation.
 */
package com.melmenia.lib_base.base

import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.melmenia.lib_base.constants.BConstants

import io.reactivex.disposables.Disposable

import java.util.LinkedList

abstract class BaseActivity : AppCompatActivity() {

    /**
     * While true, onBackPressed skips super, so the activity stays open; setOnInterceptBack
     * changes it.
     */
    open var interceptBack = false
    private val bodyParams: HashMap<String, Any> = HashMap()
    /**
     * The key is the owner's class plus its identity hash, for example "class com.x.Foo@1b6d3586",
     * so two instances of one class get separate lists.
     */
    private val disposables: LinkedHashMap<String, LinkedList<Disposable>> = LinkedHashMap()
    private val headerParams: HashMap<String, Any> = HashMap()

    /**
     * 参数配置
     */
    open fun getBodyParams(): HashMap<String, Any> {
        return bodyParams;
    }

    open fun getHeaderParams(): HashMap<String, Any> {
        return headerParams;
    }


    open fun clearParam() {
        clearHeaderParam()
        clearBodyParam()
    }

    open fun clearHeaderParam() {
        getHeaderParams().clear()
    }

    open fun clearBodyParam() {
        getBodyParams().clear()
    }

    open fun initBodyParam() {
        getBodyParams()["device"] = 2
        getBodyParams()["imeil"] = BConstants.DEVICE_ID
    }

    open fun initHeaderParam() {

    }

    abstract fun setListener();

    abstract fun initData();

    abstract fun initUI();

    open fun setOnInterceptBack(interceptBack: Boolean) {
        this.interceptBack = interceptBack;
    }

    override fun onBackPressed() {
        if (!interceptBack) {
            super.onBackPressed()
        }
    }

    /**
     * activity finish时去掉转换动画
     */
    override fun finish() {
        super.finish()
        // Called after super.finish so the zero animations replace the default exit transition.
        overridePendingTransition(0, 0);
    }

    /**
     *
     *  存储数据
     *
     */
    open fun addDisposables(clazz: Any, disposable: Disposable) {
        // The key uses System.identityHashCode, so an owner that overrides hashCode still gets its
        // own key.
        val clazzName = clazz.javaClass.toString() + "@" + Integer.toHexString(System.identityHashCode(clazz))
        if (!TextUtils.isEmpty(clazzName)) {
            // An owner's first disposable creates its list; later disposables append to it in
            // order.
            if (null != disposables[clazzName]) {
                disposables[clazzName]?.add(disposable);
            } else {
                val disposableList = LinkedList<Disposable>()
                disposableList.add(disposable)
                disposables[clazzName] = disposableList
            }
        }
    }

    /**
     * 切断网络请求
     */
    open fun removeDisposables(clazz: Any) {
        val clazzName = clazz.javaClass.toString() + "@" + Integer.toHexString(System.identityHashCode(clazz))
        if (!TextUtils.isEmpty(clazzName)) {
            // Disposes every disposable stored for this owner. The list stays in the map, and an
            // unknown owner does nothing.
            disposables[clazzName]?.run {
                forEach {
                    it.dispose()
                }
            }
        }
    }


}
