/*
 * Covers the three web tabs of HomeActivity, the home, video and VIP fragments at indexes 0 to 2,
 * each with a WebView inside a SmartRefreshLayout. A tab must load its fixed URL when first shown,
 * load it again on pull-to-refresh, and call getInfo with the login state when the page finishes.
 * When a fragment's view is rebuilt, the new WebView must get the page again. Each tab's
 * AndroidWebView bridge is called by reflection and must send a logged-out user to login, a
 * logged-in one to VIP, and open shop links in a view intent.
 */
package com.melmenia.quanfuli

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.quanfuli.ui.activity.HomeActivity
import com.melmenia.quanfuli.ui.activity.LoginActivity
import com.melmenia.quanfuli.ui.activity.VipActivity
import com.melmenia.quanfuli.ui.fragment.HomeFragment
import com.melmenia.quanfuli.ui.fragment.VideoFragment
import com.melmenia.quanfuli.ui.fragment.VipFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebTabsTest : AppTestBase() {

    /**
     * Holds what the tests need for each tab: its index in mFragments and in the nav list, the URL
     * it must load, and its WebView and refresh layout.
     */
    private class Tab(val index: Int, val url: String, val web: WebView, val refresh: SmartRefreshLayout)

    /**
     * Reads the views through the fragments' current bindings, so it must be called again after a
     * view is rebuilt to reach the new WebView.
     */
    private fun tabs(home: HomeActivity): List<Tab> {
        val home0 = home.mFragments[0] as HomeFragment
        val video = home.mFragments[1] as VideoFragment
        val vip = home.mFragments[2] as VipFragment
        return listOf(
            Tab(0, "https://h5.portal.example/app1Home", home0.binding.wvContent, home0.binding.srlHome),
            Tab(1, "https://video.example/app1video", video.binding.wvContent, video.binding.srlVideo),
            Tab(2, "https://h5.app-host.example/app1tequan", vip.binding.wvContent, vip.binding.srlVip))
    }

    @Test
    fun `each web tab loads its page when first shown, reloads on pull and tells the page the login`() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = tabs(home)
        // Before its nav is tapped, the video tab's WebView has loaded nothing, which shows the
        // page is loaded only when the tab is shown.
        assertNull(shadowOf(tabs[1].web).lastLoadedUrl)
        val navs = listOf(home.binding.vNavHome, home.binding.vNavVideo, home.binding.vNavVip)
        for (tab in tabs) {
            tap(navs[tab.index])
            val web = shadowOf(tab.web)
            assertEquals(tab.url, web.lastLoadedUrl)

            // about:blank is loaded first, so after the refresh a lastLoadedUrl equal to the tab
            // URL proves the refresh reloaded the page.
            tab.web.loadUrl("about:blank")
            tab.refresh.autoRefresh()
            // Gives the refresh two seconds of main-looper time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(tab.url, web.lastLoadedUrl)

            web.webViewClient.onPageFinished(tab.web, tab.url)
            // With no user, getInfo gets false and null; after logIn it gets true and the phone,
            // written without quotes.
            assertEquals("javascript:getInfo(false,null)", web.lastLoadedUrl)
            logIn(tel = "13800001111")
            web.webViewClient.onPageFinished(tab.web, tab.url)
            assertEquals("javascript:getInfo(true,13800001111)", web.lastLoadedUrl)
            // The user is cleared at the end of each pass so the next tab starts logged out.
            BaseApplication.instance.userInfo = null
        }
    }

    @Test
    fun `a web tab whose view is rebuilt loads its page into the new view`() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navs = listOf(home.binding.vNavHome, home.binding.vNavVideo, home.binding.vNavVip)
        for (tab in tabs(home)) {
            tap(navs[tab.index])
            val fragment = home.mFragments[tab.index]
            // Detach and attach with commitNow destroy and recreate the fragment's view at once;
            // idle then runs anything the new view posted.
            home.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
            home.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
            idle()
            val web = tabs(home)[tab.index].web
            // assertNotSame proves a new WebView was made, so the URL check cannot pass by reading
            // the old one.
            assertNotSame(tab.web, web)
            assertEquals(tab.url, shadowOf(web).lastLoadedUrl)
        }
    }

    @Test
    fun `the page's bridge opens login, VIP and the shop`() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        for (tab in tabs(home)) {
            val bridge = shadowOf(tab.web).getJavascriptInterface("AndroidWebView")
            // Invokes the first public method with that name. The bridge is reached only as an
            // Object, so its methods are looked up by name.
            fun call(name: String, vararg args: String) {
                bridge.javaClass.methods.first { it.name == name }.invoke(bridge, *args)
            }
            // The user is cleared first, so toVipPay must lead to login rather than to VIP.
            BaseApplication.instance.userInfo = null
            call("toVipPay")
            assertEquals(LoginActivity::class.java.name, startedClass())
            call("toLogin")
            assertEquals(LoginActivity::class.java.name, startedClass())
            logIn()
            call("toVipPay")
            assertEquals(VipActivity::class.java.name, startedClass())
            call("toTaoBao", "https://shop.example/item/1")
            val shop: Intent = started()!!
            assertEquals(Intent.ACTION_VIEW, shop.action)
            assertEquals(Uri.parse("https://shop.example/item/1"), shop.data)
        }
    }
}
