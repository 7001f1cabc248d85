/*
 * Counts down 60 seconds in one-second ticks, writing the remaining seconds into LoginActivity's
 * tvCode and restoring its label and main colour at the end.
 */
package com.melmenia.quanfuli.ui.activity

import android.os.CountDownTimer
import com.blankj.utilcode.util.ColorUtils
import com.melmenia.quanfuli.R

class VCodeCountDownTimer(private val activity: LoginActivity) : CountDownTimer(60000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59500 ms shows as 59s.
        activity.binding.tvCode.text = "重新获取(" + millisUntilFinished / 1000 + "s)"
    }

    override fun onFinish() {
        activity.binding.tvCode.text = "获取验证码"
        activity.binding.tvCode.setTextColor(ColorUtils.getColor(R.color.main_color))
    }
}
