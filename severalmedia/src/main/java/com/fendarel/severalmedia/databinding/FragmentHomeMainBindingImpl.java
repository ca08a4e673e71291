/*
 * Concrete home-main binding: it locates thirteen views, wires four click listeners and forwards
 * each click to the current presenter. The constructor maps the tree and creates the listeners,
 * then marks everything dirty. The first executeBindings sees bit 0x2 and attaches the listeners.
 * Each listener reports back through _internalCallbackOnClick with its own source id. That method
 * reads mPresenter at click time, so a presenter set later takes effect without rewiring the
 * views.
 */
package com.fendarel.severalmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

public class FragmentHomeMainBindingImpl extends FragmentHomeMainBinding implements com.fendarel.severalmedia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 12 belong to views found by id. Slots 1 to 4 (homeLogo, arImg, linerwar,
        // moreImg) have no id entry here; they are resolved from their layout tags because they
        // carry click bindings.
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.fly_card, 6);
        sViewsWithIds.put(R.id.search_img, 7);
        sViewsWithIds.put(R.id.edtSearch, 8);
        sViewsWithIds.put(R.id.iv_scanning, 9);
        sViewsWithIds.put(R.id.rl_channel, 10);
        sViewsWithIds.put(R.id.magic_indicator, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Each listener holds one source id, matched in _internalCallbackOnClick: 40 is id 1, 41 is id
     * 2, 42 is id 3 and 43 is id 4.
     */
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback40;

    public FragmentHomeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots: the root at 0, the four tagged views at 1 to 4 and the eight
        // id views at 5 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken from slots in constructor order, not slot order. For example, arImg
        // comes from slot 2 and homeLogo from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Clears the tags that were used to locate the four clickable views and the root, so the
        // views no longer carry them.
        this.arImg.setTag(null);
        this.homeLogo.setTag(null);
        this.linerwar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 4);
        // Source ids map to views as follows: 1 is homeLogo, 2 is arImg, 3 is linerwar and 4 is
        // moreImg, as wired in executeBindings.
        mCallback41 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 triggers listener wiring and bit 0x1 marks a presenter change; a full
                // invalidation sets only 0x2.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted, the same id announced by setPresenter. Any other id returns
        // false, so the caller learns the variable was not set.
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.tab_bar.fragment.HomeMainFragment.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.tab_bar.fragment.HomeMainFragment.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The flag is set under the lock before the change is announced and the rebind is
            // requested, so the next pass sees it.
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
        com.fendarel.severalmedia.ui.tab_bar.fragment.HomeMainFragment.Presenter presenter = mPresenter;
        // Listener wiring depends only on bit 0x2. For example, a setPresenter after the first
        // pass leaves dirtyFlags at 0x1, and 0x1 & 0x2 is 0, so nothing is rewired. The listeners
        // still reach the new presenter because they read mPresenter when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.arImg.setOnClickListener(mCallback41);
            this.homeLogo.setOnClickListener(mCallback40);
            this.linerwar.setOnClickListener(mCallback42);
            this.moreImg.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.fendarel.severalmedia.ui.tab_bar.fragment.HomeMainFragment.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        // Source ids 2 (arImg) and 3 (linerwar) both lead to goSearchPage. Id 1 (homeLogo) opens
        // the flying card and id 4 (moreImg) the select page.
        switch(sourceId) {
            case 1: {
                // With no presenter set, the click is ignored rather than throwing.
                if (presenterJavaLangObjectNull) {
                    presenter.goFlyingCard();
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                    presenter.goSearchPage();
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {
                    presenter.goSearchPage();
                }
                break;
            }
            case 4: {
                if (presenterJavaLangObjectNull) {
                    presenter.goSelectPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
