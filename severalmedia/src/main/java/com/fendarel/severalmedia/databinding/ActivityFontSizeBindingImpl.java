/*
 * Binds the font-size layout by finding its eleven views once, then doing nothing on each binding
 * pass, since the layout has no variables or expressions. The public constructor runs mapBindings
 * over the tree into an 11-slot array. Slot 0 is the root LinearLayout, found through its tag, and
 * slots 1 to 10 come from the ids in sViewsWithIds. The private constructor casts those slots into
 * the superclass fields, clears the root's tag and stores this binding on the root, then
 * invalidateAll schedules the first pass.
 */
package com.fendarel.severalmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

public class ActivityFontSizeBindingImpl extends ActivityFontSizeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view fills in the bindings array; an id not present in the
        // inflated layout leaves its slot null.
        sViewsWithIds.put(R.id.paddingView, 1);
        sViewsWithIds.put(R.id.custom_title, 2);
        sViewsWithIds.put(R.id.finish_page, 3);
        sViewsWithIds.put(R.id.title_common, 4);
        sViewsWithIds.put(R.id.audio_player_img, 5);
        sViewsWithIds.put(R.id.ll_font_size_1, 6);
        sViewsWithIds.put(R.id.tv_font_size1, 7);
        sViewsWithIds.put(R.id.tv_font_size2, 8);
        sViewsWithIds.put(R.id.tv_font_size3, 9);
        sViewsWithIds.put(R.id.fsv_font_size, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityFontSizeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots covers the root at 0 plus the highest id index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFontSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in field-name order, so the indices here are not sequential:
        // audioPlayerImg comes from slot 5, customTitle from 2 and finishPage from 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.fendarel.severalmedia.view.FontSizeView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[4]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[7]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[8]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here; setting it makes hasPendingBindings return true until
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
