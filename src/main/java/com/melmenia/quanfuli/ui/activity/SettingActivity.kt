/*
 * Shows account settings: the logged-in phone number both in full and masked, links to the user
 * agreement and the privacy policy, and a logout action. onCreate inflates the view binding first,
 * because initData and setListener both write to it, and then runs initUI, initData and
 * setListener in that order. Both agreement links open CommonWebViewActivity with "title" and
 * "url" extras. Logout clears the stored user on BaseApplication, posts LOGOUT_SUCCESS through
 * BusUtils and closes the screen.
 */
package com.melmenia.quanfuli.ui.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BusUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.base.BaseActivity
import com.melmenia.lib_base.constants.BConstants
import com.melmenia.lib_base.internal.extfun.clickWithTrigger
import com.melmenia.quanfuli.databinding.ActSettingBinding

class SettingActivity : BaseActivity() {

    lateinit var binding: ActSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()
        initData()
        setListener()
    }

    override fun initUI() {
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarEnable(false)
            .init()
    }

    override fun initData() {

        binding.tvName.text = BaseApplication.instance?.userInfo?.tel.toString()
        // 手机号中间四位打码显示
        binding.tvPhone.text = "${BaseApplication.instance?.userInfo?.tel?.substring(0,3)}" +"****" + "${BaseApplication.instance?.userInfo?.tel?.substring(7)}"

    }

    override fun setListener() {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.lltYhxy.clickWithTrigger {
            val intent = Intent(this, CommonWebViewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", BConstants.USER_PROTOCOL)
            startActivity(intent)
        }
        binding.lltYsxy.clickWithTrigger {
            val intent = Intent(this, CommonWebViewActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("url", BConstants.PRIVACY_PROTOCOL)
            startActivity(intent)
        }
        binding.tvBtnLogout.clickWithTrigger {
            // The session is cleared first, so the user info is already gone when LOGOUT_SUCCESS
            // is posted and the screen finishes.
            BaseApplication.instance?.clearUserInfo(false)
            BusUtils.post(BConstants.BUS_KEY.LOGOUT_SUCCESS)
            finish()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
