/*
 * Base fragment that inflates the layout, registers on the event bus, then runs initVM, initViews
 * and a lazy first load. The lazy load needs both a created view and menu visibility, tracked by
 * isCreated and isVisibleToUser, and hasLoaded limits it to one run per view. Progress calls are
 * passed on to the host activity.
 */
package com.bs.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bs.base.bean.MessageEvent
import com.bs.base.utils.ToastUtil
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*Fragment基类*/
abstract class CommonFragment : Fragment(), CustomAdapt {

    open var isCreated = false
    open var hasLoaded = false
    /**
     * This follows the last setMenuVisibility value and stays false if that is never called, so in
     * lazy mode lazyInit then never runs.
     */
    private var isVisibleToUser = false

    var mView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without attaching; the fragment manager adds the returned view to
        // the container.
        mView = LayoutInflater.from(context).inflate(setContentId(), container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCreated = true
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initVM()
        initViews(view, savedInstanceState)
        lazyLoad(view, savedInstanceState)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        isVisibleToUser = menuVisible
        // This may run before onCreateView; isCreated is then false, nothing loads, and
        // onViewCreated triggers the load later.
        lazyLoad(mView, null)
    }

    /**
     * Example: setMenuVisibility(true) before the view exists is skipped, and onViewCreated then
     * finds all three flags set correctly and runs lazyInit once. With isLazyLoad false, lazyInit
     * runs on each call, including every visibility change.
     */
    open fun lazyLoad(view: View?, savedInstanceState: Bundle?) {
        if (isLazyLoad()) {
            if (isVisibleToUser && !hasLoaded && isCreated) {
                lazyInit(view, savedInstanceState)
                hasLoaded = true
            }
        } else {
            lazyInit(view, savedInstanceState)
            hasLoaded = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCreated = false
        // Both flags are reset so that the next view created from the back stack loads again.
        hasLoaded = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /*声明子类实现的方法*/
    //是否需要懒加载
    protected open fun isLazyLoad(): Boolean {
        return true
    }

    //设置主页面数据
    protected abstract fun initViews(view: View, savedInstanceState: Bundle?)

    //复写一手
    open fun lazyInit(view: View?, savedInstanceState: Bundle?) {}

    //得到布局ID
    protected abstract fun setContentId(): Int

    //初始化VM,拿来必须用啊
    open fun initVM() {}


    //打开等待弹框 子类用
    open fun showProgress() {
        (activity as CommonActivity).showProgress()
    }

    //打开等待弹框 子类用, 传消息
    open fun showProgress(hint: String) {
        (activity as CommonActivity).showProgress(hint)
    }

    //打开等待弹框 子类用, 传是否可以取消
    open fun showProgress(isCancel: Boolean){
        (activity as CommonActivity).showProgress(isCancel)
    }

    //关闭等待弹框 子类用
    open fun hideProgress() {
        (activity as CommonActivity).hideProgress()
    }

    /**
     * The host activity must be a CommonActivity, or the cast throws.
     */
    open fun showProgress(isCancel: Boolean?, hint: String) {
        (activity as CommonActivity).showProgress(isCancel, hint)
    }


    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 375f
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
