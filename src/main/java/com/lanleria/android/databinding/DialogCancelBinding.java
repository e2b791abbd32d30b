/*
 * Gives code direct access to the message text and the two buttons of the cancel dialog layout,
 * with no data bound to them. The constructor maps four slots and calls invalidateAll.
 * executeBindings only clears the dirty bit that this sets, so the views keep whatever the calling
 * code writes to them. Instances come from the static inflate and bind methods.
 */
package com.lanleria.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds dialog_cancel: a message with cancel and confirm buttons, all driven from code (CancelDialog, CallDialog, UpdateDialog).
 */
public class DialogCancelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes; the root is slot 0 and the views are found by their ids.
        sIncludes = null;
        // The ids take slots 1 to 3; the constructor's casts read the same numbers, for example
        // tvComfirm from slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanleria.android.R.id.tv_message, 1);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_cancel, 2);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_comfirm, 3);
    }

    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvComfirm;
    public final android.widget.TextView tvMessage;

    public DialogCancelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, since nothing here is data-bound.
        super(bindingComponent, root, 0);
        // Four slots: the root and the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag once mapping has used it.
        this.mboundView0.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[2];
        this.tvComfirm = (android.widget.TextView) bindings[3];
        this.tvMessage = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The single flag only marks that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass; executeBindings will do no more than clear the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    public static DialogCancelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogCancelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogCancelBinding>inflate(inflater, com.lanleria.android.R.layout.dialog_cancel, root, attachToRoot, bindingComponent);
    }
    public static DialogCancelBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogCancelBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(com.lanleria.android.R.layout.dialog_cancel, null, false), bindingComponent);
    }
    public static DialogCancelBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogCancelBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other view causes a throw that names
        // the tag it carries.
        if (!"layout/dialog_cancel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCancelBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no observed object, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and reset under the lock; no view is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
