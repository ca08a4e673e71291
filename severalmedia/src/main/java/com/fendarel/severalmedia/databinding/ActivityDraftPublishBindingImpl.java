/*
 * Connects the draft publish layout to a DraftPublishActivity.Presenter so that a tap on ivAddIcon
 * calls the presenter's selectImage. Construction maps the views, clears their tags, creates one
 * click callback with source id 1 and marks flag 0x2 dirty. The first executeBindings pass then
 * sets that callback on ivAddIcon. setPresenter only stores the presenter and raises flag 0x1, and
 * the callback reads mPresenter at each click, so swapping presenters needs no listener change.
 */
package com.fendarel.severalmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

public class ActivityDraftPublishBindingImpl extends ActivityDraftPublishBinding implements com.fendarel.severalmedia.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // et_report sits at index 2, after the tagged iv_add_icon at 1. Index 0 is the root, which is
        // reached through its layout tag and not an id.
        sViewsWithIds.put(R.id.et_report, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback58;

    public ActivityDraftPublishBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots cover the root, iv_add_icon and et_report. The count must exceed the highest index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDraftPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by index: ivAddIcon was found by its tag and lands in 1, and
        // et_report lands in 2 through sViewsWithIds. A type that does not match its slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivAddIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, so the next pass reattaches the click listener; the 0x1
                // presenter bit has no work of its own in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id this layout uses for presenter, the same id passed to
        // notifyPropertyChanged. Any other id is rejected by returning false.
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.user.draft.DraftPublishActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(com.fendarel.severalmedia.ui.user.draft.DraftPublishActivity.Presenter Presenter) {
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
        // Copying and zeroing the flags under the lock keeps any flag raised during this pass for
        // the next one. For example, after setPresenter alone dirtyFlags is 0x1; since 0x1 & 0x2
        // is 0, the listener is left as it is.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivAddIcon.setOnClickListener(mCallback58);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.fendarel.severalmedia.ui.user.draft.DraftPublishActivity.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, a tap does nothing instead of throwing NullPointerException.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.selectImage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
