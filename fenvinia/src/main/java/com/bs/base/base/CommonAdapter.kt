package com.bs.base.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/*单布局通用适配器*/
abstract class CommonAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    /**
     * The selected row, read by subclasses in convert. Setting it does not redraw: callers call
     * notifyDataSetChanged themselves.
     */
    var curPos: Int = 0
        @JvmName("putCurPos") set

    //选中位置（Java 风格的写法，和 curPos = x 相同）
    fun setCurPos(pos: Int) {
        curPos = pos
    }

    //替换全部数据；null 清空列表
    fun addNewData(list: Collection<T>?) {
        setList(list)
    }
}
