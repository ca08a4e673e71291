/*
 * Concrete binding for the search layout. It resolves every view into a slot of a 21-element
 * array, hands those slots to the superclass fields, and routes four click targets to the
 * presenter. Construction resets the tags of the views in slots 0 to 4, creates one click listener
 * per target with source ids 1 to 4, and calls invalidateAll, which sets flag 0x2 and requests a
 * rebind. The next executeBindings sees 0x2 and attaches the listeners. Later setPresenter calls
 * only set 0x1, because each click reads mPresenter when it happens. Every method that touches
 * mDirtyFlags does so inside synchronized(this).
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.generated.callback.OnClickListener;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 5 to 20 of the bindings array. Slots 0 to 4 are read by the
     * constructor without an entry here: the root LinearLayout, leftBtn, btnSearch, the slot-3
     * image and projectMore.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.paddingView, 5);
        sViewsWithIds.put(R.id.custom_title, 6);
        sViewsWithIds.put(R.id.linerwar, 7);
        sViewsWithIds.put(R.id.edtSearch, 8);
        sViewsWithIds.put(R.id.vv_line, 9);
        sViewsWithIds.put(R.id.rl_rd, 10);
        sViewsWithIds.put(R.id.history_recyclerView, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.state_layout, 13);
        sViewsWithIds.put(R.id.home_recyclerView, 14);
        sViewsWithIds.put(R.id.hot_more, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.hot_recyclerView, 17);
        sViewsWithIds.put(R.id.views, 18);
        sViewsWithIds.put(R.id.project_recyclerView, 19);
        sViewsWithIds.put(R.id.search_listview, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The ImageView from slot 3, kept in a field only so its click can be wired to cleanHistory.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each listener field is created once in the constructor and never replaced, so every run of
     * the 0x2 branch attaches the same objects.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks root with 21 slots and sViewsWithIds, and the private constructor unpacks
     * the resulting array.
     */
    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass parameter order, not slot order. For example, slot 2
     * goes to btnSearch and slot 1 to leftBtn.
     */
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (com.fendarel.severalmedia.view.flowLayout.TagFlowLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[5]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.fendarel.mvvmsmart.widget.CustomStateLayout) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[9]
            );
        // Once held in fields, the views taken from slots 0 to 4 have their tags reset to null.
        this.btnSearch.setTag(null);
        this.leftBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.projectMore.setTag(null);
        // Records this binding on the root view, so a later lookup by that root finds it.
        setRootTag(root);
        // listeners
        mCallback17 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 2);
        // The second argument of each listener is the sourceId that _internalCallbackOnClick
        // switches on.
        mCallback19 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 3);
        // This must run after the listeners exist, because the bind it schedules attaches them. It
        // also replaces the all-ones initial flag value with 0x2.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is dropped. No work is lost, because
     * executeBindings acts only on 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any invalidateAll or setPresenter call until executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted, and it is cast to SearchPresenter. Any other id returns
     * false and changes nothing, while an object of the wrong type under id 3 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.search.SearchActivity.SearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag and the notification, so anything reacting to property
     * 3 or to the rebind sees the new presenter. Null is allowed and makes every click do nothing.
     */
    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.search.SearchActivity.SearchPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Always returns false, since the local field count passed to the superclass is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then works from the copy, so a setPresenter
     * arriving during this pass leaves its bit for the next one. Example: the first pass after
     * construction sees 0x2 and sets four listeners. A pass after setPresenter sees 0x1, and 0x1 &
     * 0x2 is 0, so nothing is redone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarel.severalmedia.ui.search.SearchActivity.SearchPresenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSearch.setOnClickListener(mCallback17);
            this.leftBtn.setOnClickListener(mCallback16);
            this.mboundView3.setOnClickListener(mCallback18);
            this.projectMore.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.fendarel.severalmedia.ui.search.SearchActivity.SearchPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A click before any presenter is set, or after null was set, is dropped here.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // sourceId 1 is leftBtn and calls finishPage; 2 is btnSearch and calls search. Id 3 is
            // the slot-3 image and calls cleanHistory; 4 is projectMore and calls
            // goProjectListPage. Any other value does nothing.
            switch(sourceId) {
                case 2: {
                    presenter.search();
                    break;
                }
                case 4: {
                    presenter.goProjectListPage();
                    break;
                }
                case 1: {
                    presenter.finishPage();
                    break;
                }
                case 3: {
                    presenter.cleanHistory();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
