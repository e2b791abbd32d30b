/*
 * Binds one Place to the item_search_place row by writing its title and address into two
 * TextViews. setData or invalidateAll marks mDirtyFlags and requests a rebind. executeBindings
 * then reads the Place once under the flag snapshot and writes both texts. The detail icon and the
 * inner place layout are only exposed by id. Changes inside the Place after setData are not
 * observed.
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
 * Binding for item_search_place: a Place's title and address. lly_place and iv_place_detail
 * get no bound values; the adapter sets their clicks.
 */
public class ItemSearchPlaceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-only views come after the root and the two bound TextViews: lly_place takes slot
        // 3 and iv_place_detail takes slot 4.
        sViewsWithIds.put(R.id.lly_place, 3);
        sViewsWithIds.put(R.id.iv_place_detail, 4);
    }

    // views
    public final android.widget.ImageView ivPlaceDetail;
    public final android.widget.LinearLayout llyPlace;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.lanleria.android.entity.Place mData;
    /**
     * All bits set at start, so the binding is pending immediately. 0x1 marks new data and 0x2 a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchPlaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, title 1, address 2, and the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivPlaceDetail = (android.widget.ImageView) bindings[4];
        // llyPlace and ivPlaceDetail have no expressions, so their tags are left as they are.
        this.llyPlace = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone forces title and address to be read again.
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
                // Id 1 is data. A wrong type throws ClassCastException, and other ids return
                // false.
                setData((com.lanleria.android.entity.Place) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(com.lanleria.android.entity.Place data) {
        // Written before the locked flag update, so the pass that consumes 0x1 reads this Place.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.lanleria.android.entity.Place getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor registered no observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared in one locked step, so a setData arriving mid-pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.entity.Place data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no Place both strings stay null, and both TextViews show empty text.
            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
                // read data.address
                dataAddress = data.getAddress();
            }
        }
        // The 0x3 mask matches after either setData (0x1) or invalidateAll (0x2), so both texts
        // are always written together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(dataTitle);
            this.mboundView2.setText(dataAddress);
        }
    }

    public static ItemSearchPlaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchPlaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSearchPlaceBinding>inflate(inflater, R.layout.item_search_place, root, attachToRoot, bindingComponent);
    }

    public static ItemSearchPlaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchPlaceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.item_search_place, null, false), bindingComponent);
    }

    public static ItemSearchPlaceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchPlaceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_search_place passes. Anything else throws a
        // RuntimeException that names the tag found.
        if (!"layout/item_search_place_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchPlaceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
