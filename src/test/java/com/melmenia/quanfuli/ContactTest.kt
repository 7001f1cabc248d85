/*
 * Robolectric tests of ContractKeFuActivity's three contact rows. When CALL_PHONE is already held,
 * a tap on a row starts a call intent. When it is not held, a tap asks for the permission, and the
 * answer leads to either a toast or the call. Calls are counted by draining the application's
 * started intents through calls(), so each check sees only the calls placed since the previous
 * one.
 */
package com.melmenia.quanfuli

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.melmenia.quanfuli.ui.activity.ContractKeFuActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactTest : AppTestBase() {

    /** The calls that the app placed since the last look, each to the service number. */
    private fun calls(): Int {
        // generateSequence stops at the first null from started(). It therefore drains every
        // queued intent and keeps only the ACTION_CALL ones, dropping any other started activity.
        val calls = generateSequence { started() }.filter { it.action == Intent.ACTION_CALL }.toList()
        calls.forEach { assertEquals(Uri.parse("tel:01234567890"), it.data) }
        return calls.size
    }

    @Test
    fun `each row calls the service number once CALL_PHONE is granted`() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val contact = Robolectric.buildActivity(ContractKeFuActivity::class.java).setup().get()
        for (row in listOf(contact.binding.lltDhkf, contact.binding.lltZxkf, contact.binding.lltZixun)) {
            tap(row)
            assertEquals(1, calls())
        }
    }

    @Test
    fun `asking for CALL_PHONE, refused and refused for good say so, granted calls`() {
        val contact = Robolectric.buildActivity(ContractKeFuActivity::class.java).setup().get()
        val packageManager = shadowOf(contact.packageManager)
        fun answer(result: Int) {
            tap(contact.binding.lltDhkf)
            val request = shadowOf(contact).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CALL_PHONE), request.requestedPermissions.toList())
            // The grant is made before answer() dispatches the result, so the activity finds the
            // permission held when it goes on to place the call.
            if (result == PackageManager.PERMISSION_GRANTED) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
            }
            answer(contact, request, intArrayOf(result))
        }

        // With the rationale flag true, a denial reads as a plain refusal. The next step sets the
        // flag false, so the same denial then reads as refused for good.
        packageManager.setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true)
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals("获取拨打电话权限失败", toast())
        assertEquals(0, calls())

        packageManager.setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, false)
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals("被永久拒绝授权，请手动授予拨打电话权限", toast())
        assertEquals(0, calls())

        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(1, calls())
    }
}
