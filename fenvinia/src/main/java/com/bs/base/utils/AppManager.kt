package com.bs.base.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.bean.MessageEvent
import org.greenrobot.eventbus.EventBus
import java.util.Stack

/*Activity 栈管理*/
class AppManager private constructor() {

    private val activityStack = Stack<Activity>()

    companion object {
        //登录页路由
        private const val LOGIN_PATH = "/ui/account/login"

        //保存登录状态的 SP 键
        private val LOGIN_KEYS = arrayOf("sp_token", "sp_userID", "sp_userMobile", "sp_userInfo")

        //退出登录的事件码
        private const val EVENT_LOGIN_OUT = 101

        private val instance by lazy { AppManager() }

        @JvmStatic
        fun getAppManager(): AppManager = instance
    }

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * The activity added last. Throws when no activity is open.
     */
    fun currentActivity(): Activity = activityStack.lastElement()

    //关闭该类的全部 Activity
    fun finishActivity(cls: Class<*>) {
        activityStack.filter { it.javaClass == cls }.forEach {
            activityStack.remove(it)
            it.finish()
        }
    }

    fun finishAllActivity() {
        val all = activityStack.toList()
        activityStack.clear()
        all.forEach { it.finish() }
    }

    fun isOpenActivity(cls: Class<*>): Boolean = activityStack.any { it.javaClass == cls }

    /**
     * 登录失效：清除保存的登录信息，通知退出登录（事件 101），并打开登录页（已打开时不再打开）。
     * The stored login is cleared at once, so later requests go out without the token; the rest
     * runs on the main thread, since this is called from the response parser.
     */
    fun onLoginOut() {
        LOGIN_KEYS.forEach { SPUtil.remove(it) }
        Handler(Looper.getMainLooper()).post {
            EventBus.getDefault().post(MessageEvent(EVENT_LOGIN_OUT))
            val postcard = ARouter.getInstance().build(LOGIN_PATH)
            try {
                LogisticsCenter.completion(postcard)
            } catch (e: NoRouteFoundException) {
                return@post
            }
            val destination = postcard.destination
            if (destination != null && isOpenActivity(destination)) {
                return@post
            }
            postcard.navigation(if (activityStack.isEmpty()) null else currentActivity())
        }
    }
}
