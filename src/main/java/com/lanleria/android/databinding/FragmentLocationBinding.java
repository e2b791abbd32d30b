/*
 * Gives direct field access to the region list, site list, refresh layout and hint of the
 * fragment_location layout. The constructor maps the view tree into a five-slot array, copies the
 * slots into typed fields, clears the root's layout tag and marks the binding dirty. Every static
 * inflate and bind overload ends in that constructor, either through DataBindingUtil or through
 * bind, which checks the root's tag first. With no variables, a rebind only clears the single
 * dirty flag and never writes to a view.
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
 * Binding for fragment_location: the region list, the refreshable site list and the hint shown
 * when a region has no sites.
 */
public class FragmentLocationBinding extends ViewDataBinding {
    /**
     * Null because this layout pulls in no included layouts that need their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 always holds the
     * root, so the ids here start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_place, 1);
        sViewsWithIds.put(R.id.srl_refresh, 2);
        sViewsWithIds.put(R.id.rv_site, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvPlace;
    public final android.support.v7.widget.RecyclerView rvSite;
    public final android.support.v4.widget.SwipeRefreshLayout srlRefresh;
    public final android.widget.TextView tvHint;
    /**
     * Starts at -1L, with every bit set, so hasPendingBindings reports true from construction
     * until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 5 must equal the root plus the four ids in sViewsWithIds. An id added without
        // raising this count would get a slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker once the root is mapped. bind checks that marker, so
        // calling bind a second time on the same root throws.
        this.mboundView0.setTag(null);
        this.rvPlace = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvSite = (android.support.v7.widget.RecyclerView) bindings[3];
        this.srlRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.tvHint = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Schedules the first rebind, which clears the flags so the binding stops reporting
        // pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag exists because the layout has no variables. Assigning it rather than
            // OR-ing it is enough to mark everything stale.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // flag set on another thread is seen here.
        synchronized (this) {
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
        // The constructor passes 0 observed fields to super, so no field change can ever trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A flag set after this point stays set and
        // is handled by the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. DataBindingUtil inflates fragment_location under
        // root and returns it as this binding type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentLocationBinding>inflate(inflater, R.layout.fragment_location, root, attachToRoot, bindingComponent);
    }

    public static FragmentLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLocationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is not attached anywhere, then binds it through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_location, null, false), bindingComponent);
    }

    public static FragmentLocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker. That covers a view from another
        // layout and a root already bound here, whose tag the constructor cleared.
        if (!"layout/fragment_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLocationBinding(bindingComponent, view);
    }
}
