/*
 * Base fragment that gives subclasses a body map seeded by initBodyParam with device and imeil, a
 * String-valued header map, and per-owner groups of RxJava Disposables. addDisposables files each
 * disposable under its owner, and removeDisposables disposes the whole group. Subclasses implement
 * setListener, initData and initUI; this class never calls them, so the subclass chooses when they
 * run.
 */
package com.melmenia.lib_base.base

import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.melmenia.lib_base.constants.BConstants

import io.reactivex.disposables.Disposable

import java.util.LinkedList

abstract class BaseFragment : Fragment() {

    private val bodyParams: HashMap<String, Any> = HashMap()
    /**
     * The key is the owner's class plus its identity hash, so instances of the same class never
     * share a list.
     */
    private val disposables: LinkedHashMap<String, LinkedList<Disposable>> = LinkedHashMap()
    private val headerParams: HashMap<String, String> = HashMap()

    open fun getBodyParams(): HashMap<String, Any> {
        return bodyParams
    }

    open fun getHeaderParams(): HashMap<String, String> {
        return headerParams
    }

    /**
     * 删除所有参数
     */
    open fun clearParam() {
        clearHeaderParam()
        clearBodyParam()
    }

    /**
     * 删除header
     */
    open fun clearHeaderParam() {
        getHeaderParams().clear()
    }

    /**
     * 删除body参数
     */
    open fun clearBodyParam() {
        getBodyParams().clear()
    }

    /**
     * 初始值
     */
    open fun initBodyParam() {
        // Only these two keys are set; clearBodyParam or clearParam empties the map before
        // reseeding.
        getBodyParams()["device"] = 2
        getBodyParams()["imeil"] = BConstants.DEVICE_ID
    }

    /**监听
     *
     */
    abstract fun setListener();

    /**
     * 初始化数据
     */
    abstract fun initData();

    /**
     * 初始化页面
     */
    abstract fun initUI();

    /**
     * 添加关联方法到管理集合
     */
    open fun addDisposables(clazz: Any, disposable: Disposable) {
        val clazzName = clazz.javaClass.toString() + "@" + Integer.toHexString(System.identityHashCode(clazz))
        if (!TextUtils.isEmpty(clazzName)) {
            // An owner's first disposable creates its list; later disposables append to it.
            if (null != disposables[clazzName]) {
                disposables[clazzName]?.add(disposable)
            } else {
                val disposableList = LinkedList<Disposable>()
                disposableList.add(disposable)
                disposables[clazzName] = disposableList
            }
        }
    }

    /**
     * 移除取消网络请求
     */
    open fun removeDisposables(clazz: Any) {
        val clazzName = clazz.javaClass.toString() + "@" + Integer.toHexString(System.identityHashCode(clazz))
        if (!TextUtils.isEmpty(clazzName)) {
            // An unregistered owner has no list, so nothing is disposed; a registered owner's list
            // stays in the map after disposal.
            disposables[clazzName]?.run {
                forEach {
                    it.dispose()
                }
            }
        }
    }
}
