/*
 * Reads a channel code from the installed APK by opening it as a zip at applicationInfo.sourceDir
 * and taking the first entry whose name starts with META-INF/gamechannel. The code is the second
 * underscore-separated part of that name. Failures to open or read the archive are printed and
 * leave the result at its initial value.
 */
package com.melmenia.lib_base.internal.utils

import android.content.Context
import java.io.IOException
import java.util.zip.ZipFile

object ChannelUtils {
    fun getChannel(context: Context): String {
        val channelKey = "META-INF/gamechannel"
        var result = ""
        val applicationInfo = context.applicationInfo
        val sourceDir = applicationInfo.sourceDir
        var zipfile: ZipFile? = null
        try {
            zipfile = ZipFile(sourceDir)
            val entries = zipfile.entries()
            var code = ""
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                val entryName = entry.name
                if (entryName.startsWith(channelKey)) {
                    code = entryName
                    break
                }
            }
            // Example: the entry META-INF/gamechannel_a1_b splits into three parts and yields a1.
            // With no matching entry, code is never set, splits into one part, and the result is
            // left unchanged.
            val split = code.split("_")
            if (split.size >= 2) {
                result = split[1] //获取渠道号
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                zipfile?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }
}
