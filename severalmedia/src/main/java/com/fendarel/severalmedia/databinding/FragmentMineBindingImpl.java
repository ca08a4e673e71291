/*
 * Connects ten clickable views of fragment_mine to a single MineFragment.Presenter held in
 * mPresenter. The constructor maps 25 views, creates ten click listeners tagged with ids 1 to 10
 * and calls invalidateAll. The first executeBindings then attaches each listener to its view. A
 * click arrives in _internalCallbackOnClick, which reads mPresenter at that moment and calls the
 * matching presenter method. So setPresenter only has to store the presenter and mark it dirty,
 * and a click made before any presenter is set does nothing.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

/**
 * Routes the ten click targets of fragment_mine (settings, user header, login row, the
 * personal-centre rows and log-out) to the presenter.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.fendarel.severalmedia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 11 to 24. Slots 1 to 10 hold the ten views that receive
        // click listeners, and slot 0 is the root ScrollView, giving 25 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_img, 11);
        sViewsWithIds.put(R.id.user_name, 12);
        sViewsWithIds.put(R.id.attention_rl, 13);
        sViewsWithIds.put(R.id.attention_img, 14);
        sViewsWithIds.put(R.id.message_rl, 15);
        sViewsWithIds.put(R.id.message_txt, 16);
        sViewsWithIds.put(R.id.iv_comment, 17);
        sViewsWithIds.put(R.id.iv_collect, 18);
        sViewsWithIds.put(R.id.iv_draft, 19);
        sViewsWithIds.put(R.id.iv_subscribe, 20);
        sViewsWithIds.put(R.id.iv_integral, 21);
        sViewsWithIds.put(R.id.iv_integral_num, 22);
        sViewsWithIds.put(R.id.tv_integral_num, 23);
        sViewsWithIds.put(R.id.iv_exit_login, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 matches the slot count above. mapBindings fills the array from root's view tree
        // in one pass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the nineteen named views in the parent's parameter order, not in slot order. The
        // first argument comes from slot 14 and the last from slot 12.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the lookup tag on the root and on the ten click views. setRootTag then records
        // this binding on root.
        this.llLogin.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlComment.setTag(null);
        this.rlExitLogin.setTag(null);
        this.settingImg.setTag(null);
        this.userInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 6);
        mCallback34 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 7);
        mCallback35 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 8);
        mCallback36 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 9);
        mCallback37 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 10);
        // Leaves the flags at 0x2 and schedules the first executeBindings, which is where the
        // listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Only this bit triggers listener wiring; the
                // presenter bit 0x1 does not.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the scheduled executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the presenter, the same id that setPresenter passes to
        // notifyPropertyChanged. Any other id returns false and stores nothing. A value of another
        // type under id 3 fails the cast.
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment.Presenter Presenter) {
        // Only stores the presenter and sets bit 0x1. The attached listeners read mPresenter on
        // every click, so no listener is replaced. For example, calling this right after
        // construction leaves the flags at 0x3, and the next executeBindings wires the listeners
        // once and clears both bits.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property observers that id 3 changed, then schedules a rebind.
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
        // Copies and clears the flags under the lock, so bits set by a setter during this pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment.Presenter presenter = mPresenter;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.llLogin.setOnClickListener(mCallback30);
            // This block, including the llLogin line above, runs only when bit 0x2 is set, which
            // here happens only through invalidateAll. Each click view gets its listener once and
            // keeps it, so a presenter change needs no rewiring.
            this.mboundView5.setOnClickListener(mCallback32);
            this.mboundView6.setOnClickListener(mCallback33);
            this.mboundView7.setOnClickListener(mCallback34);
            this.mboundView8.setOnClickListener(mCallback35);
            this.mboundView9.setOnClickListener(mCallback36);
            this.rlComment.setOnClickListener(mCallback31);
            this.rlExitLogin.setOnClickListener(mCallback37);
            // settingImg takes id 1 and userInfo takes id 2, so their clicks reach goSettingPage
            // and goUserInfoOrLoginPage.
            this.settingImg.setOnClickListener(mCallback28);
            this.userInfo.setOnClickListener(mCallback29);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id a listener was built with. Ids 1 to 10 map in order to settings,
        // user info or login, login, comments, collection, activity, draft, subscribe, integral
        // and log-out. An id outside 1 to 10 matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment.Presenter presenter1 = mPresenter;
                // presenter != null
                boolean presenter1JavaLangObjectNull = false;



                // Only the local copy is checked and called. With no presenter set, the click is
                // dropped without any call.
                presenter1JavaLangObjectNull = (presenter1) != (null);
                if (presenter1JavaLangObjectNull) {


                    // Reached from settingImg, slot 1.
                    presenter1.goSettingPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment.Presenter presenter2 = mPresenter;
                // presenter != null
                boolean presenter2JavaLangObjectNull = false;



                presenter2JavaLangObjectNull = (presenter2) != (null);
                if (presenter2JavaLangObjectNull) {


                    // Reached from userInfo, slot 2. The login row has its own case, id 3.
                    presenter2.goUserInfoOrLoginPage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment.Presenter presenter3 = mPresenter;
                // presenter != null
                boolean presenter3JavaLangObjectNull = false;



                presenter3JavaLangObjectNull = (presenter3) != (null);
                if (presenter3JavaLangObjectNull) {


                    // Reached from llLogin, slot 3.
                    presenter3.goLoginPage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment.Presenter presenter4 = mPresenter;
                // presenter != null
                boolean presenter4JavaLangObjectNull = false;



                presenter4JavaLangObjectNull = (presenter4) != (null);
                if (presenter4JavaLangObjectNull) {


                    // Reached from rlComment, slot 4.
                    presenter4.goUseCommitPage();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment.Presenter presenter5 = mPresenter;
                // presenter != null
                boolean presenter5JavaLangObjectNull = false;



                presenter5JavaLangObjectNull = (presenter5) != (null);
                if (presenter5JavaLangObjectNull) {


                    // Reached from the view in slot 5. The rows in slots 5 to 9 are held here only
                    // as mboundView fields.
                    presenter5.goUserCollectionPage();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment.Presenter presenter6 = mPresenter;
                // presenter != null
                boolean presenter6JavaLangObjectNull = false;



                presenter6JavaLangObjectNull = (presenter6) != (null);
                if (presenter6JavaLangObjectNull) {


                    // Reached from the view in slot 6.
                    presenter6.goUserActivityPage();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment.Presenter presenter7 = mPresenter;
                // presenter != null
                boolean presenter7JavaLangObjectNull = false;



                presenter7JavaLangObjectNull = (presenter7) != (null);
                if (presenter7JavaLangObjectNull) {


                    // Reached from the view in slot 7.
                    presenter7.goMyDraft();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment.Presenter presenter8 = mPresenter;
                // presenter != null
                boolean presenter8JavaLangObjectNull = false;



                presenter8JavaLangObjectNull = (presenter8) != (null);
                if (presenter8JavaLangObjectNull) {


                    // Reached from the view in slot 8.
                    presenter8.goSubscribePage();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment.Presenter presenter9 = mPresenter;
                // presenter != null
                boolean presenter9JavaLangObjectNull = false;



                presenter9JavaLangObjectNull = (presenter9) != (null);
                if (presenter9JavaLangObjectNull) {


                    // Reached from the view in slot 9.
                    presenter9.goMyIntegral();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // presenter
                com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment.Presenter presenter10 = mPresenter;
                // presenter != null
                boolean presenter10JavaLangObjectNull = false;



                presenter10JavaLangObjectNull = (presenter10) != (null);
                if (presenter10JavaLangObjectNull) {


                    // Reached from rlExitLogin, slot 10, the highest id the switch handles.
                    presenter10.exitUser();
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
