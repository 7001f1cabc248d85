/*
 * Keeps the device OAID in memory and in SharedPreferences under the key "oaid". getOaid reads
 * memory, then preferences, then starts init. Because the SDK reports back in a callback, a first
 * call can return a blank value that later calls see filled.
 */
package com.melmenia.lib_base.internal.utils

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.bun.miitmdid.core.MdidSdkHelper

object oaidHelper {

    private var oaid: String = ""


    fun getOaid(): String {
        if (oaid.isBlank()) {
            oaid = SPStaticUtils.getString("oaid", "")
        }
        if (oaid.isBlank()) {
            init()
        }
        return oaid
    }


    fun init() {
        // 通过 MSA SDK 异步获取 OAID，成功后缓存到内存和 SP
        MdidSdkHelper.InitSdk(
            Utils.getApp(),
            true
        ) { success, supplier ->
            if (success) {
                if (supplier != null) {
                    // The value is stored only when the SDK succeeds and the supplier supports
                    // OAID, and otherwise both caches stay blank.
                    if (supplier.isSupported) {
                        oaid = supplier.oaid
                        SPStaticUtils.put(
                            "oaid", oaid
                        )
                    }
                }
            }
        }
    }
}
