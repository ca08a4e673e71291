/*
 * Shows the paged list of all doctor questions: getData forwards the requested page number to
 * DoctorViewModel.getAllQuestionList, and DoctorQuestionAdapter renders the rows.
 */
package com.fenvinia.app.ui.doctor

import android.os.Bundle
import android.view.View
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.doctor.adapter.DoctorQuestionAdapter
import com.fenvinia.app.ui.doctor.viewmodel.DoctorViewModel

/**
 * 问医生
 */
class DoctorQuestionAllFragment : BaseRecyclerViewFragment<DoctorViewModel>(){
    override fun setContentId(): Int {
        return R.layout.fragment_doctor_question_all
    }

    override fun initAdapter() {
        mAdapter = DoctorQuestionAdapter()
    }

    override fun getData(page: Int) {
        viewModel.getAllQuestionList(page)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // Runs after the base setup, and is skipped when recyclerViewUtils is null.
        recyclerViewUtils?.call()
    }
}
