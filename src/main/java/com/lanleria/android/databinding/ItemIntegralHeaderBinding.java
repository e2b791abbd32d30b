/*
 * Shows the current score from an Integral in the header row of the points list, which has a
 * single text view inside a LinearLayout. setData stores the object and sets a dirty bit, and the
 * later executeBindings pass copies getScore into the text. mDirtyFlags, guarded by the object
 * lock, carries the pending work between the two. Every inflate or bind path reaches the
 * constructor, which schedules the first pass.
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
 * Binding for item_integral_header: the first row of the points list, showing the current
 * score.
 */
public class ItemIntegralHeaderBinding extends ViewDataBinding {
    /**
     * Both are null: there are no included layouts, and the one bound view is reached by its
     * binding tag.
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
    // variables
    private com.lanleria.android.entity.Integral mData;
    /**
     * Bit 0x1 is set by setData and bit 0x2 by invalidateAll. The initial -1 marks everything
     * pending.
     */
    private long mDirtyFlags = -1L;

    public ItemIntegralHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields are registered, so changing the score inside the same Integral needs
        // another setData call before the header updates.
        super(bindingComponent, root, 0);
        // Two bound views: slot 0 is the root and slot 1 is the score text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 on its own is enough to refresh the score in executeBindings.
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
                // A value that is not an Integral fails here with a ClassCastException rather than
                // returning false.
                setData((com.lanleria.android.entity.Integral) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(com.lanleria.android.entity.Integral data) {
        this.mData = data;
        synchronized (this) {
            // Repeated calls before the scheduled pass merge into one update that shows the last
            // Integral's score.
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
        synchronized (this) {
            // Taking and zeroing the flags atomically keeps a concurrent setData from being lost;
            // its bit triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.entity.Integral data = mData;
        java.lang.String dataScore = null;

        // Either bit refreshes the text. A null Integral leaves dataScore null, which empties the
        // header score.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.score
                dataScore = data.getScore();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(dataScore);
        }
    }

    public static ItemIntegralHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemIntegralHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemIntegralHeaderBinding>inflate(inflater, R.layout.item_integral_header, root, attachToRoot, bindingComponent);
    }

    public static ItemIntegralHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemIntegralHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_integral_header, null, false), bindingComponent);
    }

    public static ItemIntegralHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemIntegralHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not inflated from item_integral_header, or whose tag was already cleared by an
        // earlier bind, are rejected.
        if (!"layout/item_integral_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIntegralHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
