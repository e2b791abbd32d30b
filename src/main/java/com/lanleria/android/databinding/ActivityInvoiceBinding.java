/*
 * Binds the activity_invoice layout: it maps the root, an inner LinearLayout, an included header
 * and three RelativeLayouts by slot number, and forwards a HeaderModel into the nested header
 * binding. setHeader, or a change event from the registered model, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings reads and clears the flags under the object lock, then
 * pushes the model into icdHeader. Because the constructor calls invalidateAll, the first pass
 * forwards the header even if none was set.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanleria.android.R;
import com.lanleria.android.entity.Wallet;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityInvoiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The header binding and the three RelativeLayouts are exposed for the activity's code; no
     * binding expression here writes to the RelativeLayouts.
     */
    public final IncludeHeaderBinding icdHeader;
    public final RelativeLayout rlApplyInvoice;
    public final RelativeLayout rlInvoiceHistory;
    public final RelativeLayout rlInvoiceInstructions;
    /**
     * Bit 0x1 marks the header dirty, and 0x4 marks everything invalid. The field is set to -1
     * first, then to 4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    private HeaderModel mHeader;

    static {
        // Six slots: 0 is the root, 1 the inner LinearLayout, 2 the included header, and 3 to 5
        // the RelativeLayouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The header is included under the root, and its binding fills slot 2.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_invoice_instructions, 3);
        sViewsWithIds.put(R.id.rl_apply_invoice, 4);
        sViewsWithIds.put(R.id.rl_invoice_history, 5);
    }

    public ActivityInvoiceBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One listener slot is reserved, for the HeaderModel.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills a 6-entry array by slot number; every cast below depends on the indices declared
        // in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, ActivityInvoiceBinding.sIncludes, ActivityInvoiceBinding.sViewsWithIds);
        this.icdHeader = (IncludeHeaderBinding) bindings[2];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        (this.mboundView1 = (LinearLayout) bindings[1]).setTag(null);
        this.rlApplyInvoice = (RelativeLayout) bindings[4];
        this.rlInvoiceHistory = (RelativeLayout) bindings[5];
        this.rlInvoiceInstructions = (RelativeLayout) bindings[3];
        this.setRootTag(root);
        // Runs last because invalidateAll calls icdHeader, which must already be assigned.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // A full refresh also invalidates the nested header, so its views are redrawn too.
        this.icdHeader.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work pending in the header counts as pending for this binding.
        if (this.icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 2 sets the header and id 7 is acknowledged with true; any other id returns false.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        switch (variableId) {
            case 7: {
                // The wallet variable is accepted but not bound to any view
                return true;
            }
            case 2: {
                this.setHeader((HeaderModel) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Nullable
    public Wallet getWallet() {
        return null;
    }

    public void setWallet(@Nullable final Wallet Wallet) {
    }

    public void setHeader(@Nullable final HeaderModel Header) {
        // Re-registers listener slot 0 on the new model and drops the old one, so only the current
        // header's change events reach onFieldChange.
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
     * Slot 0 is the only listener slot; other slot ids return false.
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
        // Only field id 0 sets the header bit and returns true; other field ids are ignored.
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
        // Taking and zeroing the flags in one locked step keeps a concurrent setHeader from being
        // cleared before it is handled.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HeaderModel Header = this.mHeader;
        // Mask 0x5 covers the header bit and the invalidate bit: after setHeader, 1 & 5 = 1; after
        // invalidateAll, 4 & 5 = 4; both re-register and forward the model.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.updateRegistration(0, Header);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.icdHeader.setHeader(Header);
        }
        // Applies the header's pending changes now rather than waiting for its own rebind.
        this.icdHeader.executePendingBindings();
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root.
        return DataBindingUtil.<ActivityInvoiceBinding>inflate(inflater, R.layout.activity_invoice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // A null parent means the root's layout parameters are not applied against any container.
        return bind(inflater.inflate(R.layout.activity_invoice, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInvoiceBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws unless the view carries the tag "layout/activity_invoice_0", so a view from
        // another layout cannot be bound here.
        if (!"layout/activity_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceBinding(bindingComponent, view);
    }
}
