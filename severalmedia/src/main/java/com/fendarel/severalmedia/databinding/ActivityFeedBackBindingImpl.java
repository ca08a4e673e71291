/*
 * Binds the feedback layout, which has no variables or expressions, so the class locates views
 * once and then runs empty binding passes. mapBindings fills a five-slot array. Slots 0 and 1 hold
 * the root RelativeLayout and an inner LinearLayout, both found through their binding tags. Slots
 * 2 to 4 hold the RecyclerView, EditText and Button, found through sViewsWithIds. The private
 * constructor hands those three to the superclass and keeps slots 0 and 1 itself.
 */
package com.fendarel.severalmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_help, 2);
        sViewsWithIds.put(R.id.et_help_content, 3);
        sViewsWithIds.put(R.id.help_btn, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots is one more than the highest index in sViewsWithIds, 4, which mapBindings needs
        // to hold every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the binding tags after mapping leaves these views' tags free for the app's own
        // setTag use.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression reads a variable, so a pass only resets the flags, and hasPendingBindings
        // then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
