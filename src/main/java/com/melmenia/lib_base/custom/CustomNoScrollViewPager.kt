package com.melmenia.lib_base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that does not swipe: pages change only through setCurrentItem.
 */
class CustomNoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Returning false here and in onInterceptTouchEvent keeps any touch from starting a drag,
     * while children still get their taps.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
