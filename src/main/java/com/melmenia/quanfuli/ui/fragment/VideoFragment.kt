/*
 * Hosts a WebView page inside a pull-to-refresh layout and links it to the app's login state.
 * initData configures the WebView and installs mWebViewClient and a JsInterface. The page URL is
 * loaded only on the first onResume after the view is created, guarded by isInit. When a page
 * finishes loading, the client calls the page's getInfo function with login status and phone
 * number, and the page can call JsInterface to open login, VIP payment or an external link.
 * onDestroyView resets isInit and destroys the WebView, so a fresh one is set up with the next
 * view.
 */
package com.melmenia.quanfuli.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.melmenia.lib_base.base.BaseFragment
import com.melmenia.quanfuli.databinding.FragVideoBinding
import com.melmenia.quanfuli.ui.activity.LoginActivity
import com.melmenia.quanfuli.ui.activity.VipActivity

class VideoFragment : BaseFragment() {
    lateinit var binding: FragVideoBinding
    /**
     * True once the URL has been loaded into the current WebView. It is reset in onDestroyView so
     * that a recreated view loads the page again.
     */
    private var isInit: Boolean = false
    /**
     * Empty until the first onResume assigns it; the refresh listener reloads whatever it holds at
     * that moment.
     */
    private var mUrl: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragVideoBinding.inflate(layoutInflater)
        initUI()
        initData()
        setListener()
        return binding.root
    }

    override fun initUI() {
    }

    override fun initData() {
        initWebViewSetting()
    }

    private fun initWebViewSetting() {
        binding.wvContent.settings.javaScriptEnabled = true
        binding.wvContent.settings.useWideViewPort = true
        binding.wvContent.settings.loadWithOverviewMode = true
        binding.wvContent.settings.setSupportZoom(true)
        binding.wvContent.settings.builtInZoomControls = true
        binding.wvContent.settings.domStorageEnabled = true  // 开启DOM storage（localStorage / sessionStorage）
        binding.wvContent.settings.setDisplayZoomControls(false)//隐藏缩放按钮
        // No-cache mode makes every load, including pull-to-refresh reloads, fetch from the
        // network.
        binding.wvContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE //关闭缓存
        binding.wvContent.settings.setAppCacheEnabled(true)
        binding.wvContent.settings.allowFileAccess = true  // 允许访问文件
        binding.wvContent.settings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        binding.wvContent.settings.loadsImagesAutomatically = true //支持自动加载图片
        binding.wvContent.settings.defaultTextEncodingName = "utf-8"//设置编码格式
        // Page scripts reach the JsInterface methods marked @JavascriptInterface through the
        // global object AndroidWebView.
        binding.wvContent.addJavascriptInterface(JsInterface(requireActivity(),binding.wvContent), "AndroidWebView") //添加js监听 这样html就能调用客户端
        binding.wvContent.webViewClient = mWebViewClient
    }
    /**
     * Set when the fragment is constructed, so it already exists by the time initWebViewSetting
     * assigns it. Both request hooks defer to super, so the WebView itself handles every request
     * and navigation.
     */
    private var mWebViewClient : WebViewClient = object : WebViewClient() {

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Runs after every page finish, including refreshes. The first argument is true only
            // when a non-blank token is stored. tel is inserted as raw text without quotes, e.g.
            // getInfo(true,12345678901), and becomes null when no user info exists.
            view?.loadUrl("javascript:getInfo(${!BaseApplication.instance?.getUserInfo()?.token.isNullOrBlank()},${BaseApplication.instance?.getUserInfo()?.tel})")
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarEnable(false)
            .init()
        // Without this guard, every resume would reload the page and lose its scroll position and
        // in-page navigation.
        if (!isInit) {
            mUrl = "https://video.example/app1video"
            binding.wvContent.loadUrl(mUrl)
            isInit = true
        }
    }

    override fun setListener() {
        binding.srlVideo.setOnRefreshListener {
            // The indicator closes after a 250 delay, whether or not the reload has finished.
            it.finishRefresh(250)
            binding.wvContent.loadUrl(mUrl)
        }
    }

    override fun onDestroyView() {
        isInit = false
        // Cleanup runs before super.onDestroyView while the binding still points at this WebView.
        // After destroy the WebView cannot be reused, so the next view gets a new one and, with
        // isInit reset, loads the page again.
        binding.wvContent.clearCache(true)
        binding.wvContent.clearHistory()
        binding.wvContent.clearFormData()
        if (binding.wvContent != null) {
            binding.wvContent.removeAllViews()
            try {
                binding.wvContent.destroy() //触发此方法后此 WebView不能再使用
            } catch (throwable: Throwable) {
            }
        }
        super.onDestroyView()
    }

    /**
     * JavaScript calls arrive on a WebView background thread, not the main thread. Activities are
     * started through ActivityUtils, which uses the current top activity rather than the stored
     * fields.
     */
    internal class JsInterface(activity: Activity, webView: WebView) {
        var mActivity: Activity? = null
        var mWebView: WebView? = null

        init {
            mActivity = activity
            mWebView = webView
        }

        @JavascriptInterface
        fun isLogin() {
            LogUtils.e("调用了isLogin()")
        }

        /**未登录时跳转到登录页，否则跳转到VIP支付页面*/
        @JavascriptInterface
        fun toVipPay() {
            LogUtils.e("调用了toVipPay()")
            // A missing application instance or missing user info counts as logged out, the same
            // as a blank token.
            if (BaseApplication.instance?.getUserInfo()?.token.isNullOrBlank()) {
                ActivityUtils.startActivity(LoginActivity::class.java)
            } else {
                ActivityUtils.startActivity(VipActivity::class.java)
            }
        }

        /**
         * 跳转到淘宝
         * @param str 要打开的链接
         */
        @JavascriptInterface
        fun toTaoBao(str: String) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The string is parsed without checks, and whichever installed app handles its scheme
            // opens it.
            intent.data = Uri.parse(str)
            ActivityUtils.startActivity(intent)
            LogUtils.e("调用了toViptoTaoBaoPay($str)")
        }

        /**跳转到登录页*/
        @JavascriptInterface
        fun toLogin() {
            LogUtils.e("调用了toLogin()")
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
    }
}
