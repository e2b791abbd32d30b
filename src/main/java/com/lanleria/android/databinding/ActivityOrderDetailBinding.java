/*
 * Binds the order-detail layout, which nests seven included bindings: a shared header, an order
 * list, and five status-section layouts such as count-down, complete, refund, paid and
 * transporting. It holds two inputs, a HeaderModel, which is observed, and an OrderDetailRes,
 * which is not. A change to either sets a dirty bit; executeBindings then sends the header to the
 * header include and the order to the list include. The other five includes receive no data from
 * this class. They are only invalidated, checked for pending work and flushed along with it, so
 * any data they show must be set on their public fields.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanleria.android.R;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final IncludeHeaderBinding icdHeader;
    public final IncludeOrderCountDownBinding icdOrderCountDown;
    public final IncludeOrderDetailCompleteBinding icdOrderDetailComplete;
    public final IncludeOrderDetailListBinding icdOrderDetailList;
    public final IncludeOrderDetailPaiedBinding icdOrderDetailPaied;
    public final IncludeOrderDetailRefundBinding icdOrderDetailRefund;
    public final IncludeOrderDetailTransportingBinding icdOrderDetailTransporting;
    public final LinearLayout llyLatefee;
    public final LinearLayout llyOrderBase;
    public final TextView tvOrderOperation;
    public final TextView tvOrderStatus;
    public final TextView tvPaiedHint;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bits: 0x1 header, 0x2 order, 0x4 rebind everything, as in the flag mapping below.
     */
    private OrderDetailRes mOrder;
    private HeaderModel mHeader;
    private long mDirtyFlags = -1L;

    static {
        // Fourteen slots. The root (0) hosts the header at slot 3; the inner LinearLayout (1)
        // hosts the five status includes at slots 4, 6, 7, 8 and 9. llyOrderBase (2) hosts the
        // order list at slot 5. Slots 10 to 13 are plain views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"include_order_count_down", "include_order_detail_complete", "include_order_detail_refund", "include_order_detail_paied", "include_order_detail_transporting"},
                new int[]{4, 6, 7, 8, 9},
                new int[]{R.layout.include_order_count_down, R.layout.include_order_detail_complete, R.layout.include_order_detail_refund, R.layout.include_order_detail_paied, R.layout.include_order_detail_transporting});
        sIncludes.setIncludes(2,
                new String[]{"include_order_detail_list"},
                new int[]{5},
                new int[]{R.layout.include_order_detail_list});
        sIncludes.setIncludes(0,
                new String[]{"include_header"},
                new int[]{3},
                new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_status, 10);
        sViewsWithIds.put(R.id.tv_order_operation, 11);
        sViewsWithIds.put(R.id.lly_latefee, 12);
        sViewsWithIds.put(R.id.tv_paied_hint, 13);
    }

    public ActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The casts below follow the slot numbers from the static block. The list is in slot 5,
        // even though it comes after count-down in field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.icdHeader = (IncludeHeaderBinding) bindings[3];
        this.icdOrderCountDown = (IncludeOrderCountDownBinding) bindings[4];
        this.icdOrderDetailComplete = (IncludeOrderDetailCompleteBinding) bindings[6];
        this.icdOrderDetailList = (IncludeOrderDetailListBinding) bindings[5];
        this.icdOrderDetailPaied = (IncludeOrderDetailPaiedBinding) bindings[8];
        this.icdOrderDetailRefund = (IncludeOrderDetailRefundBinding) bindings[7];
        this.icdOrderDetailTransporting = (IncludeOrderDetailTransportingBinding) bindings[9];
        this.llyLatefee = (LinearLayout) bindings[12];
        this.llyOrderBase = (LinearLayout) bindings[2];
        // Slots 0 to 2 are include parents that carry layout tags, so their tags are cleared; the
        // views found by id keep theirs.
        this.llyOrderBase.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The status, operation and hint TextViews and llyLatefee get no bound values here, so
        // callers fill them directly.
        this.tvOrderOperation = (TextView) bindings[11];
        this.tvOrderStatus = (TextView) bindings[10];
        this.tvPaiedHint = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the rebind-everything bit; every include is invalidated too, so a full
            // refresh covers the whole nested tree.
            mDirtyFlags = 4L;
        }
        icdHeader.invalidateAll();
        icdOrderCountDown.invalidateAll();
        icdOrderDetailList.invalidateAll();
        icdOrderDetailComplete.invalidateAll();
        icdOrderDetailRefund.invalidateAll();
        icdOrderDetailPaied.invalidateAll();
        icdOrderDetailTransporting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags. The first include with pending work ends the
        // scan, and the result is false only when all seven are clean.
        if (icdHeader.hasPendingBindings()) {
            return true;
        }
        if (icdOrderCountDown.hasPendingBindings()) {
            return true;
        }
        if (icdOrderDetailList.hasPendingBindings()) {
            return true;
        }
        if (icdOrderDetailComplete.hasPendingBindings()) {
            return true;
        }
        if (icdOrderDetailRefund.hasPendingBindings()) {
            return true;
        }
        if (icdOrderDetailPaied.hasPendingBindings()) {
            return true;
        }
        if (icdOrderDetailTransporting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 4 is the order and id 2 the header; any other id returns false.
            case 4:
                setOrder((OrderDetailRes) variable);
                variableSet = true;
                break;
            case 2:
                setHeader((HeaderModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(@Nullable OrderDetailRes Order) {
        // No updateRegistration here, so edits inside the same OrderDetailRes are not picked up;
        // call setOrder again to refresh the list.
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public OrderDetailRes getOrder() {
        return mOrder;
    }

    public void setHeader(@Nullable HeaderModel Header) {
        // Observable slot 0 is shared by every header set here; registering a new header removes
        // the listener from the old one.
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
            // Only field id 0 marks the header dirty; any other field id returns false and
            // triggers no rebind.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset together under the lock, so a concurrent setOrder or
            // setHeader is kept for the following pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final OrderDetailRes Order = mOrder;
        final HeaderModel Header = mHeader;

        // Mask 0x5 is header or everything. After construction the flags are 0x4, so 0x4 & 0x5
        // passes and the header, possibly null, is pushed.
        if ((dirtyFlags & 0x5L) != 0) {
            updateRegistration(0, Header);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.icdHeader.setHeader(Header);
        }
        // Mask 0x6 is order or everything. If setHeader alone sets 0x1, then 0x1 & 0x6 is 0 and
        // the list keeps its current order.
        if ((dirtyFlags & 0x6L) != 0) {
            this.icdOrderDetailList.setOrder(Order);
        }
        // All seven includes are flushed in every pass, including those that got no new data, so
        // their own pending changes are applied synchronously.
        icdHeader.executePendingBindings();
        icdOrderCountDown.executePendingBindings();
        icdOrderDetailList.executePendingBindings();
        icdOrderDetailComplete.executePendingBindings();
        icdOrderDetailRefund.executePendingBindings();
        icdOrderDetailPaied.executePendingBindings();
        icdOrderDetailTransporting.executePendingBindings();
    }

    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): order
        flag 2 (0x4L): null
        flag mapping end*/


    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the layout tag through bind.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_order_detail fails this check and throws
        // RuntimeException before any field is mapped.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
}
