/*
 * Exposes the reminder text and the QR-code image of include_order_detail_paied so the order
 * detail screen can fill them itself. The constructor maps the root and two ids into a three-slot
 * array, assigns the fields by slot, clears the root's marker and schedules a rebind. With no
 * variables, executeBindings never writes these views and only clears the dirty flag. Instances
 * come from the inflate overloads or from bind, which first checks the layout marker.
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
 * Binding for include_order_detail_paied: the reminder text and the pickup QR code that the
 * order detail screen fills for a paid order. No variables.
 */
public class IncludeOrderDetailPaiedBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The reminder takes slot 1 and the QR image slot 2. The constructor casts by these
        // numbers, not by the order of the field declarations.
        sViewsWithIds.put(R.id.tv_reminder, 1);
        sViewsWithIds.put(R.id.iv_qr_code, 2);
    }

    // views
    public final android.widget.ImageView ivQrCode;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvReminder;
    /**
     * All bits are set until the first rebind, so hasPendingBindings starts out true.
     */
    private long mDirtyFlags = -1L;

    public IncludeOrderDetailPaiedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The fields are assigned in declaration order, but each one reads its own slot, so
        // ivQrCode comes from slot 2 even though it is assigned first.
        this.ivQrCode = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's marker stops a second bind on this view from succeeding.
        this.mboundView0.setTag(null);
        this.tvReminder = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag stands for the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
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
        // No observed fields, so no external change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resets the flag under the lock. The reminder and the QR image keep whatever the
            // screen last set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IncludeOrderDetailPaiedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component and leaves attachment to DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeOrderDetailPaiedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeOrderDetailPaiedBinding>inflate(inflater, R.layout.include_order_detail_paied, root, attachToRoot, bindingComponent);
    }

    public static IncludeOrderDetailPaiedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeOrderDetailPaiedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.include_order_detail_paied, null, false), bindingComponent);
    }

    public static IncludeOrderDetailPaiedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeOrderDetailPaiedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view that does not carry this layout's marker, including a root this
        // class has already bound.
        if (!"layout/include_order_detail_paied_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderDetailPaiedBinding(bindingComponent, view);
    }
}
