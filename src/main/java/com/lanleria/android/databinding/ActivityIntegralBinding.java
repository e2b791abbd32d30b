/*
 * Binds the activity_integral layout: it looks up the root LinearLayout, an included header
 * binding and a RecyclerView by slot number, and forwards a HeaderModel into the nested header
 * binding. setHeader, or a change event from the registered model, sets a dirty bit and schedules
 * a rebind. executeBindings later reads and clears the bits under the object lock and pushes the
 * model into icdHeader. The constructor ends with invalidateAll, so the first pass forwards the
 * header even when it is still null.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanleria.android.R;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityIntegralBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the header or its contents changed, and 0x2 means everything is invalid. The
     * -1 start value is replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final IncludeHeaderBinding icdHeader;
    @NonNull
    public final RecyclerView lvListIntegral;
    private HeaderModel mHeader;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Three binding slots: 0 is the root, 1 is the included header and 2 is the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The header layout is included under slot 0, the root, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_list_integral, 2);
    }

    public ActivityIntegralBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one listener slot, which updateRegistration(0, ...) uses for the
        // HeaderModel.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills a 3-entry array indexed by the slots declared in the
        // static block; each cast below depends on those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, ActivityIntegralBinding.sIncludes, ActivityIntegralBinding.sViewsWithIds);
        this.icdHeader = (IncludeHeaderBinding) bindings[1];
        this.lvListIntegral = (RecyclerView) bindings[2];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Must come after icdHeader is assigned, because invalidateAll calls into it.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The nested header is invalidated as well, so a full refresh also redraws the header
        // views.
        this.icdHeader.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work still pending in the header counts as pending here too.
        if (this.icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 2 sets the header; any other id returns false, telling the caller this layout has no such
     * variable.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2: {
                this.setHeader((HeaderModel) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setHeader(@Nullable final HeaderModel Header) {
        // Moves listener slot 0 from the old model to the new one, so a replaced model no longer
        // marks this binding dirty.
        this.updateRegistration(0, Header);
        this.mHeader = Header;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public HeaderModel getHeader() {
        return this.mHeader;
    }

    /**
     * Only listener slot 0, the HeaderModel, exists; any other slot id returns false.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeHeader((HeaderModel) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeHeader(final HeaderModel Header, final int fieldId) {
        // Only field id 0 marks the header dirty; any other field id returns false and leaves the
        // flags untouched.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing under the lock means a setHeader arriving during this pass sets a
        // fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HeaderModel Header = this.mHeader;
        // Mask 0x3 joins both bits: after setHeader the flags are 1, and 1 & 3 = 1; after
        // invalidateAll they are 2, and 2 & 3 = 2; either way the model is re-registered and
        // forwarded.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.updateRegistration(0, Header);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.icdHeader.setHeader(Header);
        }
        // Flushes the header's own pending work in this same pass.
        this.icdHeader.executePendingBindings();
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityIntegralBinding>inflate(inflater, R.layout.activity_integral, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container; the result then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_integral, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIntegralBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_integral_0" is accepted; any other tag, or none,
        // throws before a binding is built.
        if (!"layout/activity_integral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntegralBinding(bindingComponent, view);
    }
}
