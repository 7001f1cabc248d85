/*
 * Phone-number login that uses an SMS code. The code button checks that the phone field is
 * non-blank and 11 characters long, requests a code and, on success, starts a 60-second countdown
 * on the button. The login button checks the phone, the code and the agreement checkbox in that
 * order, then sends mobile, verifyCode and type. A response with a non-null result is kept in
 * BaseApplication, saved as JSON in the "user" preferences, and announced with LOGIN_SUCCESS so
 * HomeActivity can switch tabs before this screen finishes. Request subscriptions and the timer
 * are released in onDestroy.
 */
package com.melmenia.quanfuli.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.base.BaseActivity
import com.melmenia.lib_base.constants.BConstants
import com.melmenia.lib_base.data.bean.response.LoginResponse
import com.melmenia.lib_base.internal.extfun.clickWithTrigger
import com.melmenia.lib_base.internal.utils.ToastUtils
import com.melmenia.lib_base.net.http.CustomResponseBodyObserver
import com.melmenia.lib_base.net.http.RetrofitManager
import com.melmenia.quanfuli.R
import com.melmenia.quanfuli.databinding.ActLoginBinding
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

class LoginActivity : BaseActivity() {
    lateinit var binding: ActLoginBinding

    /**
     * Holds the running countdown so that onDestroy can cancel it.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Agreement checkbox state, flipped on each tap of ivCheck and required before login.
     */
    private var isCheck = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActLoginBinding.inflate(layoutInflater)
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
    }

    private fun loginOrRegister() {
        // Both requests fill the same getBodyParams() map, and each starts with these two calls
        // before adding its own keys.
        clearBodyParam()
        initBodyParam()
        getBodyParams().put("mobile", binding.etPhone.text.toString())
        getBodyParams().put("verifyCode", binding.etCode.text.toString())
        getBodyParams().put("type", 1)
        RetrofitManager.instance.login(object : CustomResponseBodyObserver<ResponseBody>() {
            override fun onSubscribe(d: Disposable) {
                // Ties the subscription to this activity so removeDisposables in onDestroy can
                // drop it.
                addDisposables(this@LoginActivity, d)
            }

            override fun specificHandle(responseBody: String?) {
                val response = GsonUtils.fromJson<LoginResponse>(responseBody, LoginResponse::class.java)
                // If the result is null, nothing happens: there is no toast, and the screen stays
                // open.
                if (response.result != null) {
                    BaseApplication.instance?.userInfo = response

                    // Passing true makes SPUtils commit synchronously, so the saved user is
                    // written before the activity finishes.
                    SPUtils.getInstance("user").put("userInfo", GsonUtils.toJson(response), true)

                    // Posted before finish so that HomeActivity's loginSuccessCallBack can open
                    // the tab stored in jumpPage.
                    BusUtils.post(BConstants.BUS_KEY.LOGIN_SUCCESS)

                    ToastUtils.showShort(this@LoginActivity, "登录成功")
                    finish()
                }
            }

            override fun handleException(ret: String, msg: String?) {
                // A null message fails silently, with no toast.
                msg?.let {
                    ToastUtils.showShort(this@LoginActivity, it)
                }
            }

        }, getBodyParams())
    }

    private fun sendVCode(phone: String) {
        clearBodyParam()
        initBodyParam()
        getBodyParams().put("mobile", phone)
        RetrofitManager.instance.sendCode(object : CustomResponseBodyObserver<ResponseBody>() {
            override fun onSubscribe(d: Disposable) {
                addDisposables(this@LoginActivity, d)
            }

            override fun specificHandle(responseBody: String?) {
                ToastUtils.showShort(this@LoginActivity, "发送验证码")
                // This colour stays until VCodeCountDownTimer.onFinish restores main_color.
                binding.tvCode.setTextColor(Color.parseColor("#4D000000"))
                // The timer writes the remaining seconds into tvCode every second for 60 seconds.
                mCountDownTimer = VCodeCountDownTimer(this@LoginActivity)
                mCountDownTimer?.start()
            }

            override fun handleException(ret: String, msg: String?) {
                msg?.let {
                    ToastUtils.showShort(this@LoginActivity, it)
                }
            }

        }, getBodyParams())
    }


    override fun setListener() {
        binding.ivBack.clickWithTrigger { finish() }

        binding.ivCheck.clickWithTrigger {
            // Swaps the icon according to the old state first, then flips the flag.
            if (!isCheck) {
                binding.ivCheck.setImageResource(R.mipmap.ic_checked)
            } else {
                binding.ivCheck.setImageResource(R.mipmap.ic_uncheck)
            }
            isCheck = !isCheck
        }

        // A second tap within 200 ms is ignored, to block repeat sends.
        binding.tvCode.clickWithTrigger(200) {
            if (binding.etPhone.text.isNullOrBlank()) {
                ToastUtils.showShort(this@LoginActivity, "手机号码不能为空")
                return@clickWithTrigger
            }
            // Only the length is checked, so any 11 characters pass, for example "1380013800a".
            if (binding.etPhone.text.toString().length != 11) {
                ToastUtils.showShort(this@LoginActivity, "手机号码格式不正确")
                return@clickWithTrigger
            }
            sendVCode(binding.etPhone.text.toString())
        }

        binding.tvUserProtocol.clickWithTrigger {
            val intent = Intent(this, CommonWebViewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", BConstants.USER_PROTOCOL)
            startActivity(intent)
        }

        binding.tvPrivacyProtocol.clickWithTrigger {
            val intent = Intent(this, CommonWebViewActivity::class.java)
            intent.putExtra("title", "隐私协议")
            intent.putExtra("url", BConstants.PRIVACY_PROTOCOL)
            startActivity(intent)
        }

        // Checks run in order, and only the toast for the first failing check is shown.
        binding.btnLogin.clickWithTrigger(300) {
            if (binding.etPhone.text.isNullOrBlank()) {
                ToastUtils.showShort(this@LoginActivity, "手机号码不能为空")
                return@clickWithTrigger
            }
            if (binding.etPhone.text.toString().length != 11) {
                ToastUtils.showShort(this@LoginActivity, "手机号码格式不正确")
                return@clickWithTrigger
            }

            if (binding.etCode.text.isNullOrBlank()) {
                ToastUtils.showShort(this@LoginActivity, "验证码不能为空")
                return@clickWithTrigger
            }

            // Login is blocked until the checkbox has been ticked at least an odd number of times.
            if (!isCheck) {
                ToastUtils.showShort(this@LoginActivity, "请阅读并同意相关协议")
                return@clickWithTrigger
            }

            loginOrRegister()
        }
    }



    override fun onDestroy() {
        // Cancelling stops ticks from writing into the binding of a destroyed activity.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        // Drops the subscriptions added through addDisposables so that callbacks do not reach this
        // activity after destruction.
        removeDisposables(this)
        super.onDestroy()
    }
}
