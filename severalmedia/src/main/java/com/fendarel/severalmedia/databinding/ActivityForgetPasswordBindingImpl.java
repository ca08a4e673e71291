/*
 * Wires the forget-password layout's clickable views to a ForgetPasswordActivity.Presenter. Three
 * click callbacks carry source ids 1, 2 and 3. The first binding pass after invalidateAll puts
 * them on sendButton, the text view in slot 2 and closeImg. Each tap comes back to
 * _internalCallbackOnClick, which switches on the id to call sendSms, changePassword or finish.
 * The presenter is read from mPresenter at tap time, so setPresenter changes behavior without
 * touching the listeners, and the dirty flags are read and written under synchronized(this).
 */
package com.fendarel.severalmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding implements com.fendarel.severalmedia.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without any binding expression are found by id and take slots 4 to 12. Slots 1 to
        // 3 belong to the clickable views found through their binding tags, and slot 0 to the
        // root.
        sViewsWithIds.put(R.id.input_dialog, 4);
        sViewsWithIds.put(R.id.phone_tx, 5);
        sViewsWithIds.put(R.id.phone_number, 6);
        sViewsWithIds.put(R.id.yzm_tx, 7);
        sViewsWithIds.put(R.id.yzm, 8);
        sViewsWithIds.put(R.id.pass_info, 9);
        sViewsWithIds.put(R.id.password, 10);
        sViewsWithIds.put(R.id.pass_info_again, 11);
        sViewsWithIds.put(R.id.password_again, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.fendarel.mvvmsmart.widget.MyTextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: index 0 for the root and 1 to 12 for the other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot of the view behind that superclass parameter, for example
        // sendButton from 1 and closeImg from 3; a mismatched type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[9]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[5]
            , (com.fendarel.severalmedia.view.SendValidateButton) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[7]
            );
        this.closeImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.fendarel.mvvmsmart.widget.MyTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks only the 0x2 bit, which makes the next pass attach all three listeners
                // again.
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
        // variable id of presenter
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.user.ForgetPasswordActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.user.ForgetPasswordActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 3, the same id that setVariable maps to setPresenter.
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
            // Copying and zeroing the flags under the lock keeps flags raised during the pass for
            // the next one. After setPresenter alone the copy is 0x1; since 0x1 & 0x2 is 0, no
            // listener is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarel.severalmedia.ui.user.ForgetPasswordActivity.Presenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeImg.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback2);
            this.sendButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fendarel.severalmedia.ui.user.ForgetPasswordActivity.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, every tap is ignored instead of throwing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // A source id other than 1, 2 or 3 matches no case and does nothing.
            switch(sourceId) {
                case 3: {
                    presenter.finish();
                    break;
                }
                case 1: {
                    presenter.sendSms();
                    break;
                }
                case 2: {
                    presenter.changePassword();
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
