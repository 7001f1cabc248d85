/*
 * Serializes a parameter map to a JSON string with Gson and wraps it as an OkHttp request body
 * with the application/json media type.
 */
package com.melmenia.lib_base.internal.utils

import com.blankj.utilcode.util.GsonUtils

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object Map2RequestBodyUtils {

    /**
     * 将参数 Map 转换为 JSON 格式的 RequestBody
     */
    fun convert(params: HashMap<String, Any>): RequestBody {

        val paramsJson = GsonUtils.toJson(params)

        return paramsJson.toRequestBody("application/json".toMediaTypeOrNull())

    }
}
