package com.fendarel.severalmedia.ui.home.channel;

/**
 * @Description 拖拽item加入动画接口
 */
public interface ItemDragVHListener {

    /**
     * Paired with onItemFinished, which marks the end of the operation.
     */
    void onItemSelected();//Item选择了

    void onItemFinished();//操作完成
}
