/*
 * Finds the twelve named views of the fragment layout and passes them to the base class; there are
 * no variables, expressions or listeners. The constructor maps the tree into thirteen slots, with
 * the root in slot 0 and the ids in slots 1 to 12. It then clears the root's tag, registers the
 * binding on the root and invalidates. executeBindings only clears the single 0x1 bit in
 * mDirtyFlags.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

public class FragmentActivityAndVoteBindingImpl extends FragmentActivityAndVoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_huodong, 1);
        sViewsWithIds.put(R.id.bg_huodong, 2);
        sViewsWithIds.put(R.id.tv_huodong_1, 3);
        sViewsWithIds.put(R.id.tv_huodong_2, 4);
        sViewsWithIds.put(R.id.ll_huodong, 5);
        sViewsWithIds.put(R.id.rl_toupiao, 6);
        sViewsWithIds.put(R.id.bg_toupiao, 7);
        sViewsWithIds.put(R.id.tv_toupiao_1, 8);
        sViewsWithIds.put(R.id.tv_toupiao_2, 9);
        sViewsWithIds.put(R.id.ll_toupiao, 10);
        sViewsWithIds.put(R.id.magic_indicator, 11);
        // mapBindings needs a size of 13 so that the highest index, 12 for viewpager, fits
        // alongside the root at 0.
        sViewsWithIds.put(R.id.viewpager, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentActivityAndVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentActivityAndVoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the base constructor's parameters. For example,
        // bindings[2] becomes bgHuodong, bindings[7] bgToupiao and bindings[5] llHuodong.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[3]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[4]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[8]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the one flag makes hasPendingBindings return true until the pending pass
                // runs.
                mDirtyFlags = 0x1L;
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
            // Accepts any id and value without storing them, so it always reports success.
            return variableSet;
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
            // Clearing the flags under the lock is the whole pass, as nothing in this layout is
            // bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
