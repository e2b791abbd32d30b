/*
 * Fills one invoice history row from an InvoiceHistory: title and time as given, and the amount as
 * a currency string. setData records the object and a dirty bit. executeBindings later takes and
 * clears the bits under the object lock, reads the three getters and writes three text views. The
 * constructor, reached only through the static inflate and bind methods, maps the views and
 * schedules the first pass.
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
 * Binding for item_invoice_history: an invoice request's title, time and amount.
 */
public class ItemInvoiceHistoryBinding extends ViewDataBinding {
    /**
     * Null because the layout has no includes and its views are found through binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private com.lanleria.android.entity.InvoiceHistory mData;
    /**
     * 0x1 marks a new InvoiceHistory and 0x2 marks a full refresh. -1 starts with both set.
     */
    private long mDirtyFlags = -1L;

    public ItemInvoiceHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: changing the amount on the same object does not refresh the row
        // unless setData or invalidateAll is called again.
        super(bindingComponent, root, 0);
        // Four bound views, indexed by binding tag, with the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 is enough, since the 0x3 mask in executeBindings accepts it.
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
                // The cast fails for an object of another type, and any id other than 1 returns
                // false so the caller knows this layout lacks it.
                setData((com.lanleria.android.entity.InvoiceHistory) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(com.lanleria.android.entity.InvoiceHistory data) {
        this.mData = data;
        synchronized (this) {
            // OR preserves a pending invalidate. One scheduled pass then serves all calls made
            // before it.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.lanleria.android.entity.InvoiceHistory getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared inside the lock before reading mData, so a setData racing with
            // this pass is picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.entity.InvoiceHistory data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataCreateTime = null;
        // This defaults to 0.0 so the amount text is still built when data is null.
        double dataAmount = 0.0;
        java.lang.String javaLangStringDataAmount = null;

        // The amount is always formatted through string concatenation of a double: 25.5 gives
        // "￥25.5", 100 gives "￥100.0", and a null InvoiceHistory gives "￥0.0", while title and
        // time become null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
                // read data.createTime
                dataCreateTime = data.getCreateTime();
                // read data.amount
                dataAmount = data.getAmount();
            }
            // read ("￥") + (data.amount)
            javaLangStringDataAmount = ("￥") + (dataAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(dataTitle);
            this.mboundView2.setText(dataCreateTime);
            this.mboundView3.setText(javaLangStringDataAmount);
        }
    }

    public static ItemInvoiceHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInvoiceHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemInvoiceHistoryBinding>inflate(inflater, R.layout.item_invoice_history, root, attachToRoot, bindingComponent);
    }

    public static ItemInvoiceHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInvoiceHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The parent is null here, so XML layout params on the root wait until the row is
        // attached.
        return bind(inflater.inflate(R.layout.item_invoice_history, null, false), bindingComponent);
    }

    public static ItemInvoiceHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInvoiceHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check accepts only a root inflated from item_invoice_history that has not yet been
        // bound, since the constructor clears the tag.
        if (!"layout/item_invoice_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInvoiceHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
