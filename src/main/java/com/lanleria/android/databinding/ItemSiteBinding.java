/*
 * Binds one Place to the item_site layout and shows its title and distance in two TextViews. The
 * constructor maps the layout's five views and then marks everything dirty. setData stores the new
 * Place and raises a dirty bit, and both paths request a rebind. executeBindings later copies and
 * clears the bits under the object lock and pushes the text into the views. The static inflate and
 * bind helpers create instances, and bind accepts only a root view tagged for this layout.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanleria.android.R;
import com.lanleria.android.entity.Place;

public class ItemSiteBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, each keyed to its slot in the bindings array:
     * llyPlace goes to slot 3 and ivPlaceDetail to slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lly_place, 3);
        sViewsWithIds.put(R.id.iv_place_detail, 4);
    }

    public final ImageView ivPlaceDetail;
    public final LinearLayout llyPlace;
    private Place mData;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    /**
     * Bit 0x1 marks a new Place and bit 0x2 marks a full invalidation. The value starts as all
     * ones, and the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemSiteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 and 2 are the tagged TextViews, and 3 and 4 are the views
        // listed in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivPlaceDetail = (ImageView) bindings[4];
        this.llyPlace = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags are cleared once mapping is done, and setRootTag then ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill both TextViews even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full invalidation covers any single pending bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setData((Place) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(Place data) {
        this.mData = data;
        synchronized (this) {
            // ORing keeps a pending 0x2 bit, so setData called right after construction leaves
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Place getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so a setData that arrives during
        // the update raises a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDistance = null;
        com.lanleria.android.entity.Place data = mData;
        java.lang.String dataTitle = null;

        // Either bit triggers the read, so 0x3 and 0x2 behave the same. A null Place leaves both
        // strings null, which clears both TextViews.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.distance
                dataDistance = data.getDistance();
                // read data.title
                dataTitle = data.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(dataTitle);
            this.mboundView2.setText(dataDistance);
        }
    }

    public static ItemSiteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSiteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSiteBinding>inflate(inflater, R.layout.item_site, root, attachToRoot, bindingComponent);
    }

    public static ItemSiteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSiteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_site, null, false), bindingComponent);
    }

    public static ItemSiteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSiteBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly "layout/item_site_0". A view from another layout, or one with no
        // tag, throws with its actual tag in the message.
        if (!"layout/item_site_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSiteBinding(bindingComponent, view);
    }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
