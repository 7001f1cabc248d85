/*
 * Opens SettingActivity with a logged-in user and checks the name and the masked phone. Each
 * agreement row must start CommonWebViewActivity with its title and URL extras. Logging out must
 * clear the user and the kept entry, return Home's pager to its first page and finish the settings
 * screen.
 */
package com.melmenia.quanfuli

import com.blankj.utilcode.util.SPUtils
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.constants.BConstants
import com.melmenia.quanfuli.ui.activity.CommonWebViewActivity
import com.melmenia.quanfuli.ui.activity.HomeActivity
import com.melmenia.quanfuli.ui.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingTest : AppTestBase() {

    @Test
    fun `settings show the phone, open the agreements and log out`() {
        logIn(tel = "13800001111")
        SPUtils.getInstance("user").put("userInfo", """{"result":{"tel":"13800001111"}}""", true)
        // Home is built and moved to the VIP page first, so the later check that currentItem is 0
        // shows that logout switched it back.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        tap(home.binding.vNavVip)
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("13800001111", setting.binding.tvName.text.toString())
        assertEquals("138****1111", setting.binding.tvPhone.text.toString())

        // The loop runs the same checks for both agreement rows; started() is read right after
        // each tap, so it gets that row's intent.
        for ((row, title, url) in listOf(Triple(setting.binding.lltYhxy, "用户协议", BConstants.USER_PROTOCOL),
                Triple(setting.binding.lltYsxy, "隐私政策", BConstants.PRIVACY_PROTOCOL))) {
            tap(row)
            val intent = started()!!
            assertEquals(CommonWebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(title, intent.getStringExtra("title"))
            assertEquals(url, intent.getStringExtra("url"))
        }

        tap(setting.binding.tvBtnLogout)
        assertNull(BaseApplication.instance.userInfo)
        assertEquals("", SPUtils.getInstance("user").getString("userInfo"))
        assertEquals(0, home.binding.cvpContent.currentItem)
        assertTrue(setting.isFinishing)
    }
}
