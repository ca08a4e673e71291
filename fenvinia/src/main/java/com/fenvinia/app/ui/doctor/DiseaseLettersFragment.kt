/*
 * Lists all diseases grouped by initial letter in rv_content, next to a fixed A–Z index in
 * rv_letter that reuses DepartmentAdapter with ChannelInfo rows. The two lists drive each other.
 * Tapping a letter scrolls the content to that letter's group. Scrolling the content highlights
 * and reveals the letter of the first visible group. mFirstVisible holds the scroll listener's
 * state, so the index is updated only when the top group changes.
 */
package com.fenvinia.app.ui.doctor

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.doctor.adapter.DepartmentAdapter
import com.fenvinia.app.ui.doctor.adapter.DiseaseAdapter
import com.fenvinia.app.ui.doctor.model.DiseaseChannelInfo
import com.fenvinia.app.ui.doctor.model.DiseaseLettersInfo
import com.fenvinia.app.ui.doctor.viewmodel.DiseaseViewModel
import kotlinx.android.synthetic.main.fragment_disease_leatters.*

class DiseaseLettersFragment : BaseFragment<DiseaseViewModel>() {
    lateinit var departmentAdapter: DepartmentAdapter
    lateinit var diseaseAdapter: DiseaseAdapter
    // -1 matches no position, so the first scroll event always updates the index.
    var mFirstVisible = -1

    override fun setContentId(): Int {
        return R.layout.fragment_disease_leatters
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // The disease adapter is built before the index, so the letter click handler can read
        // diseaseAdapter.
        initDisease()
        initLetter()
    }

    private fun initLetter() {
        rv_letter.layoutManager = LinearLayoutManager(requireContext())
        departmentAdapter = DepartmentAdapter()
        rv_letter.adapter = departmentAdapter
        departmentAdapter.setOnItemClickListener { adapter, view, position ->
            val channelInfo = departmentAdapter.getItem(position)
            // Scrolls the matching group to the very top with offset 0. If no group has that
            // letter, the content stays put but the letter is still highlighted.
            diseaseAdapter.data.forEachIndexed { t, u ->
                if (channelInfo.channelName == u.letterName) {
                    (rv_content.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        t,
                        0
                    )
                }
            }

            departmentAdapter.curPos = position
            departmentAdapter.notifyDataSetChanged()
        }
        // Each of the 26 letters serves as both the name and the id of its index row, and curPos 0
        // highlights A before any scroll.
        val list =
            mutableListOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")
        val channelList = ArrayList<ChannelInfo>()
        list.forEach {
            val info = ChannelInfo()
            info.channelName = it
            info.id = it
            channelList.add(info)
        }
        departmentAdapter.curPos = 0
        departmentAdapter.addNewData(channelList)
    }

    private fun initDisease() {

        rv_content.layoutManager = LinearLayoutManager(requireContext())
        diseaseAdapter = DiseaseAdapter()
        rv_content.adapter = diseaseAdapter
        // Unlike the department screen, every reply is accepted here, since no selection filters
        // it; each map entry becomes one letter group.
        viewModel.diseaseLiveData.observe(this) { resp ->
            val list = ArrayList<DiseaseLettersInfo>()
            resp.children?.forEach { (t, u) ->
                val info = DiseaseLettersInfo()
                info.letterName = t
                val list1: List<DiseaseChannelInfo> =
                    JSON.parseArray(u, DiseaseChannelInfo::class.java)
                info.child = list1
                list.add(info)
            }
            diseaseAdapter.addNewData(list)
        }
        // Requested only after the observer is registered, so the reply has a consumer.
        viewModel.getLetterDisease()
        rv_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //获取当前屏幕第一个条目的position值；当前位置没变，不做下一步处理；
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val nextVisible: Int = layoutManager.findFirstVisibleItemPosition()
                    if (nextVisible != mFirstVisible) {
                        //选中并滚动到当前条目对应的字母
                        val curData = diseaseAdapter.getItem(nextVisible)

                        // Finds the index row of the top group's letter, then highlights it and
                        // smooth-scrolls the index so that row is visible; for example, a first
                        // visible group C gives row 2.
                        departmentAdapter.data.forEachIndexed { position, channelInfo ->
                            if (curData.letterName == channelInfo.channelName) {
                                departmentAdapter.curPos = position
                                departmentAdapter.notifyDataSetChanged()
                                rv_letter.smoothScrollToPosition(position)
                            }
                        }
                        // Remembered so that scroll events within the same top group skip this
                        // work.
                        mFirstVisible = nextVisible
                    }
                }
            }
        })
    }
}
