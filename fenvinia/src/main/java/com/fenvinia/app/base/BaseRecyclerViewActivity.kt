/*
 * Base for list screens that wires a RecyclerView to SuperRecyclerViewUtils. initViews binds the
 * views, lets the subclass build its adapter, then hands both to the utility, which asks back
 * through getData(page) and isPaging. The view model's list, error and refresh events feed the
 * utility in turn, so a subclass only fetches pages and posts their results. It may override the
 * view binding, layout manager, paging flag and observers.
 */
package com.fenvinia.app.base

import androidx.recyclerview.widget.RecyclerView
import com.bs.base.aac.CommonViewModel
import com.bs.base.http.BaseListBean
import com.bs.base.utils.SuperRecyclerViewUtils
import com.bs.base.widget.LoadDataLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenvinia.app.R

/**
 * 列表页Activity基类，与 BaseRecyclerViewFragment 相同：分页、刷新、空页面由 SuperRecyclerViewUtils 处理。
 */
abstract class BaseRecyclerViewActivity<VM : CommonViewModel> : BaseActivity<VM>() {
    var refreshLayout: SmartRefreshLayout? = null
    var rvContent: RecyclerView? = null
    var loadLayout: LoadDataLayout? = null
    var recyclerViewUtils: SuperRecyclerViewUtils? = null
    var mAdapter: BaseQuickAdapter<*, *>? = null

    override fun initViews() {
        // Views are bound first because the constructor below takes them as values.
        bindViews()
        // mAdapter must be set here: it is put on the list and passed to the utility straight
        // after, so setting it later leaves both with null.
        initAdapter()
        rvContent?.adapter = mAdapter
        recyclerViewUtils = SuperRecyclerViewUtils(
            rvContent, refreshLayout, loadLayout, mAdapter,
            object : SuperRecyclerViewUtils.CallBack {
                override fun onLoadMore(page: Int) {
                    getData(page)
                }

                override fun isPaging(): Boolean {
                    return setIsPaging()
                }

                // Left empty, so a finished page needs no extra handling here.
                override fun onFinish(page: Int, o: Any?) {}
            },
        )
        // Runs only after the utility is built, because the default layout setup goes through it.
        setRecyclerLayoutManager()
        // Registered after the utility exists, since every observer forwards straight to it.
        initListObserver()
        recyclerViewUtils?.setEmptyRes("暂无内容", R.drawable.ic_empty_common)
    }

    open fun setRecyclerLayoutManager() {
        recyclerViewUtils?.setRecyclerViewForList(this, R.color.gray_f2, 0)
    }

    abstract fun initAdapter()
    abstract fun getData(page: Int)
    open fun setIsPaging(): Boolean {
        return true
    }

    open fun bindViews() {
        refreshLayout = findViewById(R.id.refresh_layout)
        // These two ids come from the base library's R and the refresh layout's from the app's; a
        // missing id leaves its field null, and the ?. calls then do nothing.
        rvContent = findViewById(com.bs.base.R.id.rv_content)
        loadLayout = findViewById(com.bs.base.R.id.load_view)
    }

    /**
     * 请求成功
     */
    open fun requestSuccess(bean: BaseListBean<*>) {
        recyclerViewUtils?.requestSuccess(bean)
    }

    /**
     * 请求失败
     */
    open fun requestFailed(throwable: Throwable) {
        recyclerViewUtils?.requestFailed(throwable)
    }

    /**
     * 列表相关观察者
     */
    open fun initListObserver() {
        // A null bean is dropped rather than passed on as an empty page.
        viewModel.listEvent.observe(this) { bean ->
            bean?.let {
                requestSuccess(it)
            }
        }
        viewModel.throwableEvent.observe(this) {
            requestFailed(it)
        }
        viewModel.refreshListEvent.observe(this) { recyclerViewUtils?.call() }
    }
}
