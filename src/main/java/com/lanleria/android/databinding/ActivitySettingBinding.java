/*
 * Binds the settings screen, whose only variable is a HeaderModel passed on to an included header
 * binding. The other views with ids are exposed as public fields but have no expressions.
 * setHeader sets bit 0x1 and invalidateAll sets 0x2, and executeBindings runs its single branch
 * for either bit. The header is observed through slot 0, so a change to its field 0 triggers a
 * rebind too. bind accepts only a root tagged with this layout's tag.
 */
package com.lanleria.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ActivitySettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots; the root in slot 0 holds include_header at slot 1, and slots 2 to 6 are
        // id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] { "include_header" }, new int[] { 1 }, new int[] { com.lanleria.android.R.layout.include_header });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanleria.android.R.id.rly_about_us, 2);
        sViewsWithIds.put(com.lanleria.android.R.id.rly_law, 3);
        sViewsWithIds.put(com.lanleria.android.R.id.rly_current_version, 4);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_update, 5);
        sViewsWithIds.put(com.lanleria.android.R.id.lly_commit_order, 6);
    }

    /**
     * All bits set until invalidateAll replaces them with 0x2, so the binding counts as pending
     * from construction.
     */
    private long mDirtyFlags = -1L;
    public final com.lanleria.android.databinding.IncludeHeaderBinding icdHeader;
    public final android.widget.LinearLayout llyCommitOrder;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlyAboutUs;
    public final android.widget.RelativeLayout rlyCurrentVersion;
    public final android.widget.RelativeLayout rlyLaw;
    public final android.widget.TextView tvUpdate;
    private com.lanleria.android.ui.model.HeaderModel mHeader;

    public ActivitySettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icdHeader = (com.lanleria.android.databinding.IncludeHeaderBinding) bindings[1];
        this.llyCommitOrder = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlyAboutUs = (android.widget.RelativeLayout) bindings[2];
        this.rlyCurrentVersion = (android.widget.RelativeLayout) bindings[4];
        this.rlyLaw = (android.widget.RelativeLayout) bindings[3];
        this.tvUpdate = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Schedules a first bind, so the included header is filled even without a call to
        // setHeader.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is used by no setter; the executeBindings mask 0x3 includes it, so a full
                // invalidation still pushes the header.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so its views refresh along with this one.
        icdHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding makes this binding report pending as well.
        if (icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 2 is the only variable accepted; any other id returns false and nothing is
            // stored.
            case 2 :
                setHeader((com.lanleria.android.ui.model.HeaderModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHeader(com.lanleria.android.ui.model.HeaderModel Header) {
        // Re-registers slot 0 on the new header, replacing any earlier listener, before the field
        // changes.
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

    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, com.lanleria.android.R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanleria.android.R.layout.activity_setting, null, false), bindingComponent);
    }
    public static ActivitySettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag differs from this layout's, including a view with a null tag,
        // by throwing rather than returning a binding.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.lanleria.android.ui.model.HeaderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.lanleria.android.ui.model.HeaderModel Header, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the header dirties it; other field ids return false.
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
        // Snapshot and clear under the lock, so a setter racing with this pass leaves its bit for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.ui.model.HeaderModel header = mHeader;
        // The mask 0x3 covers both a header change (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // read header
                updateRegistration(0, header);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                this.icdHeader.setHeader(header);
        }
        // Flushes the included binding right away, so the header text is applied in this same
        // pass.
        icdHeader.executePendingBindings();
    }
}
