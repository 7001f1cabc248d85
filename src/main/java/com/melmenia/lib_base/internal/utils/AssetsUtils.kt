/*
 * Loads conf.json from the app's assets, parses it with Gson into ConfigModel and logs its agent
 * field. A missing asset, malformed JSON or any other exception is printed and turns into a null
 * result.
 */
package com.melmenia.lib_base.internal.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.melmenia.lib_base.data.model.ConfigModel
import java.io.InputStreamReader

object AssetsUtils {

    fun readConfigJson(): ConfigModel? {
        try {
            val open = Utils.getApp().assets.open("conf.json")
            val read = InputStreamReader(open)
            val json = read.use { it.readText() }
            val model = GsonUtils.fromJson(json, ConfigModel::class.java)
            LogUtils.e("config json:" + model.agent)
            return model
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
