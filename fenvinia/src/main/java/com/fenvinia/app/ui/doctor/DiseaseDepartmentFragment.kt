/*
 * Shows a department list beside the diseases of the selected department, grouped by letter. A
 * department is selected either automatically, as the first row when the list arrives, or by a
 * tap. Its id is stored in selectChannelId and its diseases are requested from DiseaseViewModel.
 * The disease observer turns the letter-to-JSON map of a reply into groups, and keeps only the
 * reply whose id matches selectChannelId.
 */
package com.fenvinia.app.ui.doctor

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.ui.doctor.adapter.DepartmentAdapter
import com.fenvinia.app.ui.doctor.adapter.DiseaseAdapter
import com.fenvinia.app.ui.doctor.model.DiseaseChannelInfo
import com.fenvinia.app.ui.doctor.model.DiseaseLettersInfo
import com.fenvinia.app.ui.doctor.viewmodel.DiseaseViewModel
import kotlinx.android.synthetic.main.fragment_disease_department.*

class DiseaseDepartmentFragment : BaseFragment<DiseaseViewModel>() {
    lateinit var departmentAdapter: DepartmentAdapter
    lateinit var diseaseAdapter: DiseaseAdapter
    var selectChannelId: String? = null
    override fun setContentId(): Int {
        return R.layout.fragment_disease_department
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // The disease adapter and observer are set up first, so they exist before any department
        // reply can trigger a disease request.
        initDisease()
        initDepartment()
    }

    private fun initDepartment() {
        rv_department.layoutManager = LinearLayoutManager(requireContext())
        departmentAdapter = DepartmentAdapter()
        rv_department.adapter = departmentAdapter
        departmentAdapter.setOnItemClickListener { _, view, position ->
            selectChannelId = departmentAdapter.getItem(position).id
            viewModel.getDepartmentDisease(selectChannelId)
            departmentAdapter.curPos = position
            // Redraws every row so the new curPos takes effect across the list.
            departmentAdapter.notifyDataSetChanged()
        }
        viewModel.getDepartmentList()
        // On a non-empty list the first row is highlighted and its diseases loaded; an empty list
        // triggers no disease request.
        viewModel.departChannelLiveData.observe(this) { list ->
            if (list.size > 0) {
                departmentAdapter.curPos = 0
                selectChannelId = list[0].id
                viewModel.getDepartmentDisease(selectChannelId)
            }
            departmentAdapter.addNewData(list)
        }
    }

    private fun initDisease() {
        rv_content.layoutManager = LinearLayoutManager(requireContext())
        diseaseAdapter = DiseaseAdapter()
        rv_content.adapter = diseaseAdapter
        viewModel.diseaseLiveData.observe(this) { resp ->
            if (resp.id != selectChannelId) {
                return@observe
            }
            val list = ArrayList<DiseaseLettersInfo>()
            // Each map entry pairs a letter with a JSON array string, which is parsed into that
            // letter's diseases; null children gives an empty list.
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

    }
}
