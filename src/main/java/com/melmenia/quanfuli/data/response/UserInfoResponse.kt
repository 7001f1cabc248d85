package com.melmenia.quanfuli.data.response

import com.melmenia.lib_base.data.bean.response.BaseResponse

/**
 * The getAccountInfo reply: the account's mobile and whether it is a VIP.
 */
class UserInfoResponse : BaseResponse() {
    var result: Account = Account()

    class Account {
        var mobile: String = ""
        var vipAccount: Boolean = false
    }
}
