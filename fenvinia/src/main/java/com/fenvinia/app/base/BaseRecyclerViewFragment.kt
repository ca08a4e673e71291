/*
 * Base for list fragments: initViews collects the refresh layout, RecyclerView and load layout,
 * has the subclass build mAdapter, and hands all four to a SuperRecyclerViewUtils. That helper's
 * callback asks the subclass for getData(page) on load more and for setIsPaging(). Results come
 * back through the view model's listEvent, throwableEvent and refreshListEvent, and
 * initListObserver routes all three into the same helper. The helper is created once in initViews,
 * so the views and adapter must already be set at that point.
 */
package com.fenvinia.app.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bs.base.aac.CommonViewModel
import com.bs.base.http.BaseListBean
import com.bs.base.utils.SuperRecyclerViewUtils
import com.bs.base.widget.LoadDataLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenvinia.app.R

abstract class BaseRecyclerViewFragment<VM : CommonViewModel> : BaseFragment<VM>() {
    var refreshLayout: SmartRefreshLayout? = null
    var rvContent: RecyclerView? = null
    var loadLayout: LoadDataLayout? = null
    var recyclerViewUtils: SuperRecyclerViewUtils? = null
    var mAdapter: BaseQuickAdapter<*, *>? = null
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        bindViews()
        initAdapter()
        rvContent?.adapter = mAdapter
        // The helper receives the references held at this moment, so assigning refreshLayout,
        // rvContent, loadLayout or mAdapter afterwards does not reach it.
        recyclerViewUtils = SuperRecyclerViewUtils(
            rvContent, refreshLayout, loadLayout, mAdapter,
            object : SuperRecyclerViewUtils.CallBack {
                override fun onLoadMore(page: Int) {
                    getData(page)
                }

                override fun isPaging(): Boolean {
                    return setIsPaging()
                }

                // Nothing is done when the helper reports a finished page.
                override fun onFinish(page: Int, o: Any?) {}
            },
        )
        // Both of these calls go through recyclerViewUtils, so they must stay after its
        // construction; before it, the safe calls would silently do nothing.
        setRecyclerLayoutManager()
        initListObserver()
        recyclerViewUtils?.setEmptyRes("暂无内容", R.drawable.ic_empty_common)
    }

    open fun setRecyclerLayoutManager(){
        recyclerViewUtils?.setRecyclerViewForList(requireContext(), R.color.gray_f2, 0)
    }

    abstract fun initAdapter()
    abstract fun getData(page: Int)
    /**
     * Returning true lets the helper treat the list as paged and call onLoadMore with page
     * numbers; subclasses return false for single-shot lists.
     */
    open fun setIsPaging(): Boolean {
        return true
    }

    open fun bindViews() {
        refreshLayout = view?.findViewById(R.id.refresh_layout)
        // refresh_layout comes from the app's resources and the other two ids from the base
        // module's; an id missing from the layout leaves its field null.
        rvContent = view?.findViewById(com.bs.base.R.id.rv_content)
        loadLayout = view?.findViewById(com.bs.base.R.id.load_view)
    }

    /**
     * 请求成功
     * @param bean BaseListBean<*>
     */
    open fun requestSuccess(bean: BaseListBean<*>){
        recyclerViewUtils?.requestSuccess(bean)
    }

    /**
     * 请求失败
     * @param throwable Throwable
     */
    open fun requestFailed(throwable: Throwable){
        recyclerViewUtils?.requestFailed(throwable)
    }

    /**
     * 列表相关观察者
     * 一般不用修改
     * 特殊情况需重写此方法
     */
    open fun initListObserver(){
        // Observed with the fragment's view as lifecycle owner. A null bean is dropped, so posting null
        // does not reach requestSuccess.
        viewModel.listEvent.observe(viewLifecycleOwner) { bean ->
            bean?.let {
                requestSuccess(it)
            }
        }
        viewModel.throwableEvent.observe(viewLifecycleOwner) {
            requestFailed(it)
        }
        viewModel.refreshListEvent.observe(viewLifecycleOwner) { recyclerViewUtils?.call() }
    }
}
