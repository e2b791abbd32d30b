/*
 * Wraps the item_location_pic layout: a LinearLayout root and one ImageView exposed as ivPic for
 * other code to load. The layout declares no variables, so binding only clears a single dirty bit
 * and never touches a view. The static inflate and bind methods all reach the constructor, which
 * maps the two views and schedules one empty pass.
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
 * Binding for item_location_pic: one thumbnail, loaded by the adapter. No variables.
 */
public class ItemLocationPicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // iv_pic has an id but no binding expression, so mapBindings puts it into slot 1 by id and
        // leaves its tag alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 1);
    }

    // views
    public final android.widget.ImageView ivPic;
    private final android.widget.LinearLayout mboundView0;
    /**
     * With no variables there is one flag, 0x1, meaning invalidate all. -1 marks it pending until
     * the first pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemLocationPicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root from its binding tag and the image from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivPic = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use here, unlike the 0x2 used by layouts that have a
            // variable.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This turns false after the first executeBindings and stays false until invalidateAll
            // is called.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, because no view has a binding expression.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemLocationPicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLocationPicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLocationPicBinding>inflate(inflater, R.layout.item_location_pic, root, attachToRoot, bindingComponent);
    }

    public static ItemLocationPicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLocationPicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so root layout params from the XML wait until the view is
        // attached.
        return bind(inflater.inflate(R.layout.item_location_pic, null, false), bindingComponent);
    }

    public static ItemLocationPicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLocationPicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views from other layouts and roots already bound, since the constructor clears
        // the tag.
        if (!"layout/item_location_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLocationPicBinding(bindingComponent, view);
    }
}
