/*
 * Binds one Message to the item_message row by copying its title, content and create time into
 * three TextViews. A caller gets an instance from inflate or bind, then calls setData. setData and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object's lock and writes the texts. The arrow image and the divider
 * are only exposed by id. Changes made inside the Message after setData are not tracked, so the
 * row shows them only after another setData or invalidateAll.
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
 * Binding for item_message: a notice's title, content and time. The adapter shows the arrow
 * and the bottom line.
 */
public class ItemMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no bound expression take the array slots after the bound ones:
        // iv_url_next goes to slot 4 and v_line_bottom to slot 5, which is where the constructor
        // reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_url_next, 4);
        sViewsWithIds.put(R.id.v_line_bottom, 5);
    }

    // views
    public final android.widget.ImageView ivUrlNext;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.view.View vLineBottom;
    // variables
    private com.lanleria.android.entity.Message mData;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * runs invalidateAll. Bit 0x1 means data changed and bit 0x2 means refresh everything.
     */
    private long mDirtyFlags = -1L;

    public ItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 to 3 are the bound TextViews, and 4 and 5 are the id-only
        // views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivUrlNext = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the marker tags used to find bound views while mapping. The
        // id-only views keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.vLineBottom = (android.view.View) bindings[5];
        setRootTag(root);
        // Schedules the first pass while mData is still null, so the three texts come out empty
        // until setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x2 alone already makes every expression be read
            // again.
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
                // Variable id 1 is data. A value of another type fails the cast with
                // ClassCastException, and any other id returns false so the caller can see it was
                // not taken.
                setData((com.lanleria.android.entity.Message) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(com.lanleria.android.entity.Message data) {
        // The field is stored before the lock is taken, so a pass that later reads the flag under
        // the same lock also sees the new object.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.lanleria.android.entity.Message getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observed fields, so nothing calls this with a
        // change and it never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setData that arrives
            // during this pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.entity.Message data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataContent = null;
        java.lang.String dataCreateTime = null;

        // The 0x3 mask covers both bits. After setData the flags are 0x1, and 0x1 & 0x3 = 1, so
        // the fields are read again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no data all three strings stay null, and each TextView shows empty text.
            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
                // read data.content
                dataContent = data.getContent();
                // read data.createTime
                dataCreateTime = data.getCreateTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(dataTitle);
            this.mboundView2.setText(dataContent);
            this.mboundView3.setText(dataCreateTime);
        }
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, root, attachToRoot, bindingComponent);
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container. bind then
        // checks the root tag.
        return bind(inflater.inflate(R.layout.item_message, null, false), bindingComponent);
    }

    public static ItemMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_message carries this root tag. Any other view, or one
        // with no tag, throws before a binding is built.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
