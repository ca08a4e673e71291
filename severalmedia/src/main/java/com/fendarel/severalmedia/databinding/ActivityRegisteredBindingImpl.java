/*
 * Concrete binding for activity_registered that wires five clickable views to the presenter
 * through numbered click callbacks. mapBindings fills 18 slots from the root: slot 0 is the root
 * RelativeLayout, and slots 1 to 5 are the views that get click handlers (the send button, three
 * text views and the close image). Slots 6 to 17 are plain views located by id. Each callback is
 * an OnClickListener carrying a source id that routes back into _internalCallbackOnClick, which
 * reads mPresenter at click time and calls the matching method only when it is non-null. Listeners
 * are attached whenever executeBindings sees flag 0x2L, which invalidateAll sets.
 */
package com.fendarel.severalmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

public class ActivityRegisteredBindingImpl extends ActivityRegisteredBinding implements com.fendarel.severalmedia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without click handlers are listed here, at slots 6 to 17; slots 1 to 5 are
        // not in this table.
        sViewsWithIds.put(R.id.input_dialog, 6);
        sViewsWithIds.put(R.id.nickname_tx, 7);
        sViewsWithIds.put(R.id.nickname, 8);
        sViewsWithIds.put(R.id.phone_tx, 9);
        sViewsWithIds.put(R.id.phone_number, 10);
        sViewsWithIds.put(R.id.yzm_tx, 11);
        sViewsWithIds.put(R.id.yzm, 12);
        sViewsWithIds.put(R.id.pass_info, 13);
        sViewsWithIds.put(R.id.password, 14);
        sViewsWithIds.put(R.id.cb_register_agree, 15);
        sViewsWithIds.put(R.id.tv_register_agree, 16);
        sViewsWithIds.put(R.id.ll_gologin, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2 to mboundView4 have no public field; they are kept here only to receive click
     * listeners 2, 3 and 4.
     */
    @NonNull
    private final com.fendarel.mvvmsmart.widget.MyTextView mboundView2;
    @NonNull
    private final com.fendarel.mvvmsmart.widget.MyTextView mboundView3;
    @NonNull
    private final com.fendarel.mvvmsmart.widget.MyTextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback14;
    /**
     * mCallback15 carries source id 5, so a click on the close image ends in the presenter's
     * finish(); the other callbacks follow the same pattern, with the id equal to the field's
     * number minus 10.
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback11;

    public ActivityRegisteredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, five clickable views and twelve id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRegisteredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.EditText) bindings[8]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[7]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[9]
            , (com.fendarel.severalmedia.view.SendValidateButton) bindings[1]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[11]
            );
        this.closeImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.fendarel.mvvmsmart.widget.MyTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.fendarel.mvvmsmart.widget.MyTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.fendarel.mvvmsmart.widget.MyTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.sendButton.setTag(null);
        // Stores this binding on the root so that bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback14 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 4);
        // The listeners are built before invalidateAll so that they exist when the first
        // executeBindings attaches them.
        mCallback15 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the listener flag; assignment replaces any pending 0x1L presenter bit,
                // which executeBindings does not act on anyway.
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
        // Id 3 is the presenter's property id, the same value setPresenter passes to
        // notifyPropertyChanged; any other id returns false without a change.
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.user.RegisteredActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.user.RegisteredActivity.Presenter Presenter) {
        // A new presenter needs no listener reattachment: the handlers read mPresenter when
        // clicked, so the new presenter takes effect on the next click.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x1L marks the presenter dirty under the same lock that executeBindings uses.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3 before requesting a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one synchronized step, so changes arriving during the
            // pass set fresh bits and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarel.severalmedia.ui.user.RegisteredActivity.Presenter presenter = mPresenter;
        // Only flag 0x2L attaches listeners; after setPresenter alone the pass does nothing, e.g.
        // dirtyFlags 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            // Source ids map to views this way: close image 5, text views 2, 3 and 4, send button
            // 1.
            this.closeImg.setOnClickListener(mCallback15);
            this.mboundView2.setOnClickListener(mCallback12);
            this.mboundView3.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback14);
            this.sendButton.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was given in the constructor; an id outside
        // 1 to 5 falls through with no call.
        switch(sourceId) {
            // Id 4, from mboundView4, calls registered().
            case 4: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.RegisteredActivity.Presenter presenter3 = mPresenter;
                // presenter != null
                boolean presenter3JavaLangObjectNull = false;

                // Reading mPresenter into a local once means the null check and the call see the
                // same object even if setPresenter runs in between.
                presenter3JavaLangObjectNull = (presenter3) != (null);
                if (presenter3JavaLangObjectNull) {

                    presenter3.registered();
                }
                break;
            }
            // Id 5, from the close image, calls finish().
            case 5: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.RegisteredActivity.Presenter presenter2 = mPresenter;
                // presenter != null
                boolean presenter2JavaLangObjectNull = false;

                presenter2JavaLangObjectNull = (presenter2) != (null);
                if (presenter2JavaLangObjectNull) {

                    presenter2.finish();
                }
                break;
            }
            // Id 2, from mboundView2, calls goUserAgreement().
            case 2: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.RegisteredActivity.Presenter presenter5 = mPresenter;
                // presenter != null
                boolean presenter5JavaLangObjectNull = false;

                presenter5JavaLangObjectNull = (presenter5) != (null);
                if (presenter5JavaLangObjectNull) {

                    presenter5.goUserAgreement();
                }
                break;
            }
            // Id 3, from mboundView3, calls goPrivacy().
            case 3: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.RegisteredActivity.Presenter presenter4 = mPresenter;
                // presenter != null
                boolean presenter4JavaLangObjectNull = false;

                presenter4JavaLangObjectNull = (presenter4) != (null);
                if (presenter4JavaLangObjectNull) {

                    presenter4.goPrivacy();
                }
                break;
            }
            // Id 1, from the send button, calls sendSms(); with no presenter set, the click is
            // ignored.
            case 1: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.RegisteredActivity.Presenter presenter1 = mPresenter;
                // presenter != null
                boolean presenter1JavaLangObjectNull = false;

                presenter1JavaLangObjectNull = (presenter1) != (null);
                if (presenter1JavaLangObjectNull) {

                    presenter1.sendSms();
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
