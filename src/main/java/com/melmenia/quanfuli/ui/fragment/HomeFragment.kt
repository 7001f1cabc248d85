/*
 * Hosts a web page in a WebView and bridges it with native screens. onResume loads a fixed home
 * URL the first time the view is shown. After each page finishes loading, the web client pushes
 * the login flag and phone number into the page through getInfo. JsInterface, exposed to page
 * scripts as AndroidWebView, lets the page open the login screen, the VIP screen or an external
 * link. isInit is shared by onResume and onDestroyView so that the page loads once per view;
 * pull-to-refresh reloads the same URL, and onDestroyView clears and destroys the WebView.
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
import com.melmenia.quanfuli.databinding.FragHomeBinding
import com.melmenia.quanfuli.ui.activity.LoginActivity
import com.melmenia.quanfuli.ui.activity.VipActivity

class HomeFragment : BaseFragment() {

    lateinit var binding: FragHomeBinding
    /**
     * Becomes true after the first load for the current view and is reset in onDestroyView, so a
     * recreated view loads the page again.
     */
    private var isInit = false
    private var mWebViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // Returning the default result means WebView fetches every resource itself, with
            // nothing intercepted.
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * 2、webView页面加载成功后：getInfo(login,tel)
         * login是否登录 true/false
         * tel用户手机号
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            LogUtils.e("onPageFinished")
            // Builds a javascript: URL with the arguments written in as raw text: with no userInfo
            // or a blank token the call becomes getInfo(false,null), and with a non-blank token
            // the first argument is true and the second is tel exactly as stored.
            view?.loadUrl("javascript:getInfo(" +
                    "${!BaseApplication.instance?.userInfo?.token.isNullOrBlank()}" +
                    "," + "${BaseApplication.instance?.userInfo?.tel}" +
                    ")")
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning the default keeps link navigation inside this WebView.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
    /**
     * Stays empty until the first onResume sets it; the refresh listener reloads whatever it holds
     * at that moment.
     */
    private var mUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initData, because initWebViewSetting configures
        // binding.wvContent and calls requireActivity.
        binding = FragHomeBinding.inflate(layoutInflater)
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
        // JavaScript must be enabled both for the injected getInfo call and for page calls into
        // AndroidWebView.
        binding.wvContent.settings.javaScriptEnabled = true; //设置可以运行JS脚本
        binding.wvContent.settings.useWideViewPort = true; // 缩放至屏幕的大小
        binding.wvContent.settings.loadWithOverviewMode = true; // 缩放至屏幕的大小
        binding.wvContent.settings.setSupportZoom(true);
        binding.wvContent.settings.builtInZoomControls = true;
        binding.wvContent.settings.domStorageEnabled = true;
        binding.wvContent.settings.displayZoomControls = false; // 不显示webview缩放按钮
        // LOAD_NO_CACHE makes each load fetch from the network instead of the HTTP cache.
        binding.wvContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE; // 不加载缓存内容
        binding.wvContent.settings.setAppCacheEnabled(true); // 允许缓存
        binding.wvContent.settings.allowFileAccess = true; // 允许访问文件
        binding.wvContent.settings.javaScriptCanOpenWindowsAutomatically = true;
        binding.wvContent.settings.loadsImagesAutomatically = true; // 支持自动加载图片
        binding.wvContent.settings.defaultTextEncodingName = "utf-8"; // 编码格式
        //webview必须设置的子类
        binding.wvContent.webViewClient = mWebViewClient
        //                设置可与js交互
        binding.wvContent.addJavascriptInterface(JsInterface(requireActivity(), binding.wvContent), "AndroidWebView")
    }

    /**
     * 1、首次显示时载入页面
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the transparent bars, light bar icons and hidden navigation bar
        // are applied again after each return to this screen.
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarEnable(false)
            .init()
        if (!isInit) {
            mUrl = "https://h5.portal.example/app1Home"
            binding.wvContent.loadUrl(mUrl)
            isInit = true
        }
    }

    override fun setListener() {
        binding.srlHome.setOnRefreshListener { it ->
            it.finishRefresh(250)
            // Reloads mUrl on every pull, whatever page the WebView is showing, and onPageFinished
            // then pushes getInfo again.
            binding.wvContent.loadUrl(mUrl)
        }
    }

    override fun onDestroyView() {
        // Clearing the flag first means a later onResume on a new view loads the page again.
        isInit = false
        binding.wvContent.clearCache(true)
        binding.wvContent.clearHistory()
        binding.wvContent.clearFormData()
        if (binding.wvContent != null) {
            binding.wvContent.removeAllViews()
            try {
                // destroy runs inside a try so that any exception it throws is swallowed and
                // super.onDestroyView still runs.
                binding.wvContent.destroy()
            } catch (ignore: Throwable) {
            }
        }
        super.onDestroyView()
    }

    /**
     * 3、JS调用Android
     */
    class JsInterface(var mActivity: Activity,var mWebView: WebView) {

        /**
         * 2、是否登录
         */
        @JavascriptInterface
        fun isLogin() {
            // Only logs; it returns nothing to the page.
            LogUtils.e("调用了isLogin()")
        }

        /**
         * 4、前往开通会员
         */
        @JavascriptInterface
        fun toVipPay() {
            LogUtils.e("调用了toVipPay()")
            // Bridge methods run on a WebView background thread. The login test matches
            // onPageFinished: a null or blank token opens LoginActivity, and any other token opens
            // VipActivity.
            if (BaseApplication.instance?.userInfo?.token.isNullOrBlank()) {
                ActivityUtils.startActivity(LoginActivity::class.java)
            } else {
                ActivityUtils.startActivity(VipActivity::class.java)
            }
        }

        /**
         * 5、前往淘宝购买
         */
        @JavascriptInterface
        fun toTaoBao(str: String) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            // Whatever URI string the page passes becomes the data of a generic VIEW intent, so
            // the system picks the handling app from the URI.
            intent.data = Uri.parse(str)
            ActivityUtils.startActivity(intent)
            LogUtils.e("调用了toViptoTaoBaoPay($str)")
        }

        /**
         * 6、跳转登录页
         */
        @JavascriptInterface
        fun toLogin() {
            LogUtils.e("调用了toLogin()")
            // Opens the login screen every time, unlike toVipPay, which checks the token first.
            ActivityUtils.startActivity(LoginActivity::class.java)
        }

    }
}
