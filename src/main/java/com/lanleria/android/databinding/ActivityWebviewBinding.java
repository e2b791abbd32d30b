/*
 * Binds the activity_webview layout: it captures a title container, a progress bar and a web view
 * from the inflated tree, holds a header binding included in the title container, and forwards one
 * HeaderModel to that header. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, hands the model to the
 * header binding, and runs the header's pending work in the same pass. Every static inflate and
 * bind method ends in the constructor.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lanleria.android.R;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityWebviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five view slots in all. Slot 1, the title container, holds the include_header
        // layout, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"include_header"},
                new int[]{2},
                new int[]{R.layout.include_header});
        // These views are located by id alone and mapped to slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_web, 3);
        sViewsWithIds.put(R.id.wv_url, 4);
    }

    // views
    public final IncludeHeaderBinding icdHeader;
    private final RelativeLayout rootLayout;
    public final ProgressBar pbWeb;
    public final RelativeLayout rlyTitle;
    public final WebView wvUrl;
    // variables
    private HeaderModel mHeader;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which setHeader uses as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds);
        this.icdHeader = (IncludeHeaderBinding) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pbWeb = (ProgressBar) bindings[3];
        this.rlyTitle = (RelativeLayout) bindings[1];
        this.rlyTitle.setTag(null);
        this.wvUrl = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: bit 0x2 means rebind everything, so a pending 0x1 is
            // covered anyway.
            mDirtyFlags = 0x2L;
        }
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
        if (icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 2 is the header; any other id is ignored and reported as not set.
            case 2:
                setHeader((HeaderModel) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHeader(HeaderModel Header) {
        // Observes the new header in slot 0, replacing any earlier one, so its change notices
        // reach onFieldChange.
        updateRegistration(0, Header);
        this.mHeader = Header;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public HeaderModel getHeader() {
        return mHeader;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(HeaderModel Header, int fieldId) {
        switch (fieldId) {
            // Only field id 0, which the data binding library sends for a change of the whole
            // object, marks the header dirty. A single-property notice returns false and causes no
            // rebind here.
            case 0: {
                synchronized (this) {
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
        // The flags are read and zeroed under the lock, so a change that arrives during the pass
        // sets a fresh bit for another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderModel header = mHeader;

        // The mask 0x3 covers both bits. After construction the flags are 0x2, and after setHeader
        // they are at least 0x1; either way the header is re-registered and passed on.
        if ((dirtyFlags & 0x3L) != 0) {

                updateRegistration(0, header);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.icdHeader.setHeader(header);
        }
        // Runs the header's bindings now, so its views update in this pass instead of on a later
        // frame.
        icdHeader.executePendingBindings();
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWebviewBinding>inflate(inflater,
                R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater,
                                                 DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_webview, null, false), bindingComponent);
    }

    public static ActivityWebviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_webview_0; any other tag, or none, makes
        // bind throw.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebviewBinding(bindingComponent, view);
    }
}
