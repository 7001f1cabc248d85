/*
 * Hosts four tab fragments in a pager that is driven by a custom bottom bar, not by swiping tabs.
 * Every tab change goes through switchNav, which greys all four tabs, highlights one and jumps the
 * pager to the same index. The Mine tab needs a non-blank token: without one it stores 3 in
 * jumpPage and opens LoginActivity. The LOGIN_SUCCESS bus event then switches to jumpPage, and
 * LOGOUT_SUCCESS returns to tab 0. BusUtils registration in onCreate is paired with unregistration
 * in onDestroy.
 */
package com.melmenia.quanfuli.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.melmenia.lib_base.adapter.viewpager.FragmentSPAdapter
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.base.BaseActivity
import com.melmenia.lib_base.constants.BConstants
import com.melmenia.quanfuli.R
import com.melmenia.quanfuli.databinding.ActHomeBinding
import com.melmenia.quanfuli.ui.fragment.HomeFragment
import com.melmenia.quanfuli.ui.fragment.MineFragment
import com.melmenia.quanfuli.ui.fragment.VideoFragment
import com.melmenia.quanfuli.ui.fragment.VipFragment

class HomeActivity : BaseActivity() {
    lateinit var binding: ActHomeBinding

    /**
     * The order of insertion fixes the pager indices 0 to 3, which must match the cases in
     * switchNav and the click handlers.
     */
    val mFragments = arrayListOf<Fragment>()
    /**
     * Starts at 0 and is never reset, so after one login attempt from Mine it stays 3 for later
     * LOGIN_SUCCESS events.
     */
    var jumpPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnInterceptBack(true)
        // Registering before any bus post can arrive lets the annotated callbacks below receive
        // LOGIN_SUCCESS and LOGOUT_SUCCESS.
        BusUtils.register(this)
        binding = ActHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initUI must run before setListener because switchNav and the listeners use the adapter
        // and fragments set up here.
        initUI()
        initData()
        setListener()
    }

    override fun initUI() {
        mFragments.add(HomeFragment())
        mFragments.add(VideoFragment())
        mFragments.add(VipFragment())
        mFragments.add(MineFragment())
        val mAdapter = FragmentSPAdapter(supportFragmentManager, mFragments)
        // With four pages, a limit of 3 keeps every other page alive whichever tab is current, so
        // fragments are not rebuilt when switching.
        binding.cvpContent.offscreenPageLimit = 3
        binding.cvpContent.adapter = mAdapter
        // Sets both the initial highlight and the initial page, since the bar starts with no tab
        // selected.
        switchNav(0)
    }


    override fun initData() {
    }

    @BusUtils.Bus(tag = BConstants.BUS_KEY.LOGIN_SUCCESS)
    fun loginSuccessCallBack() {
        // Opens the tab recorded before login, or tab 0 if no tab was recorded.
        switchNav(jumpPage)
    }

    @BusUtils.Bus(tag = BConstants.BUS_KEY.LOGOUT_SUCCESS)
    fun logoutSuccessCallBack() {
        switchNav(0)
        LogUtils.e("退出登录")
    }

    override fun setListener() {
        binding.let {
            it.vNavHome.setOnClickListener {
                switchNav(0)
            }
            it.vNavVideo.setOnClickListener {
                switchNav(1)
            }
            it.vNavVip.setOnClickListener {
                switchNav(2)
            }
            it.vNavMine.setOnClickListener {
                // A missing application instance, missing user info, or a null or blank token all
                // count as logged out.
                val token = BaseApplication.instance?.userInfo?.token
                if (token.isNullOrBlank()) {
                    // Remember the target tab so it can be opened after login succeeds
                    jumpPage = 3
                    startActivity(Intent(this, LoginActivity::class.java))
                } else {
                    switchNav(3)
                }

            }
        }
    }


    /**
     * Paints all four tabs unselected, so switchNav only has to highlight one.
     */
    private fun resetNav() {
        binding.let {
            it.ivNavHome.setImageResource(R.mipmap.ic_nav_home_unselect)
            it.ivNavVideo.setImageResource(R.mipmap.ic_nav_video_unselect)
            it.ivNavVip.setImageResource(R.mipmap.ic_nav_vip_unselect)
            it.ivNavMine.setImageResource(R.mipmap.ic_nav_mine_unselect)

            it.tvNavHome.setTextColor(ContextCompat.getColor(this, R.color.grey_FFC6C6C6))
            it.tvNavVideo.setTextColor(ContextCompat.getColor(this, R.color.grey_FFC6C6C6))
            it.tvNavVip.setTextColor(ContextCompat.getColor(this, R.color.grey_FFC6C6C6))
            it.tvNavMine.setTextColor(ContextCompat.getColor(this, R.color.grey_FFC6C6C6))
        }
    }

    /**
     * For a position outside 0 to 3, no tab is highlighted, but the value is still passed to the
     * pager.
     */
    private fun switchNav(position: Int) {
        resetNav()
        when (position) {
            0 -> {
                binding.ivNavHome.setImageResource(R.mipmap.ic_nav_home_selected)
                binding.tvNavHome.setTextColor(ContextCompat.getColor(this, R.color.main_color))
            }

            1 -> {
                binding.ivNavVideo.setImageResource(R.mipmap.ic_nav_video_selected)
                binding.tvNavVideo.setTextColor(ContextCompat.getColor(this, R.color.main_color))
            }

            2 -> {
                binding.ivNavVip.setImageResource(R.mipmap.ic_nav_vip_selected)
                binding.tvNavVip.setTextColor(ContextCompat.getColor(this, R.color.main_color))
            }

            3 -> {
                binding.ivNavMine.setImageResource(R.mipmap.ic_nav_mine_selected)
                binding.tvNavMine.setTextColor(ContextCompat.getColor(this, R.color.main_color))
            }
        }
        // Passing false jumps straight to the page without the scroll animation.
        binding.cvpContent.setCurrentItem(position, false)
    }

    override fun onDestroy() {
        // Unregisters before super so that no bus callback reaches an activity being torn down.
        BusUtils.unregister(this)
        super.onDestroy()
    }
}
