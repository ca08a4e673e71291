/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): only what the apps call. */
package com.chad.library.adapter.base;

import java.util.List;

/**
 * The base of adapters whose rows may be dragged. The apps call none of the drag API, so this
 * is a plain BaseQuickAdapter.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }
}
