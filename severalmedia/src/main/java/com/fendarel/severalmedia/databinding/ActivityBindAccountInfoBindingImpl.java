/*
 * Concrete binding for activity_bind_account_info. It finds the layout's views, connects three of
 * them to click callbacks that forward to the Presenter, and tracks pending work in a dirty-flag
 * bitmask. The constructor maps the view tree into a 15-slot array, hands the typed views to the
 * base class, creates the callbacks and calls invalidateAll, which sets flag 0x2 and requests a
 * rebind. executeBindings later clears the flags and attaches the listeners only if 0x2 was set. A
 * click reaches _internalCallbackOnClick with its callback's source id, which calls the matching
 * Presenter method when a presenter is present.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendarel.severalmedia.R;

public class ActivityBindAccountInfoBindingImpl extends ActivityBindAccountInfoBinding implements com.fendarel.severalmedia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 14 of the bindings array. Slots 0 to 3 are not listed here:
        // the constructor reads those views from the array and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_dialog, 4);
        sViewsWithIds.put(R.id.nickname_tx, 5);
        sViewsWithIds.put(R.id.nickname, 6);
        sViewsWithIds.put(R.id.phone_tx, 7);
        sViewsWithIds.put(R.id.phone_number, 8);
        sViewsWithIds.put(R.id.yzm_tx, 9);
        sViewsWithIds.put(R.id.yzm, 10);
        sViewsWithIds.put(R.id.pass_info, 11);
        sViewsWithIds.put(R.id.password, 12);
        sViewsWithIds.put(R.id.pass_info_again, 13);
        sViewsWithIds.put(R.id.password_again, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This view has no public field but is kept privately, so executeBindings can set its click
     * listener.
     */
    @NonNull
    private final com.fendarel.mvvmsmart.widget.MyTextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;

    public ActivityBindAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBindAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which matches
        // onFieldChange always returning false. The array indexes must match the ids above; for
        // example, bindings[6] is nickname and bindings[5] is nicknameTx.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[5]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[11]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[7]
            , (com.fendarel.severalmedia.view.SendValidateButton) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[9]
            );
        this.closeImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.fendarel.mvvmsmart.widget.MyTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sendButton.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks are assigned, because the pass it triggers attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, the bit that executeBindings tests before attaching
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
        // 3 is the presenter's variable id, the same id passed to notifyPropertyChanged. Any other
        // id returns false and stores nothing. A value that is not a
        // BindAccountInfoActivity.Presenter fails the cast.
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.user.BindAccountInfoActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.user.BindAccountInfoActivity.Presenter Presenter) {
        // Passing null clears the presenter, after which clicks still arrive but call nothing.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings does not test, so listeners are not
            // attached again. They read mPresenter when clicked, so the new presenter still takes
            // effect.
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
        // The flags are copied and zeroed under the lock, so a setPresenter that runs during this
        // pass marks work for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarel.severalmedia.ui.user.BindAccountInfoActivity.Presenter presenter = mPresenter;
        // After construction the flags are 0x2, so the three listeners are attached. After only a
        // setPresenter they are 0x1, and nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeImg.setOnClickListener(mCallback6);
            this.mboundView2.setOnClickListener(mCallback5);
            this.sendButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.fendarel.severalmedia.ui.user.BindAccountInfoActivity.Presenter presenter = mPresenter;



        // The presenter is read once into a local, so the null check and the call see the same
        // object. Source id 1 comes from sendButton, id 2 from mboundView2 and id 3 from closeImg.
        // An unknown id, or a null presenter, leaves the click without effect.
        switch(sourceId) {
            case 2: {
                // presenter.loginWX()
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.loginWX();
                }
                break;
            }
            case 3: {
                // presenter.finish()
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.finish();
                }
                break;
            }
            case 1: {
                // presenter.sendSms()
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.sendSms();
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
