/*
 * Debounces view clicks by keeping two values in the view's tags: the allowed interval set by
 * clickWithTrigger and the time of the previous click. Each click compares the current time with
 * the stored one and then overwrites it, whether or not the click went through.
 */
package com.melmenia.lib_base.internal.extfun

import android.view.View
import com.melmenia.lib_base.R

/** 记录上一次触发时间的Tag */
private fun <T : View> T.getTriggerLastTime(): Long {
    return if (getTag(R.id.triggerLastTimeKey) != null) getTag(R.id.triggerLastTimeKey) as Long else 0
}

private fun <T : View> T.setTriggerLastTime(value: Long) {
    setTag(R.id.triggerLastTimeKey, value)
}

/** 触发间隔时间Tag */
private fun <T : View> T.getTriggerDelay(): Long {
    return if (getTag(R.id.triggerDelayKey) != null) getTag(R.id.triggerDelayKey) as Long else -1
}

private fun <T : View> T.setTriggerDelay(value: Long) {
    setTag(R.id.triggerDelayKey, value)
}

/** 是否能被点击的标志 */
private fun <T : View> T.clickEnable(): Boolean {
    val currentTime: Long = System.currentTimeMillis()
    val triggerLastTime: Long = this.getTriggerLastTime()
    val triggerDelay: Long = this.getTriggerDelay()

    // Example with delay 1000: a previous click at 5000 ms and a current one at 5600 give 600,
    // which is below 1000, so the block is skipped. On the first click the stored time is 0, so
    // the whole epoch time is the difference and the click passes.
    val clickEnable = currentTime - triggerLastTime >= triggerDelay

    this.setTriggerLastTime(currentTime)

    return clickEnable
}

/**
 * 给控件增加一个内置延迟时间的点击事件
 * @param delay Long 延时时长，默认1000ms
 * @param block: (T) -> Unit 函数
 * @return Unit
 */
fun <T : View> T.clickWithTrigger(delay: Long = 1000, block: (T) -> Unit) {
    // 设置延迟时间
    setTriggerDelay(delay)

    this.setOnClickListener {
        if (clickEnable()) {
            block(this)
        }
    }
}
