/*
 * Base for response beans whose status, code and message use Delegates.notNull, so reading one
 * before it is assigned throws IllegalStateException.
 */
package com.melmenia.lib_base.data.bean.response

import kotlin.properties.Delegates

open class BaseResponse {
    /**
     * 请求状态
     */
    var status: Boolean by Delegates.notNull()

    /**
     * 状态码
     */
    var code: String by Delegates.notNull()

    /**
     * 提示信息
     */
    var message: String by Delegates.notNull()
}
