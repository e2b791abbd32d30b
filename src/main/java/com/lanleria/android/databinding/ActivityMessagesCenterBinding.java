/*
 * Binds the messages-center layout: a root LinearLayout that embeds the shared header layout and a
 * RecyclerView exposed as lvListMessages. A HeaderModel handed in through setHeader or setVariable
 * is stored, observed and marked dirty. The data-binding runtime then calls executeBindings, which
 * forwards the model to the included header binding and flushes it. The static inflate and bind
 * factories all end in the constructor, which maps the view tree into fields and forces a full
 * first bind.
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

public class ActivityMessagesCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final IncludeHeaderBinding icdHeader;
    public final RecyclerView lvListMessages;
    @NonNull
    private final LinearLayout mboundView0;
    private HeaderModel mHeader;

    static {
        // Three binding slots: index 0 is the root, index 1 the include_header binding placed
        // inside the root, and index 2 the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"include_header"},
                new int[]{1},
                new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no bound expression, so it is found by its view id and given slot
        // 2.
        sViewsWithIds.put(R.id.lv_list_messages, 2);
    }

    /**
     * Bit 0x1 means the header changed and bit 0x2 means rebind everything, as listed in the flag
     * mapping below.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessagesCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The returned array is indexed by the slot numbers from the static block, which is why
        // the casts below use those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icdHeader = (IncludeHeaderBinding) bindings[1];
        this.lvListMessages = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag then links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the rebind-everything bit instead of OR-ing it in; executeBindings tests
            // 0x3, so the header is pushed even when bit 0x1 is clear.
            mDirtyFlags = 2L;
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
        // A pending change in the included header also counts, so callers see the whole tree as
        // dirty.
        if (icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 2 is the only one accepted; a value that is not a HeaderModel fails the
            // cast with ClassCastException.
            case 2:
                setHeader((HeaderModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHeader(@Nullable HeaderModel Header) {
        // Observable slot 0 moves its listener from the previous header to this one, so later
        // property changes reach onFieldChange.
        updateRegistration(0, Header);
        this.mHeader = Header;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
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
            // Only field id 0 marks the header dirty and returns true to request a rebind; any
            // other field id is ignored.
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
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter running during this pass
            // sets bits for the next pass and loses nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final HeaderModel Header = mHeader;

        // After construction the flags are 0x2, and 0x2 & 0x3 is 2, so the header, possibly null,
        // is pushed on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            updateRegistration(0, Header);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icdHeader.setHeader(Header);
        }
        // Runs unconditionally so the header's own pending changes are applied in this same pass.
        icdHeader.executePendingBindings();
    }

    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
        flag mapping end*/


    @NonNull
    public static ActivityMessagesCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessagesCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMessagesCenterBinding>inflate(inflater, R.layout.activity_messages_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessagesCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessagesCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the tag through bind, instead of using
        // DataBindingUtil.
        return bind(inflater.inflate(R.layout.activity_messages_center, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessagesCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessagesCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_messages_center carries this tag; any other view, or
        // one with no tag, throws.
        if (!"layout/activity_messages_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessagesCenterBinding(bindingComponent, view);
    }
}
