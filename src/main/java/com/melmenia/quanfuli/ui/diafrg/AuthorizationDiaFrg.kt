/*
 * Shows a centered, dimmed consent dialog whose body text links to the user agreement and privacy
 * policy pages, and reports the user's cancel or agree choice to an optional
 * DiaFrgOnClickListener. onCreateView inflates the binding and only then runs initUI, initData and
 * setListener, because dealWithStrShader and the button wiring both need the binding. The listener
 * should be attached with setDiaFrgOnClickListener before the user presses a button; when none is
 * set, both buttons only dismiss the dialog.
 */
package com.melmenia.quanfuli.ui.diafrg

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmenia.lib_base.base.BaseDiaFrg
import com.melmenia.lib_base.constants.BConstants
import com.melmenia.lib_base.internal.extfun.clickWithTrigger
import com.melmenia.lib_base.internal.inter.DiaFrgOnClickListener
import com.melmenia.quanfuli.databinding.DiafrgAuthorizationBinding
import com.melmenia.quanfuli.ui.activity.CommonWebViewActivity

/**
 * @description 隐私协议授权弹框
 */
class AuthorizationDiaFrg : BaseDiaFrg() {

    /**
     * Assigned in onCreateView; because it is lateinit, any read before that throws.
     */
    lateinit var binding: DiafrgAuthorizationBinding
    var mListener: DiaFrgOnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DiafrgAuthorizationBinding.inflate(layoutInflater)
        initUI()
        initData()
        setListener()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        /*设置dialog样式*/
        val window = dialog!!.window
        // dialog and its window exist by the time onStart runs for a shown dialog fragment;
        // passing 0 sets no window animation style resource.
        window!!.setWindowAnimations(0)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params =  window.attributes
        params.dimAmount = 0.75f // 阴影深度
        params.gravity =  Gravity.CENTER
        // Assigning the edited params back to the window makes it apply the 0.75 dim and the
        // centered gravity.
        window.attributes = params
    }

    //点击事件
    fun setDiaFrgOnClickListener(callback: DiaFrgOnClickListener): AuthorizationDiaFrg {
        // Returns this so the call can be chained right after construction, as in
        // AuthorizationDiaFrg().setDiaFrgOnClickListener(callback).
        this.mListener = callback
        return this
    }

    override fun initUI() {
        dealWithStrShader()
    }

    override fun initData() {

    }

    override fun setListener() {
        // Each button dismisses first and then notifies the listener; dismissAllowingStateLoss
        // lets the dismissal go through even after the host has saved its state, and the ?. call
        // skips the callback when no listener was registered.
        binding.tvBtnCancel.clickWithTrigger {
            dismissAllowingStateLoss()
            mListener?.cancel()
        }
        binding.tvBtnAgree.clickWithTrigger {
            dismissAllowingStateLoss()
            mListener?.sure("")
        }
    }

    /**
     * 加载数据-协议文字加颜色和点击事件
     */
    fun dealWithStrShader() {
        // The span offsets below are character indices into this exact string: 《用户使用协议》 occupies
        // 11 to 18 and 《隐私政策》 occupies 20 to 25, so any change to the wording means recomputing
        // them.
        val content = "我们根据相关法律制定了《用户使用协议》和《隐私政策》，请点击同意之前仔细阅读并充分理解相关条款。"
        //可点击的文字对象
        val mSpannableUser: SpannableStringBuilder = SpannableStringBuilder(content)
        val mUrlClickSpanListener: ClickableSpan = object : ClickableSpan() {

            //重写父类点击事件
            override fun onClick(widget: View) {
                // requireContext throws if the fragment is no longer attached when the link is
                // tapped.
                val intent = Intent(requireContext(), CommonWebViewActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", BConstants.USER_PROTOCOL)
                startActivity(intent)
            }

            //重写updateDrawState方法，我们可以给TextView设置字体颜色,背景颜色等等...
            override fun updateDrawState(textPaint: TextPaint) {
                // Takes the TextView's link color and drops the underline; the ForegroundColorSpan
                // added later over the same range then decides the final color.
                textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = false //去掉下划线
            }
        }
        val mUrlClickSpanListener1: ClickableSpan = object : ClickableSpan() {

            //重写父类点击事件
            override fun onClick(widget: View) {
                val intent = Intent(requireContext(), CommonWebViewActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", BConstants.PRIVACY_PROTOCOL)
                startActivity(intent)
            }

            //重写updateDrawState方法，我们可以给TextView设置字体颜色,背景颜色等等...
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = false //去掉下划线
            }
        }
        //设置文字的前景色
        val mForegroundColorSpan1 = ForegroundColorSpan(Color.parseColor("#FFDD4E03"))
        val mForegroundColorSpan2 = ForegroundColorSpan(Color.parseColor("#FFDD4E03"))

        //设置部分文字点击事件
        mSpannableUser.setSpan(mUrlClickSpanListener, 11,19, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mSpannableUser.setSpan(mUrlClickSpanListener1, 20,26, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        //设置部分文字颜色（在点击事件之后设置，覆盖链接颜色）
        mSpannableUser.setSpan(mForegroundColorSpan1,11, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mSpannableUser.setSpan(mForegroundColorSpan2,20, 26, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        //赋值给文本
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        //去掉点击事件后的高亮
        binding.tvContent.highlightColor = resources.getColor(android.R.color.transparent)
        binding.tvContent.text = mSpannableUser
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
