/*
 * Binds the login screen: one HeaderModel goes to the included header, and the phone field, code
 * field and three text buttons are exposed for code to use. The constructor maps seven slots and
 * queues a first bind through invalidateAll. Setting the header, or a change on it that reports
 * every property as changed, marks a dirty bit. executeBindings then takes the dirty bits under
 * the lock, re-registers the header listener, hands the header to icdHeader and flushes that
 * child. Instances come from the static inflate and bind methods.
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
 * Binding for activity_login: the header model goes to the included header; the phone and code
 * fields and the three text buttons are found by id.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 is the include_header binding declared inside the root,
        // and 2 to 6 are the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"include_header"}, new int[] {1}, new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.tv_send_vertify, 4);
        sViewsWithIds.put(R.id.tv_order_operation, 5);
        sViewsWithIds.put(R.id.tv_login_need_know, 6);
    }

    // views
    public final android.widget.EditText etCode;
    public final android.widget.EditText etPhone;
    public final IncludeHeaderBinding icdHeader;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvLoginNeedKnow;
    public final android.widget.TextView tvOrderOperation;
    public final android.widget.TextView tvSendVertify;
    // variables
    private com.lanleria.android.ui.model.HeaderModel mHeader;
    /**
     * All bits are set until invalidateAll in the constructor leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, the header, which is listener slot 0.
        super(bindingComponent, root, 1);
        // The casts that follow depend on these slot numbers, for example etPhone in slot 2 and
        // tvLoginNeedKnow in slot 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etCode = (android.widget.EditText) bindings[3];
        this.etPhone = (android.widget.EditText) bindings[2];
        this.icdHeader = (IncludeHeaderBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind has already verified.
        this.mboundView0.setTag(null);
        this.tvLoginNeedKnow = (android.widget.TextView) bindings[6];
        this.tvOrderOperation = (android.widget.TextView) bindings[5];
        this.tvSendVertify = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment drops any pending 0x1 bit into the full-rebind bit; both reach
            // the same branch in executeBindings.
            mDirtyFlags = 0x2L;
        }
        // The nested header is invalidated as well, so a full rebind here redraws it too.
        icdHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts here, because executeBindings always flushes it.
        if (icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // the "header" variable
            case 2:
                setHeader((com.lanleria.android.ui.model.HeaderModel) variable);
                return true;
            default:
                // Unknown ids are refused with false and leave the dirty flags untouched.
                return false;
        }
    }

    public void setHeader(com.lanleria.android.ui.model.HeaderModel header) {
        // The listener is moved to the new header before the field is assigned, so its later
        // changes arrive as local field 0.
        updateRegistration(0, header);
        this.mHeader = header;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This only schedules the rebind; the include sees the new header when executeBindings
        // runs.
        super.requestRebind();
    }

    public com.lanleria.android.ui.model.HeaderModel getHeader() {
        return mHeader;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; its field id 0 means "everything changed".
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // True requests a rebind; a change to any single property of the header returns false
            // and is not redrawn.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so updates made while binding set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.ui.model.HeaderModel header = mHeader;

        // The 0x3 mask is taken by a new header (0x1) or a full invalidate (0x2). After setHeader
        // alone, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            updateRegistration(0, header);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icdHeader.setHeader(header);
        }
        // Runs whatever the flags are, so work the child queued on its own is applied now.
        icdHeader.executePendingBindings();
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view that does not carry this layout's tag and includes the tag it found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
