/*
 * Binds one points record from an Integral to a row layout of three text views under a
 * LinearLayout. setData stores the record and marks it dirty. The framework later runs
 * executeBindings, which reads remark, createTime and score and writes them into the views.
 * mDirtyFlags is the only state shared between these paths, and the object lock guards it. The
 * static inflate and bind methods are the only ways to build the binding, and they all end in the
 * constructor, which schedules the first binding pass.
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
 * Binding for item_integral: one points record, its remark (empty when missing), time and
 * score.
 */
public class ItemIntegralBinding extends ViewDataBinding {
    /**
     * Both are null because this layout includes no other layouts and every view is found through
     * its binding tag rather than through an id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private com.lanleria.android.entity.Integral mData;
    /**
     * Bit 0x1 means the data changed and bit 0x2 means invalidate everything. Starting at -1 sets
     * every bit, so hasPendingBindings reports true even before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemIntegralBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no fields inside Integral are observed, so a remark, time or score changed
        // in place shows only after setData or invalidateAll is called again.
        super(bindingComponent, root, 0);
        // The 4 is the count of bound views. The array is indexed by binding tag, with slot 0 as
        // the root and slots 1 to 3 as the texts; each tag is cleared once its view is taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because 0x2 alone already selects every
            // view in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // the "data" variable
            case 1:
                setData((com.lanleria.android.entity.Integral) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(com.lanleria.android.entity.Integral data) {
        this.mData = data;
        synchronized (this) {
            // OR keeps any pending invalidate bit. Several setData calls before the scheduled pass
            // end in one update that uses the last Integral.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.lanleria.android.entity.Integral getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setData that arrives during this
        // pass sets a fresh bit and is handled by a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.entity.Integral data = mData;
        java.lang.String dataRemark = null;
        java.lang.String utilJudgeDataRemark = null;
        java.lang.String dataCreateTime = null;
        java.lang.String dataScore = null;

        // Mask 0x3 covers both bits, so either a new Integral or invalidateAll rewrites all three
        // texts. With a null Integral, judge still receives a null remark, and time and score are
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.remark
                dataRemark = data.getRemark();
                // read data.createTime
                dataCreateTime = data.getCreateTime();
                // read data.score
                dataScore = data.getScore();
            }
            // read LanleRiaUtil.judge(data.remark)
            utilJudgeDataRemark = com.lanleria.android.util.LanleRiaUtil.judge(dataRemark);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(utilJudgeDataRemark);
            this.mboundView2.setText(dataCreateTime);
            this.mboundView3.setText(dataScore);
        }
    }

    public static ItemIntegralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemIntegralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemIntegralBinding>inflate(inflater, R.layout.item_integral, root, attachToRoot, bindingComponent);
    }

    public static ItemIntegralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemIntegralBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root's layout params from the XML are not applied
        // until the row is added to a parent.
        return bind(inflater.inflate(R.layout.item_integral, null, false), bindingComponent);
    }

    public static ItemIntegralBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemIntegralBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. The constructor clears that tag, so
        // a view can be bound only once.
        if (!"layout/item_integral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIntegralBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
