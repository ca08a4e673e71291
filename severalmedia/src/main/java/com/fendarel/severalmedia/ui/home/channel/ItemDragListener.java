/*
 * Callbacks for moving an item between two positions or swiping one away.
 */
package com.fendarel.severalmedia.ui.home.channel;

/**
 * @Description 拖拽移动监听
 */
public interface ItemDragListener {

    void onItemMove(int starPos, int endPos);

    void onItemSwiped(int pos);

}
