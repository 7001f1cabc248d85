/*
 * Keeps a token both in memory and in SPUtils under the key cookie, writing with commit;
 * getCookieToken reloads from storage only when the cached copy is blank.
 */
package com.melmenia.lib_base.internal.utils

import com.blankj.utilcode.util.SPUtils

object CookieUtils {

    var mToken: String=""

    fun saveToken(token: String) {
        mToken = token
        SPUtils.getInstance().put("cookie", token, true)
    }

    fun getCookieToken(): String {
        if (mToken.isNullOrBlank()) {
            mToken = SPUtils.getInstance().getString("cookie", "")
        }
        return mToken
    }
}
