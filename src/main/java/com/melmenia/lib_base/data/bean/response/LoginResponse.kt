package com.melmenia.lib_base.data.bean.response

/**
 * The login reply; its result is the account that logged in. The app keeps it as JSON and reads
 * the user's token, tel and uid through it. Not a BaseResponse: Gson can't read back the
 * delegates that BaseResponse keeps its fields in.
 */
class LoginResponse {
    /**
     * Null when the reply carries no result; then token, tel and uid are all null as well.
     */
    var result: Account? = null

    val token: String?
        get() = result?.token

    val tel: String?
        get() = result?.tel

    val uid: String?
        get() = result?.uid

    class Account {
        var uid: String? = null
        var tel: String? = null
        var token: String? = null
    }
}
