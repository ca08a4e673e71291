/*
 * Concrete binding for activity_tab_bar: one mapBindings pass finds the root and fifteen
 * id-bearing views, and the constructor hands them to the abstract parent. It then tracks a
 * dirty-flag word that invalidateAll sets and executeBindings clears. The layout binds no
 * expressions, so executeBindings only resets the flags and setViewModel just stores its argument.
 * hasPendingBindings reads the same flags under the object's lock, so it agrees with
 * executeBindings when they run on different threads.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

public class ActivityTabBarBindingImpl extends ActivityTabBarBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so numbering starts
     * at 1 and the array needs 16 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.pager_bottom_tab, 2);
        sViewsWithIds.put(R.id.lin, 3);
        sViewsWithIds.put(R.id.home, 4);
        sViewsWithIds.put(R.id.home_click, 5);
        sViewsWithIds.put(R.id.activity, 6);
        sViewsWithIds.put(R.id.activity_click, 7);
        sViewsWithIds.put(R.id.video, 8);
        sViewsWithIds.put(R.id.video_click, 9);
        sViewsWithIds.put(R.id.project, 10);
        sViewsWithIds.put(R.id.project_click, 11);
        sViewsWithIds.put(R.id.mine, 12);
        sViewsWithIds.put(R.id.iv_tab_five, 13);
        sViewsWithIds.put(R.id.tv_tab_five, 14);
        sViewsWithIds.put(R.id.mine_click, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTabBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-entry array; for example, the view
        // with R.id.pager_bottom_tab ends up at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTabBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange never marks anything dirty.
        // Each index is chosen to fit the parent's parameter order, e.g. the first argument,
        // activity, comes from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (me.majiajie.pagerbottomtabstrip.PageBottomTabLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view so
        // a later lookup on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; without it, hasPendingBindings would keep reporting the
        // all-ones initial flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2), the unconditional first-pass bit in the flag mapping, is set;
                // bit 0 for viewModel stays clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only id routed to setViewModel; every other id returns false, telling the
        // caller this layout has no such variable.
        if (4 == variableId) {
            setViewModel((com.fendarel.mvvmsmart.base.BaseViewModelMVVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fendarel.mvvmsmart.base.BaseViewModelMVVM ViewModel) {
        // Stores the value without setting a dirty bit or notifying, so changing the view model
        // triggers no rebind; no view in this layout reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
