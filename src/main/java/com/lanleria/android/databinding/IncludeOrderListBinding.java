/*
 * Binds the include_order_list layout to an OrderDetailRes, writing the order number, required
 * time, from and to names, a price string and a luggage count into its text views. setOrder stores
 * the order, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * later takes and clears those bits under the instance lock, reads the order fields once, formats
 * the strings and sets each text. The included include_luggage_list binding is held as
 * icdLuggageList. It gets the same order and is invalidated, checked for pending work and flushed
 * together with this binding.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.entity.OrderDetailRes;

public class IncludeOrderListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 12 slots. Slot 1 holds one include, include_luggage_list, whose
        // binding mapBindings places in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"include_luggage_list"},
            new int[] {8},
            new int[] {com.lanleria.android.R.layout.include_luggage_list});
        // These three views are found by id rather than by binding tag and land in slots 9 to 11,
        // after the tagged slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanleria.android.R.id.collapse_value, 9);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_pay_title, 10);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_view_details, 11);
    }
    // views
    @NonNull
    public final com.lanleria.android.ui.widget.ExpandableLayout appDetailSafetyInfo;
    @NonNull
    public final android.widget.LinearLayout collapseValue;
    /**
     * Binding of the nested include. Its dirty state and its binding pass are driven from this
     * class's invalidateAll, hasPendingBindings and executeBindings.
     */
    @NonNull
    public final IncludeLuggageListBinding icdLuggageList;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView tvLatefeeTotalPrice;
    @NonNull
    public final android.widget.TextView tvPayTitle;
    @NonNull
    public final android.widget.TextView tvSumPackageNum;
    @NonNull
    public final android.widget.TextView tvSumPerPrice;
    @NonNull
    public final android.widget.TextView tvSumPreferentialPrice;
    @NonNull
    public final android.widget.TextView tvViewDetails;
    // variables
    @Nullable
    private OrderDetailRes mOrder;

    /**
     * Bit 0x1 marks a new order and bit 0x2 a full invalidation. It starts with all bits set until
     * the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public IncludeOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 12 slots. The cast of slot 8 to IncludeLuggageListBinding relies on
        // the include table putting the child binding there, not a plain view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appDetailSafetyInfo = (com.lanleria.android.ui.widget.ExpandableLayout) bindings[1];
        // Tagged views have their marker tags cleared after mapping. The id-only views
        // collapseValue, tvPayTitle and tvViewDetails are left as they are.
        this.appDetailSafetyInfo.setTag(null);
        this.collapseValue = (android.widget.LinearLayout) bindings[9];
        this.icdLuggageList = (IncludeLuggageListBinding) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvLatefeeTotalPrice = (android.widget.TextView) bindings[7];
        this.tvLatefeeTotalPrice.setTag(null);
        this.tvPayTitle = (android.widget.TextView) bindings[10];
        this.tvSumPackageNum = (android.widget.TextView) bindings[4];
        this.tvSumPackageNum.setTag(null);
        this.tvSumPerPrice = (android.widget.TextView) bindings[3];
        this.tvSumPerPrice.setTag(null);
        this.tvSumPreferentialPrice = (android.widget.TextView) bindings[5];
        this.tvSumPreferentialPrice.setTag(null);
        this.tvViewDetails = (android.widget.TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding too means both layouts are rebound on the next pass.
        icdLuggageList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so one check covers both
        // bindings.
        if (icdLuggageList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 4 is accepted, and the object is cast to OrderDetailRes, so an object of another
     * type under that id throws ClassCastException. Other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 4: {
                setOrder((OrderDetailRes) variable);
                variableSet = true;
                break;
            }
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock is taken. Example: calling this before the first pass
     * turns the constructor's 0x2 into 0x3, and that value passes the 0x3 test in executeBindings.
     */
    public void setOrder(@Nullable OrderDetailRes order) {
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public OrderDetailRes getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderRequireTime = null;
        java.lang.String androidStringOrderNum = null;
        java.lang.String orderToName = null;
        // Copies mOrder once so every value below comes from the same object, even if setOrder
        // runs during the pass.
        com.lanleria.android.entity.OrderDetailRes order = mOrder;
        int orderOrderStatus = 0;
        java.lang.String utilDisplayPriceOrderOrderStatusOrderActualPayOrderLateFee = null;
        java.lang.String orderOrderNum = null;
        double orderActualPay = 0.0;
        double orderLateFee = 0.0;
        int orderPackageNum = 0;
        java.lang.String stringValueOfOrderPackageNum = null;
        java.lang.String orderFromName = null;
        java.lang.String androidStringLuggageNum = null;

        // Either bit starts the full set of reads. Example: with a null order, packageNum stays 0,
        // String.valueOf gives "0", and "0" is the argument passed to the luggage_num resource
        // string.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null order the strings stay null and the numbers stay 0 and 0.0, and these
            // defaults are what the formatting calls below receive.
            if (order != null) {
                // read order.requireTime
                orderRequireTime = order.getRequireTime();
                // read order.toName
                orderToName = order.getToName();
                // read order.orderStatus
                orderOrderStatus = order.getOrderStatus();
                // read order.orderNum
                orderOrderNum = order.getOrderNum();
                // read order.actualPay
                orderActualPay = order.getActualPay();
                // read order.lateFee
                orderLateFee = order.getLateFee();
                // read order.packageNum
                orderPackageNum = order.getPackageNum();
                // read order.fromName
                orderFromName = order.getFromName();
            }


                // read android.content.res.Resources.getString(com.lanleria.android.R.string.order_num, orderOrderNum)
                androidStringOrderNum = getRoot().getResources().getString(com.lanleria.android.R.string.order_num, orderOrderNum);
                // read com.lanleria.android.util.LanleRiaUtil.displayPrice(orderOrderStatus, orderActualPay, orderLateFee)
                utilDisplayPriceOrderOrderStatusOrderActualPayOrderLateFee = com.lanleria.android.util.LanleRiaUtil.displayPrice(orderOrderStatus, orderActualPay, orderLateFee);
                // read String.valueOf(orderPackageNum)
                stringValueOfOrderPackageNum = java.lang.String.valueOf(orderPackageNum);
                // read android.content.res.Resources.getString(com.lanleria.android.R.string.luggage_num, stringValueOfOrderPackageNum)
                androidStringLuggageNum = getRoot().getResources().getString(com.lanleria.android.R.string.luggage_num, stringValueOfOrderPackageNum);
        }
        // The second test on the same mask keeps computing values apart from writing them. All six
        // texts and the nested order are set together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.icdLuggageList.setOrder(order);
            this.mboundView2.setText(androidStringOrderNum);
            this.mboundView6.setText(orderRequireTime);
            this.tvLatefeeTotalPrice.setText(utilDisplayPriceOrderOrderStatusOrderActualPayOrderLateFee);
            // tvSumPackageNum gets the to name, tvSumPerPrice the from name, and
            // tvSumPreferentialPrice the formatted luggage count.
            this.tvSumPackageNum.setText(orderToName);
            this.tvSumPerPrice.setText(orderFromName);
            this.tvSumPreferentialPrice.setText(androidStringLuggageNum);
        }
        // Runs on every pass, even when neither bit was set, so changes queued in the included
        // layout itself are applied along with this one.
        icdLuggageList.executePendingBindings();
    }
    @NonNull
    public static IncludeOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parent-aware overloads hand inflation to DataBindingUtil; the parentless ones inflate
     * detached and call bind.
     */
    @NonNull
    public static IncludeOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeOrderListBinding>inflate(inflater, com.lanleria.android.R.layout.include_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanleria.android.R.layout.include_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag is not this layout's marker is rejected with a RuntimeException that shows
     * the tag it found.
     */
    @NonNull
    public static IncludeOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/include_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
