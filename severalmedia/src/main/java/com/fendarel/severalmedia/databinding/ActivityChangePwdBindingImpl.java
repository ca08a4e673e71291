/*
 * Concrete binding for activity_change_pwd. It finds the layout's views, connects two of them to
 * click callbacks that forward to the Presenter, and tracks pending work in a dirty-flag bitmask.
 * The constructor maps the tree into an 11-slot array, gives the typed views to the base class,
 * creates the callbacks and calls invalidateAll, which sets flag 0x2 and requests a rebind.
 * executeBindings clears the flags and attaches both listeners when 0x2 was set. A click arrives
 * at _internalCallbackOnClick, which calls sendSms or save on the presenter if one is set.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendarel.severalmedia.R;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding implements com.fendarel.severalmedia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 3 to 10. Slot 0 (root), slot 1 (sendButton) and slot 2 (mboundView2) are
        // read by the constructor, which clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone_tx, 3);
        sViewsWithIds.put(R.id.phone_number, 4);
        sViewsWithIds.put(R.id.yzm_tx, 5);
        sViewsWithIds.put(R.id.yzm, 6);
        sViewsWithIds.put(R.id.pass_info, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.new_pass, 9);
        sViewsWithIds.put(R.id.new_password, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This view has no public field but is kept privately, so executeBindings can give it a click
     * listener.
     */
    @NonNull
    private final com.fendarel.mvvmsmart.widget.MyTextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback48;

    public ActivityChangePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChangePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0 because no observable fields are watched. The indexes must match
        // the id map; for example, bindings[9] is newPass and bindings[10] is newPassword.
        super(bindingComponent, root, 0
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[3]
            , (com.fendarel.severalmedia.view.SendValidateButton) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.fendarel.mvvmsmart.widget.MyTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sendButton.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the pass it triggers attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, the only bit executeBindings acts on.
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
        // 3 is the presenter's variable id, as used by notifyPropertyChanged. Other ids return
        // false and change nothing. A value of the wrong type fails the cast.
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.user.ChangePwdActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.user.ChangePwdActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so listeners are not attached again.
            // Because the callbacks read mPresenter at click time, a new presenter still takes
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
        // The flags are read and zeroed under the lock, so a concurrent setPresenter marks work
        // for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarel.severalmedia.ui.user.ChangePwdActivity.Presenter presenter = mPresenter;
        // For example, the flags are 0x2 after construction, so listeners are attached. They are
        // 0x1 after only setPresenter, so nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback48);
            this.sendButton.setOnClickListener(mCallback47);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.fendarel.severalmedia.ui.user.ChangePwdActivity.Presenter presenter = mPresenter;



        // The presenter is read once into a local, so the null check and the call use the same
        // object. Id 1 comes from sendButton and calls sendSms. Id 2 comes from mboundView2 and
        // calls save. A null presenter or an unknown id makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // presenter.save()
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.save();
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
