/*
 * Binds the help screen layout: it exposes the help RecyclerView and forwards one HeaderModel to
 * the included header binding. setHeader and change events on the registered header set bit 0 of
 * mDirtyFlags and request a rebind. executeBindings clears the flags under the lock and, if bit 0
 * or bit 1 was set, registers the header again and passes it to the include, which it then
 * flushes. Instances are built through the static inflate and bind factories, which check the
 * root's layout tag.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanleria.android.R;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityHelpBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final IncludeHeaderBinding icdHeader;
    private HeaderModel mHeader;
    // bit 0: header, bit 1: invalidate all
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final RecyclerView rvHelp;

    static {
        // The include sits inside slot 0 and its binding lands in slot 2; slot 1 is an inner
        // layout kept only so its tag can be cleared.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // Only the list needs an id-only slot, slot 3 of the 4.
        sViewsWithIds.put(R.id.rv_help, 3);
    }

    public ActivityHelpBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, used by the header at local field id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icdHeader = (IncludeHeaderBinding) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Like the root, this inner layout's binding tag is cleared once mapBindings has found it.
        this.mboundView1.setTag(null);
        this.rvHelp = (RecyclerView) bindings[3];
        setRootTag(root);
        // Leaves flags at 2 with the include invalidated, so the first pass binds the header even
        // if none was set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is enough, since mask 3 in executeBindings contains it.
            this.mDirtyFlags = 2;
        }
        this.icdHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any bit is dirty here or the include still has queued work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 2 maps to the header; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                setHeader((HeaderModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeader(HeaderModel header) {
        // Registering first means changes on the new header reach onFieldChange under local id 0.
        updateRegistration(0, header);
        this.mHeader = header;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public HeaderModel getHeader() {
        return this.mHeader;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the header dirty and triggers a rebind; other ids return false.
     */
    private boolean onChangeHeader(HeaderModel header, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock so updates that arrive during binding are kept
        // for a later pass; for example, flags 2 from invalidateAll give 2 & 3 = 2, so the header
        // is pushed.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderModel header = this.mHeader;
        if ((dirtyFlags & 3) != 0) {
            updateRegistration(0, header);
        }
        if ((dirtyFlags & 3) != 0) {
            this.icdHeader.setHeader(header);
        }
        // Called every time, so the include's own pending changes are applied.
        this.icdHeader.executePendingBindings();
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHelpBinding>inflate(inflater, R.layout.activity_help, root, attachToRoot, bindingComponent);
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_help, null, false), bindingComponent);
    }

    public static ActivityHelpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any tag other than the layout tag string, including null, throws RuntimeException naming
     * that tag.
     */
    public static ActivityHelpBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_help_0".equals(view.getTag())) {
            return new ActivityHelpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
