/*
 * Binds the identity-authentication layout. The constructor maps five slots: 0 is the root, 1 the
 * included header binding, 2 and 3 the name and identity fields, and 4 a text view. A single
 * HeaderModel variable is passed to the header binding. In mDirtyFlags, bit 1 records a header
 * change and bit 2 a full refresh, and executeBindings clears both and pushes the header when
 * either is set. Every inflate overload reaches bind, which rejects a view whose tag doesn't match
 * this layout.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanleria.android.R;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityAuthenticationBinding extends ViewDataBinding {
    /**
     * Puts the include_header layout at slot 1, under the root.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of the two edit fields and the text view to slots 2, 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText etIdentify;
    public final EditText etName;
    public final IncludeHeaderBinding icdHeader;
    /**
     * Starts at -1, with every bit set, so the first pass binds everything; after that, 1 marks a
     * header change and 2 a full refresh.
     */
    private long mDirtyFlags;
    private HeaderModel mHeader;
    private final LinearLayout mboundView0;
    public final TextView tvOrderOperation;

    public ActivityAuthenticationBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the single observed local field, the header at index 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The slot count of 5 sizes the array, and each cast below depends on the type stored at
        // that index.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etIdentify = (EditText) bindings[3];
        this.etName = (EditText) bindings[2];
        this.icdHeader = (IncludeHeaderBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderOperation = (TextView) bindings[4];
        setRootTag(root);
        // Queues an initial pass, so the header binding receives mHeader, or null, without waiting
        // for setHeader.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to 2 forces the header push in the next pass, and the nested
            // invalidateAll refreshes the header's own views.
            this.mDirtyFlags = 2;
        }
        this.icdHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the included header binding also counts as pending here.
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

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only the id 2, BR.header, is accepted; for any other id, false tells the caller the
            // variable isn't part of this layout.
            case 2:
                setHeader((HeaderModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeader(HeaderModel Header) {
        // A new model replaces the old one at local field 0, so only the current header's
        // notifications reach onFieldChange.
        updateRegistration(0, Header);
        this.mHeader = Header;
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

    private boolean onChangeHeader(HeaderModel Header, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (BR._all, 0) marks the header dirty; per-property
            // notices return false.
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
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means updates made during the pass start
        // a new pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderModel Header = this.mHeader;
        // Mask 3 is true after setHeader (1), after invalidateAll (2) and at first bind (-1), and
        // false once the flags are cleared.
        if ((dirtyFlags & 3) != 0) {
            updateRegistration(0, Header);
        }
        if ((dirtyFlags & 3) != 0) {
            this.icdHeader.setHeader(Header);
        }
        // This runs every pass, so changes queued inside the header binding are flushed even when
        // nothing changed here.
        this.icdHeader.executePendingBindings();
    }

    public static ActivityAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAuthenticationBinding>inflate(inflater, R.layout.activity_authentication, root, attachToRoot, bindingComponent);
    }

    public static ActivityAuthenticationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthenticationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_authentication, null, false), bindingComponent);
    }

    public static ActivityAuthenticationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthenticationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is set on the layout's root; inflating a different layout or passing a child
        // view ends in a RuntimeException.
        if ("layout/activity_authentication_0".equals(view.getTag())) {
            return new ActivityAuthenticationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // This must equal the 5 passed to mapBindings, or slot lookups would fall outside the
        // array.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_identify, 3);
        sViewsWithIds.put(R.id.tv_order_operation, 4);
    }
}
