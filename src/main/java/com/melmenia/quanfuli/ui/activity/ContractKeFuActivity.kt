/*
 * A contact screen whose three entries each start a phone call through callPhone, once the
 * CALL_PHONE runtime permission is held. XXPermissions checks the permission first. If it is
 * already granted, the ACTION_CALL intent starts at once; otherwise a request is made, and the
 * call starts only when every requested permission is granted. A denial shows a toast, with
 * different text for a permanent refusal and a plain one. The back icon finishes the activity.
 */
package com.melmenia.quanfuli.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melmenia.lib_base.base.BaseActivity
import com.melmenia.lib_base.internal.extfun.clickWithTrigger
import com.melmenia.lib_base.internal.utils.ToastUtils
import com.melmenia.quanfuli.databinding.ActContractKefuBinding

class ContractKeFuActivity : BaseActivity() {
    lateinit var binding: ActContractKefuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActContractKefuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.initUI()
        this.initData()
        this.setListener()
    }


    override fun initUI() {
        //设置状态栏及底部Bar颜色和字体颜色
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(false)//状态栏字体为亮色
            .navigationBarDarkIcon(false)//导航栏图标为亮色
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//隐藏导航栏
            .navigationBarEnable(false)
            .init()
    }

    override fun initData() {

    }

    override fun setListener() {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        // All three entries share the same action, so each one dials the same number.
        binding.lltDhkf.clickWithTrigger {
            callPhone()
        }
        binding.lltZxkf.clickWithTrigger {
            callPhone()
        }
        binding.lltZixun.clickWithTrigger {
            callPhone()
        }

    }

    private fun callPhone() {
        // ACTION_CALL dials without asking the user to confirm, so the permission has to be held
        // before startActivity.
        if (XXPermissions.isGranted(this, Permission.CALL_PHONE)) {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:01234567890")
            startActivity(intent)
        } else {
            XXPermissions.with(this)
                .permission(Permission.CALL_PHONE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // all is false when only part of the requested list was granted; returning
                        // here means no call is made.
                        if (!all) {
                            return
                        }
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:01234567890")
                        startActivity(intent)
                        LogUtils.e("申请权限成功")
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // never is true when the user has chosen not to be asked again, so the
                        // permission can then be granted only by hand in settings.
                        if (never) {
                            ToastUtils.showShort(this@ContractKeFuActivity, "被永久拒绝授权，请手动授予拨打电话权限")
                        } else {
                            ToastUtils.showShort(this@ContractKeFuActivity, "获取拨打电话权限失败")
                        }
                    }
                })
        }
    }

}
