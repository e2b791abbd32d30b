/*
 * Renders one late fee of an order from an OrderLateFeeRes into four text views: a prefixed fee
 * number, the time, the fee as a currency string and a paid or unpaid label. The variable is named
 * orderlate and uses id 5, unlike the other row bindings. setOrderlate stores it and sets a dirty
 * bit. executeBindings, run later, takes the bits under the object lock, derives the strings and
 * sets the texts. All inflate and bind variants end in the constructor, which maps the views and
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
 * Binding for item_latefee: one late fee of an order (number, time, amount, paid or not).
 */
public class ItemLatefeeBinding extends ViewDataBinding {
    /**
     * Null: no includes, and all four texts plus the root are reached by binding tags.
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
    private final android.widget.TextView mboundView4;
    // variables
    private com.lanleria.android.entity.OrderLateFeeRes mOrderlate;
    /**
     * 0x1 marks a new orderlate and 0x2 marks a full refresh. The initial -1 marks everything
     * pending.
     */
    private long mDirtyFlags = -1L;

    public ItemLatefeeBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields, so toggling payStatus on the same object does not update the label
        // until setOrderlate or invalidateAll runs again.
        super(bindingComponent, root, 0);
        // Five bound views: the root in slot 0 and the four texts in slots 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is enough on its own, because the 0x3 mask rebuilds all four strings.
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
            // the "orderlate" variable
            case 5:
                // Only id 5 is accepted; every other id returns false, and a value of another type
                // fails the cast.
                setOrderlate((com.lanleria.android.entity.OrderLateFeeRes) variable);
                return true;
            default:
                return false;
        }
    }

    public void setOrderlate(com.lanleria.android.entity.OrderLateFeeRes orderlate) {
        this.mOrderlate = orderlate;
        synchronized (this) {
            // Calls made before the scheduled pass merge into one update with the last object.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.lanleria.android.entity.OrderLateFeeRes getOrderlate() {
        return mOrderlate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock means a concurrent setOrderlate sets a new bit for
            // a later pass instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.entity.OrderLateFeeRes orderlate = mOrderlate;
        java.lang.String orderlateLateOrderNum = null;
        java.lang.String javaLangStringOrderlateLateOrderNum = null;
        java.lang.String orderlateLateTime = null;
        // These defaults give the fee 0.0 and the unpaid label when orderlate is null.
        double orderlateLateFee = 0.0;
        java.lang.String javaLangStringOrderlateLateFee = null;
        boolean orderlatePayStatus = false;
        java.lang.String orderlatePayStatusJavaLangString = null;

        // All three derived strings are rebuilt together. A fee of 8.0 shows as "￥8.0", and
        // payStatus chooses the first label when true and the second when false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (orderlate != null) {
                // read orderlate.lateOrderNum
                orderlateLateOrderNum = orderlate.getLateOrderNum();
                // read orderlate.lateTime
                orderlateLateTime = orderlate.getLateTime();
                // read orderlate.lateFee
                orderlateLateFee = orderlate.getLateFee();
                // read orderlate.payStatus
                orderlatePayStatus = orderlate.isPayStatus();
            }
            // read ("补费单号：") + (orderlate.lateOrderNum)
            javaLangStringOrderlateLateOrderNum = ("补费单号：") + (orderlateLateOrderNum);
            // read ("￥") + (orderlate.lateFee)
            javaLangStringOrderlateLateFee = ("￥") + (orderlateLateFee);
            // read orderlate.payStatus ? "已支付" : "未支付"
            orderlatePayStatusJavaLangString = ((orderlatePayStatus) ? ("已支付") : ("未支付"));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(javaLangStringOrderlateLateOrderNum);
            // The time goes in unformatted; the other three texts use the derived strings.
            this.mboundView2.setText(orderlateLateTime);
            this.mboundView3.setText(javaLangStringOrderlateLateFee);
            this.mboundView4.setText(orderlatePayStatusJavaLangString);
        }
    }

    public static ItemLatefeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLatefeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLatefeeBinding>inflate(inflater, R.layout.item_latefee, root, attachToRoot, bindingComponent);
    }

    public static ItemLatefeeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLatefeeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The row is inflated without a parent, so root layout params from the XML are not applied
        // yet.
        return bind(inflater.inflate(R.layout.item_latefee, null, false), bindingComponent);
    }

    public static ItemLatefeeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLatefeeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from item_latefee, and views whose tag was already cleared by
        // an earlier bind.
        if (!"layout/item_latefee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLatefeeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): orderlate
        flag 1 (0x2L): null
    flag mapping end*/
}
