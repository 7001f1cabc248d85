/*
 * Robolectric tests of lib_base's helpers as built into the app. They cover JSON request bodies
 * and the API client's order, cookie, download and upload calls against AppTestBase's server
 * double. They also cover the click debounce, the file and package helpers, the APK install
 * hand-off, and the channel, config, font, OAID and device-id readers. Network calls go through
 * the proxy settings AppTestBase sets, so any host in a URL reaches the double, and request.url
 * shows the full URL. Downloads report on their own threads, so their test waits on a latch rather
 * than on the main looper.
 */
package com.melmenia.quanfuli

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.dormenix.gamebox.internal.inter.OnDownloadListener
import com.melmenia.lib_base.constants.BConstants
import com.melmenia.lib_base.internal.extfun.clickWithTrigger
import com.melmenia.lib_base.internal.utils.AssetsUtils
import com.melmenia.lib_base.internal.utils.ChannelUtils
import com.melmenia.lib_base.internal.utils.CookieUtils
import com.melmenia.lib_base.internal.utils.DeviceUtil
import com.melmenia.lib_base.internal.utils.FileUtils
import com.melmenia.lib_base.internal.utils.FontUtils
import com.melmenia.lib_base.internal.utils.LYFileUtils
import com.melmenia.lib_base.internal.utils.Map2RequestBodyUtils
import com.melmenia.lib_base.internal.utils.PackageUtils
import com.melmenia.lib_base.internal.utils.oaidHelper
import com.melmenia.lib_base.net.http.OkHttpManager
import com.melmenia.lib_base.net.http.RetrofitManager
import com.melmenia.quanfuli.ui.activity.HomeActivity
import com.melmenia.quanfuli.ui.activity.LoginActivity
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class LibBaseTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `request bodies are the parameters as JSON`() {
        // The map holds a string and an int, and the int must come back as a JSON number, not a
        // string.
        val body = Map2RequestBodyUtils.convert(hashMapOf("mobile" to "13800001111", "device" to 2))
        assertEquals("application/json; charset=utf-8", body.contentType().toString())
        val json = JSONObject(Buffer().also { body.writeTo(it) }.readUtf8())
        assertEquals("13800001111", json.getString("mobile"))
        assertEquals(2, json.getInt("device"))
    }

    @Test
    fun `an order is posted to the URL that its caller gives, with the token`() {
        // An empty JSON object is enough, because only the request is checked and the reply stream
        // is just closed.
        server.enqueue(MockResponse().setBody("{}"))
        RetrofitManager.apiService!!.createOrder("http://service.example/mj/order/create", "token-1",
            Map2RequestBodyUtils.convert(hashMapOf("productId" to 3))).blockingFirst().close()
        val request = takeRequest()
        assertEquals("http://service.example/mj/order/create", request.url)
        assertEquals("token-1", request.getHeader("majiaToken"))
    }

    @Test
    fun `the cookie token is taken from Set-Cookie, kept and sent back`() {
        // Clears any token a previous test left, so the first request goes out with no Cookie
        // header.
        CookieUtils.saveToken("")
        // A 240-character token. The checks below need it back whole from memory, from the cookie
        // preference and in the second request's header.
        val token = "t".repeat(240)
        server.enqueue(MockResponse().addHeader("Set-Cookie", "h5_user_token=$token; Path=/"))
        server.enqueue(MockResponse())
        val client = OkHttpManager.defaultOkHttpClient
        client.newCall(Request.Builder().url("http://service.example/first").build()).execute().close()
        assertNull(takeRequest().getHeader("Cookie"))
        assertEquals(token, CookieUtils.getCookieToken())
        assertEquals(token, SPStaticUtils.getString("cookie"))
        client.newCall(Request.Builder().url("http://service.example/second").build()).execute().close()
        assertEquals("h5_user_token=$token", takeRequest().getHeader("Cookie"))
    }

    /**
     * Collects a download's callbacks. The latch opens on the first success or failure, and the
     * progress list is thread-safe because the callbacks may come from other threads.
     */
    private class Download : OnDownloadListener {
        val progress = CopyOnWriteArrayList<Int>()
        val done = CountDownLatch(1)
        var succeeded: Boolean? = null
        override fun onFail() { succeeded = false; done.countDown() }
        override fun onProgress(progress: Int) { this.progress.add(progress) }
        override fun onSuccess() { succeeded = true; done.countDown() }
    }

    @Test
    fun `a download reports its progress and success, or its failure`() {
        // The 10 000 bytes count up and wrap past 127, so the file on disk can be compared byte
        // for byte.
        val bytes = ByteArray(10_000) { it.toByte() }
        val dir = app.cacheDir
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        val download = Download()
        RetrofitManager.instance.downFile("http://service.example/game.apk", dir.path, "game.apk", download)
        assertTrue(download.done.await(5, TimeUnit.SECONDS))
        assertEquals(true, download.succeeded)
        // Sorting must leave the list unchanged, so each progress report is no lower than the one
        // before it, and the last one is 100.
        assertEquals(download.progress.sorted(), download.progress)
        assertEquals(100, download.progress.last())
        assertArrayEquals(bytes, File(dir, "game.apk").readBytes())
        assertEquals("http://service.example/game.apk", takeRequest().url)

        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        val failed = Download()
        // The target folder does not exist, so the download must fail even though the server sends
        // the whole body.
        RetrofitManager.instance.downFile("http://service.example/game.apk", File(dir, "absent").path, "game.apk", failed)
        assertTrue(failed.done.await(5, TimeUnit.SECONDS))
        assertEquals(false, failed.succeeded)

        // A 404 with no body must also reach onFail rather than leave the latch shut.
        server.enqueue(MockResponse().setResponseCode(404))
        val missing = Download()
        RetrofitManager.instance.downFile("http://service.example/absent.apk", dir.path, "absent.apk", missing)
        assertTrue(missing.done.await(5, TimeUnit.SECONDS))
        assertEquals(false, missing.succeeded)
    }

    @Test
    fun `a single file is uploaded as form data`() {
        val file = File(app.cacheDir, "avatar.txt").apply { writeText("picture") }
        server.enqueue(MockResponse())
        // The !! asserts that the helper built a call for an existing file; execute then runs that
        // call on this thread.
        RetrofitManager.instance.uploadSingleFile("http://service.example" + BConstants.UPLOAD_FILE, file.path, "text/plain")!!
            .execute().close()
        val request = takeRequest()
        assertEquals("http://service.example/boxad/file/uploadFileToAliyun", request.url)
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        val body = request.body.readUtf8()
        // The multipart part must be named file and carry the file's own name.
        assertTrue(body.contains("name=\"file\"; filename=\"avatar.txt\""))
        assertTrue(body.contains("picture"))
    }

    @Test
    fun `clickWithTrigger ignores taps within its delay`() {
        val view = View(app)
        var clicks = 0
        // With a 100 ms delay, the second tap right after the first is dropped, and a tap 150 ms
        // later gets through. Unlike tap(), this reads the real clock, which is why the test
        // sleeps.
        view.clickWithTrigger(100) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        Thread.sleep(150)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun `file names, extensions and package checks`() {
        assertEquals("game.apk", FileUtils.getFileNameFromUrl("http://h.example/dl/game.apk", false))
        // With the flag true, today's date in yyyy-MM-dd form is added to the name before the
        // extension.
        assertEquals("game_" + TimeUtils.date2String(Date(), "yyyy-MM-dd") + ".apk",
            FileUtils.getFileNameFromUrl("http://h.example/dl/game.apk", true))
        assertEquals("b.zip", LYFileUtils.getFileNameFromUrl("http://h.example/a/b.zip"))
        assertEquals(".zip", LYFileUtils.getFileExt("b.zip"))
        // A zip that is not an APK yields an empty package name rather than an error.
        assertEquals("", LYFileUtils.getPkgName(app, File(app.cacheDir, "b.zip").apply { writeText("no apk") }))
        assertTrue(PackageUtils.checkApk(app, app.packageName))
        assertFalse(PackageUtils.checkApk(app, ""))
        assertFalse(PackageUtils.checkApk(app, "com.absent.app"))
        assertEquals(5, PackageUtils.getVersionCode(app))
    }

    @Test
    fun `installing an APK asks for the install permission, then hands the file over`() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get() as FragmentActivity
        // A missing file only shows a toast, and nothing is started.
        FileUtils.installApk(File(app.cacheDir, "absent.apk").path, activity, true)
        assertEquals("安装包不存在,请重新下载", toast())

        val apk = File(app.getExternalFilesDir(null), "game.apk").apply { writeText("apk") }
        // Without the install-unknown-apps grant, the helper opens the settings page for this
        // package instead of installing.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        FileUtils.installApk(apk.path, activity, true)
        val settings = started()!!
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        FileUtils.installApk(apk.path, activity, true)
        val install = started()!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is handed over as a content URI from the app's FileProvider, not as a file path.
        assertEquals("content", install.data!!.scheme)
        assertEquals(app.packageName + ".fileProvider", install.data!!.authority)
    }

    @Test
    fun `channel, asset config, fonts, OAID and device id`() {
        val apk = File(app.cacheDir, "base.apk")
        // A zip with one empty entry under META-INF serves as the installed APK once sourceDir
        // points at it. The channel is the text after gamechannel_ in that entry's name.
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("META-INF/gamechannel_cps9")) }
        app.applicationInfo.sourceDir = apk.path
        assertEquals("cps9", ChannelUtils.getChannel(app))

        assertEquals(BConstants.AGENT_CODE, AssetsUtils.readConfigJson()!!.agent)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The label holds the same Typeface instance that FontUtils returns, so FontUtils hands
        // out one shared object and the nav labels use it.
        assertSame(FontUtils.getRegularTypeFace(app), home.binding.tvNavHome.typeface)

        SPStaticUtils.put("oaid", "oaid-1")
        assertEquals("oaid-1", oaidHelper.getOaid())

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // With storage mounted and both storage permissions held, the id is also written to
        // config/lykj.ini under external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val id = DeviceUtil.getUniqueDeviceId(home)
        assertTrue(id.isNotBlank())
        assertEquals(id, File(Environment.getExternalStorageDirectory(), "config/lykj.ini").readText())
    }

    @Test
    fun `a device id read once the storage grant comes is handed to the app's requests`() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Clears any id a previous test left in this static field.
        BConstants.DEVICE_ID = ""
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Without the storage grant, the first read gives an empty id and the activity asks for
        // the permissions.
        assertEquals("", DeviceUtil.getUniqueDeviceId(home))
        val request = shadowOf(home).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Zero-filled results mean every permission was granted. The result handler then reads the
        // id into BConstants.DEVICE_ID and writes the file.
        answer(home, request, IntArray(request.requestedPermissions.size))
        assertTrue(BConstants.DEVICE_ID.isNotBlank())
        assertEquals(BConstants.DEVICE_ID, File(Environment.getExternalStorageDirectory(), "config/lykj.ini").readText())
    }
}
