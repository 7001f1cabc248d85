/*
 * Answers two questions through PackageManager: whether a given package is present, and what
 * version code this app has.
 */
package com.melmenia.lib_base.internal.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException

object PackageUtils{

    fun checkApk(context: Context, packageName: String): Boolean { //查看应用是否已经安装
        if ("" == packageName) {
            return false
        }
        var installed: Boolean
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept. A
            // missing name throws NameNotFoundException, which becomes false.
            context.packageManager
                .getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
            installed = true
        } catch (e: NameNotFoundException) {
            installed = false
        }
        return installed
    }



    /** 获取app版本 */
    fun getVersionCode(context: Context): Int {
        val packageManager = context.packageManager;
        var packInfo: PackageInfo? = null
        var version: Int = 0
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0)
            // Returns 0 if the lookup of the app's own package fails.
            version = packInfo.versionCode;
        } catch (e: NameNotFoundException) {
            e.printStackTrace();
        }
        return version;
    }


}
