/*
 * Binds one OrderDetailRes to the item_order row: the formatted order number, from and to names,
 * create time, a price string and the operation label. The price string is built by
 * LanleRiaUtil.displayTotalPrice from the order status, actual pay and late fee. setData or
 * invalidateAll marks bits in mDirtyFlags and requests a rebind. executeBindings then takes those
 * bits under the lock and writes all six texts in one go. tvOrderStatus gets no bound value and is
 * only exposed for other code to set. Because no fields are observed, changing the order after
 * setData, such as its operation label, shows only after setData is called again.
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
 * Binding for item_order: an order's number, route, time, price and the operation label that the
 * adapter writes into the order before binding. The status text is set by the adapter.
 */
public class ItemOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_order_status is the only id-only view, so it takes slot 7, after root slot 0 and
        // bound slots 1 to 6.
        sViewsWithIds.put(R.id.tv_order_status, 7);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    public final android.widget.TextView tvOrderOperation;
    public final android.widget.TextView tvOrderStatus;
    // variables
    private com.lanleria.android.entity.OrderDetailRes mData;
    /**
     * Starts with all bits set so a binding counts as pending from construction. 0x1 is the data
     * bit and 0x2 forces a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root, six bound TextViews including tvOrderOperation, and
        // tvOrderStatus.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvOrderOperation = (android.widget.TextView) bindings[6];
        // tvOrderOperation has a bound expression, so its marker tag is cleared like the other
        // bound views.
        this.tvOrderOperation.setTag(null);
        // tvOrderStatus has no expression, so its tag is left untouched.
        this.tvOrderStatus = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone re-reads every field, so the data bit does not need to be kept.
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
                // Id 1 is data. A non-OrderDetailRes value throws ClassCastException, and any
                // other id returns false.
                setData((com.lanleria.android.entity.OrderDetailRes) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(com.lanleria.android.entity.OrderDetailRes data) {
        // Stored before the flag is set under the lock, so the pass that sees bit 0x1 reads this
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
        // No fields are observed, since the super constructor got a count of zero, so this never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A setData that lands after this point sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.entity.OrderDetailRes data = mData;
        java.lang.String dataOrderNum = null;
        java.lang.String androidStringOrderNum = null;
        java.lang.String dataFromName = null;
        java.lang.String dataToName = null;
        java.lang.String dataCreateTime = null;
        // Primitive defaults are what the price helper receives when data is null: status 0,
        // actual pay 0.0 and late fee 0.0.
        int dataOrderStatus = 0;
        double dataActualPay = 0.0;
        double dataLateFee = 0.0;
        java.lang.String utilDisplayTotalPrice = null;
        java.lang.String dataOrderOperation = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The resource lookup and the price helper sit outside this null check, so they run
            // even with no data. getString is handed a null order number, and displayTotalPrice is
            // handed the zero defaults.
            if (data != null) {
                // read data.orderNum
                dataOrderNum = data.getOrderNum();
                // read data.fromName
                dataFromName = data.getFromName();
                // read data.toName
                dataToName = data.getToName();
                // read data.createTime
                dataCreateTime = data.getCreateTime();
                // read data.orderStatus
                dataOrderStatus = data.getOrderStatus();
                // read data.actualPay
                dataActualPay = data.getActualPay();
                // read data.lateFee
                dataLateFee = data.getLateFee();
                // read data.orderOperation
                dataOrderOperation = data.getOrderOperation();
            }
            // read @string/order_num, data.orderNum
            androidStringOrderNum = getRoot().getResources().getString(R.string.order_num, dataOrderNum);
            // read LanleRiaUtil.displayTotalPrice(data.orderStatus, data.actualPay, data.lateFee)
            utilDisplayTotalPrice = com.lanleria.android.util.LanleRiaUtil.displayTotalPrice(dataOrderStatus, dataActualPay, dataLateFee);
        }
        // The same 0x3 test as above. With flags 0x2 after invalidateAll, 0x2 & 0x3 = 2, so all
        // six texts are rewritten even if the order did not change.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(androidStringOrderNum);
            this.mboundView2.setText(dataFromName);
            this.mboundView3.setText(dataToName);
            this.mboundView4.setText(dataCreateTime);
            this.mboundView5.setText(utilDisplayTotalPrice);
            this.tvOrderOperation.setText(dataOrderOperation);
        }
    }

    public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderBinding>inflate(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.item_order, null, false), bindingComponent);
    }

    public static ItemOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_order carries this tag. Anything else throws instead of
        // building a binding.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
