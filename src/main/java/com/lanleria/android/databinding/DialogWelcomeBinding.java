/*
 * Exposes the title text and confirm button of the welcome dialog layout as public fields, with no
 * data bound to them. The constructor maps three slots and queues a pass through invalidateAll.
 * The pass only clears the dirty bit, so the title shows whatever code writes to tvTitle. The
 * static inflate and bind methods are the only routes to an instance.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.R;

/**
 * Binding for dialog_welcome: the title the dialog fills in and its confirm button.
 */
public class DialogWelcomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes nothing.
        sIncludes = null;
        // tvTitle takes slot 1 and tvComfirm slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_comfirm, 2);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvComfirm;
    public final android.widget.TextView tvTitle;
    /**
     * Every bit is set until invalidateAll in the constructor leaves 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        // No observable local fields.
        super(bindingComponent, root, 0);
        // Three slots; the casts below expect these exact positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that bind checked.
        this.mboundView0.setTag(null);
        this.tvComfirm = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag that only marks a pending pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag under the lock is all the pass does.
            mDirtyFlags = 0;
        }
    }

    public static DialogWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogWelcomeBinding>inflate(inflater, R.layout.dialog_welcome, root, attachToRoot, bindingComponent);
    }

    public static DialogWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWelcomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then runs bind for the tag check.
        return bind(inflater.inflate(R.layout.dialog_welcome, null, false), bindingComponent);
    }

    public static DialogWelcomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWelcomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for any other layout throws here, with its tag in the message.
        if (!"layout/dialog_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogWelcomeBinding(bindingComponent, view);
    }
}
