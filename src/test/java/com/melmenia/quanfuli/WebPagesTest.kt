/*
 * Checks the two activities that host a WebView. VipActivity must load the buy page with the
 * user's id and phone in the query and call the page's getInfo once the page finishes. Its
 * JsInterface, exposed as AndroidWebView, must open login, VIP, a buy URL and a shop view intent,
 * and the back button must finish the activity. CommonWebViewActivity must show its title extra,
 * load its url extra and finish on back.
 */
package com.melmenia.quanfuli

import android.content.Intent
import com.melmenia.quanfuli.ui.activity.CommonWebViewActivity
import com.melmenia.quanfuli.ui.activity.LoginActivity
import com.melmenia.quanfuli.ui.activity.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPagesTest : AppTestBase() {

    @Test
    fun `the VIP page carries the user's id and phone, bridges the page and goes back`() {
        logIn(tel = "13800001111")
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val web = shadowOf(vip.binding.wvContent)
        assertEquals("https://h5.shop.example/buyEquity?userId=7&phone=13800001111", web.lastLoadedUrl)
        // The test calls onPageFinished itself; the client answers by loading a javascript: URL,
        // so lastLoadedUrl shows the call with the login flag and the phone.
        web.webViewClient.onPageFinished(vip.binding.wvContent, web.lastLoadedUrl)
        assertEquals("javascript:getInfo(true,13800001111)", web.lastLoadedUrl)

        // The bridge is fetched under the name the page uses for it, and its methods are called
        // directly without running any script.
        val bridge = web.getJavascriptInterface("AndroidWebView") as VipActivity.JsInterface
        bridge.toLogin()
        assertEquals(LoginActivity::class.java.name, startedClass())
        bridge.toVipPay()
        assertEquals(VipActivity::class.java.name, startedClass())
        bridge.toBuy("https://shop.example/buy")
        // toBuy is checked through the intent's data and toTaoBao through its action.
        assertEquals("https://shop.example/buy", started()!!.dataString)
        bridge.toTaoBao("https://shop.example/item")
        assertEquals(Intent.ACTION_VIEW, started()!!.action)

        tap(vip.binding.ivBack)
        assertTrue(vip.isFinishing)
    }

    @Test
    fun `a web page shows the title and URL it was given and goes back`() {
        val intent = Intent().putExtra("title", "用户协议").putExtra("url", "http://h5.example/agreement")
        val page = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        assertEquals("用户协议", page.binding.tvTitle.text.toString())
        assertEquals("http://h5.example/agreement", shadowOf(page.binding.wvContent).lastLoadedUrl)
        tap(page.binding.ivBack)
        assertTrue(page.isFinishing)
    }
}
