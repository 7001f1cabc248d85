package com.melmenia.quanfuli

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start under Robolectric, its host here: launches the activity that the manifest names
 * as launcher, with the application class the manifest names, lets it run as on a phone and
 * prints what the screen shows. start.sh runs it; it is not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // Runs work posted during start, such as a dialog, before the screen is printed.
        shadowOf(Looper.getMainLooper()).idle()

        println("Application: " + app.javaClass.name)
        println("Activity: " + activity.javaClass.name)
        printTexts(activity.window.decorView)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("Dialog:")
            printTexts(dialog.window!!.decorView)
        }
    }

    private fun printTexts(view: View) {
        // A hidden view is skipped with all its children; blank texts print nothing.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
