/*
 * Shows a membership purchase page in a WebView and connects it to the app. During onCreate,
 * initData configures the WebView and registers JsInterface under the name "AndroidWebView". The
 * page itself loads on the first onResume, with the user's uid and phone in the query string.
 * After each page finishes loading, the client calls the page's getInfo with a login flag and the
 * phone number. The page can call back into JsInterface to open login, another copy of this
 * screen, or external links, and onDestroy clears and destroys the WebView.
 */
package com.melmenia.quanfuli.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.base.BaseActivity
import com.melmenia.lib_base.internal.extfun.clickWithTrigger
import com.melmenia.quanfuli.databinding.ActVipBinding

class VipActivity : BaseActivity() {
    lateinit var binding: ActVipBinding
    /**
     * Set after the first load, so later onResume calls, such as returning from LoginActivity, do
     * not reload the page.
     */
    private var isInit = false
    var isVip = false
    private var mUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        initData()
        setListener()
    }

    override fun initUI() {
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false).navigationBarDarkIcon(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarEnable(false)
                .init()
    }

    override fun initData() {
        initWebViewSetting()
    }

    override fun onResume() {
        super.onResume()
        if (!isInit) {
            // Values are put into the string template as they are, so with no user info both uid
            // and phone appear as null.
            mUrl = "https://h5.shop.example/buyEquity?userId=" + "${BaseApplication.instance?.userInfo?.uid }&phone=${BaseApplication.instance?.userInfo?.tel}"
            binding.wvContent.loadUrl(mUrl)
            isInit = true
        }
    }

    /**
     * Only onPageFinished adds behaviour; the other two overrides return the default result.
     */
    private val mWebViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The first argument is true only when a non-blank token exists. The phone is inserted
            // without quotes, so token "abc" and tel 13812345678 give getInfo(true,13812345678).
            // This runs after every finished page, including later navigations.
            view?.loadUrl("javascript:getInfo(${!BaseApplication.instance?.userInfo?.token.isNullOrBlank()},${BaseApplication.instance?.userInfo?.tel})")
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private fun initWebViewSetting() {
        // 设置是否可以执行JS脚本
        binding.wvContent.settings.javaScriptEnabled = true
        // 支持viewport
        binding.wvContent.settings.useWideViewPort = true
        // 设置是否自适应屏幕（网页较宽）
        binding.wvContent.settings.loadWithOverviewMode = true
        // 设置是否支持缩放，true则在界面有个放大和缩小的按钮
        binding.wvContent.settings.setSupportZoom(true)
        binding.wvContent.settings.builtInZoomControls = true
        // 设置支持H5的DOM元素Storage存储方法
        binding.wvContent.settings.domStorageEnabled = true
        //把图标放大缩小显示关掉，
        binding.wvContent.settings.displayZoomControls = false
        // 不使用缓存
        binding.wvContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // 启用应用缓存
        binding.wvContent.settings.setAppCacheEnabled(true)
        binding.wvContent.settings.allowFileAccess = true //设置允许访问文件数据
        binding.wvContent.settings.javaScriptCanOpenWindowsAutomatically = true //设置允许JS自动打开窗口
        // 自动加载图片
        binding.wvContent.settings.loadsImagesAutomatically = true
        binding.wvContent.settings.defaultTextEncodingName = "utf-8"
        // Exposes JsInterface's annotated methods to page script as window.AndroidWebView. It is
        // registered in onCreate, before the first loadUrl in onResume, so the first page can
        // already use it.
        binding.wvContent.addJavascriptInterface(JsInterface(this, binding.wvContent), "AndroidWebView")
        binding.wvContent.webViewClient = mWebViewClient
    }

    override fun setListener() {
        binding.ivBack.clickWithTrigger {
            finish()
        }
    }

    override fun onDestroy() {
        // Cache, history and form data are cleared before the view is emptied and destroyed. Any
        // error from destroy is swallowed, so super.onDestroy still runs.
        binding.wvContent.clearCache(true)
        binding.wvContent.clearHistory()
        binding.wvContent.clearFormData()
        if (binding.wvContent != null) {
            binding.wvContent.removeAllViews()
            try {
                binding.wvContent.destroy()
            } catch (e: Throwable) {
            }
        }
        super.onDestroy()
    }

    class JsInterface(activity: Activity, webView: WebView) {
        var mActivity: Activity = activity
        var mWebView: WebView = webView

        @JavascriptInterface
        fun isLogin() {
            // Only logs and returns nothing to the page.
            LogUtils.e("调用了isLogin()")
        }

        @JavascriptInterface
        fun toLogin() {
            LogUtils.e("调用了toLogin()")
            ActivityUtils.startActivity(LoginActivity::class.java)
        }

        @JavascriptInterface
        fun toVipPay() {
            LogUtils.e("调用了toVipPay()")
            // Without a token the user goes to login; with one, a new VipActivity opens on top of
            // this one.
            if (BaseApplication.instance?.userInfo?.token.isNullOrBlank()) {
                ActivityUtils.startActivity(LoginActivity::class.java)
            } else {
                ActivityUtils.startActivity(VipActivity::class.java)
            }
        }

        @JavascriptInterface
        fun toTaoBao(str: String) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The string comes from page script and is parsed as given. The system picks whichever
            // app handles this ACTION_VIEW URI, and toBuy below does the same.
            intent.data = Uri.parse(str)
            ActivityUtils.startActivity(intent)
            LogUtils.e("调用了toViptoTaoBaoPay($str)")
        }

        @JavascriptInterface
        fun toBuy(str: String) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(str)
            ActivityUtils.startActivity(intent)
            LogUtils.e("调用了toBuy::$str")
        }
    }
}
