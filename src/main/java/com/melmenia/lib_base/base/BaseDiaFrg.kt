/*
 * Base DialogFragment with the same parameter and disposable handling as the activity and fragment
 * bases, except that its header map holds only String values. onAttach caches the window's default
 * display, and onCreate applies a title-less style from R.style.MagicBoxDialogStyle. The remaining
 * lifecycle overrides only call super. Subclasses supply setListener, initData and initUI, but the
 * shown code never calls them, so each subclass decides their order.
 */
package com.melmenia.lib_base.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.melmenia.lib_base.R
import com.melmenia.lib_base.constants.BConstants

import io.reactivex.disposables.Disposable

import java.util.LinkedList

abstract class BaseDiaFrg : DialogFragment() {
    /**
     * Null until onAttach runs, then holds the WindowManager's default display.
     */
    private var display: Display? = null
    private val bodyParams: HashMap<String, Any> = HashMap()
    private val disposables: LinkedHashMap<String, LinkedList<Disposable>> = LinkedHashMap()
    /**
     * String-valued, unlike the activity base, whose header map accepts Any.
     */
    private val headerParams: HashMap<String, String> = HashMap()
    var mCanCancelTouchOutside: Boolean = false

    open fun getBodyParams(): HashMap<String, Any> {
        return bodyParams
    }

    open fun getHeaderParams(): HashMap<String, String> {
        return headerParams
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireContext succeeds here because onAttach receives a context; the system service is
        // cast to WindowManager to read defaultDisplay.
        display = requireContext().getSystemService(Context.WINDOW_SERVICE).let {
            (it as WindowManager).defaultDisplay
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, which happens after onCreate, so this
        // call must stay here.
        setStyle(STYLE_NO_TITLE, R.style.MagicBoxDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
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
        // Adds or overwrites only these two keys; any other body entries remain until
        // clearBodyParam.
        getBodyParams()["device"] = 2
        getBodyParams()["imeil"] = BConstants.DEVICE_ID
    }

    /**
     * header 参数
     */
    open fun initHeaderParam() {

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
        // The key is the class name plus the identity hash, for example "class
        // com.x.Foo@1b6d3586", so each owner instance has its own list.
        val clazzName = clazz.javaClass.toString() + "@" + Integer.toHexString(System.identityHashCode(clazz))
        if (!TextUtils.isEmpty(clazzName)) {
            if (null != disposables[clazzName]) {
                disposables[clazzName]?.add(disposable)
            } else {
                // This local shadows the field, which is why the next line needs this.disposables
                // to store the new list in the map.
                val disposables = LinkedList<Disposable>()
                disposables.add(disposable)
                this.disposables[clazzName] = disposables
            }
        }
    }

    /**
     * 移除取消网络请求
     */
    open fun removeDisposables(clazz: Any) {
        val clazzName = clazz.javaClass.toString() + "@" + Integer.toHexString(System.identityHashCode(clazz))
        if (!TextUtils.isEmpty(clazzName)) {
            // Disposes all of the owner's disposables in the order they were added. An owner with
            // no list is ignored, and the list is not removed from the map.
            disposables[clazzName]?.run {
                forEach {
                    it.dispose()
                }
            }
        }
    }
}
