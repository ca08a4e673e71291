/*
 * Sets up app-wide services once at process start: it stores the instance in a static field, turns
 * on router, log and HTTP debugging while isDebug is true, starts the router, and installs the
 * default pull-to-refresh header and footer. Subclasses must call super.onCreate so that this
 * order runs.
 */
package com.bs.base.base

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.http.HttpConfig
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import rxhttp.wrapper.utils.LogUtil

/*Application基类*/
abstract class BaseApplication : Application() {

    companion object{
        lateinit var baseApplication:BaseApplication
    }

    var isDebug = true

    override fun onCreate() {
        super.onCreate()
        baseApplication = this
        if (isDebug) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 调试模式
            Logger.addLogAdapter(object : AndroidLogAdapter() {
                override fun isLoggable(priority: Int, tag: String?): Boolean {
                    // This is read at every log call, so setting isDebug to false later silences
                    // Logger output too.
                    return isDebug
                }
            })
            /*网络请求调试*/
            HttpConfig.ISDebug = isDebug
            LogUtil.setDebug(isDebug)
        }
        // This runs after openLog and openDebug, because ARouter takes those switches at init.
        ARouter.init(this)
        setRefreshLayout()
    }

    private fun setRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }
}
