/*
 * Concrete binding for activity_update_information that wires two clickable rows to the presenter.
 * With sViewsWithIds null, mapBindings fills its three slots from the views' binding tags: slot 0
 * is the root, slot 1 rlSecurity and slot 2 a second RelativeLayout. The constructor builds two
 * click listeners with source ids 1 and 2 that call back into _internalCallbackOnClick.
 * executeBindings attaches them only on a pass where bit 0x2 is set. The presenter is read when a
 * click happens, so replacing it needs no reattachment, and clicks are ignored while it is null.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityUpdateInformationBindingImpl extends ActivityUpdateInformationBinding implements com.fendarel.severalmedia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups: each bound view is located by its binding tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Second clickable row, taken from slot 2; it receives mCallback60, which calls changePwd.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Dispatch for source id 2; mCallback59 carries id 1 and serves rlSecurity.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public ActivityUpdateInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        // Clears the binding tags used to locate these views now that they are mapped.
        this.mboundView2.setTag(null);
        this.rlSecurity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 pick the switch case in _internalCallbackOnClick: 1 calls
        // changeMobile, 2 calls changePwd.
        mCallback60 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 2);
        // Called after both listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit executeBindings tests before attaching listeners.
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
        // Id 3 is the only id routed to setPresenter; others return false.
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.user.UpdateInformationActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.user.UpdateInformationActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets bit 0 under the lock; executeBindings acts only on bit 0x2, so a presenter
            // change alone triggers a pass that changes no views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks on this binding with property id 3, the same id setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setPresenter arriving later sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarel.severalmedia.ui.user.UpdateInformationActivity.Presenter presenter = mPresenter;
        // True on the constructor's first pass and after any invalidateAll; a presenter-only
        // change (0x1) skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback60);
            this.rlSecurity.setOnClickListener(mCallback59);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.fendarel.severalmedia.ui.user.UpdateInformationActivity.Presenter presenter = mPresenter;

        // sourceId comes from the listener that fired; an id other than 1 or 2 matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // A null presenter turns the click into a no-op rather than throwing.
                if (presenterJavaLangObjectNull) {
                    presenter.changeMobile();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.changePwd();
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
