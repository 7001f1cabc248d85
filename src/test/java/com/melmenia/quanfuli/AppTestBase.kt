package com.melmenia.quanfuli

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.R as LibR
import com.melmenia.lib_base.data.bean.response.LoginResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.PermissionsRequest
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * What the tests share: a double of the account server, reached through the JVM's proxy setting
 * as start.sh points the app at the stand-in, and the main looper that the app's replies land on.
 */
abstract class AppTestBase {
    lateinit var server: MockWebServer

    @Before
    fun startServer() {
        // utilcode keeps its preferences objects in static fields, which outlive each test's app.
        SPUtils.getInstance().clear(true)
        // Cleared with commit, so this test's app reads no user kept by an earlier test.
        SPUtils.getInstance("user").clear(true)
        // This test's app may already have read a kept user in onCreate, before the preferences
        // were cleared, so the memory copy goes too.
        BaseApplication.instance.userInfo = null
        server = MockWebServer()
        server.start()
        // Every plain http request goes through this proxy to the server, whatever its host; https
        // requests are not covered.
        System.setProperty("http.proxyHost", "127.0.0.1")
        // Set only after start(), since the port is known only then.
        System.setProperty("http.proxyPort", server.port.toString())
    }

    @After
    fun stopServer() {
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.shutdown()
    }

    /**
     * status is true only for "200". result is pasted in raw, so it must be JSON text; the default
     * is JSON null.
     */
    fun reply(code: String, message: String = "ok", result: String = "null") {
        server.enqueue(MockResponse().setBody(
            """{"code":"$code","message":"$message","status":${code == "200"},"result":$result}"""))
    }

    /**
     * A 5 s wait that ends empty gives null, and !! turns that into a failure.
     */
    fun takeRequest(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!

    /** The URL that a request through the proxy named. */
    val RecordedRequest.url: String
        get() = requestLine.split(" ")[1]

    /**
     * Runs only the main-looper tasks already due; the looper clock does not move.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * For replies that arrive on network threads. The condition is checked after each idle and
     * before the deadline, so a last pass that meets it still counts. Real time: 5 s, polled every
     * 10 ms.
     */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The next activity that the app asked to start, from any screen. */
    fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun startedClass(): String? = started()?.component?.className

    /**
     * A user's tap, a second after the last one. clickWithTrigger's debounce reads the real clock,
     * so the tap it remembers is moved a second back.
     */
    fun tap(view: View) {
        // Tags set by clickWithTrigger hold Long; no tag means the view was never tapped.
        val last = view.getTag(LibR.id.triggerLastTimeKey) as Long?
        if (last != null) view.setTag(LibR.id.triggerLastTimeKey, last - 1000)
        // Moves the looper clock a second and runs what fell due, such as delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        idle()
    }

    /** The system's answer to a permission request: the activity then takes requests again. */
    fun answer(activity: Activity, request: PermissionsRequest, results: IntArray) {
        val data = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results)
        // Goes through Activity's own result dispatch, as a real system answer would.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, data))
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun logIn(tel: String = "13800001111", token: String = "token-1") {
        // Memory only: nothing is written to the "user" preferences.
        BaseApplication.instance.userInfo = GsonUtils.fromJson(
            """{"result":{"uid":"7","tel":"$tel","token":"$token"}}""", LoginResponse::class.java)
    }

    fun texts(view: View): List<String> = when {
        // isShown is false when any ancestor is hidden or the view is detached, so whole hidden
        // subtrees are skipped.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
