/*
 * Binds a Location's place, address and telephone into three text views of a row. It also exposes
 * four views as public fields for other code to drive, unlike the views it fills itself. setData
 * stores the Location and sets a dirty bit, and executeBindings later copies the three strings
 * into the views. Only the text views with binding expressions are refreshed by the dirty flags.
 * The constructor is reached through the static inflate and bind methods and schedules the first
 * pass.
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
 * Binding for item_location: a Location's name, address and phone. The adapter sets the title
 * of the first row, the clicks and the photo strip.
 */
public class ItemLocationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These three views have ids but no binding expressions, so mapBindings locates them by id
        // into slots 4, 5 and 6 and they keep their own tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_destination_title, 4);
        sViewsWithIds.put(R.id.tv_navigation, 5);
        sViewsWithIds.put(R.id.rv_pic, 6);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    /**
     * Public fields exist for views that have an id. tvPhoneNum also carries a binding, so it is
     * both exposed and filled.
     */
    public final android.support.v7.widget.RecyclerView rvPic;
    public final android.widget.TextView tvDestinationTitle;
    public final android.widget.TextView tvNavigation;
    public final android.widget.TextView tvPhoneNum;
    // variables
    private com.lanleria.android.entity.Location mData;
    /**
     * 0x1 marks new data and 0x2 marks a full refresh. -1 starts with both set.
     */
    private long mDirtyFlags = -1L;

    public ItemLocationBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: a Location edited in place shows its new values only after setData
        // or invalidateAll.
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 3 come from binding tags and 4 to 6 from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvPic = (android.support.v7.widget.RecyclerView) bindings[6];
        this.tvDestinationTitle = (android.widget.TextView) bindings[4];
        this.tvNavigation = (android.widget.TextView) bindings[5];
        this.tvPhoneNum = (android.widget.TextView) bindings[3];
        // Only views found by binding tag have that tag cleared. The three found by id are left as
        // they are.
        this.tvPhoneNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone triggers all three texts through the 0x3 mask.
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
                setData((com.lanleria.android.entity.Location) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(com.lanleria.android.entity.Location data) {
        this.mData = data;
        synchronized (this) {
            // Calls made before the scheduled pass merge into one update with the last Location.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.lanleria.android.entity.Location getData() {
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed atomically so a racing setData is not lost.
            mDirtyFlags = 0;
        }
        com.lanleria.android.entity.Location data = mData;
        java.lang.String dataPlace = null;
        java.lang.String dataAddress = null;
        java.lang.String dataTelephone = null;

        // A null Location leaves all three strings null, so the place, address and phone texts are
        // emptied. The title, navigation text and photo list are not touched here.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.place
                dataPlace = data.getPlace();
                // read data.address
                dataAddress = data.getAddress();
                // read data.telephone
                dataTelephone = data.getTelephone();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(dataPlace);
            this.mboundView2.setText(dataAddress);
            this.tvPhoneNum.setText(dataTelephone);
        }
    }

    public static ItemLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLocationBinding>inflate(inflater, R.layout.item_location, root, attachToRoot, bindingComponent);
    }

    public static ItemLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLocationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's XML layout params are applied only once the row is
        // attached.
        return bind(inflater.inflate(R.layout.item_location, null, false), bindingComponent);
    }

    public static ItemLocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root from item_location that has not yet been bound passes, because the
        // constructor clears the tag.
        if (!"layout/item_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLocationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
