/*
 * Exposes the countdown TextView of include_order_count_down for other code to write. The
 * constructor maps the root and that one id into a two-slot array, clears the root's marker and
 * marks the binding dirty. Because no variable exists, executeBindings writes no text and only
 * resets the dirty flag. Callers obtain an instance through the inflate overloads or through bind,
 * which checks the layout marker.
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
 * Binding for include_order_count_down: the remaining pay time, which the screens write as
 * h:m:s. No variables.
 */
public class IncludeOrderCountDownBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The countdown text view is the only view with an id, so it takes slot 1.
        sViewsWithIds.put(R.id.tv_count_down_time, 1);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvCountDownTime;
    /**
     * All bits are set at first so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public IncludeOrderCountDownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and tvCountDownTime at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the marker makes a repeat bind on this root throw, so each root gets at most
        // one binding.
        this.mboundView0.setTag(null);
        // A public final field, so other code sets the countdown text here directly. No rebind
        // ever overwrites it.
        this.tvCountDownTime = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the lone flag, which is all that can be stale in a layout without variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked read, paired with the locked writes in invalidateAll and executeBindings.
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
        // No observables are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flag atomically. The countdown text is left as the caller set it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IncludeOrderCountDownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeOrderCountDownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeOrderCountDownBinding>inflate(inflater, R.layout.include_order_count_down, root, attachToRoot, bindingComponent);
    }

    public static IncludeOrderCountDownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeOrderCountDownBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation followed by the marker check in bind.
        return bind(inflater.inflate(R.layout.include_order_count_down, null, false), bindingComponent);
    }

    public static IncludeOrderCountDownBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeOrderCountDownBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly this layout's marker. Any other tag, or null after a previous
        // bind, throws.
        if (!"layout/include_order_count_down_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderCountDownBinding(bindingComponent, view);
    }
}
