/*
 * Concrete binding for the settings layout. It maps eleven views, gives eight of them one click
 * listener each, and sends every click to a different SettingPresenter method. The listeners are
 * built once in the constructor with source ids 1 to 8 and attached when executeBindings sees the
 * invalidate bit 0x2. The shared _internalCallbackOnClick switches on that id and reads mPresenter
 * at tap time. A new presenter only sets bit 0x1, which executeBindings does not test, so swapping
 * presenters never reattaches listeners.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.fendarel.severalmedia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 9 and 10 are found by resource id; slots 0 to 8 (the root, seven
        // RelativeLayout rows and the cannelAccount text) come from binding tags in the layout.
        sViewsWithIds.put(R.id.clean_cache, 9);
        sViewsWithIds.put(R.id.version_setting, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The rows in slots 1 to 7 are used only to attach their listeners in executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * mCallback49 through mCallback56 carry source ids 1 through 8 in order; the id, not the field
     * name, selects the presenter method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10; the super call gets slots 8, 9 and 10 for cannelAccount,
        // cleanCache and versionSetting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[8]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[9]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[10]
            );
        // Its marker tag is cleared like those of the rows below, because this view also receives
        // a click listener.
        this.cannelAccount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding in the root view's tag so DataBindingUtil.getBinding can return it
        // from the view.
        setRootTag(root);
        // listeners
        mCallback49 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        // Like mCallback49 above, each listener forwards its view to _internalCallbackOnClick with
        // the id passed here; the ids 1 to 8 must stay distinct and match the switch cases.
        mCallback50 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 3);
        mCallback52 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 4);
        mCallback53 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 5);
        mCallback54 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 6);
        mCallback55 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 7);
        mCallback56 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 8);
        // Runs last, after every listener field is set, so the first executeBindings attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR: the all-ones start value of mDirtyFlags is replaced by
                // just the invalidate bit 0x2, so the constructor's first pass attaches all eight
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
        // The only accepted id is 3, the same id notifyPropertyChanged uses in setPresenter; other
        // ids return false and change nothing.
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.user.SettingActivity.SettingPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.user.SettingActivity.SettingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only bit 0x1 is set; since executeBindings checks 0x2 alone, the new presenter is
            // picked up at the next tap, not by rebinding.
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
            // The bits are taken and cleared in one locked step, so a flag set meanwhile schedules
            // its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.fendarel.severalmedia.ui.user.SettingActivity.SettingPresenter presenter = mPresenter;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.cannelAccount.setOnClickListener(mCallback56);
            // Which row runs which action: slot 1 goUpdateInformation, 2 changeFontSize, 3
            // goFeedBack, 4 cleanCache, 5 checkVersion, 6 goUserAgreement, 7 goPrivacy; the
            // cannelAccount view in slot 8 calls cannelAccount().
            this.mboundView1.setOnClickListener(mCallback49);
            this.mboundView2.setOnClickListener(mCallback50);
            this.mboundView3.setOnClickListener(mCallback51);
            this.mboundView4.setOnClickListener(mCallback52);
            this.mboundView5.setOnClickListener(mCallback53);
            this.mboundView6.setOnClickListener(mCallback54);
            this.mboundView7.setOnClickListener(mCallback55);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on mboundView4 arrives as sourceId 4 and runs presenter.cleanCache(); an
        // id outside 1 to 8 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.SettingActivity.SettingPresenter presenter1 = mPresenter;
                // presenter != null
                boolean presenter1JavaLangObjectNull = false;



                presenter1JavaLangObjectNull = (presenter1) != (null);
                if (presenter1JavaLangObjectNull) {


                    // Reached from the slot-1 row; as in every case below, the tap is skipped when
                    // no presenter has been set.
                    presenter1.goUpdateInformation();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.SettingActivity.SettingPresenter presenter2 = mPresenter;
                // presenter != null
                boolean presenter2JavaLangObjectNull = false;



                presenter2JavaLangObjectNull = (presenter2) != (null);
                if (presenter2JavaLangObjectNull) {


                    // Slot-2 row; like every case, it reads mPresenter once into a local and
                    // ignores the tap when that local is null.
                    presenter2.changeFontSize();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.SettingActivity.SettingPresenter presenter3 = mPresenter;
                // presenter != null
                boolean presenter3JavaLangObjectNull = false;



                presenter3JavaLangObjectNull = (presenter3) != (null);
                if (presenter3JavaLangObjectNull) {


                    // Slot-3 row.
                    presenter3.goFeedBack();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.SettingActivity.SettingPresenter presenter4 = mPresenter;
                // presenter != null
                boolean presenter4JavaLangObjectNull = false;



                presenter4JavaLangObjectNull = (presenter4) != (null);
                if (presenter4JavaLangObjectNull) {


                    // Slot-4 row; the cleanCache text view in slot 9 gets no listener in this
                    // class, so this action is tied to the row.
                    presenter4.cleanCache();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.SettingActivity.SettingPresenter presenter5 = mPresenter;
                // presenter != null
                boolean presenter5JavaLangObjectNull = false;



                presenter5JavaLangObjectNull = (presenter5) != (null);
                if (presenter5JavaLangObjectNull) {


                    // Slot-5 row; versionSetting in slot 10 likewise has no listener of its own
                    // here.
                    presenter5.checkVersion();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.SettingActivity.SettingPresenter presenter6 = mPresenter;
                // presenter != null
                boolean presenter6JavaLangObjectNull = false;



                presenter6JavaLangObjectNull = (presenter6) != (null);
                if (presenter6JavaLangObjectNull) {


                    // Slot-6 row.
                    presenter6.goUserAgreement();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.SettingActivity.SettingPresenter presenter7 = mPresenter;
                // presenter != null
                boolean presenter7JavaLangObjectNull = false;



                presenter7JavaLangObjectNull = (presenter7) != (null);
                if (presenter7JavaLangObjectNull) {


                    // Slot-7 row.
                    presenter7.goPrivacy();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.user.SettingActivity.SettingPresenter presenter8 = mPresenter;
                // presenter != null
                boolean presenter8JavaLangObjectNull = false;



                presenter8JavaLangObjectNull = (presenter8) != (null);
                if (presenter8JavaLangObjectNull) {


                    // Source id 8 comes only from the cannelAccount text view, not from a row.
                    presenter8.cannelAccount();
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
