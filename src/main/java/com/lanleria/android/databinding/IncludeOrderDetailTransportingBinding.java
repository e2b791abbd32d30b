/*
 * Binds the include_order_detail_transporting layout by finding its root LinearLayout and
 * seventeen child views once and keeping them in fields, so callers can reach the views without
 * searching by id. The constructor maps the view tree into an 18-slot array and copies each slot
 * into its field. It then calls invalidateAll, which marks the binding dirty and asks the binding
 * library to schedule a pass. setVariable accepts the order variable, but executeBindings only
 * takes and clears mDirtyFlags and writes nothing to any view. The inflate overloads without a
 * parent and both bind overloads reach the constructor directly; the others hand the work to
 * DataBindingUtil.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IncludeOrderDetailTransportingBinding extends ViewDataBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its slot in the bindings array, for views found by id rather
     * than by a binding tag; slot 0 is left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanleria.android.R.id.rly_apply, 1);
        sViewsWithIds.put(com.lanleria.android.R.id.iv_point_apply, 2);
        sViewsWithIds.put(com.lanleria.android.R.id.v_line_one, 3);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_apply, 4);
        sViewsWithIds.put(com.lanleria.android.R.id.rly_approval, 5);
        sViewsWithIds.put(com.lanleria.android.R.id.v_line_two, 6);
        sViewsWithIds.put(com.lanleria.android.R.id.iv_point_approval, 7);
        sViewsWithIds.put(com.lanleria.android.R.id.v_line_three, 8);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_approval, 9);
        sViewsWithIds.put(com.lanleria.android.R.id.rly_refund_success, 10);
        sViewsWithIds.put(com.lanleria.android.R.id.v_line_four, 11);
        sViewsWithIds.put(com.lanleria.android.R.id.iv_point_refund_success, 12);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_refund_success, 13);
        sViewsWithIds.put(com.lanleria.android.R.id.iv_qr_code, 14);
        sViewsWithIds.put(com.lanleria.android.R.id.rly_pic, 15);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_pic_title, 16);
        sViewsWithIds.put(com.lanleria.android.R.id.rv_pic, 17);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivPointApply;
    @NonNull
    public final android.widget.ImageView ivPointApproval;
    @NonNull
    public final android.widget.ImageView ivPointRefundSuccess;
    @NonNull
    public final android.widget.ImageView ivQrCode;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlyApply;
    @NonNull
    public final android.widget.RelativeLayout rlyApproval;
    @NonNull
    public final android.widget.RelativeLayout rlyPic;
    @NonNull
    public final android.widget.RelativeLayout rlyRefundSuccess;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPic;
    @NonNull
    public final android.widget.TextView tvApply;
    @NonNull
    public final android.widget.TextView tvApproval;
    @NonNull
    public final android.widget.TextView tvPicTitle;
    @NonNull
    public final android.widget.TextView tvRefundSuccess;
    @NonNull
    public final android.view.View vLineFour;
    @NonNull
    public final android.view.View vLineOne;
    @NonNull
    public final android.view.View vLineThree;
    @NonNull
    public final android.view.View vLineTwo;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2; any
     * nonzero value means a binding pass is pending, and every read or write of it happens under
     * the instance lock.
     */
    private long mDirtyFlags = -1L;
    public IncludeOrderDetailTransportingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and fills 18 slots: 0 for the root and 1 to 17 as
        // set in sViewsWithIds. Each cast below must match the view type found at that slot, or
        // the constructor throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ivPointApply = (android.widget.ImageView) bindings[2];
        this.ivPointApproval = (android.widget.ImageView) bindings[7];
        this.ivPointRefundSuccess = (android.widget.ImageView) bindings[12];
        this.ivQrCode = (android.widget.ImageView) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once it has been mapped, before setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.rlyApply = (android.widget.RelativeLayout) bindings[1];
        this.rlyApproval = (android.widget.RelativeLayout) bindings[5];
        this.rlyPic = (android.widget.RelativeLayout) bindings[15];
        this.rlyRefundSuccess = (android.widget.RelativeLayout) bindings[10];
        this.rvPic = (android.support.v7.widget.RecyclerView) bindings[17];
        this.tvApply = (android.widget.TextView) bindings[4];
        this.tvApproval = (android.widget.TextView) bindings[9];
        this.tvPicTitle = (android.widget.TextView) bindings[16];
        this.tvRefundSuccess = (android.widget.TextView) bindings[13];
        this.vLineFour = (android.view.View) bindings[11];
        this.vLineOne = (android.view.View) bindings[3];
        this.vLineThree = (android.view.View) bindings[8];
        this.vLineTwo = (android.view.View) bindings[6];
        setRootTag(root);
        // Marks the binding dirty so a first binding pass is scheduled even though no variable has
        // been set.
        invalidateAll();
    }

    /**
     * Writes 0x2 under the lock so hasPendingBindings on another thread sees it, then
     * requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from any invalidation until executeBindings resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 4 is claimed. Any other id returns false, which tells the caller the variable does
     * not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 4: {
                // the order variable is accepted but nothing in this layout is bound to it
                variableSet = true;
                break;
            }
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.lanleria.android.entity.OrderDetailRes order) {
    }
    @Nullable
    public com.lanleria.android.entity.OrderDetailRes getOrder() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags in one locked step, so a change made after this point sets fresh
     * bits that hasPendingBindings reports.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default DataBindingComponent; attachToRoot decides whether the new root is added to
     * root.
     */
    @NonNull
    public static IncludeOrderDetailTransportingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderDetailTransportingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeOrderDetailTransportingBinding>inflate(inflater, com.lanleria.android.R.layout.include_order_detail_transporting, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and binds the detached view directly through bind.
     */
    @NonNull
    public static IncludeOrderDetailTransportingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderDetailTransportingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanleria.android.R.layout.include_order_detail_transporting, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeOrderDetailTransportingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag is not this layout's marker, for example one inflated from another layout,
     * is rejected with a RuntimeException that shows the tag it found.
     */
    @NonNull
    public static IncludeOrderDetailTransportingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/include_order_detail_transporting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderDetailTransportingBinding(bindingComponent, view);
    }
}
