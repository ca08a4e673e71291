/*
 * Keeps the tags on screen in step with a TagAdapter by registering itself as that adapter's
 * change listener. setAdapter detaches the old adapter, attaches the new one and rebuilds at once.
 * Each later notifyDataChanged removes every child and adds one new view per item, so tag views
 * are never reused.
 */
package com.fendarel.severalmedia.view.flowLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FlowLayout filled from a TagAdapter: one child per adapter item, rebuilt whenever the adapter
 * reports a change.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.setOnDataChangedListener(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        // Rebuilding at once also clears the old tags when the adapter is set to null.
        onChanged();
    }

    @Override
    public void onChanged() {
        removeAllViews();
        if (adapter != null) {
            addTags(adapter);
        }
    }

    /**
     * This generic helper binds T, so each item is passed to getView as the adapter's own type,
     * which the wildcard field cannot do.
     */
    private <T> void addTags(TagAdapter<T> tagAdapter) {
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            addView(tagAdapter.getView(this, i, tagAdapter.getItem(i)));
        }
    }
}
