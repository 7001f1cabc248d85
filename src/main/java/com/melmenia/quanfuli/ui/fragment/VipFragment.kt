/*
 * Shows a web page in a WebView inside a fragment, loading it on the first resume and again on
 * pull-to-refresh. After each page finishes loading, the WebViewClient passes the login state and
 * phone number into the page's getInfo script function. The page calls back through JsInterface,
 * registered under the name AndroidWebView, to open the login, VIP or external-view screens.
 * onDestroyView clears isInit and destroys the WebView, so a recreated view loads the URL again on
 * its next resume.
 */
package com.melmenia.quanfuli.ui.fragment

import android.annotation.SuppressLint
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
import android.webkit.WebSettings.LOAD_NO_CACHE
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.base.BaseFragment
import com.melmenia.quanfuli.databinding.FragVipBinding
import com.melmenia.quanfuli.ui.activity.LoginActivity
import com.melmenia.quanfuli.ui.activity.VipActivity

class VipFragment : BaseFragment() {

    lateinit var binding: FragVipBinding

    /**
     * Guards the one-time load in onResume; onDestroyView clears it so each new view loads once.
     */
    private var isInit = false
    /**
     * Set in onResume and reused by the refresh listener to reload the same page.
     */
    private var mUrl = ""

    private val mWebViewClient =
        object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            // Runs after every load, refreshes included. With a blank token and a null tel, the
            // script sent is getInfo(false,null); the tel value is inserted without quotes.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hands login state and phone number to the page's getInfo(isLoggedIn, tel)
                view?.loadUrl(
                    "javascript:getInfo(" +
                            (!(BaseApplication.getInstance()?.userInfo?.token.isNullOrBlank())) + "," +
                            BaseApplication.getInstance()?.userInfo?.tel + ")"
                )
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

    class JsInterface(
        var mActivity: Activity, var mWebView: WebView
    ) {
        @JavascriptInterface
        fun isLogin() {
            LogUtils.e("调用了isLogin()")

        }

        @JavascriptInterface
        fun toVipPay() {
            LogUtils.e("调用了toVipPay()")
            // A missing or blank token counts as logged out, the same test onPageFinished reports
            // to the page.
            if (BaseApplication.getInstance()?.userInfo?.token.isNullOrBlank()) {
                ActivityUtils.startActivity(LoginActivity::class.java)
            } else {
                ActivityUtils.startActivity(VipActivity::class.java)
            }
        }

        @JavascriptInterface
        fun toTaoBao(str: String) {
            // A VIEW intent with the parsed string lets the system pick whichever app handles that
            // link.
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(str)
            ActivityUtils.startActivity(intent)
            LogUtils.e("调用了toViptoTaoBaoPay($str)")
        }

        @JavascriptInterface
        fun toLogin() {
            LogUtils.e("调用了toLogin()")
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before initData configures the WebView and setListener wires the
        // refresh layout.
        binding = FragVipBinding.inflate(layoutInflater)
        initUI()
        initData()
        setListener()
        return binding.root
    }

    override fun initData() {
        initWebViewSetting()
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebViewSetting() {


        binding.wvContent.settings.javaScriptEnabled = true
        binding.wvContent.settings.useWideViewPort = true
        binding.wvContent.settings.loadWithOverviewMode = true
        binding.wvContent.settings.setSupportZoom(true)
        binding.wvContent.settings.builtInZoomControls = true
        binding.wvContent.settings.domStorageEnabled = true
        binding.wvContent.settings.displayZoomControls = false //隐藏webview缩放按钮
        binding.wvContent.settings.cacheMode = LOAD_NO_CACHE //不使用缓存
        binding.wvContent.settings.setAppCacheEnabled(true)
        binding.wvContent.settings.allowFileAccess = true //设置可以访问文件
        binding.wvContent.settings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        binding.wvContent.settings.loadsImagesAutomatically = true //支持自动加载图片
        binding.wvContent.settings.defaultTextEncodingName = "utf-8" //设置编码格式

        // The name given here is the global object the page script uses to reach JsInterface.
        binding.wvContent.addJavascriptInterface(
            JsInterface(requireActivity(), binding.wvContent),
            "AndroidWebView"
        )

        // Attached last so the first load in onResume already runs through onPageFinished.
        binding.wvContent.webViewClient = mWebViewClient
    }


    override fun initUI() {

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

        // Returning from another screen resumes without reloading; only the first resume of this
        // view loads.
        if (!isInit) {
            mUrl = "https://h5.app-host.example/app1tequan"
            binding.wvContent.loadUrl(mUrl)
            isInit = true
        }
    }

    override fun setListener() {

        binding.srlVip.setOnRefreshListener {
            // Ends the refresh spinner after 250 ms, whether or not the reload below has finished.
            it.finishRefresh(250)
            binding.wvContent.loadUrl(mUrl)
        }
    }


    override fun onDestroyView() {
        // Reset first so the next view created for this fragment loads the page again.
        isInit = false
        binding.wvContent.clearCache(true)
        binding.wvContent.clearHistory()
        binding.wvContent.clearFormData()
        if (binding.wvContent != null) {
            binding.wvContent.removeAllViews()
            // Any exception from destroy is swallowed so super.onDestroyView still runs.
            try {
                binding.wvContent.destroy()
            } catch (ignored: Throwable) {
            }
        }
        super.onDestroyView()
    }
}
