/*
 * Concrete binding for the column selection layout. It fills an 8-slot view array, passes slots 2
 * to 7 to the superclass fields, and routes clicks on one ImageView to the presenter's finishPage.
 * The constructor builds a single listener with source id 1 and ends with invalidateAll, setting
 * flag 0x2 so the first executeBindings attaches it. setPresenter only sets flag 0x1, which
 * executeBindings does not act on, because the click reads mPresenter at click time.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.generated.callback.OnClickListener;

public class ActivitySelectColumnBindingImpl extends ActivitySelectColumnBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 7. Slot 0 (the root LinearLayout) and slot 1 (the clickable ImageView)
     * are read by the constructor without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.paddingView, 2);
        sViewsWithIds.put(R.id.home_center_head, 3);
        sViewsWithIds.put(R.id.txt_edit, 4);
        sViewsWithIds.put(R.id.column_edit_grid_gv, 5);
        sViewsWithIds.put(R.id.recyclerView_select, 6);
        sViewsWithIds.put(R.id.column_edit_gv_gvcolumn, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The slot-1 image; its click runs finishPage.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    /**
     * mapBindings walks root with eight slots and this id table, and the private constructor
     * unpacks the result.
     */
    public ActivitySelectColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelectColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 5 goes to
        // columnEditGridGv and slot 7 to columnEditGvGvcolumn.
        super(bindingComponent, root, 0
            , (com.fendarel.severalmedia.view.BaseGridView) bindings[5]
            , (com.fendarel.severalmedia.view.BaseGridView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can be found from that root later.
        setRootTag(root);
        // listeners
        mCallback46 = new com.fendarel.severalmedia.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback46 exists, so the scheduled bind has a listener to attach.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, including the all-ones starting value.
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
     * Accepts only variable id 3 and returns false for any other. A non-Presenter object under id
     * 3 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setPresenter((com.fendarel.severalmedia.ui.home.SelectColumnActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; it makes later clicks on the image do nothing.
     */
    public void setPresenter(@Nullable com.fendarel.severalmedia.ui.home.SelectColumnActivity.Presenter Presenter) {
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
     * Example: after construction the flags are 0x2, so the listener is set once. After
     * setPresenter they are 0x1, and 0x1 & 0x2 is 0, so the listener is left as it is.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarel.severalmedia.ui.home.SelectColumnActivity.Presenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.fendarel.severalmedia.ui.home.SelectColumnActivity.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter the click is ignored. sourceId is never checked, since only one
        // listener exists.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.finishPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
