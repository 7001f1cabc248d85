/*
 * Maintains a device id in config/lykj.ini under the external storage root. getUniqueDeviceId asks
 * for storage read and write permissions. Once they are granted, it creates the folder, calls
 * saveUniqueDeviceId when the file is missing or blank, reads the file and publishes the text to
 * BConstants.DEVICE_ID. saveUniqueDeviceId runs its own permission request and writes the id from
 * DeviceUtils inside that callback. Because the results arrive through callbacks, the caller gets
 * whatever deviceId holds when request returns.
 */
package com.melmenia.lib_base.internal.utils

import android.Manifest
import android.app.Activity
import android.os.Environment
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melmenia.lib_base.constants.BConstants
import java.io.File

object DeviceUtil {
    /* 读取设备ID */
    fun getUniqueDeviceId(activity: Activity):String {
        // Captured and assigned by the onGranted callback; it reaches the caller only if that
        // callback has already run before the return below.
        var deviceId = ""
        //进行动态权限校验
        XXPermissions.with(activity)
            .permission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    try {
                        //需要判断是否插入外置存储设备
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                            // This return leaves only onGranted, so with unmounted storage neither
                            // the file nor DEVICE_ID is touched.
                            return
                        LogUtils.e("外置存储正常挂载")
                        //外置本地路径
                        val outSidePath = Environment.getExternalStorageDirectory().toString() + "/config"
                        //创建文件夹或文件的目录
                        val folderPath = File(outSidePath)
                        // Must match the path built in saveUniqueDeviceId, or the id would be
                        // written to one file and read from another.
                        val savePath = File("$folderPath/lykj.ini")
                        //判断文件夹是否存在
                        if (!folderPath.exists())
                            folderPath.mkdirs()//创建文件夹
                        //判断文件是否存在
                        if (!savePath.exists())
                            saveUniqueDeviceId(activity)//不存在创建文件
                        //读取保存数据
                        deviceId = FileIOUtils.readFile2String(savePath)
                        if (deviceId.isNullOrBlank())
                            saveUniqueDeviceId(activity)
                        //授权晚于返回时，ID由此交给请求参数
                        BConstants.DEVICE_ID = deviceId
                        LogUtils.e("Path: $savePath Read: $deviceId")
                    }
                    catch (ex: Exception)
                    { ex.printStackTrace() }
                }

                // On denial only a toast is shown; DEVICE_ID keeps its previous value and nothing
                // is written.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    ToastUtils.showShort(activity,"请先授予读写存储权限")
                }
            })
        return deviceId
    }

    /* 保存设备ID */
    fun saveUniqueDeviceId(activity: Activity) {
        // Fetched before the permission prompt, so the value written is fixed at call time no
        // matter when the grant arrives.
        val udId = DeviceUtils.getUniqueDeviceId()
        //进行动态权限校验
        XXPermissions.with(activity)
            .permission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    try {
                        //外置本地路径
                        val outSidePath = Environment.getExternalStorageDirectory().toString() + "/config"
                        //创建文件夹或文件的目录
                        val folderPath = File(outSidePath)

                        val savePath = "$folderPath/lykj.ini"

                        //判断文件夹是否存在
                        if (!folderPath.exists())
                            folderPath.mkdirs()//创建文件夹

                        // Replaces the file content rather than appending, so the file holds a
                        // single id.
                        FileIOUtils.writeFileFromString(savePath,udId)
                        LogUtils.e("Path: $savePath Write: $udId")
                    }
                    catch (ex: Exception)
                    { ex.printStackTrace() }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    ToastUtils.showShort(activity.applicationContext,"请先授予读写存储权限")
                }
            })
    }
}
