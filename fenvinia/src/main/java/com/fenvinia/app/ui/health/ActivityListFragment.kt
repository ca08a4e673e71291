/*
 * Lists activities of one type in a paged, refreshable list, and passes the type given to
 * newInstance into every page request.
 */
package com.fenvinia.app.ui.health

import android.os.Bundle
import android.view.View
import com.bs.base.R
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.health.adapter.ActivityListAdapter
import com.fenvinia.app.ui.health.viewmodel.ActivityViewModel

class ActivityListFragment : BaseRecyclerViewFragment<ActivityViewModel>(){

    /**
     * Starts at 0 and may be null; newInstance overwrites it.
     */
    var type: Int? = 0

    override fun initAdapter() {
        mAdapter = ActivityListAdapter()
    }

    override fun getData(pageNum: Int) {
        viewModel.getActivityList(pageNum,type)
    }

    override fun lazyInit(view: View?, savedInstanceState: Bundle?) {
        super.lazyInit(view, savedInstanceState)
        // Starts the list load from lazyInit instead of from view creation; it is skipped when
        // recyclerViewUtils is null.
        recyclerViewUtils?.call()
    }

    override fun setContentId(): Int = R.layout.include_refresh_list

    companion object {
        fun newInstance(type: Int): ActivityListFragment{
            val fragment = ActivityListFragment()
            fragment.type = type
            return fragment
        }
    }
}
