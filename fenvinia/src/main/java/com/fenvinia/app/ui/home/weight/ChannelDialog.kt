/*
 * A full-screen dialog anchored to the bottom lets the user manage two three-column channel grids:
 * the user's own channels and recommended ones. Both adapters are filled by LiveData observers on
 * the host fragment's view model. In edit mode, tapping a channel moves it to the other grid;
 * otherwise, tapping one of the user's channels marks it selected and closes the dialog. On
 * dismissal, copies of both lists go back to the view model. initList must run before the
 * observers are attached, since the observers write into the adapters it creates.
 */
package com.fenvinia.app.ui.home.weight

import android.app.Dialog
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bs.base.utils.DensityUtil
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.fenvinia.app.R
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.home.HomeFragment
import com.fenvinia.app.ui.home.adapter.ChannelAdapter

/**
 * 频道管理
 *
 */

class ChannelDialog(fragment: HomeFragment) : Dialog(fragment.requireContext(), R.style.Dialog_Fullscreen) {


    lateinit var fragment: HomeFragment

    var mineChannelAdapter: ChannelAdapter? = null
    var recChannelAdapter: ChannelAdapter? = null

    var mineChannels: MutableList<ChannelInfo> = mutableListOf()

    init {
        this.fragment = fragment
        setContentView(R.layout.dialog_channel)
        val window = window
        window?.setWindowAnimations(R.style.Dialog_Bottom)
        val params = window?.attributes
        params?.width = context.resources.displayMetrics.widthPixels
        params?.alpha = 1.0f
        // The height leaves a 44dp strip free at the top; for example, a 2000px-tall screen at
        // density 3 gives 2000 - 132 = 1868px.
        params?.height = DensityUtil.getScreenHeight(context) - DensityUtil.dp2px(context,44f)
        window?.attributes = params
        window?.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        initViews()
    }

    private fun initViews() {
        setOnDismissListener {
            val list: MutableList<ChannelInfo> = mutableListOf()
            // New lists are built here so the view model receives its own lists rather than the
            // adapters' backing lists.
            list.addAll(mineChannelAdapter?.data!!)
            val list2: MutableList<ChannelInfo> = mutableListOf()
            list2.addAll(recChannelAdapter?.data!!)
            fragment.viewModel.mineChannelChange(list)
            fragment.viewModel.recChannelChange(list2)
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        initList()

        // The observers use the fragment as lifecycle owner, so updates are tied to the fragment's
        // lifecycle and not to this dialog.
        fragment.viewModel.mineChannelLiveData.observe(fragment) {
            mineChannelAdapter?.addNewData(it)
        }
        fragment.viewModel.recommendChannelLiveData.observe(fragment) {
            recChannelAdapter?.addNewData(it)
        }
    }

    private fun initList() {
        mineChannelAdapter = ChannelAdapter()
        findViewById<RecyclerView>(R.id.rv_mineChanel).adapter = mineChannelAdapter
        findViewById<RecyclerView>(R.id.rv_mineChanel).layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        // Dragging is switched off, so the drag listener below only takes effect if this flag is
        // enabled.
        mineChannelAdapter?.draggableModule?.isDragEnabled = false
        mineChannelAdapter?.setOnItemClickListener { adapter, view, i ->
            val item = mineChannelAdapter?.getItem(i)
            // In edit mode the tapped channel is appended to the recommended grid and removed
            // here. Otherwise only it keeps isSelect set, and dismiss() then runs the dismiss
            // listener, which passes that selection to the view model.
            if (mineChannelAdapter?.isShowIcon == true) {
                item?.let {
                    recChannelAdapter?.addData(it)
                    mineChannelAdapter?.remove(it)
                }
            } else {
                mineChannelAdapter?.data?.forEach {it.isSelect = false }
                item?.isSelect = true
                dismiss()
            }
        }

        var startPos = 0
        mineChannelAdapter?.draggableModule?.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                startPos = pos
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                val start = startPos
            }
        })

        recChannelAdapter = ChannelAdapter()
        // The recommended grid shows the add icon on its cells.
        recChannelAdapter?.iconRes = R.drawable.ic_add_channel
        findViewById<RecyclerView>(R.id.rv_recChanel).adapter = recChannelAdapter
        findViewById<RecyclerView>(R.id.rv_recChanel).layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        // Taps on recommended channels do nothing unless edit mode is on.
        recChannelAdapter?.setOnItemClickListener { adapter, view, i ->
            if (recChannelAdapter?.isShowIcon == true) {
                val item = recChannelAdapter?.getItem(i)
                item?.let {
                    mineChannelAdapter?.addData(it)
                    recChannelAdapter?.remove(it)
                }
            }
        }

        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            // The mine adapter's flag drives the toggle, and both adapters are always set to the
            // same value. The label switches between edit and done.
            if (mineChannelAdapter?.isShowIcon == true) {
                mineChannelAdapter?.isShowIcon = false
                recChannelAdapter?.isShowIcon = false
                findViewById<TextView>(R.id.tv_edit).text = "编辑"
            } else {
                mineChannelAdapter?.isShowIcon = true
                recChannelAdapter?.isShowIcon = true
                findViewById<TextView>(R.id.tv_edit).text = "完成"
            }
            //刷新
            mineChannelAdapter?.notifyDataSetChanged()
            // Both grids are fully rebound, so each visible cell picks up the new icon flag.
            recChannelAdapter?.notifyDataSetChanged()

        }
    }


}
