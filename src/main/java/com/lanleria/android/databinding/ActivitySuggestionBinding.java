/*
 * Binds the suggestion screen, whose only variable is a HeaderModel passed on to an included
 * header binding. The input views (tag container, content field, counter, submit button) are
 * exposed as id-only fields without expressions. setHeader sets bit 0x1 and invalidateAll sets
 * 0x2, and executeBindings pushes the header when either bit is set. Slot 0 observes the header,
 * so a change to its field 0 marks it dirty again.
 */
package com.lanleria.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ActivitySuggestionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots; the root in slot 0 holds include_header at slot 2, and slots 3 to 7 are
        // id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] { "include_header" }, new int[] { 2 }, new int[] { com.lanleria.android.R.layout.include_header });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanleria.android.R.id.ll_invoice_amout, 3);
        sViewsWithIds.put(com.lanleria.android.R.id.fl_tags, 4);
        sViewsWithIds.put(com.lanleria.android.R.id.et_content, 5);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_content_count, 6);
        sViewsWithIds.put(com.lanleria.android.R.id.btn_submit, 7);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.Button btnSubmit;
    public final android.widget.EditText etContent;
    public final com.lanleria.android.ui.widget.FlowLayout flTags;
    public final com.lanleria.android.databinding.IncludeHeaderBinding icdHeader;
    public final android.widget.LinearLayout llInvoiceAmout;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView tvContentCount;
    private com.lanleria.android.ui.model.HeaderModel mHeader;

    public ActivitySuggestionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, for the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[7];
        this.etContent = (android.widget.EditText) bindings[5];
        this.flTags = (com.lanleria.android.ui.widget.FlowLayout) bindings[4];
        this.icdHeader = (com.lanleria.android.databinding.IncludeHeaderBinding) bindings[2];
        this.llInvoiceAmout = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the two LinearLayouts with expression tags (slots 0, 1) are cleared; id-only views
        // keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContentCount = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is not set by any setter but falls inside the 0x3 mask, so a full
                // invalidation still rebinds the header.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so its own views refresh.
        icdHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if the included header binding still has work, even when this binding's
        // own flags are zero.
        if (icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 2 is the only variable accepted; any other id returns false without storing it.
            case 2 :
                setHeader((com.lanleria.android.ui.model.HeaderModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHeader(com.lanleria.android.ui.model.HeaderModel Header) {
        // Moves the slot-0 listener to the new header, or only removes the old one when given
        // null.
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

    public static ActivitySuggestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySuggestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySuggestionBinding>inflate(inflater, com.lanleria.android.R.layout.activity_suggestion, root, attachToRoot, bindingComponent);
    }
    public static ActivitySuggestionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySuggestionBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanleria.android.R.layout.activity_suggestion, null, false), bindingComponent);
    }
    public static ActivitySuggestionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySuggestionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_suggestion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySuggestionBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.lanleria.android.ui.model.HeaderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.lanleria.android.ui.model.HeaderModel Header, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the header counts as a change; others return false and leave the
            // flags.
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
        // Flags are read and cleared together under the lock, so a concurrent setHeader is never
        // lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.ui.model.HeaderModel header = mHeader;
        // Covers both a header change (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // read header
                updateRegistration(0, header);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                this.icdHeader.setHeader(header);
        }
        // Executes the included binding's pending work immediately, so the new header appears in
        // this same pass.
        icdHeader.executePendingBindings();
    }
}
