/*
 * Small helpers that cut a file name or extension out of a path string and read the package name
 * out of an APK file on disk.
 */
package com.melmenia.lib_base.internal.utils

import android.content.Context
import android.content.pm.PackageManager

import java.io.File

object LYFileUtils {

    /**
     * 获取文件名称
     */
    fun getFileNameFromUrl(url: String): String {
        //通过 ‘/’ 判断文件名
        val index = url.lastIndexOf("/")

        return url.substring(index + 1)
    }

    /**
     * 获取后缀名
     */
    fun getFileExt(str: String) : String{
        // Keeps the dot, so "c.apk" gives ".apk".
        return str.substring(str.lastIndexOf("."))
    }


    /**
     * 获取apk的包名
     */
    fun getPkgName(context: Context, file: File) : String {

        val info = context.applicationContext.packageManager.getPackageArchiveInfo(file.path,
            PackageManager.GET_ACTIVITIES)

        // Stays empty when the archive cannot be parsed.
        var pkgName = ""

        if (info != null) {
            pkgName = info.applicationInfo!!.packageName
        }

        return pkgName
    }

}
