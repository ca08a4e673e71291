/*
 * Concrete binding for fragment_comment that turns clicks on tougao1, tougao2 and myDraft into
 * calls on the presenter. The constructor captures the views and then builds three listeners, each
 * carrying a source id of 1, 2 or 3 and pointing back at this object. executeBindings attaches
 * them on a full invalidation. A click comes back through _internalCallbackOnClick, which reads
 * mPresenter at that moment, so a presenter changed later is picked up without a rebind.
 * setPresenter sets bit 0x1 and invalidateAll sets 0x2, but only 0x2 leads to view calls.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendarel.severalmedia.R;

public class FragmentCommentBindingImpl extends FragmentCommentBinding implements com.fendarel.severalmedia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 4 to 7. Slots 1, 2 and 3 hold tougao1, tougao2 and myDraft,
        // and slot 0 holds the root RelativeLayout.
        sViewsWithIds.put(R.id.ll_tougao, 4);
        sViewsWithIds.put(R.id.refreshLayout_personal, 5);
        sViewsWithIds.put(R.id.state_layout, 6);
        sViewsWithIds.put(R.id.personal_list_recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;

    public FragmentCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (com.fendarel.mvvmsmart.widget.CustomStateLayout) bindings[6]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[1]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myDraft.setTag(null);
        this.tougao1.setTag(null);
        this.tougao2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        // Source ids link each listener to a case in _internalCallbackOnClick: 1 for tougao1
        // (mCallback7), 2 for tougao2 (mCallback8) and 3 for myDraft (mCallback9).
        mCallback8 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 3);
        // Comes after the listeners are created, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which is the bit executeBindings checks before attaching the
                // listeners.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, the presenter, is accepted. Any other id returns false.
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.user.personal.CommentFragment.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.user.personal.CommentFragment.Presenter Presenter) {
        // Sets bit 0x1, which executeBindings does not test, so the pass it requests changes no
        // view (0x1 & 0x2 is 0). The new presenter is still used, because the listeners read
        // mPresenter on each click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarel.severalmedia.ui.user.personal.CommentFragment.Presenter presenter = mPresenter;
        // Listeners are attached once per full invalidation and do not depend on the presenter's
        // value.
        if ((dirtyFlags & 0x2L) != 0) {
            this.myDraft.setOnClickListener(mCallback9);
            this.tougao1.setOnClickListener(mCallback7);
            this.tougao2.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.fendarel.severalmedia.ui.user.personal.CommentFragment.Presenter presenter = mPresenter;



        // sourceId picks the action. mPresenter was copied to a local first, so the null check and
        // the call see the same object. With no presenter a click does nothing, and an unknown id
        // matches no case.
        switch(sourceId) {
            // Click on tougao1.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.setTouGao();
                }
                break;
            }
            // Click on tougao2.
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.setHuoDongTouGao();
                }
                break;
            }
            // Click on myDraft.
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.goDraftList();
                }
                break;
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
