/*
 * Entry screen that asks for consent once and then waits three seconds before opening
 * HomeActivity. initData reads the "isGrant" flag from SPUtils. If the flag is set, the countdown
 * starts at once. If not, AuthorizationDiaFrg is shown, and it either stores the flag and starts
 * the countdown or ends the process. The timer is kept in mCountDownTimer so that onDestroy can
 * cancel it.
 */
package com.melmenia.quanfuli.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melmenia.lib_base.base.BaseActivity
import com.melmenia.lib_base.internal.inter.DiaFrgOnClickListener
import com.melmenia.quanfuli.databinding.ActSplashBinding
import com.melmenia.quanfuli.ui.diafrg.AuthorizationDiaFrg
import kotlin.system.exitProcess

class SplashActivity : BaseActivity() {
    lateinit var binding: ActSplashBinding
    var mCountDownTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is not the task root and the intent carries an action, it closes at
        // once. It returns before inflating anything, so no second consent dialog or timer starts.
        if (!isTaskRoot && intent.action != null) {
            finish()
            return
        }
        binding = ActSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        initData()
        setListener()
    }

    override fun initUI() {
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false).navigationBarDarkIcon(false)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarEnable(false)
            .init()
    }

    private fun startCountDown() {
        // Runs 3000 ms in total with 1000 ms ticks; the ticks do nothing, and only onFinish acts.
        mCountDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                finish()
            }
        }
        mCountDownTimer?.start()
    }

    override fun initData() {
        if (SPUtils.getInstance()
                .getBoolean("isGrant", false)
        ) {
            startCountDown()
        }else{
            AuthorizationDiaFrg().setDiaFrgOnClickListener(object :
                DiaFrgOnClickListener {
                override fun sure(obj: Any?) {
                    SPUtils.getInstance()
                        .put("isGrant", true, true)
                    startCountDown()

                }

                override fun cancel() {
                    // Declining consent ends the whole process, not just this screen.
                    finish()
                    exitProcess(0)

                }
            })
                .show(supportFragmentManager, "")
        }

    }

    override fun setListener() {
    }

    override fun onDestroy() {
        // Cancelling here stops onFinish from opening HomeActivity after the splash has been
        // destroyed.
        mCountDownTimer?.cancel()
        super.onDestroy()
    }
}
