/*
 * Gives typed references to the views of the include_order_detail_refund layout and binds no data
 * to any of them. The views are three row layouts, each with an image, a title text and a time
 * text, joined by four plain line views, plus a picture section holding a RecyclerView. The
 * constructor has the base class map the inflated tree into a 20-slot array using the id table,
 * casts each slot into a field and registers the binding on the root. Callers change these views
 * directly through the public fields; executeBindings only clears the dirty flags.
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

import com.lanleria.android.R;

public class IncludeOrderDetailRefundBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other binding layout.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 19, with slot 0 left for the root. That is why mapBindings is
        // asked for 20 slots. Adding a view needs a new entry, a larger count and a matching cast
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rly_apply, 1);
        sViewsWithIds.put(R.id.iv_point_apply, 2);
        sViewsWithIds.put(R.id.v_line_one, 3);
        sViewsWithIds.put(R.id.tv_apply, 4);
        sViewsWithIds.put(R.id.tv_one_time, 5);
        sViewsWithIds.put(R.id.rly_approval, 6);
        sViewsWithIds.put(R.id.v_line_two, 7);
        sViewsWithIds.put(R.id.iv_point_approval, 8);
        sViewsWithIds.put(R.id.v_line_three, 9);
        sViewsWithIds.put(R.id.tv_approval, 10);
        sViewsWithIds.put(R.id.tv_two_time, 11);
        sViewsWithIds.put(R.id.rly_refund_success, 12);
        sViewsWithIds.put(R.id.v_line_four, 13);
        sViewsWithIds.put(R.id.iv_point_refund_success, 14);
        sViewsWithIds.put(R.id.tv_refund_success, 15);
        sViewsWithIds.put(R.id.tv_three_time, 16);
        sViewsWithIds.put(R.id.rly_pic, 17);
        sViewsWithIds.put(R.id.tv_pic_title, 18);
        sViewsWithIds.put(R.id.rv_pic, 19);
    }

    // views
    public final android.widget.ImageView ivPointApply;
    public final android.widget.ImageView ivPointApproval;
    public final android.widget.ImageView ivPointRefundSuccess;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlyApply;
    public final android.widget.RelativeLayout rlyApproval;
    public final android.widget.RelativeLayout rlyPic;
    public final android.widget.RelativeLayout rlyRefundSuccess;
    public final android.support.v7.widget.RecyclerView rvPic;
    public final android.widget.TextView tvApply;
    public final android.widget.TextView tvApproval;
    public final android.widget.TextView tvOneTime;
    public final android.widget.TextView tvPicTitle;
    public final android.widget.TextView tvRefundSuccess;
    public final android.widget.TextView tvThreeTime;
    public final android.widget.TextView tvTwoTime;
    public final android.view.View vLineFour;
    public final android.view.View vLineOne;
    public final android.view.View vLineThree;
    public final android.view.View vLineTwo;
    /**
     * Every bit is set from the start, so hasPendingBindings reports work before invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public IncludeOrderDetailRefundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A slot whose view type no longer matches its cast throws ClassCastException while the
        // binding is built.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivPointApply = (android.widget.ImageView) bindings[2];
        this.ivPointApproval = (android.widget.ImageView) bindings[8];
        this.ivPointRefundSuccess = (android.widget.ImageView) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the slot-0 view before setRootTag registers this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.rlyApply = (android.widget.RelativeLayout) bindings[1];
        this.rlyApproval = (android.widget.RelativeLayout) bindings[6];
        this.rlyPic = (android.widget.RelativeLayout) bindings[17];
        this.rlyRefundSuccess = (android.widget.RelativeLayout) bindings[12];
        this.rvPic = (android.support.v7.widget.RecyclerView) bindings[19];
        this.tvApply = (android.widget.TextView) bindings[4];
        this.tvApproval = (android.widget.TextView) bindings[10];
        this.tvOneTime = (android.widget.TextView) bindings[5];
        this.tvPicTitle = (android.widget.TextView) bindings[18];
        this.tvRefundSuccess = (android.widget.TextView) bindings[15];
        this.tvThreeTime = (android.widget.TextView) bindings[16];
        this.tvTwoTime = (android.widget.TextView) bindings[11];
        this.vLineFour = (android.view.View) bindings[13];
        this.vLineOne = (android.view.View) bindings[3];
        this.vLineThree = (android.view.View) bindings[9];
        this.vLineTwo = (android.view.View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used. A nonzero value means pending until executeBindings zeroes
            // it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning true for id 4 lets a caller set the shared order variable on this binding without
     * a false result, though the value is dropped.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // the "order" variable is accepted but not bound in this layout
        case 4:
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Nothing is stored, so getOrder returns null even after this is called.
     */
    public  void setOrder(@Nullable com.lanleria.android.entity.OrderDetailRes order) {
    }
    @Nullable
    public  com.lanleria.android.entity.OrderDetailRes getOrder() {
        return null;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock so that a concurrent invalidateAll sets a fresh
        // bit. The copy is not read afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static IncludeOrderDetailRefundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderDetailRefundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeOrderDetailRefundBinding>inflate(inflater, R.layout.include_order_detail_refund, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeOrderDetailRefundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderDetailRefundBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the root without parent LayoutParams. The
        // view is then checked by bind.
        return bind(inflater.inflate(R.layout.include_order_detail_refund, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeOrderDetailRefundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderDetailRefundBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag still names this layout passes. A foreign view, or a root whose
        // tag an earlier construction cleared, throws before a binding is built.
        if (!"layout/include_order_detail_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderDetailRefundBinding(bindingComponent, view);
    }
}
