/*
 * Binds the login screen's views from the mapped view array and hands each click to the presenter
 * that setPresenter stores. The constructor collects 14 view slots through mapBindings and clears
 * the lookup tags. It then builds eight listeners numbered 1 to 8 and ends in invalidateAll, which
 * sets dirty bit 0x2 and asks for a rebind. executeBindings attaches the listeners when it sees
 * 0x2, while setPresenter sets only bit 0x1, so changing the presenter later touches no listener.
 * Each click reads mPresenter at that moment, so the presenter may be set before or after the
 * first binding pass.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

/**
 * Routes the eight click targets of activity_login to the presenter through numbered
 * callbacks; a click with no presenter set does nothing.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.fendarel.severalmedia.generated.callback.OnClickListener.Listener {

    /**
     * Kept null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 9 to 13 of the bindings array so mapBindings can place those
        // views by id. Slots 0 to 8 hold the views whose tags the constructor clears, so the array
        // needs 14 slots, 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_type, 9);
        sViewsWithIds.put(R.id.login_account, 10);
        sViewsWithIds.put(R.id.login_psd, 11);
        sViewsWithIds.put(R.id.ll_show_sms, 12);
        sViewsWithIds.put(R.id.login_yzm, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The ImageView at slot 1 gets callback id 1, which calls finishPage on the presenter.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * The five MyTextView fields at slots 3, 5, 6, 7 and 8 are only click targets: the constructor
     * stores them and executeBindings gives each its listener.
     */
    @NonNull
    private final com.fendarel.mvvmsmart.widget.MyTextView mboundView3;
    @NonNull
    private final com.fendarel.mvvmsmart.widget.MyTextView mboundView5;
    @NonNull
    private final com.fendarel.mvvmsmart.widget.MyTextView mboundView6;
    @NonNull
    private final com.fendarel.mvvmsmart.widget.MyTextView mboundView7;
    @NonNull
    private final com.fendarel.mvvmsmart.widget.MyTextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    /**
     * Public entry: mapBindings walks root and fills an array of 14 slots, which the private
     * constructor unpacks by index.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views the base class exposes, in the order of its constructor; a slot holding
        // a view of another type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (com.fendarel.severalmedia.view.SendValidateButton) bindings[2]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[9]
            );
        // setTag(null) drops the tag each view carried when mapBindings found it, for loginCode
        // and sendButton here and for each mboundView below.
        this.loginCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.fendarel.mvvmsmart.widget.MyTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.fendarel.mvvmsmart.widget.MyTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.fendarel.mvvmsmart.widget.MyTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.fendarel.mvvmsmart.widget.MyTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.fendarel.mvvmsmart.widget.MyTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.sendButton.setTag(null);
        // Links this binding to root, so a later lookup of the binding from the root view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback20 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        // The ids 1 to 8 given here are the values _internalCallbackOnClick switches on:
        // mCallback20 carries 1 and mCallback27 carries 8, so each new click target needs its own
        // id and a matching case.
        mCallback21 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 6);
        mCallback26 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 7);
        mCallback27 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 8);
        // Runs last, after the listeners exist, because the first executeBindings attaches them.
        // The 0x2 it sets replaces the all-ones value the field starts with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone makes executeBindings attach every
                // listener, and bit 0x1 has no separate effect there.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes can share one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll or setPresenter until executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id setPresenter reports through notifyPropertyChanged. Any other id returns
        // false and stores nothing, and a value that is not a LoginActivity.Presenter throws
        // ClassCastException in the cast.
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.user.LoginActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.user.LoginActivity.Presenter Presenter) {
        // Null is accepted; clicks then do nothing until a presenter is set again.
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORs 0x1 so that a pending 0x2 from invalidateAll survives. For example, flags 0x2
            // become 0x3, and the next pass still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 local fields, so nothing is observed and no field
        // change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the same lock that setPresenter and invalidateAll
            // take, so a bit set while this pass runs waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarel.severalmedia.ui.user.LoginActivity.Presenter presenter = mPresenter;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.loginCode.setOnClickListener(mCallback23);
            // Only bit 0x2 reaches this block: flags of 0x1 from setPresenter alone give 0x1 & 0x2
            // = 0 and skip it. Ids go to views as follows: slot 1 gets 1 (finishPage), sendButton
            // gets 2 (sendSms), slot 3 gets 3 (login), loginCode gets 4 (goLoginCode), and slots 5
            // to 8 get 5 to 8 (forgetPassword, goRegistered, loginWX, loginQQ).
            this.mboundView1.setOnClickListener(mCallback20);
            this.mboundView3.setOnClickListener(mCallback22);
            this.mboundView5.setOnClickListener(mCallback24);
            this.mboundView6.setOnClickListener(mCallback25);
            this.mboundView7.setOnClickListener(mCallback26);
            this.mboundView8.setOnClickListener(mCallback27);
            this.sendButton.setOnClickListener(mCallback21);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number a listener was built with. An id outside 1 to 8 matches no case
        // and does nothing, and callbackArg_0, the clicked view, is never read.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.LoginActivity.Presenter presenter1 = mPresenter;
                // presenter != null
                boolean presenter1JavaLangObjectNull = false;



                // mPresenter is read once into a local, so the null check and the call use the
                // same object even if setPresenter runs in between; every case below follows the
                // same pattern.
                presenter1JavaLangObjectNull = (presenter1) != (null);
                if (presenter1JavaLangObjectNull) {


                    presenter1.finishPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.LoginActivity.Presenter presenter2 = mPresenter;
                // presenter != null
                boolean presenter2JavaLangObjectNull = false;



                presenter2JavaLangObjectNull = (presenter2) != (null);
                if (presenter2JavaLangObjectNull) {


                    // Reached from sendButton through id 2.
                    presenter2.sendSms();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.LoginActivity.Presenter presenter3 = mPresenter;
                // presenter != null
                boolean presenter3JavaLangObjectNull = false;



                presenter3JavaLangObjectNull = (presenter3) != (null);
                if (presenter3JavaLangObjectNull) {


                    presenter3.login();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.LoginActivity.Presenter presenter4 = mPresenter;
                // presenter != null
                boolean presenter4JavaLangObjectNull = false;



                presenter4JavaLangObjectNull = (presenter4) != (null);
                if (presenter4JavaLangObjectNull) {


                    // Reached from loginCode through id 4.
                    presenter4.goLoginCode();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.LoginActivity.Presenter presenter5 = mPresenter;
                // presenter != null
                boolean presenter5JavaLangObjectNull = false;



                presenter5JavaLangObjectNull = (presenter5) != (null);
                if (presenter5JavaLangObjectNull) {


                    presenter5.forgetPassword();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.LoginActivity.Presenter presenter6 = mPresenter;
                // presenter != null
                boolean presenter6JavaLangObjectNull = false;



                presenter6JavaLangObjectNull = (presenter6) != (null);
                if (presenter6JavaLangObjectNull) {


                    presenter6.goRegistered();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.LoginActivity.Presenter presenter7 = mPresenter;
                // presenter != null
                boolean presenter7JavaLangObjectNull = false;



                presenter7JavaLangObjectNull = (presenter7) != (null);
                if (presenter7JavaLangObjectNull) {


                    presenter7.loginWX();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.LoginActivity.Presenter presenter8 = mPresenter;
                // presenter != null
                boolean presenter8JavaLangObjectNull = false;



                presenter8JavaLangObjectNull = (presenter8) != (null);
                if (presenter8JavaLangObjectNull) {


                    presenter8.loginQQ();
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
