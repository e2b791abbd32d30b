/*
 * Binds the include_header layout, a relative layout with left, middle and right text views, to
 * one HeaderModel. The model is observed through slot 0, so a whole-object change notice sets
 * dirty bit 0x1 and requests a rebind, just as setHeader does. executeBindings reads fifteen
 * values from the model (backgrounds, texts, colors, icons and three click listeners) and pushes
 * them onto the four views through CustomBindingAdapter and TextView setters. It can be inflated
 * on its own or embedded, as in the web view page binding, which calls setHeader and
 * executePendingBindings on it.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanleria.android.R;
import com.lanleria.android.ui.model.HeaderModel;

public class IncludeHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The layout includes nothing and has no views found by id alone.
        sViewsWithIds = null;
    }

    // views
    public final TextView leftHeader;
    private final RelativeLayout rootLayout;
    public final TextView midHeader;
    public final TextView rightHeader;
    // variables
    private HeaderModel mHeader;
    // runtime
    private long mDirtyFlags = -1L;

    public IncludeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed-object slot; setHeader and executeBindings use it as local field
        // id 0.
        super(bindingComponent, root, 1);
        // Four slots: the root is in slot 0, followed by the left, middle and right text views in
        // slots 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.leftHeader = (TextView) bindings[1];
        this.leftHeader.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.midHeader = (TextView) bindings[2];
        this.midHeader.setTag(null);
        this.rightHeader = (TextView) bindings[3];
        this.rightHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them: 0x2 forces a full rebind, which
            // already covers a header change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 2 is the header; other ids are refused with false.
            case 2:
                setHeader((HeaderModel) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHeader(HeaderModel Header) {
        // Moves observation to the new header and drops the old one. Passing null leaves nothing
        // observed, and the next pass binds the default values.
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
                // Slot 0 is the header; other slots report no change.
                return onChangeHeader((HeaderModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(HeaderModel Header, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change notice used by the data binding library.
            // Property-specific notices return false, so a model that reports only single
            // properties does not refresh this header.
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
            // The flags are taken and cleared under the lock, so a change during the pass sets a
            // new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the header is null: every int is 0, and every text and
        // listener is null.
        int headerLeftIcon = 0;
        int headerMidTitleColor = 0;
        java.lang.String headerMidTitle = null;
        android.view.View.OnClickListener headerOnBackClicked = null;
        int headerLeftBackground = 0;
        int headerRightTitleColor = 0;
        java.lang.String headerLeftTitle = null;
        android.view.View.OnClickListener headerOnTitleClicked = null;
        int headerRightBackground = 0;
        int headerRightIcon = 0;
        java.lang.String headerRightTitle = null;
        HeaderModel header = mHeader;
        android.view.View.OnClickListener headerOnMenuClicked = null;
        int headerBackground = 0;
        int headerMidIcon = 0;
        int headerMidBackground = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Registers the current header again on each pass, keeping slot 0 tied to mHeader.
                updateRegistration(0, header);


            if (header != null) {
                // read header.leftIcon
                headerLeftIcon = header.getLeftIcon();
                // read header.midTitleColor
                headerMidTitleColor = header.getMidTitleColor();
                // read header.midTitle
                headerMidTitle = header.getMidTitle();
                // read header::onBackClicked
                headerOnBackClicked = header.onBackClicked();
                // read header.leftBackground
                headerLeftBackground = header.getLeftBackground();
                // read header.rightTitleColor
                headerRightTitleColor = header.getRightTitleColor();
                // read header.leftTitle
                headerLeftTitle = header.getLeftTitle();
                // read header::onTitleClicked
                headerOnTitleClicked = header.onTitleClicked();
                // read header.rightBackground
                headerRightBackground = header.getRightBackground();
                // read header.rightIcon
                headerRightIcon = header.getRightIcon();
                // read header.rightTitle
                headerRightTitle = header.getRightTitle();
                // read header::onMenuClicked
                headerOnMenuClicked = header.onMenuClicked();
                // read header.background
                headerBackground = header.getBackground();
                // read header.midIcon
                headerMidIcon = header.getMidIcon();
                // read header.midBackground
                headerMidBackground = header.getMidBackground();
            }
        }
        // All fifteen values are applied whenever either dirty bit is set, with no per-field
        // check. With a null header, both text colors become 0, a fully transparent ARGB value,
        // and the background, drawable and click adapters receive 0 or null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanleria.android.ui.custom.CustomBindingAdapter.background(this.leftHeader, headerLeftBackground);
            // No text color is set for the left text here, so it keeps whatever color the layout
            // gives it.
            this.leftHeader.setText(headerLeftTitle);
            com.lanleria.android.ui.custom.CustomBindingAdapter.drawableLeft(this.leftHeader, headerLeftIcon);
            com.lanleria.android.ui.custom.CustomBindingAdapter.onClick(this.leftHeader, headerOnBackClicked);
            // The model's overall background goes to the root layout, not to a text view.
            com.lanleria.android.ui.custom.CustomBindingAdapter.background(this.rootLayout, headerBackground);
            com.lanleria.android.ui.custom.CustomBindingAdapter.background(this.midHeader, headerMidBackground);
            this.midHeader.setText(headerMidTitle);
            this.midHeader.setTextColor(headerMidTitleColor);
            com.lanleria.android.ui.custom.CustomBindingAdapter.drawableLeft(this.midHeader, headerMidIcon);
            com.lanleria.android.ui.custom.CustomBindingAdapter.onClick(this.midHeader, headerOnTitleClicked);
            com.lanleria.android.ui.custom.CustomBindingAdapter.background(this.rightHeader, headerRightBackground);
            this.rightHeader.setTextColor(headerRightTitleColor);
            this.rightHeader.setText(headerRightTitle);
            com.lanleria.android.ui.custom.CustomBindingAdapter.drawableLeft(this.rightHeader, headerRightIcon);
            com.lanleria.android.ui.custom.CustomBindingAdapter.onClick(this.rightHeader, headerOnMenuClicked);
        }
    }

    public static IncludeHeaderBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHeaderBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeHeaderBinding>inflate(inflater,
                R.layout.include_header, root, attachToRoot, bindingComponent);
    }

    public static IncludeHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHeaderBinding inflate(LayoutInflater inflater,
                                               DataBindingComponent bindingComponent) {
        // Inflating with no parent means layout parameters on the layout's root element are not
        // applied against a parent.
        return bind(inflater.inflate(R.layout.include_header, null, false), bindingComponent);
    }

    public static IncludeHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind throws unless the root carries the tag layout/include_header_0.
        if (!"layout/include_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeHeaderBinding(bindingComponent, view);
    }
}
