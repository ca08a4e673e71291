/*
 * Base activity that fixes the startup order for every screen: layout first, then router
 * injection, event-bus registration, app bar, view model and finally views, so initViews can rely
 * on all of them. It also owns one lazily built loading dialog shared by the showProgress
 * overloads, and sizes layouts to a 375 dp design width.
 */
package com.bs.base.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.R
import com.bs.base.bean.MessageEvent
import com.bs.base.utils.AppManager
import com.bs.base.utils.ToastUtil
import com.bs.base.widget.LoadingDialog
import com.bs.base.widget.TitleView
import com.gyf.immersionbar.ImmersionBar
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*基类Activity*/
abstract class CommonActivity : AppCompatActivity(), CustomAdapt  {

    open var titleView: TitleView? = null//标题栏

    open var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setContentId())
        // This fills @Autowired fields from the intent extras, before initVM and initViews so both
        // can read them.
        ARouter.getInstance().inject(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering needs at least one @Subscribe method, which onEventMainThread below
            // provides. The isRegistered check avoids a double-registration error.
            EventBus.getDefault().register(this)
        }
        AppManager.getAppManager().addActivity(this)
        initAppBar()

        initVM()

        initViews()
    }

    //设置主页面数据
    protected abstract fun initViews()
    protected abstract fun setContentId(): Int

    //沉浸式样式
    open fun initAppBar() {
        // This is null when the layout has no view with id titleView.
        titleView = findViewById<TitleView>(R.id.titleView)
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.white).statusBarDarkFont(true)
            .fitsSystemWindows(false).init()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    //初始化VM,复写这个 调用 VM 初始化方法绑定使用的 VM
    open fun initVM() {}

    //打开等待弹框 子类用
    open fun showProgress() {
        showProgress(true, "")
    }

    //打开等待弹框 子类用, 传消息
    open fun showProgress(hint: String) {
        showProgress(true, hint)
    }

    //打开等待弹框 子类用, 传是否可以取消
    open fun showProgress(isCancel: Boolean) {
        showProgress(isCancel, "")
    }

    //关闭等待弹框 子类用
    open fun hideProgress() {
        loadingDialog?.dismiss()
    }

    /**
     * Creates the dialog on first use and only changes it while it is hidden, so a second call
     * leaves the text and cancel flag of a visible dialog as they are. An empty hint falls back to
     * the default loading text, and a null isCancel keeps the dialog's current cancel setting.
     */
    open fun showProgress(isCancel: Boolean?, hint: String) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        if (loadingDialog?.isShowing == false) {
            if (!TextUtils.isEmpty(hint)) {
                loadingDialog?.setLoadText(hint)
            } else {
                loadingDialog?.setLoadText("拼命加载...")
            }
            if (isCancel != null) {
                loadingDialog?.setCancelable(isCancel)
            }
            if (loadingDialog?.isShowing == false) {
                loadingDialog?.show()
            }
        }
    }


    /**
     * With isBaseOnWidth true, the screen width is treated as 375 dp; for example, a 1080 px wide
     * screen gets a density of 1080 / 375 = 2.88.
     */
    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Dismisses a loading dialog that is still showing, so it does not outlive the activity
        // window.
        hideProgress()
        AppManager.getAppManager().removeActivity(this)
    }

    /*接收*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(message: MessageEvent) {
    }

    /*统一Toast*/
    fun toastError(text: String) {
        ToastUtil.showError(text)
    }
    fun toastSuccess(text: String) {
        ToastUtil.showSuccess(text)
    }
    fun toastNormal(text: String) {
        ToastUtil.showNormal(text)
    }
}
