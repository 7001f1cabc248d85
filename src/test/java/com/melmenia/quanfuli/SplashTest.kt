/*
 * Launches SplashActivity through the package's launch intent, as a launcher would, and checks the
 * consent dialog it shows. Agreeing keeps isGrant in the default SPUtils preferences and starts
 * HomeActivity three seconds later; a second launch then shows no dialog. Cancelling must call
 * System.exit(0), which the test intercepts with a SecurityManager, and must not keep the grant.
 * The last test finds the clickable spans in the consent text and checks that each one opens the
 * matching agreement page.
 */
package com.melmenia.quanfuli

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.constants.BConstants
import com.melmenia.quanfuli.ui.activity.CommonWebViewActivity
import com.melmenia.quanfuli.ui.activity.HomeActivity
import com.melmenia.quanfuli.ui.activity.SplashActivity
import com.melmenia.quanfuli.ui.diafrg.AuthorizationDiaFrg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Permission
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest : AppTestBase() {

    /**
     * First asserts that the manifest names SplashActivity as launcher. It then builds the
     * activity with that intent and idles the main looper, so work posted during setup runs before
     * the checks.
     */
    private fun launch(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Looks the id up in the most recently shown dialog; the !! fails the test when the view is
     * missing.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)!!

    @Test
    fun `the launcher starts with the application class and asks for consent`() {
        assertTrue(RuntimeEnvironment.getApplication() is BaseApplication)
        launch()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Both button labels are found by walking every text below the content view's root view.
        assertTrue(texts(dialogView(R.id.tv_content).rootView).containsAll(listOf("不同意", "同意")))
    }

    @Test
    fun `agreeing keeps the grant, opens Home after 3 s, and later starts skip the dialog`() {
        val splash = launch()
        tap(dialogView(R.id.tv_btn_agree))
        assertTrue(SPUtils.getInstance().getBoolean("isGrant"))
        // Idling 2900 ms and then 200 ms brackets the 3000 ms delay: nothing is started at 2.9 s,
        // and HomeActivity is started by 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(started())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(HomeActivity::class.java.name, startedClass())
        assertTrue(splash.isFinishing)

        // The second launch reads the grant kept by the first, so no AuthorizationDiaFrg may be
        // added.
        val again = launch()
        assertFalse(again.supportFragmentManager.fragments.any { it is AuthorizationDiaFrg })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(HomeActivity::class.java.name, startedClass())
    }

    @Test
    fun `cancelling closes the app`() {
        val splash = launch()
        val exits = mutableListOf<Int>()
        // The manager turns System.exit into a SecurityException after recording the status, so
        // the JVM running the tests keeps going. The empty checkPermission lets every other check
        // pass, including the later reset to null.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits.add(status)
                throw SecurityException("exit")
            }
        })
        try {
            tap(dialogView(R.id.tv_btn_cancel))
        } catch (expected: SecurityException) {
        } finally {
            // The manager is removed in finally so later tests run without it, even if the tap
            // throws some other exception.
            System.setSecurityManager(null)
        }
        assertEquals(listOf(0), exits)
        assertTrue(splash.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("isGrant"))
    }

    @Test
    fun `the links in the consent text open the two agreements`() {
        launch()
        val content = dialogView(R.id.tv_content) as TextView
        val text = content.text as Spanned
        // Sorting by span start ties each link to its place in the text, so the zip pairs the
        // first link with the user agreement and the second with the privacy policy.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        val expected = listOf(
            Triple("《用户使用协议》", "用户协议", BConstants.USER_PROTOCOL),
            Triple("《隐私政策》", "隐私政策", BConstants.PRIVACY_PROTOCOL)
        )
        assertEquals(2, links.size)
        for ((link, covered) in links.zip(expected)) {
            val (linkText, title, url) = covered
            assertEquals(linkText, text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
            // onClick is called directly with the content view, as a tap on the link would call
            // it.
            link.onClick(content)
            val intent = started()!!
            assertEquals(CommonWebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(title, intent.getStringExtra("title"))
            assertEquals(url, intent.getStringExtra("url"))
        }
    }
}
