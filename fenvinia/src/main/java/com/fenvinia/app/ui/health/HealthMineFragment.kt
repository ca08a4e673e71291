/*
 * Shows the user's subscribed health entries as a paged list without follow controls, with its own
 * empty message and icon. The list reloads when a healthFollow event arrives.
 */
package com.fenvinia.app.ui.health

import android.os.Bundle
import android.view.View
import com.bs.base.bean.MessageEvent
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.health.adapter.HealthInfoAdapter
import com.fenvinia.app.ui.health.model.FollowData
import com.fenvinia.app.ui.health.viewmodel.HealthViewModel
import com.fenvinia.app.config.EventId

class HealthMineFragment : BaseRecyclerViewFragment<HealthViewModel>(){

    override fun initAdapter() {
        mAdapter = HealthInfoAdapter()
        (mAdapter as HealthInfoAdapter).isShowFollow = false
    }

    override fun getData(pageNum: Int) {
        viewModel.getMineList(pageNum)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        recyclerViewUtils?.setEmptyRes("没有订阅信息",R.drawable.ic_empty_health)
        recyclerViewUtils?.call()
    }

    override fun onEventMainThread(msg: MessageEvent) {
        super.onEventMainThread(msg)
        // A subscription change made elsewhere reloads the list through recyclerViewUtils instead
        // of editing single rows.
        if (msg.msgType == EventId.healthFollow){
            val data = msg.data as FollowData
            recyclerViewUtils?.call()

        }
    }

    override fun setContentId(): Int = com.bs.base.R.layout.include_refresh_list
}
