package com.melmenia.quanfuli.data.response

/**
 * The getAccountInfo reply: the account's mobile and whether it is a VIP.
 */
class UserInfoResponse {
    /**
     * Defaults keep result, mobile and vipAccount non-null when the reply leaves them out.
     */
    var result: Account = Account()

    class Account {
        var mobile: String = ""
        var vipAccount: Boolean = false
    }
}
