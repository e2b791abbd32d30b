/*
 * Binds one OrderDetailRes to the item_pick row: the formatted order number, the destination name
 * and the remark passed through HtmlStringUtil.formatHtml. Callers inflate or bind, then call
 * setData. That sets a dirty bit and requests a rebind, and executeBindings later clears the bits
 * under the lock and writes the three texts. The QR image and the location text are only exposed
 * by id. Changes inside the order after setData are not observed and need another setData.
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
 * Binding for item_pick: an order's number, destination and remark (as HTML). The adapter loads
 * the QR code and sets the location link.
 */
public class ItemPickBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-only views follow the bound ones: iv_qr_code takes slot 4 and tv_look_up_location
        // takes slot 5.
        sViewsWithIds.put(R.id.iv_qr_code, 4);
        sViewsWithIds.put(R.id.tv_look_up_location, 5);
    }

    // views
    public final android.widget.ImageView ivQrCode;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.widget.TextView tvLookUpLocation;
    // variables
    private com.lanleria.android.entity.OrderDetailRes mData;
    /**
     * All bits set at start, so hasPendingBindings is true at once. 0x1 marks new data and 0x2 a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemPickBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root 0, bound TextViews 1 to 3, and the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivQrCode = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // tvLookUpLocation has no bound expression, so its tag is not cleared, unlike the three
        // bound TextViews.
        this.tvLookUpLocation = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 alone is enough to force every expression to be read again.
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
        switch (variableId) {
            // the "data" variable
            case 1:
                // Id 1 is data. A wrong type throws ClassCastException, and other ids return
                // false.
                setData((com.lanleria.android.entity.OrderDetailRes) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(com.lanleria.android.entity.OrderDetailRes data) {
        // Written before the locked flag update, so the pass that consumes bit 0x1 sees this
        // object.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.lanleria.android.entity.OrderDetailRes getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so this is never the cause of a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together means an update arriving mid-pass triggers a
            // new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.entity.OrderDetailRes data = mData;
        java.lang.String dataOrderNum = null;
        java.lang.String androidStringOrderNum = null;
        java.lang.String dataToName = null;
        java.lang.String dataRemark = null;
        java.lang.CharSequence utilFormatHtmlDataRemark = null;

        // Either bit, 0x1 from setData or 0x2 from invalidateAll, passes the 0x3 mask and rebuilds
        // all three values.
        if ((dirtyFlags & 0x3L) != 0) {
            // The order-number string and formatHtml run outside this check, so with no data they
            // get a null order number and a null remark.
            if (data != null) {
                // read data.orderNum
                dataOrderNum = data.getOrderNum();
                // read data.toName
                dataToName = data.getToName();
                // read data.remark
                dataRemark = data.getRemark();
            }
            // read @string/order_num, data.orderNum
            androidStringOrderNum = getRoot().getResources().getString(R.string.order_num, dataOrderNum);
            // read HtmlStringUtil.formatHtml(data.remark)
            utilFormatHtmlDataRemark = com.lanleria.android.util.HtmlStringUtil.formatHtml(dataRemark);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(androidStringOrderNum);
            this.mboundView2.setText(dataToName);
            // setText gets the CharSequence exactly as formatHtml returns it, with no toString, so
            // any styling it carries is kept.
            this.mboundView3.setText(utilFormatHtmlDataRemark);
        }
    }

    public static ItemPickBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPickBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPickBinding>inflate(inflater, R.layout.item_pick, root, attachToRoot, bindingComponent);
    }

    public static ItemPickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPickBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to confirm the root tag.
        return bind(inflater.inflate(R.layout.item_pick, null, false), bindingComponent);
    }

    public static ItemPickBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPickBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_pick passes. Other views throw a RuntimeException that
        // names the tag found.
        if (!"layout/item_pick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPickBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
