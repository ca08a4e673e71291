/*
 * Concrete binding for the sex selection layout. A 7-slot view array feeds the superclass fields,
 * and clicks on the sexBoy and sexGirl rows call selectSexBoy and selectSexGirl on the presenter.
 * Construction creates two listeners with source ids 1 and 2 and calls invalidateAll, whose 0x2
 * flag makes the next executeBindings attach them. Setting a presenter afterwards only raises flag
 * 0x1, which needs no rebinding work because each click reads mPresenter as it happens. The radio
 * buttons get no listener or state from this binding.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.generated.callback.OnClickListener;

public class ActivitySelectSexBindingImpl extends ActivitySelectSexBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 3 to 6. Slots 0 to 2 (the root, sexBoy and sexGirl) are read by the
     * constructor without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.select_boy, 3);
        sViewsWithIds.put(R.id.radio_boy, 4);
        sViewsWithIds.put(R.id.select_girl, 5);
        sViewsWithIds.put(R.id.radio_girl, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    /**
     * mapBindings walks root with seven slots and this table, and the private constructor unpacks
     * the result.
     */
    public ActivitySelectSexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySelectSexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matters: slots 4 and 6 are the radio buttons, 3 and 5 the select rows,
        // and 1 and 2 the clickable sex rows.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views from slots 0 to 2 have their tags reset.
        this.sexBoy.setTag(null);
        this.sexGirl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, so the scheduled bind can attach them.
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright, replacing the all-ones start value and any pending 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 3 is accepted, and any other id returns false. A non-Presenter object under
     * id 3 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.user.SelectSexActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed and turns both row clicks into no-ops.
     */
    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.user.SelectSexActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: the first pass sees 0x2 and attaches both row listeners. A pass after setPresenter
     * sees 0x1, and 0x1 & 0x2 is 0, so both listeners stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarel.severalmedia.ui.user.SelectSexActivity.Presenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {

            this.sexBoy.setOnClickListener(mCallback61);
            this.sexGirl.setOnClickListener(mCallback62);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.fendarel.severalmedia.ui.user.SelectSexActivity.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // sourceId 1 comes from the sexBoy listener and 2 from the sexGirl one. Any other
            // value does nothing, as does any click while the presenter is null.
            switch(sourceId) {
                case 1: {
                    presenter.selectSexBoy();
                    break;
                }
                case 2: {
                    presenter.selectSexGirl();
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
