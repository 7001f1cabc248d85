/*
 * Shows the user's profile page: a two-row option list that opens settings or customer service, a
 * header whose VIP labels and masked phone number come from a user-info request, and tap handlers
 * on header images. onCreateView inflates the binding and then runs initUI, initData and
 * setListener, all of which read it. onResume restyles the system bars and asks for user info
 * again each time the page comes back to the foreground. Network subscriptions are registered with
 * the base class under this fragment and released in onDestroy.
 */
package com.melmenia.quanfuli.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.base.BaseFragment
import com.melmenia.lib_base.internal.extfun.clickWithTrigger
import com.melmenia.lib_base.internal.utils.ToastUtils
import com.melmenia.lib_base.net.http.CustomResponseBodyObserver
import com.melmenia.lib_base.net.http.RetrofitManager
import com.melmenia.quanfuli.R
import com.melmenia.quanfuli.adapter.MineOptionAdapter
import com.melmenia.quanfuli.data.model.MineOptionModel
import com.melmenia.quanfuli.data.response.UserInfoResponse
import com.melmenia.quanfuli.databinding.FragMineBinding
import com.melmenia.quanfuli.ui.activity.ContractKeFuActivity
import com.melmenia.quanfuli.ui.activity.SettingActivity
import com.melmenia.quanfuli.ui.activity.VipActivity
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

class MineFragment : BaseFragment() {
    lateinit var binding: FragMineBinding
    private val mAdapter = MineOptionAdapter()
    /**
     * Backing list for mAdapter. It belongs to the fragment instance, so it outlives each view,
     * which is why initData clears it before adding the two rows again.
     */
    private val mData = ArrayList<MineOptionModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be inflated first because initUI, initData and setListener all use the
        // lateinit property and would throw if it were still unset.
        binding = FragMineBinding.inflate(layoutInflater)
        initUI()
        initData()
        setListener()
        return binding.root
    }

    override fun initUI() {
    }

    override fun initData() {
        val systemModel = MineOptionModel("系统设置", R.mipmap.ic_mine_xtsz, 1)
        val serverModel = MineOptionModel("联系客服", R.mipmap.ic_mine_lxkf, 2)
        mData.clear()
        mData.add(systemModel)
        mData.add(serverModel)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        binding.rcvSetting.layoutManager = manager
        binding.rcvSetting.setHasFixedSize(true)
        mAdapter.setNewInstance(mData)
        // Rows are matched by display name, so a row acts only if its name in initData equals one
        // of these strings exactly. A name with no matching branch does nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (mData[position].name) {
                "提现设置" -> {
                    ToastUtils.showShort(requireContext(), "点击了提现设置")
                }
                "返利订单" -> {
                    ToastUtils.showShort(requireContext(), "点击了返利订单")
                }
                "权益订单" -> {
                    ToastUtils.showShort(requireContext(), "点击了权益订单")
                }
                "系统设置" -> {
                    val intent = Intent(requireContext(), SettingActivity::class.java)
                    startActivity(intent)
                }
                "联系客服" -> {
                    val intent = Intent(requireContext(), ContractKeFuActivity::class.java)
                    startActivity(intent)
                }
            }
        }
        binding.rcvSetting.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        // VideoFragment applies light bar icons, so each page sets its own style when it resumes.
        // Here dark status and navigation icons are used and the navigation bar is hidden.
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarEnable(false)
            .init()
        // Requested on every resume rather than once, so the header updates after returning from
        // screens opened here, such as VipActivity.
        obtainUserInfo()
    }

    private fun obtainUserInfo() {
        // With no stored user info, the chained call gives null, and toString turns it into the
        // text null, which is then sent as the token.
        RetrofitManager.instance.obtainUserInfo(BaseApplication.instance?.getUserInfo()?.token.toString(),
            object : CustomResponseBodyObserver<ResponseBody>(){
                override fun specificHandle(responseBody: String?) {
                    val bean = GsonUtils.fromJson(responseBody, UserInfoResponse::class.java)
                    // VIP accounts hide the upgrade image and prompt. Other accounts see both, and
                    // tapping the image opens VipActivity.
                    if (bean.result.vipAccount) {
                        binding.ivVip.visibility = View.GONE
                        binding.tvOpenVip.visibility = View.GONE
                        binding.tvVip.text = "特权用户"
                    } else {
                        binding.ivVip.visibility = View.VISIBLE
                        binding.tvOpenVip.visibility = View.VISIBLE
                        binding.tvVip.text = "普通用户"
                    }
                    // An 11-character number keeps its first three and last four characters, e.g.
                    // 12345678901 becomes 123****8901. Any other length is shown unmasked.
                    if (bean.result.mobile.length == 11) {
                        binding.tvPhone.text = "${bean.result.mobile.substring(0,3)}****${bean.result.mobile.substring(7)}"
                    } else {
                        binding.tvPhone.text = bean.result.mobile
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // Registering under the fragment lets removeDisposables in onDestroy find this
                    // subscription.
                    addDisposables(this@MineFragment, d)
                }

                override fun handleException(ret: String, msg: String?) {
                    // Only a non-null message is shown as a toast.
                    msg?.let { ToastUtils.showShort(requireContext(), it) }
                }

            })
    }

    override fun setListener() {
        binding.ivRedPacket.clickWithTrigger {
            //红包规则
        }

        binding.ivVip.clickWithTrigger {
            startActivity(Intent(requireContext(),
                VipActivity::class.java))
        }

        binding.ivLeft.clickWithTrigger {
        }

        binding.ivRight.clickWithTrigger {
        }

        binding.ivAd.clickWithTrigger {
            //广告
        }
    }

    override fun onDestroy() {
        // Releases the subscriptions registered through onSubscribe in obtainUserInfo.
        removeDisposables(this)
        super.onDestroy()
    }
}
