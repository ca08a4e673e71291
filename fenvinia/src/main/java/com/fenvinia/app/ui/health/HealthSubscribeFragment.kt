/*
 * Shows a paged list of health items filtered by a label picked from a side list. A logged-in user
 * can follow or unfollow items in place. The first label is selected automatically once labels
 * load. Each label change restarts the list helper, whose onLoadMore callback fetches pages
 * through getData using the current selectLabel. The view model's list, error and refresh events
 * go to that helper, and follow state is also synced from healthFollow events.
 */
package com.fenvinia.app.ui.health

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bs.base.bean.MessageEvent
import com.bs.base.utils.SuperRecyclerViewUtils
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.ui.health.adapter.HealthInfoAdapter
import com.fenvinia.app.ui.health.adapter.HealthLabelAdapter
import com.fenvinia.app.ui.health.model.FollowData
import com.fenvinia.app.ui.health.model.HealthLabelModel
import com.fenvinia.app.ui.health.viewmodel.HealthViewModel
import com.fenvinia.app.config.EventId

/**
 * focusType 0 means followed, any other value not followed, as toggled below.
 */
class HealthSubscribeFragment : BaseFragment<HealthViewModel>() {
    /**
     * Label whose id filters list requests; it stays null until labels arrive, so any earlier
     * request sends a null id.
     */
    private var selectLabel: HealthLabelModel? = null
    private val labelAdapter: HealthLabelAdapter = HealthLabelAdapter()
    private val healthAdapter: HealthInfoAdapter = HealthInfoAdapter()
    /**
     * Created in initList; the label code calls it with ?. so a reload is silently skipped while
     * it is still null.
     */
    var recyclerViewUtils: SuperRecyclerViewUtils? = null

    override fun setContentId(): Int {
        return R.layout.fragment_health_subscribe
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // initList runs first so recyclerViewUtils exists before the label click listener or the
        // label observer try to reload through it.
        initList()
        initLabel()
    }

    private fun initLabel() {
        requireView().findViewById<RecyclerView>(R.id.rv_label).adapter = labelAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_label).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        labelAdapter.setOnItemClickListener { adapter, view, position ->
            labelAdapter.setCurPos(position)
            labelAdapter.notifyDataSetChanged()
            // selectLabel must be set before call(), because the reload reads it through getData.
            selectLabel = labelAdapter.getItem(position)
            recyclerViewUtils?.call()
            requireView().findViewById<RecyclerView>(R.id.rv_health).scrollToPosition(0)

        }

        viewModel.getHealthLabel()
        viewModel.labelLiveData.observe(viewLifecycleOwner) {
            // A null or empty label list is ignored, leaving the current selection and list as
            // they are.
            if (!it.isNullOrEmpty()) {
                labelAdapter.addNewData(it)
                // Selects the first label and reloads, so its items show without a tap.
                labelAdapter.setCurPos(0)
                selectLabel = labelAdapter.getItem(0)
                labelAdapter.notifyDataSetChanged()
                recyclerViewUtils?.call()
            }
        }
    }

    private fun initList() {
        requireView().findViewById<RecyclerView>(R.id.rv_health).adapter = healthAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_health).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewUtils = SuperRecyclerViewUtils(
            requireView().findViewById(R.id.rv_health),
            requireView().findViewById(R.id.refresh_health),
            requireView().findViewById(R.id.load_health),
            healthAdapter,
            object : SuperRecyclerViewUtils.CallBack {
                override fun isPaging(): Boolean {
                    return true
                }

                // In this fragment, the helper's page requests are the only route to getData.
                override fun onLoadMore(page: Int) {
                    getData(page)
                }

                override fun onFinish(page: Int, data: Any?) {
                }

            }
        )
        //设置空布局显示文字和图标
        recyclerViewUtils?.setEmptyRes("暂无内容", R.drawable.ic_empty_common)

        //列表数据监听
        viewModel.listEvent.observe(viewLifecycleOwner) {
            recyclerViewUtils?.requestSuccess(it)
        }

        //错误监听
        viewModel.throwableEvent.observe(viewLifecycleOwner) {
            recyclerViewUtils?.requestFailed(it)
        }

        //刷新列表
        viewModel.refreshListEvent.observe(viewLifecycleOwner) {
            recyclerViewUtils?.call()
        }

        healthAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = healthAdapter.getItem(position)
            if (view.id == com.fendarel.severalmedia.R.id.tv_follow) {
                // When checkLogin(true) returns false, nothing is sent and the item is left
                // unchanged.
                if (checkLogin(true)) {
                    // Sends the opposite state to followHealth and flips focusType at once,
                    // without waiting for the request; for example, an item at 0 is sent 1 and
                    // then shows 1.
                    if (item.focusType == 0) {
                        viewModel.followHealth(item.id, 1)
                        item.focusType = 1
                    } else {
                        viewModel.followHealth(item.id, 0)
                        item.focusType = 0
                    }
                    healthAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun getData(page: Int) {
        viewModel.getHealthList(page, selectLabel?.id)
    }

    override fun onEventMainThread(message: MessageEvent) {
        super.onEventMainThread(message)
        when(message.msgType){
            EventId.healthFollow -> {
                // The payload is cast without a check, so every healthFollow event must carry
                // FollowData.
                val followData = message.data as FollowData
                for (item in healthAdapter.data) {
                    if (followData.id == item.id) {
                        // Keeps this list in line with follow changes made elsewhere: isFollow
                        // true sets 0 and false sets 1 on every item with a matching id.
                        item.focusType = if (followData.isFollow) 0 else 1
                        healthAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

}
