/*
 * Shows two disease-browsing tabs, one by department and one by letter. The fragment list and the
 * title list are passed to TextPageAdapter in matching order. The tab layout takes its tabs from
 * the view pager.
 */
package com.fenvinia.app.ui.doctor

import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.ui.doctor.viewmodel.DiseaseViewModel
import com.fenvinia.app.util.TextPageAdapter
import kotlinx.android.synthetic.main.activity_found_disease.*

/**
 * @description 查疾病
 */
class FoundDiseaseActivity : BaseActivity<DiseaseViewModel>() {
    override fun setContentId() = R.layout.activity_found_disease

    override fun initViews() {
        titleView?.setTitleWhite("查疾病")
        initTab()
    }

    private fun initTab() {
        val titles = mutableListOf("按科室", "按字母")
        val fragments: MutableList<BaseFragment<*>> = ArrayList()
        fragments.add(DiseaseDepartmentFragment())
        fragments.add(DiseaseLettersFragment())
        val adapter = TextPageAdapter(supportFragmentManager, fragments, titles)
        vp_doctor.adapter = adapter
        // The limit equals the page count, so neither page's fragment is dropped when switching
        // tabs.
        vp_doctor.offscreenPageLimit = fragments.size
        tab_doctor.setupWithViewPager(vp_doctor)
    }
}
