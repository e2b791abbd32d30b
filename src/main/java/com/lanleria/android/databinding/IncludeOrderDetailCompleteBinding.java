/*
 * Gives code typed references to the views of the include_order_detail_complete layout, but puts
 * no data into any of them. A static table pairs view ids with slot numbers. The constructor has
 * the base class walk the inflated tree into an 11-slot array, then casts each slot into a field.
 * The inflate overloads either go through DataBindingUtil or inflate the layout directly and hand
 * the view to bind, which checks the root's layout tag before building the binding. The dirty-flag
 * methods follow the base-class protocol, but executeBindings has no view to update.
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

public class IncludeOrderDetailCompleteBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other binding layout, so mapBindings gets no include
     * table.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the array slot the constructor reads. Slot 0 is taken by the root, so
        // indices start at 1, and the count of 11 passed to mapBindings must stay one above the
        // largest index. Adding a view needs a new entry here, a larger count and a new cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_receive, 1);
        sViewsWithIds.put(R.id.lly_identity_info, 2);
        sViewsWithIds.put(R.id.iv_identity_pic, 3);
        sViewsWithIds.put(R.id.tv_pic_hint, 4);
        sViewsWithIds.put(R.id.rly_pic, 5);
        sViewsWithIds.put(R.id.tv_pic_title, 6);
        sViewsWithIds.put(R.id.rv_pic, 7);
        sViewsWithIds.put(R.id.lly_complete, 8);
        sViewsWithIds.put(R.id.tv_recommend_to_friend, 9);
        sViewsWithIds.put(R.id.tv_feedback, 10);
    }

    // views
    public final android.widget.ImageView ivIdentityPic;
    public final android.widget.LinearLayout llyComplete;
    public final android.widget.LinearLayout llyIdentityInfo;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlyPic;
    public final android.support.v7.widget.RecyclerView rvPic;
    public final android.widget.TextView tvFeedback;
    public final android.widget.TextView tvOrderReceive;
    public final android.widget.TextView tvPicHint;
    public final android.widget.TextView tvPicTitle;
    public final android.widget.TextView tvRecommendToFriend;
    /**
     * Starts with every bit set, so hasPendingBindings reports work from the very start, before
     * invalidateAll narrows the value to the 0x2 bit.
     */
    private long mDirtyFlags = -1L;

    public IncludeOrderDetailCompleteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A slot whose view type no longer matches its cast throws ClassCastException here when
        // the binding is built.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivIdentityPic = (android.widget.ImageView) bindings[3];
        this.llyComplete = (android.widget.LinearLayout) bindings[8];
        this.llyIdentityInfo = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the slot-0 view; setRootTag then registers this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.rlyPic = (android.widget.RelativeLayout) bindings[5];
        this.rvPic = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvFeedback = (android.widget.TextView) bindings[10];
        this.tvOrderReceive = (android.widget.TextView) bindings[1];
        this.tvPicHint = (android.widget.TextView) bindings[4];
        this.tvPicTitle = (android.widget.TextView) bindings[6];
        this.tvRecommendToFriend = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets. Any nonzero value counts as pending until
            // executeBindings resets it to 0.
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
        // The flags are copied and cleared under the lock, so an invalidateAll that arrives during
        // a pass sets a fresh bit instead of being lost. The copy is not read afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static IncludeOrderDetailCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderDetailCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeOrderDetailCompleteBinding>inflate(inflater, R.layout.include_order_detail_complete, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeOrderDetailCompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderDetailCompleteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false gives the root no LayoutParams from
        // a parent. The new view then goes through the same tag check as any other.
        return bind(inflater.inflate(R.layout.include_order_detail_complete, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeOrderDetailCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderDetailCompleteBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag still names this layout passes. Any other view throws before a
        // binding is created, including a root whose tag an earlier construction already cleared.
        if (!"layout/include_order_detail_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderDetailCompleteBinding(bindingComponent, view);
    }
}
