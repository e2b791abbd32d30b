/*
 * Binds the activity_invoice_history layout: it maps the root, an included header, an empty-state
 * LinearLayout and a RecyclerView by slot number, and forwards a HeaderModel into the nested
 * header binding. setHeader, or a change event on the registered model, sets bit 0x1 and schedules
 * a rebind. executeBindings copies and clears the flags under the object lock, pushes the model
 * into icdHeader and flushes that binding. The constructor's invalidateAll makes the first pass
 * forward the header even when it is null.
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

public class ActivityInvoiceHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Exposed for the activity's code; apart from icdHeader, nothing in this class writes to these
     * views.
     */
    public final IncludeHeaderBinding icdHeader;
    public final LinearLayout llyEmptyHistory;
    public final RecyclerView lvListInvoiceHistory;
    /**
     * Bit 0x1 means the header changed, and 0x2 means everything is invalid. The constructor first
     * sets -1, then invalidateAll sets 2.
     */
    private long mDirtyFlags;
    private HeaderModel mHeader;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Four slots: 0 is the root, 1 the included header, 2 the empty-state layout and 3 the
        // RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The header is included under slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_empty_history, 2);
        sViewsWithIds.put(R.id.lv_list_invoice_history, 3);
    }

    public ActivityInvoiceHistoryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One listener slot is reserved, used for the HeaderModel.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The casts below read the 4-entry array by the slot numbers set in the static block;
        // changing those numbers means changing these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, ActivityInvoiceHistoryBinding.sIncludes, ActivityInvoiceHistoryBinding.sViewsWithIds);
        this.icdHeader = (IncludeHeaderBinding) bindings[1];
        this.llyEmptyHistory = (LinearLayout) bindings[2];
        this.lvListInvoiceHistory = (RecyclerView) bindings[3];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Placed after icdHeader is assigned, since invalidateAll calls into it.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Also invalidates the header so a full refresh reaches its views.
        this.icdHeader.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports true if only the nested header has work pending.
        if (this.icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 2, the header, is recognised; other ids return false.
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
        // Switches the listener in slot 0 to the new model, so events from a previous header stop
        // arriving.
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
     * Only slot 0 exists; other slot ids return false.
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
        // Field id 0 sets the header bit; any other field id returns false without marking
        // anything dirty.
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
        // The copy-and-clear under the lock keeps a setHeader that lands mid-pass from being
        // wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HeaderModel Header = this.mHeader;
        // Mask 0x3: a setHeader leaves flags 1, and 1 & 3 = 1; invalidateAll leaves 2, and 2 & 3 =
        // 2; in both cases the model is re-registered and passed to the header.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.updateRegistration(0, Header);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.icdHeader.setHeader(Header);
        }
        // Runs the header's pending bindings in this same pass.
        this.icdHeader.executePendingBindings();
    }

    @NonNull
    public static ActivityInvoiceHistoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceHistoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInvoiceHistoryBinding>inflate(inflater, R.layout.activity_invoice_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInvoiceHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceHistoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_invoice_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInvoiceHistoryBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceHistoryBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any root not tagged "layout/activity_invoice_history_0", including an untagged one,
        // causes a RuntimeException.
        if (!"layout/activity_invoice_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceHistoryBinding(bindingComponent, view);
    }
}
