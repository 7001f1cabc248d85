/*
 * Shows a web page inside this screen: the launching intent's "title" extra fills the header text,
 * and its "url" extra is loaded into wvContent. onCreate inflates the binding first, then runs
 * initUI, initData and setListener in that order, so the binding exists before any of them touch
 * views. The WebView is configured once before the load, pauses and resumes with the activity, and
 * is cleared and destroyed when the activity is destroyed. The back icon finishes the activity.
 */
package com.melmenia.quanfuli.ui.activity

import android.content.Context
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melmenia.lib_base.base.BaseActivity
import com.melmenia.lib_base.internal.extfun.clickWithTrigger
import com.melmenia.quanfuli.databinding.ActCommonWebviewBinding

class CommonWebViewActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other method runs; touching it earlier throws, because it is
     * lateinit.
     */
    lateinit var binding: ActCommonWebviewBinding
    private var mUrl = ""
    private var mTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActCommonWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.initUI()
        this.initData()
        this.setListener()
    }

    override fun initUI() {
        //设置状态栏及底部Bar颜色和字体颜色
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.root)
            .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR) //隐藏导航栏
            .navigationBarEnable(false)
            .init()

        // When the title extra is missing, the header is left empty rather than null.
        if (intent != null) {
            mTitle = intent.getStringExtra("title") ?: ""
        }
        binding.tvTitle.text = mTitle
    }

    override fun initData() {
        if (intent != null) {
            mUrl = intent.getStringExtra("url") ?: ""
        }
        // Must come after mUrl is read, because initWebView loads whatever mUrl holds at that
        // moment.
        initWebView()
    }

    private fun initWebView() {
        // Settings are applied before loadUrl so that the first page load already uses them, for
        // example JavaScript and DOM storage.
        this.initWebViewSetting()
        binding.wvContent.loadUrl(mUrl)
    }

    private fun initWebViewSetting() {
        binding.wvContent.settings.javaScriptEnabled = true                //支持js
        binding.wvContent.settings.useWideViewPort = true                  //将图片调整到适合webView的大小
        binding.wvContent.settings.loadWithOverviewMode = true             // 缩放至屏幕的大小
        binding.wvContent.settings.setSupportZoom(true)                    //支持缩放，默认为true。是下面那个的前提。
        binding.wvContent.settings.builtInZoomControls = true              //设置内置的缩放控件。若为false，则该WebView不可缩放
        binding.wvContent.settings.domStorageEnabled = true
        binding.wvContent.settings.displayZoomControls = false             //隐藏原生的缩放控件
        binding.wvContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE   //关闭webview中缓存

        binding.wvContent.settings.allowFileAccess = false                              //不允许访问本地文件
        binding.wvContent.settings.javaScriptCanOpenWindowsAutomatically = true         //支持通过JS打开新窗口
        binding.wvContent.settings.loadsImagesAutomatically = true                      //支持自动加载图片
        binding.wvContent.settings.defaultTextEncodingName = "utf-8"                    // 编码格式


        // Page scripts see this object as AndroidWebView; only JsInterface methods marked with
        // @JavascriptInterface can be called from them.
        binding.wvContent.addJavascriptInterface(JsInterface(this), "AndroidWebView")   //添加js监听 这样html就能调用客户端的方法
        // 设置webviewclient
        binding.wvContent.webViewClient = object : WebViewClient() {
            // Leaving this to the base class returns false, so the WebView handles each navigation
            // itself instead of handing it to another app.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

    }

    override fun setListener() {
        binding.ivBack.clickWithTrigger {
            finish()
        }
    }

    // 设置webview是否随页面生命周期暂停、恢复
    override fun onResume() {
        super.onResume()
        binding.wvContent.onResume()
    }

    override fun onPause() {
        super.onPause()
        // WebView.onPause pauses things such as animations, but JavaScript keeps running.
        binding.wvContent.onPause()
    }


    override fun onDestroy() {
        // Cleanup runs after super.onDestroy. destroy comes last, because the WebView must not be
        // used once it has been destroyed.
        super.onDestroy()
        // 清除webview缓存
        binding.wvContent.clearCache(true)
        // 清除浏览记录
        binding.wvContent.clearHistory()
        // 清除表单数据
        binding.wvContent.clearFormData()
        // 销毁webview
        binding.wvContent.destroy()
    }

    /**
     * Holds only the context passed in; no other members are declared here.
     */
    class JsInterface(var mCtx: Context)
}
