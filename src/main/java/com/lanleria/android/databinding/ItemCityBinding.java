/*
 * Binds one item_city row, a root LinearLayout holding a TextView that shows the city name of a
 * CityRes. setData stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the flags under the instance lock and writes data.getCityName() into
 * tvCity, or null when no data is set.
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

import com.lanleria.android.entity.CityRes;

public class ItemCityBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both views are found by their binding tags, so mapBindings needs neither an include
        // table nor an id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llyCity;
    @NonNull
    public final android.widget.TextView tvCity;
    // variables
    @Nullable
    private CityRes mData;

    /**
     * Bit 0x1 marks new data and bit 0x2 a full invalidation. It starts with all bits set until
     * the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root llyCity and 1 is tvCity. Both have their marker tags cleared
        // after mapping.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llyCity = (android.widget.LinearLayout) bindings[0];
        this.llyCity.setTag(null);
        this.tvCity = (android.widget.TextView) bindings[1];
        this.tvCity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
     * Only id 1 is accepted, and the object is cast to CityRes, so a different type throws
     * ClassCastException. Other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1: {
                setData((CityRes) variable);
                variableSet = true;
                break;
            }
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: a call before the first pass turns 0x2 into 0x3, and either bit triggers the text
     * update.
     */
    public void setData(@Nullable CityRes data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public CityRes getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCityName = null;
        com.lanleria.android.entity.CityRes data = mData;

        // With mData null, dataCityName stays null, so tvCity is set to null and no earlier city
        // name is left showing.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.cityName
                    dataCityName = data.getCityName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvCity.setText(dataCityName);
        }
    }
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCityBinding>inflate(inflater, com.lanleria.android.R.layout.item_city, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanleria.android.R.layout.item_city, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag is not item_city's marker is rejected with a RuntimeException that shows
     * the tag it found.
     */
    @NonNull
    public static ItemCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
