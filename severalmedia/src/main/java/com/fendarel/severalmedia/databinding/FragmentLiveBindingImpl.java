/*
 * Concrete binding for the live layout: one pass over the inflated tree fills eleven slots, and
 * the constructor hands ten of them to the parent class, keeping the root LinearLayout. There are
 * no variables, observed fields or listeners. The dirty flag only records that a pass is pending,
 * and executeBindings sets nothing on the views.
 */
package com.fendarel.severalmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

public class FragmentLiveBindingImpl extends FragmentLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is given a slot from 1 to 10 in layout order, from trailer_img at 1 to
        // live_recyclerView at 10; slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.trailer_img, 1);
        sViewsWithIds.put(R.id.live_tx, 2);
        sViewsWithIds.put(R.id.date_tx, 3);
        sViewsWithIds.put(R.id.title_live, 4);
        sViewsWithIds.put(R.id.liveing_img, 5);
        sViewsWithIds.put(R.id.type_tx, 6);
        sViewsWithIds.put(R.id.number_tx, 7);
        sViewsWithIds.put(R.id.xBanner, 8);
        sViewsWithIds.put(R.id.state_layout, 9);
        sViewsWithIds.put(R.id.live_recyclerView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical order, not slot order. For
        // example, dateTx comes from slot 3 and liveRecyclerView from slot 10.
        super(bindingComponent, root, 0
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[2]
            , (com.fendarel.severalmedia.view.ImageViewRoundOval) bindings[5]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[7]
            , (com.fendarel.mvvmsmart.widget.CustomStateLayout) bindings[9]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[6]
            , (com.stx.xhb.androidx.XBanner) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried in the inflated layout once it has been located.
        this.mboundView0.setTag(null);
        // Attaches this binding to root so a later bind on the same view can find it, then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists, so a full invalidation is 0x1.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock, so a flag set concurrently after this
        // point causes another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
