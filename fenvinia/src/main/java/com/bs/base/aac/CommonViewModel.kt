/*
 * Base view model that runs work on its own main-thread coroutine scope and reports progress to
 * the screen through LiveData events. A screen first calls attachLifecycleOwner, which runs
 * onCreate once and registers an observer that calls close on ON_DESTROY, cancelling the scope.
 * The launch helpers all pass different loading, toast and list flags into launch. Launch rebuilds
 * the scope if an earlier close cancelled it, and posts show and hide loading events around the
 * block. It sends each failure to a toast, throwableEvent, the error callback or the stack trace.
 */
package com.bs.base.aac

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bs.base.base.BaseApplication
import com.bs.base.bean.LoadMessage
import com.bs.base.http.BaseListBean
import com.bs.base.http.getMsg
import com.bs.base.utils.ToastUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

abstract class CommonViewModel : ViewModel() {


    /**
     * Set only by attachLifecycleOwner with a non-null owner; it being non-null is what marks
     * onCreate as already run.
     */
    var mLifecycleOwner: LifecycleOwner? = null

    //显示loading
    val showLoadEvent: MutableLiveData<LoadMessage> = MutableLiveData<LoadMessage>()

    //隐藏loading
    val hideLoadEvent: MutableLiveData<String?> = MutableLiveData<String?>()

    //关闭页面
    val finishEvent: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    //异常事件
    val throwableEvent: MutableLiveData<Throwable> = MutableLiveData<Throwable>()

    //更新列表
    val refreshListEvent: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    //列表事件
    val listEvent: MutableLiveData<BaseListBean<*>> = MutableLiveData<BaseListBean<*>>()
    abstract fun onCreate()

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Main.immediate runs start
     * and the first part of block without a dispatch hop when the caller is already on the main
     * thread. Launch replaces this scope after close.
     */
    var coroutineScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)


    open fun <T : CommonViewModel> attachLifecycleOwner(lifecycleOwner: LifecycleOwner?): T {
        // onCreate runs once per instance; a later call with a new owner only swaps the owner and
        // adds a destroy observer for it. With a null owner nothing is stored, so onCreate runs
        // again on the next call.
        val attached = mLifecycleOwner != null
        if (attached && (lifecycleOwner == null || lifecycleOwner === mLifecycleOwner)) {
            return this as T
        }
        if (lifecycleOwner != null) {
            mLifecycleOwner = lifecycleOwner
        }
        // The observer removes itself after the first ON_DESTROY, so close runs once for each
        // attached owner.
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (Lifecycle.Event.ON_DESTROY == event) {
                    close()
                    lifecycleOwner?.lifecycle?.removeObserver(this)
                }
            }

        })
        if (!attached) onCreate()
        return this as T
    }


    //带文案的loading的协程调用
    fun launchLoad(
        loadLingText: String?,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // Uses the defaults of launch: errors are toasted, no list event is posted, and with no
        // error callback a failure's stack trace is printed.
        return launch(loadLingText, true, block = block)
    }

    //带文案的loading的协程调用
    fun launchLoad(
        loadLingText: String?,
        block: suspend CoroutineScope.() -> Unit,
        error: ((Throwable) -> Unit)? = null
    ): Job {
        return launch(loadLingText, true, false, block, error)
    }

    //带文案的loading的协程调用，不带异常的弹框提示
    fun launchLoadNoToast(
        loadLingText: String?,
        block: suspend CoroutineScope.() -> Unit,
        error: ((Throwable) -> Unit)? = null
    ): Job {
        return launch(loadLingText, false, false, block, error)
    }

    //不带loading的协程调用，但有异常的弹框提示
    fun launchNoLoadToast(
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return launch(null, true, block = block)
    }

    //不带loading的协程调用，但有异常的弹框提示
    fun launchNoLoadToast(
        block: suspend CoroutineScope.() -> Unit,
        error: ((Throwable) -> Unit)? = null
    ): Job {
        return launch(null, true, false, block, error)
    }

    //不带loading的协程调用，不需要异常的弹框提示
    fun launchNoLoadNoToast(
        block: suspend CoroutineScope.() -> Unit,
        error: ((Throwable) -> Unit)? = null
    ): Job {
        return launch(null, false, false, block, error)
    }

    //列表请求的协程调用，不带loading，不带弹框提示，会返回异常event
    fun launchList(block: suspend CoroutineScope.() -> Unit): Job {
        // Errors are not toasted but posted to throwableEvent; with no error callback the stack
        // trace is also printed.
        return launch(null, false, true, block)
    }

    //作用域被取消后重新创建，在coroutineScope中执行block，并统一处理loading、异常提示与结束回调
    fun launch(
        loadLingText: String?,
        isToast: Boolean = true,
        isList: Boolean = false,
        block: suspend CoroutineScope.() -> Unit,
        error: ((Throwable) -> Unit)? = null,
        start: (() -> Unit)? = null,
        finally: (() -> Unit)? = null
    ): Job {
        // The shared scope is replaced only after close() cancelled it, so close() cancels every call.
        if (!coroutineScope.isActive) {
            coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }
        return coroutineScope.launch() {
            try {
                // coroutineScope waits for children launched inside block and rethrows their
                // failure here, so the catch below also sees errors from child coroutines.
                coroutineScope {
                    start?.invoke()
                    if (loadLingText != null) {
                        showLoadEvent.postValue(
                            LoadMessage(
                                loadLingText, cancel = true
                            )
                        )
                    }
                    block()
                }
            } catch (t: Throwable) {
                if (loadLingText != null) {
                    // Hides loading with the error text; the finally block then posts an empty
                    // string, and since postValue keeps only the latest pending value, observers
                    // may receive just the empty one.
                    hideLoadEvent.postValue(t.getMsg())
                }
                // Cancellation, for example from close on destroy, still hides loading and reaches
                // error but is never toasted.
                if (isToast && t !is CancellationException) {
                    ToastUtil.showError(t.getMsg())
                }
                if (isList) {
                    throwableEvent.postValue(t)
                }
                if (error != null) {
                    error(t)
                } else {
                    t.printStackTrace()
                }
            } finally {
                finally?.invoke()
                if (loadLingText != null) {
                    hideLoadEvent.postValue("")
                }
            }
        }

    }

    //显示错误信息
    fun toastError(text: String?) {
        ToastUtil.showError(text)
    }

    //显示成功信息
    fun toastSuccess(text: String?) {
        ToastUtil.showSuccess(text)
    }

    //显示正常信息
    fun toastNormal(text: String?) {
        ToastUtil.showNormal(text)
    }

    fun close() {
        coroutineScope.cancel()
    }

    //获取字符串
    fun getString(id: Int): String {
        // Uses the application context, so it works without an attached owner.
        return BaseApplication.baseApplication.getString(id)
    }

}
