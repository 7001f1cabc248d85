/*
 * Central holder of app-wide settings: server base addresses, the payment app id, endpoint paths,
 * event keys and a few mutable globals. The const vals are compile-time constants inlined at each
 * use. The top-level vars are shared state that other code can overwrite at runtime; DEVICE_ID,
 * for instance, is assigned by DeviceUtil once storage permission is granted. The nested objects
 * only group names and hold no behaviour.
 */
package com.melmenia.lib_base.constants

object BConstants {

    //正式
    const val RELEASE_URL = "https://h5-api.appbox.example"
    /**
     * Nothing in this object chooses between the base addresses; each caller picks one.
     */
    const val RELEASE_NEW_URL = "https://wap-api.gamehub.example"
    //内网测试环境
    const val RELEASE_NEW_URL_LOCAL = "http://10.0.1.130:18182"

    //测试
    const val TEST_URL = ""

    //微信支付相关
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    //上传文件
    const val UPLOAD_FILE = "/boxad/file/uploadFileToAliyun"


    /**
     * Keeps its initial value until DeviceUtil.getUniqueDeviceId reads the id file inside its
     * permission callback, so code that reads it earlier, or after a denial, sees no id.
     */
    var DEVICE_ID = ""//设备唯一ID

    /**
     * Declared as a var rather than const, so the default channel code can be replaced at runtime
     * and later reads see the new value.
     */
    var AGENT_CODE = "cps001"//渠道代码

    //用户协议
    var USER_PROTOCOL = "http://h5.appbox.example/app1Xieyi"

    //隐私协议
    var PRIVACY_PROTOCOL = "http://h5.appbox.example/app1Yinsi"

    var BOX_INDEX = 5

    object SP_KEY {

    }

    object PARAM_KEY {

    }

    /**
     * String keys that identify events; the sending and receiving sides match on the exact string,
     * so code that spells a literal instead of referencing these constants falls out of step when
     * a value changes.
     */
    object BUS_KEY {
        //登录成功
        const val LOGIN_SUCCESS = "login_success"

        //退出登录成功
        const val LOGOUT_SUCCESS = "logout_success"
        //修改头像
        const val EDIT_AVATAR = "edit_avatar"
        //修改昵称
        const val EDIT_NICK_NAME = "edit_nick_name"

        //首页切换导航
        const val HOME_SWITCH_NAV = "home_switch_nav"

        const val REFRESH_DIAMOND = "refresh_diamond"

        //实名认证成功
        const val REAL_NAME_SUCCESS = "real_name_success"
        //授权隐私
        const val BUS_KEY_GRANT_PRIVACY = "grant_privacy"

        //抽奖结束关闭小结果界面
        const val CLOSE_RESULT = "close_result_page"

        //下载完成字段
        const val APK_DOWNLOAD_COMPLETE_FOR_UPDATE = "apk_download_complete_for_update"
    }

    /**
     * Endpoint paths that each begin with a slash and carry no host, so they have to be joined to
     * a base address such as RELEASE_URL or RELEASE_NEW_URL before use.
     */
    object URL {
        //检查更新
        const val CHECK_UPDATE = "/appUpgrade/android"

        const val BOX_LIST = "/box-api/boxIndex/box-list"

        const val PAY = "/box-api/blindbox/index/open-box"

        //开盒前支付接口下单
        const val PAY_INFO = "/box-api/blindbox/index/boxInfo"

        const val PAY2 = "/h5/member/pay/aliInvoking"

        //福利码兑换
        const val WELFARE_CODE_EXCHANGE = "/h5/member/pay/vipCode"

        //获取验证码
        const val VCODE_AFTER_LOGIN = "/apph5/blindbox/game-pay/getCode"

        const val PTB_CONVERT_ZS = "/apph5/blindbox/game-pay/ptbConvertDiamond"

        //试玩列表
        const val FREE_PLAY_LIST = "/box-api/boxIndex/box-demo-list"

        //试玩结果
        const val FREE_PLAY_RESULT = "/box-api/boxIndex/box-demo-random-win"

        //首页列表
        const val OBTAIN_HOME_BANNER = "/h5/pass/index/gameList"

        //获取预约列表
        const val OBTAIN_RESERVATION_LIST = "/h5/pass/gameShipinList"

        //预约详情
        const val RESERVATION_DETAIL = "/h5/gameShipinDetail"

        //添加预约详情
        const val ADD_RESERVATION = "/h5/add/gameShipinYuyue"

        //板块中心上下架
        const val OFF_THE_SHELF = "/h5/part-transaction/soldOut"

        //板块中心起拍价格调整
        const val CHANGE_AMOUNT = "/h5/part-transaction/updateMoney"

        //玩过的游戏
        const val OBTAIN_PLAYED_GAME = "/h5/playedGameList"

        //积分任务
        const val OBTAIN_AWARD_TASK_LIST = "/h5/myTaskList"

        //领取积分任务
        const val RECEIVER_AWARD_TASK = "/h5/getIntegral/"

        //我的推广
        const val OBTAIN_PROMOTION = "/h5/myPromotionInfo"

        //我的游戏币收支概览
        const val OBTAIN_WALLET_RECORD = "/h5/my/ptbPayList"

        //积分任务记录
        const val OBTAIN_INTEGRAL_RECORD = "/api/h5/myTaskLogList"

        //安卓上报下载地址
        const val OBTAIN_DOWNLOAD_URL = "/h5/gameDownloadUrl"


        //获取等待开服游戏
        const val OBTAIN_OPEN_SERVER_LIST = "/h5/pass/gameOpenServiceList"

        //添加地址
        const val ADD_ADDRESS = "/box-api/blindbox/user-address/add"

        //修改地址
        const val EDIT_ADDRESS = "/box-api/blindbox/user-address/update"

        //删除地址
        const val DELETE_ADDRESS = "/box-api/blindbox/user-address/delete"

        //获取地址列表
        const val RECEIVER_ADDRESS = "/box-api/blindbox/user-address/list"

        //省份地址
        const val PROVINCE_LIST = "/sys-region/province"

        //下级地区列表
        const val AREA_LIST = "/sys-region/getchildren"

        //回收
        const val RECYCLEING = "/apph5/blindbox/order-product/recycle"

        //我的奖品
        const val MY_PRIZES = "/apph5/blindbox/order-product/list"

    }

}
