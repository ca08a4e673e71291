/*
 * Concrete binding for activity_change_phone_number, with no variables and no expressions. It maps
 * the seven views of the tree, passes the six that have ids to the base class and keeps the root
 * privately. The dirty-flag steps still run: invalidateAll sets 0x1 and executeBindings clears it.
 * hasPendingBindings therefore reports true only until the first binding pass.
 */
package com.fendarel.severalmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendarel.severalmedia.R;

public class ActivityChangePhoneNumberBindingImpl extends ActivityChangePhoneNumberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 6. Slot 0 is the root, which has no entry here.
        sViewsWithIds.put(R.id.forget_username, 1);
        sViewsWithIds.put(R.id.mobile, 2);
        sViewsWithIds.put(R.id.forget_send_button, 3);
        sViewsWithIds.put(R.id.forget_code_tx, 4);
        sViewsWithIds.put(R.id.code, 5);
        sViewsWithIds.put(R.id.change_mobile, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangePhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched, and the array indexes
        // follow the id map above.
        super(bindingComponent, root, 0
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[4]
            , (com.fendarel.severalmedia.view.SendValidateButton) bindings[3]
            , (com.fendarel.mvvmsmart.widget.MyTextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // Marks the single flag dirty and requests a rebind, even though the pass that follows
        // only clears flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so clearing the flags is all this pass does.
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
