/*
 * Concrete binding for the privacy layout. It maps five views, wires the ImageView in slot 1 to
 * one click listener, and forwards that click to the presenter's finishPage(). mDirtyFlags holds
 * two bits: 0x1 for a new presenter and 0x2 for a full invalidate. Only 0x2 attaches the listener,
 * because the click handler reads mPresenter at tap time instead of capturing it. Each change sets
 * a bit and calls requestRebind, and then executeBindings takes and clears the bits under the
 * object lock.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding implements com.fendarel.severalmedia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are found by resource id; slots 0 and 1 (the root and the ImageView) come
        // from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_secret_detail, 3);
        sViewsWithIds.put(R.id.agreement_user, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 the ImageView, 2 title, 3 tvSecretDetail and 4
        // agreementUser. The super call takes slots 4, 2, 3 to fit its parameter order
        // agreementUser, title, tvSecretDetail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[4]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[2]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback44 is built, so the first pass attaches a non-null listener. The
        // source id 1 given to that listener is the case _internalCallbackOnClick handles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR: the all-ones start value of mDirtyFlags is replaced by
                // just the invalidate bit.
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
        // Only id 3 is accepted and routed to setPresenter; any other id leaves the binding
        // untouched and returns false.
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.user.PrivacyActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.user.PrivacyActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings only tests 0x2, so a new presenter takes
            // effect at the next tap without reattaching anything.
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
        com.fendarel.severalmedia.ui.user.PrivacyActivity.Presenter presenter = mPresenter;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback44);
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
                com.fendarel.severalmedia.ui.user.PrivacyActivity.Presenter presenter1 = mPresenter;
                // presenter != null
                boolean presenter1JavaLangObjectNull = false;



                presenter1JavaLangObjectNull = (presenter1) != (null);
                // With no presenter set, the tap is silently ignored.
                if (presenter1JavaLangObjectNull) {


                    presenter1.finishPage();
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
