/*
 * Drives the Mine tab of HomeActivity under Robolectric. The first test logs a user in, stages a
 * server reply and opens the tab through its nav view. It then checks the account request, the
 * masked phone, the VIP badge, and the two option rows with the screens they start. Showing the
 * tab a second time must send the request again, and a VIP reply must hide the badge and the
 * open-VIP label. The second test stages a 410 reply and waits until the in-memory user and the
 * kept "userInfo" entry in the "user" preferences are both cleared.
 */
package com.melmenia.quanfuli

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.quanfuli.ui.activity.ContractKeFuActivity
import com.melmenia.quanfuli.ui.activity.HomeActivity
import com.melmenia.quanfuli.ui.activity.SettingActivity
import com.melmenia.quanfuli.ui.activity.VipActivity
import com.melmenia.quanfuli.ui.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineTest : AppTestBase() {

    /**
     * Builds and sets up HomeActivity, taps the Mine nav view and casts the fourth fragment (index
     * 3) to MineFragment; the cast fails the test if the tab order changes.
     */
    private fun showMine(): Pair<HomeActivity, MineFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        tap(home.binding.vNavMine)
        return home to home.mFragments[3] as MineFragment
    }

    @Test
    fun `Mine lists its options, fetches the account on each show and opens VIP`() {
        logIn(token = "token-9")
        reply("200", result = """{"mobile":"13912345678","vipAccount":false}""")
        val (home, mine) = showMine()
        // takeRequest comes after showMine because showing the tab makes the request; the token
        // given to logIn must come back as the majiaToken header.
        val request = takeRequest()
        assertEquals("http://service.example/mj/account/getAccountInfo", request.url)
        assertEquals("token-9", request.getHeader("majiaToken"))
        // The reply is handled asynchronously, so the test waits for the label before reading the
        // phone: 13912345678 keeps its first three and last four digits, giving 139****5678.
        waitUntil { mine.binding.tvVip.text == "普通用户" }
        assertEquals("139****5678", mine.binding.tvPhone.text.toString())
        assertEquals(View.VISIBLE, mine.binding.ivVip.visibility)

        val list: RecyclerView = mine.binding.rcvSetting
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so both rows
        // must already be laid out after setup.
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf(listOf("系统设置"), listOf("联系客服")), rows.map { texts(it) })
        tap(rows[0])
        assertEquals(SettingActivity::class.java.name, startedClass())
        tap(rows[1])
        assertEquals(ContractKeFuActivity::class.java.name, startedClass())
        tap(mine.binding.ivVip)
        assertEquals(VipActivity::class.java.name, startedClass())

        reply("200", result = """{"mobile":"13912345678","vipAccount":true}""")
        // Switching to Home and back shows Mine again, which must send a second request;
        // takeRequest consumes it before the wait.
        tap(home.binding.vNavHome)
        tap(home.binding.vNavMine)
        takeRequest()
        waitUntil { mine.binding.tvVip.text == "特权用户" }
        assertEquals(View.GONE, mine.binding.ivVip.visibility)
        assertEquals(View.GONE, mine.binding.tvOpenVip.visibility)
    }

    @Test
    fun `a 410 reply clears the kept user`() {
        logIn()
        // The true flag makes SPUtils commit the entry at once, so it is kept before the 410 reply
        // arrives and its clearing can be checked.
        SPUtils.getInstance("user").put("userInfo", """{"result":{"token":"token-1"}}""", true)
        reply("410", message = "expired")
        showMine()
        takeRequest()
        waitUntil { BaseApplication.instance.userInfo == null }
        assertEquals("", SPUtils.getInstance("user").getString("userInfo"))
    }
}
