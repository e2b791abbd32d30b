/*
 * Wraps the coupon list layout: it exposes the RecyclerView and the bottom text view and forwards
 * a single HeaderModel to the included header binding. Setting the header, or a change reported on
 * it, sets bit 0 of mDirtyFlags and requests a rebind. executeBindings then clears the flags and,
 * when bit 0 or bit 1 is set, registers the header again and hands it to the include. The static
 * inflate and bind factories create instances and reject views without the expected layout tag.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanleria.android.R;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityCouponBinding extends ViewDataBinding {
    /**
     * Places include_header, found inside the root in slot 0, into slot 1 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the list and the bottom text slots 2 and 3 of the 4 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    public final IncludeHeaderBinding icdHeader;
    public final RecyclerView lvListCoupon;
    private HeaderModel mHeader;
    // bit 0: header, bit 1: invalidate all
    private long mDirtyFlags = -1;
    /**
     * Root layout, kept only so that its binding tag can be cleared.
     */
    private final LinearLayout mboundView0;
    public final TextView tvBottom;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_list_coupon, 2);
        sViewsWithIds.put(R.id.tv_bottom, 3);
    }

    public ActivityCouponBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, which the header uses at local field id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icdHeader = (IncludeHeaderBinding) bindings[1];
        this.lvListCoupon = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBottom = (TextView) bindings[3];
        setRootTag(root);
        // After this call the flags hold 2 and the include is invalidated, so the first pass
        // pushes the header even if none was set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set, and mask 3 in executeBindings contains it, so the header and the
            // include are refreshed.
            this.mDirtyFlags = 2;
        }
        this.icdHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 2, as the header; other ids return false and change nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                setHeader((HeaderModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeader(HeaderModel header) {
        // Registration comes before storing, so property changes on the header reach onFieldChange
        // under id 0.
        updateRegistration(0, header);
        this.mHeader = header;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public HeaderModel getHeader() {
        return this.mHeader;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 0 and returns true so a rebind is scheduled; other field ids are
     * ignored.
     */
    private boolean onChangeHeader(HeaderModel header, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Mask 3 means either the header bit or the
        // invalidate-all bit; for example, flags 1 from setHeader give 1 & 3 = 1, so the header is
        // pushed.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderModel header = this.mHeader;
        if ((dirtyFlags & 3) != 0) {
            updateRegistration(0, header);
        }
        if ((dirtyFlags & 3) != 0) {
            this.icdHeader.setHeader(header);
        }
        // Always flushes the include's own pending work, even when this binding had nothing dirty.
        this.icdHeader.executePendingBindings();
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCouponBinding>inflate(inflater, R.layout.activity_coupon, root, attachToRoot, bindingComponent);
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_coupon, null, false), bindingComponent);
    }

    public static ActivityCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view's tag equals the layout tag string; a null tag also
     * throws.
     */
    public static ActivityCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_coupon_0".equals(view.getTag())) {
            return new ActivityCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
