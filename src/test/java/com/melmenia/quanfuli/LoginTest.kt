/*
 * Robolectric tests of LoginActivity. The code button and the login button check the phone first,
 * and the login button then checks the code and the agreement tick. Each button shows a toast for
 * the first failure and sends nothing. A valid phone asks for a code and starts a 60-second
 * countdown. An accepted login keeps the user in memory and in the user preferences, finishes the
 * screen and moves an open Home to Mine, while a refused login keeps nothing. Replies come from
 * AppTestBase's queued server double.
 */
package com.melmenia.quanfuli

import android.graphics.Color
import android.os.Looper
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.quanfuli.ui.activity.HomeActivity
import com.melmenia.quanfuli.ui.activity.LoginActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTestBase() {

    private fun login(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun `the code button checks the phone, asks for a code, then counts 60 s down`() {
        val login = login()
        val code = login.binding.tvCode
        tap(code)
        assertEquals("手机号码不能为空", toast())
        // Ten digits, so the phone fails the format check rather than the empty check.
        login.binding.etPhone.setText("1380000111")
        tap(code)
        assertEquals("手机号码格式不正确", toast())
        assertEquals(0, server.requestCount)

        login.binding.etPhone.setText("13800001111")
        reply("200")
        tap(code)
        val request = takeRequest()
        assertEquals("http://service.example/mj/account/sendVerifyCode", request.url)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("13800001111", body.getString("mobile"))
        assertEquals(2, body.getInt("device"))
        assertTrue(body.has("imeil"))
        // The reply lands asynchronously, so waitUntil keeps idling the main looper until the
        // countdown's first text shows.
        waitUntil { code.text == "重新获取(60s)" }
        assertEquals("发送验证码", toast())
        // While the countdown runs, the button text takes the dimmed colour, and the main colour
        // returns when the count ends.
        assertEquals(Color.parseColor("#4D000000"), code.currentTextColor)

        // The countdown runs on the main looper's clock. Idling it 30 s twice walks the label from
        // 60 to 30 and then back to the idle label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("重新获取(30s)", code.text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("获取验证码", code.text)
        assertEquals(ContextCompat.getColor(login, R.color.main_color), code.currentTextColor)
    }

    @Test
    fun `login checks phone, code and the agreement tick in that order`() {
        val login = login()
        val b = login.binding
        tap(b.btnLogin)
        assertEquals("手机号码不能为空", toast())
        b.etPhone.setText("138")
        tap(b.btnLogin)
        assertEquals("手机号码格式不正确", toast())
        b.etPhone.setText("13800001111")
        tap(b.btnLogin)
        assertEquals("验证码不能为空", toast())
        b.etCode.setText("123456")
        tap(b.btnLogin)
        assertEquals("请阅读并同意相关协议", toast())
        // Two taps on the tick leave it unticked, so the last login tap still fails the agreement
        // check.
        tap(b.ivCheck)
        assertEquals(R.mipmap.ic_checked, shadowOf(b.ivCheck.drawable).createdFromResId)
        tap(b.ivCheck)
        assertEquals(R.mipmap.ic_uncheck, shadowOf(b.ivCheck.drawable).createdFromResId)
        tap(b.btnLogin)
        assertEquals("请阅读并同意相关协议", toast())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun `the server's reply logs the user in, keeps it and takes Home to the remembered tab`() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        tap(home.binding.vNavMine)
        // Built from the intent that Home started, as the Mine tap would open it.
        val login = Robolectric.buildActivity(LoginActivity::class.java, started()).setup().get()
        login.binding.etPhone.setText("13800001111")
        login.binding.etCode.setText("123456")
        tap(login.binding.ivCheck)
        // Two replies are queued in order: one for the login itself, then one for the account-info
        // request that follows it.
        reply("200", result = """{"uid":"7","tel":"13800001111","token":"token-1"}""")
        reply("200", result = """{"mobile":"13800001111","vipAccount":false}""")
        tap(login.binding.btnLogin)

        val request = takeRequest()
        assertEquals("http://service.example/mj/account/login", request.url)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("13800001111", body.getString("mobile"))
        assertEquals("123456", body.getString("verifyCode"))
        assertEquals(1, body.getInt("type"))
        waitUntil { login.isFinishing }
        assertEquals("登录成功", toast())
        assertEquals("token-1", BaseApplication.instance.userInfo!!.token)
        assertTrue(SPUtils.getInstance("user").getString("userInfo").contains("token-1"))
        // Home, opened before the login, lands on Mine (page 3) through the login_success post.
        assertEquals(3, home.binding.cvpContent.currentItem)
    }

    @Test
    fun `a refused login shows the server's message and stays`() {
        val login = login()
        login.binding.etPhone.setText("13800001111")
        login.binding.etCode.setText("000000")
        tap(login.binding.ivCheck)
        // A non-200 code makes reply() set status to false, so the app shows the server's message.
        reply("400", message = "验证码错误")
        tap(login.binding.btnLogin)
        takeRequest()
        waitUntil { toast() == "验证码错误" }
        assertFalse(login.isFinishing)
        assertNull(BaseApplication.instance.userInfo)
        // The kept copy stays absent, just like the in-memory user.
        assertEquals("", SPUtils.getInstance("user").getString("userInfo"))
    }
}
