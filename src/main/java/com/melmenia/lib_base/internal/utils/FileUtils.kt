/*
 * Finds a storage root, builds download file names from URLs, and opens the system installer for
 * an APK. installApk checks the path and the file. On Android 7.0 and up it either sends the user
 * to the unknown-sources settings page or calls install24, and older systems use installBelow24.
 * Both URL helpers take the extension from the last '.' in the final path segment, dot included.
 */
package com.melmenia.lib_base.internal.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils

import java.io.File
import java.util.Date

object FileUtils {

    /**
     * 获取存储根路径：已挂载外部存储时，Android 10 及以上用应用专属目录，否则用外部存储根目录；未挂载时用系统根目录
     */
    fun getSDPath(context: Context): String {

        val state = Environment.getExternalStorageState()

        return if (state == Environment.MEDIA_MOUNTED) {
            (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Environment.getExternalStorageDirectory()
            } else {
                context.getExternalFilesDir(null)
            }).toString()
        } else {
            Environment.getRootDirectory().toString()
        }
    }

    /**
     * 获取当前下载包的文件名
     */
    fun getFileNameFromUrl(url: String, spliceDate: Boolean): String {

        val extendsName = getFileExtendsNameFromUrl(url)
        val fileName = url.substring(url.lastIndexOf('/') + 1, url.length - extendsName.length)

        return fileName + if (spliceDate) "_" + TimeUtils.date2String(
            Date(),
            "yyyy-MM-dd"
        ) + extendsName else extendsName
    }

    /**
     * 获取当前下载链接扩展文件
     */
    fun getFileExtendsNameFromUrl(url: String) =
        url.substringAfterLast('/').let { if ('.' in it) it.substring(it.lastIndexOf('.')) else "" }

    /**
     * Reports whether this app may install packages, and API 26 and below answer true without
     * asking the package manager.
     */
    fun canRequestPackageInstalls(context: Context): Boolean {
        // <= 26
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            true
        } else context.packageManager.canRequestPackageInstalls()
    }

    /**
     *
     * 安装APK
     */
    fun installApk(filePath: String?, activity: FragmentActivity, needPathConvent: Boolean) {

        if (filePath == null) {
            LogUtils.e("安装包路径不能为空")
            return
        }

        val file = File(filePath)

        if (!file.exists()) {
            ToastUtils.showShort(
                activity,
                "安装包不存在,请重新下载"
            )
            return
        }

        // The settings page opens only above API 26 when the permission is missing. Nothing here
        // resumes the install, and the result, with request code 0, goes to the activity's
        // onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            if (!canRequestPackageInstalls(activity)) {

                showSettingPackageInstall(activity)

            } else {

                install24(activity, file, needPathConvent)
            }

        } else {

            installBelow24(activity, file)
        }

    }

    fun showSettingPackageInstall(activity: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogUtils.e("SettingPackageInstall", ">= Build.VERSION_CODES.O")
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            val packageURI = Uri.parse("package:${activity.packageName}")
            intent.data = packageURI
            activity.startActivityForResult(intent, 0)
        } else {
            LogUtils.e("VERSION.SDK_INT < O")
        }
    }

    /**
     * 7.0以下
     */
    fun installBelow24(context: Context, file: File?) {

        val intent = Intent(Intent.ACTION_VIEW)

        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(
            Uri.fromFile(file),
            "application/vnd.android.package-archive"
        )

        context.startActivity(intent)
    }


    /**
     * 7.0及以上
     */
    fun install24(context: Context, file: File, needPathConvent: Boolean) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            val contentUri =
                if (needPathConvent) FileProvider.getUriForFile(context,
                    "${context.packageName}.fileProvider",
                    file) else Uri.fromFile(file)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")

            // Any exception, such as a file outside the provider's paths or no activity to handle
            // the intent, is caught and dropped, so the call returns quietly.
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

}
