/*
 * Runs an article search screen: hot terms from SearchViewModel fill a two-column grid, and past
 * terms are kept under the preference key "sp_history" and shown as labels. Results appear in a
 * SearchItemFragment placed in fl_search. Every way of searching ends in search(): the search
 * button, the keyboard search action, a history label or a hot term. search() reads the edit text,
 * records it in history, passes it to the fragment and swaps the history panel for the result
 * panel.
 */
package com.fenvinia.app.ui.article

import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.GridLayoutManager

import cn.jzvd.Jzvd

import com.bs.base.utils.AppUtil
import com.bs.base.utils.SPUtil
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.getToText
import com.fenvinia.app.ui.article.adapter.SearchHotAdapter
import com.fenvinia.app.ui.article.viewmodel.SearchViewModel

import kotlinx.android.synthetic.main.activity_article_search.*

class ArticleSearchActivity : BaseActivity<SearchViewModel>() {
    override fun setContentId(): Int {
        return R.layout.activity_article_search
    }
    var mHotAdapter: SearchHotAdapter? = null
    // In-memory copy of the saved history; initViews replaces it with the stored list, and every
    // add or clear writes the whole list back.
    var mHistoryList: MutableList<String> = mutableListOf()
    var mFragment: SearchItemFragment? = null
    override fun initViews() {
        initHot()
        // The fragment is created and added before any listener is set, so search() finds
        // mFragment already assigned.
        initFragment()
        iv_back.setOnClickListener {
            finish()
        }
        tv_search.setOnClickListener {
            search()
            AppUtil.hideSoftInput(et_search, this)
        }
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                AppUtil.hideSoftInput(et_search, this)
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs after the search.
            return@setOnEditorActionListener false
        }
        mHistoryList = SPUtil.getListBean("sp_history", String::class.java)
        lb_history.setLabels(mHistoryList)
        // The text is set before search() because search() takes the term from et_search, not from
        // the label.
        lb_history.setOnLabelClickListener { _, _, position ->
            et_search.setText(mHistoryList[position])
            search()
        }
        iv_delete.setOnClickListener {
            mHistoryList = mutableListOf()
            // The empty list is saved as well as shown, so cleared history stays cleared when the
            // screen is opened again.
            SPUtil.putBean("sp_history", mHistoryList)
            lb_history.setLabels(mHistoryList)
        }
    }

    private fun initHot() {
        mHotAdapter = SearchHotAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val info = mHotAdapter?.getItem(position)
                // As with history labels, the hot term goes into et_search first because that is
                // where search() reads it.
                et_search.setText(info?.keyword)
                search()
            }
        }
        rv_hotSearch.adapter = mHotAdapter
        rv_hotSearch.layoutManager = GridLayoutManager(this, 2)
        viewModel.getHotSearch(1)
        viewModel.hotSearchLiveData.observe(this) {
            mHotAdapter?.addNewData(it)
        }
    }

    private fun search() {
        val searchValue = et_search.getToText()
        addHistory(searchValue)
        mFragment?.onValueChange(searchValue)
        ll_history.visibility = View.GONE
        ll_result.visibility = View.VISIBLE
    }

    private fun addHistory(history: String) {
        // A repeated term is not added again and keeps its old place; only new terms are saved and
        // redrawn.
        if (!mHistoryList.contains(history)) {
            mHistoryList.add(history)
            SPUtil.putBean("sp_history", mHistoryList)
            lb_history.setLabels(mHistoryList)
        }
    }

    private fun initFragment() {
        mFragment = SearchItemFragment()
        supportFragmentManager.beginTransaction().add(R.id.fl_search, mFragment!!).commitAllowingStateLoss()
    }

    override fun onPause() {
        super.onPause()
        // Stops every Jzvd player when the screen is left, so result videos do not keep playing.
        Jzvd.releaseAllVideos()
    }

}
