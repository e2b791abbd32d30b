/*
 * Binds the activity_loock_up_location layout by mapping its root LinearLayout, an included header
 * and a RecyclerView into fields, and passes one HeaderModel variable on to the included header's
 * own binding. setHeader, or setVariable with id 2, stores the model, registers it for change
 * notices in listener slot 0 and sets a dirty bit before asking for a rebind. executeBindings
 * later reads and clears the bits under the object lock and hands the model to icdHeader.
 * Instances come from inflate or bind, which first check the root view's layout tag.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.ui.model.HeaderModel;

public class ActivityLoockUpLocationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: slot 0 is the root, the include_header layout found under
        // slot 0 fills slot 1, and slot 2 is the RecyclerView, found by its id rather than by a
        // tag.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {1},
            new int[] {com.lanleria.android.R.layout.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanleria.android.R.id.rv_location, 2);
    }
    // views
    public final com.lanleria.android.databinding.IncludeHeaderBinding icdHeader;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView rvLocation;
    // variables
    private com.lanleria.android.ui.model.HeaderModel mHeader;

    public ActivityLoockUpLocationBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable-listener slot, matching the single
        // registration index 0 used for the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icdHeader = (com.lanleria.android.databinding.IncludeHeaderBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag then attaches this
        // binding to the root view so it can be found from that view.
        this.rootLayout.setTag(null);
        this.rvLocation = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // The binding starts with the full-refresh bit set, so the first executeBindings hands the
        // current header, even a null one, to the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone already satisfies the 0x3 mask
                // in executeBindings. The included binding is invalidated as well, so its views
                // refresh too.
                mDirtyFlags = 0x2L;
        }
        icdHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is handled; any other id returns false, telling the caller this
        // layout has no such variable.
        switch(variableId) {
            case 2 :
                setHeader((com.lanleria.android.ui.model.HeaderModel) variable);
                return true;
        }
        return false;
    }

    public void setHeader(HeaderModel Header) {
        // This moves the change listener in slot 0 to the new header before the field is replaced.
        updateRegistration(0, Header);
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.lanleria.android.ui.model.HeaderModel getHeader() {
        return mHeader;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.lanleria.android.ui.model.HeaderModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the header dirty and returns true to ask for a rebind; a change
     * reported under any other field id is ignored.
     */
    private boolean onChangeHeader(com.lanleria.android.ui.model.HeaderModel Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.ui.model.HeaderModel header = mHeader;
        // Mask 0x3 covers the header bit and the full-refresh bit. setHeader leaves 0x1 and
        // invalidateAll leaves 0x2, and either one gives a non-zero result, so the header is
        // registered again and passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            updateRegistration(0, header);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icdHeader.setHeader(header);
        }
        // This runs on every pass, even when no bit matched, so the include's own pending changes
        // are flushed together with this binding.
        icdHeader.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityLoockUpLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoockUpLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLoockUpLocationBinding>inflate(inflater, com.lanleria.android.R.layout.activity_loock_up_location, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoockUpLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoockUpLocationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and routed through bind, so its root must carry
        // the expected layout tag.
        return bind(inflater.inflate(com.lanleria.android.R.layout.activity_loock_up_location, null, false), bindingComponent);
    }
    public static ActivityLoockUpLocationBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoockUpLocationBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws RuntimeException, and the message includes the tag
        // that was found.
        if (!"layout/activity_loock_up_location_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityLoockUpLocationBinding(bindingComponent, view);
    }
}
