/*
 * Connects three clickable rows of the user-info layout to presenter methods. The constructor maps
 * the tree into fifteen slots, passes twelve of them to the base class and keeps the root and two
 * RelativeLayout rows locally. It then creates three click listeners with source ids 1 to 3 and
 * invalidates everything. The first executeBindings attaches them to mboundView1, mboundView2 and
 * rlPhone. Each tap lands in _internalCallbackOnClick, which reads mPresenter at that moment and,
 * if it is not null, calls goChangeNickNamePage, goChangeSexPage or goChangeMobile. mDirtyFlags,
 * guarded by synchronized(this), uses bit 0x1 for a presenter change and 0x2 for full
 * invalidation.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

/**
 * Routes taps on the nickname, sex and phone rows to the presenter.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding implements com.fendarel.severalmedia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nickname1, 4);
        sViewsWithIds.put(R.id.iv_nick, 5);
        sViewsWithIds.put(R.id.line_nick, 6);
        sViewsWithIds.put(R.id.label_nickname, 7);
        sViewsWithIds.put(R.id.nickname, 8);
        sViewsWithIds.put(R.id.line_nickname, 9);
        sViewsWithIds.put(R.id.label_sex, 10);
        sViewsWithIds.put(R.id.sex, 11);
        sViewsWithIds.put(R.id.line_sex, 12);
        sViewsWithIds.put(R.id.label_phone, 13);
        // Ids cover slots 4 to 14. Slots 0 to 3 (the root, the two unnamed rows and rlPhone) are
        // found through binding tags instead, which is why the array size is 15.
        sViewsWithIds.put(R.id.phone, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Swapping two
        // same-typed slots, such as two MyTextView ones, would still compile but bind the wrong
        // views.
        super(bindingComponent, root, 0
            , (com.fendarel.severalmedia.view.CircleImageView) bindings[5]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[7]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[13]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[8]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[4]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // rlPhone carried a binding tag, cleared here like those of the other clickable views.
        this.rlPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        mCallback39 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, since 0x2 already covers reattaching every
                // listener.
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
        // Id 3 is the only variable this binding accepts. Any other id returns false, so the
        // caller can tell the value was not applied.
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.user.UserInfoActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.user.UserInfoActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets only 0x1, which executeBindings ignores. Listeners need no reattaching because
            // each click reads mPresenter afresh.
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
            // The flags are snapshotted and reset under the lock, so bits set by a concurrent
            // setPresenter schedule a new pass instead of vanishing.
            mDirtyFlags = 0;
        }
        com.fendarel.severalmedia.ui.user.UserInfoActivity.Presenter presenter = mPresenter;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback38);
            this.mboundView2.setOnClickListener(mCallback39);
            this.rlPhone.setOnClickListener(mCallback57);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.UserInfoActivity.Presenter presenter1 = mPresenter;
                // presenter != null
                boolean presenter1JavaLangObjectNull = false;



                // Because mPresenter was copied to a local, a presenter cleared from another
                // thread between this check and the call cannot cause a NullPointerException.
                presenter1JavaLangObjectNull = (presenter1) != (null);
                if (presenter1JavaLangObjectNull) {


                    presenter1.goChangeNickNamePage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.UserInfoActivity.Presenter presenter2 = mPresenter;
                // presenter != null
                boolean presenter2JavaLangObjectNull = false;



                presenter2JavaLangObjectNull = (presenter2) != (null);
                if (presenter2JavaLangObjectNull) {


                    presenter2.goChangeSexPage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.UserInfoActivity.Presenter presenter3 = mPresenter;
                // presenter != null
                boolean presenter3JavaLangObjectNull = false;



                presenter3JavaLangObjectNull = (presenter3) != (null);
                // Same pattern as the other cases: a tap with no presenter set does nothing.
                if (presenter3JavaLangObjectNull) {


                    presenter3.goChangeMobile();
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
