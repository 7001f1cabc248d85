/*
 * Robolectric tests of HomeActivity's bottom navigation. Each tab tap moves the non-swiping pager
 * and recolours the labels and icons. Mine needs a logged-in user. The login_success and
 * logout_success bus posts move the pager to Mine and back to Home. Taps go through
 * AppTestBase.tap so that the click debounce lets each one through.
 */
package com.melmenia.quanfuli

import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import com.blankj.utilcode.util.BusUtils
import com.melmenia.quanfuli.ui.activity.HomeActivity
import com.melmenia.quanfuli.ui.activity.LoginActivity
import com.melmenia.quanfuli.ui.fragment.HomeFragment
import com.melmenia.quanfuli.ui.fragment.MineFragment
import com.melmenia.quanfuli.ui.fragment.VideoFragment
import com.melmenia.quanfuli.ui.fragment.VipFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTestBase() {

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun `the tapped tab is shown and highlighted, the others grey, and the pager does not swipe`() {
        val home = home()
        val b = home.binding
        val pager = b.cvpContent
        assertEquals(listOf(HomeFragment::class, VideoFragment::class, VipFragment::class, MineFragment::class),
            (0 until pager.adapter!!.count).map { (pager.adapter as FragmentStatePagerAdapter).getItem(it)::class })
        val labels = listOf(b.tvNavHome, b.tvNavVideo, b.tvNavVip, b.tvNavMine)
        val icons = listOf(b.ivNavHome, b.ivNavVideo, b.ivNavVip, b.ivNavMine)
        // No selected icon is listed for Mine because the loop below never taps Mine; Mine's
        // unselected icon is still checked at index 3.
        val selected = listOf(R.mipmap.ic_nav_home_selected, R.mipmap.ic_nav_video_selected, R.mipmap.ic_nav_vip_selected)
        val unselected = listOf(R.mipmap.ic_nav_home_unselect, R.mipmap.ic_nav_video_unselect, R.mipmap.ic_nav_vip_unselect, R.mipmap.ic_nav_mine_unselect)
        val main = ContextCompat.getColor(home, R.color.main_color)
        val grey = ContextCompat.getColor(home, R.color.grey_FFC6C6C6)
        // Video comes first so that the pager leaves its starting page 0 before Home is tapped
        // again at the end.
        for ((tab, nav) in listOf(1 to b.vNavVideo, 2 to b.vNavVip, 0 to b.vNavHome)) {
            tap(nav)
            assertEquals(tab, pager.currentItem)
            labels.forEachIndexed { i, label -> assertEquals(if (i == tab) main else grey, label.currentTextColor) }
            icons.forEachIndexed { i, icon ->
                val res = if (i == tab) selected[i] else unselected[i]
                assertEquals(res, shadowOf(icon.drawable).createdFromResId)
            }
        }
        val now = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500f, 300f, 0)
        // Both touch hooks return false, so a down event neither starts a drag nor is taken away
        // from the child views.
        assertFalse(pager.onInterceptTouchEvent(down))
        assertFalse(pager.onTouchEvent(down))

        home.onBackPressed()
        assertFalse(home.isFinishing)
    }

    @Test
    fun `Mine while logged out opens login, and Home follows the login and logout posts`() {
        val home = home()
        tap(home.binding.vNavMine)
        assertEquals(LoginActivity::class.java.name, startedClass())
        assertEquals(0, home.binding.cvpContent.currentItem)

        // logIn sets the user in memory only. The queued reply is there for the account-info
        // request made once the login post lands.
        logIn()
        reply("200", result = """{"mobile":"13800001111","vipAccount":false}""")
        BusUtils.post("login_success")
        idle()
        assertEquals(3, home.binding.cvpContent.currentItem)
        assertEquals(ContextCompat.getColor(home, R.color.main_color), home.binding.tvNavMine.currentTextColor)

        BusUtils.post("logout_success")
        idle()
        assertEquals(0, home.binding.cvpContent.currentItem)
        assertEquals(R.mipmap.ic_nav_home_selected, shadowOf(home.binding.ivNavHome.drawable).createdFromResId)
    }
}
