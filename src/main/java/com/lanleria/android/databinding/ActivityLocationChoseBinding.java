/*
 * Binds the activity_location_chose layout, which has no variables, no included layouts and no
 * observed models. The constructor looks up the root and ten views with IDs by slot number and
 * exposes them as public fields for the activity's code. The dirty flag is still set by
 * invalidateAll and cleared by executeBindings, but no view is written in between. setVariable and
 * onFieldChange always return false.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanleria.android.R;
import com.lanleria.android.ui.widget.SlidingTabLayout;

public class ActivityLocationChoseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Plain view references filled once in the constructor; no binding expression updates them.
     */
    public final EditText etSearchPlace;
    public final ImageView ivBack;
    public final LinearLayout llyBack;
    public final LinearLayout llyPlaceResult;
    public final LinearLayout llySearch;
    public final SlidingTabLayout pagerTabs;
    public final RelativeLayout rlyHead;
    public final RecyclerView rvSearchResult;
    public final TextView tvCancel;
    public final ViewPager vpLocation;
    /**
     * Only 0x1, meaning everything is invalid, is ever set. The constructor's -1 is replaced by 1
     * in invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.rly_head, 1);
        // Slots 1 to 10 hold the views with IDs, and slot 0 is the root.
        ActivityLocationChoseBinding.sViewsWithIds.put(R.id.lly_back, 2);
        ActivityLocationChoseBinding.sViewsWithIds.put(R.id.iv_back, 3);
        ActivityLocationChoseBinding.sViewsWithIds.put(R.id.lly_search, 4);
        ActivityLocationChoseBinding.sViewsWithIds.put(R.id.et_search_place, 5);
        ActivityLocationChoseBinding.sViewsWithIds.put(R.id.tv_cancel, 6);
        ActivityLocationChoseBinding.sViewsWithIds.put(R.id.lly_place_result, 7);
        ActivityLocationChoseBinding.sViewsWithIds.put(R.id.pager_tabs, 8);
        ActivityLocationChoseBinding.sViewsWithIds.put(R.id.vp_location, 9);
        ActivityLocationChoseBinding.sViewsWithIds.put(R.id.rv_search_result, 10);
    }

    public ActivityLocationChoseBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero listener slots, since nothing here is observed.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Builds an 11-entry array: the root plus the ten IDs mapped above. Each cast below
        // depends on these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, ActivityLocationChoseBinding.sIncludes, ActivityLocationChoseBinding.sViewsWithIds);
        this.etSearchPlace = (EditText) bindings[5];
        this.ivBack = (ImageView) bindings[3];
        this.llyBack = (LinearLayout) bindings[2];
        this.llyPlaceResult = (LinearLayout) bindings[7];
        this.llySearch = (LinearLayout) bindings[4];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        this.pagerTabs = (SlidingTabLayout) bindings[8];
        this.rlyHead = (RelativeLayout) bindings[1];
        this.rvSearchResult = (RecyclerView) bindings[10];
        this.tvCancel = (TextView) bindings[6];
        this.vpLocation = (ViewPager) bindings[9];
        this.setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings reports true until the first
        // executeBindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // There is no nested binding to invalidate, so only this binding is rescheduled.
        this.requestRebind();
    }

    /**
     * True only between an invalidateAll and the next executeBindings; there is no nested binding
     * to consult.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, because the layout declares no variables.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return false;
    }

    /**
     * With no listener slots reserved, no change event applies to this binding.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Only clears the flags; the layout has no expressions to evaluate.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityLocationChoseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocationChoseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root.
        return DataBindingUtil.<ActivityLocationChoseBinding>inflate(inflater, R.layout.activity_location_chose, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLocationChoseBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocationChoseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // A null parent means the root's layout parameters are not resolved against any container.
        return bind(inflater.inflate(R.layout.activity_location_chose, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLocationChoseBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocationChoseBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/activity_location_chose_0" is accepted; any other tag throws
        // before the constructor runs.
        if (!"layout/activity_location_chose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLocationChoseBinding(bindingComponent, view);
    }
}
