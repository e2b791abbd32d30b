/*
 * Fills the include_order_detail_list layout from one OrderDetailRes (order number, route names,
 * times, identity, price and package texts) and passes the same order on to a nested luggage-list
 * binding. setOrder stores the order and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both
 * then ask the base class to schedule a rebind. executeBindings takes the bits and clears them
 * under the lock, reads each getter once, formats strings from resources and writes every text.
 * The nested binding is invalidated, asked about pending work and flushed together with this one,
 * so the two stay in step.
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

import com.lanleria.android.R;
import com.lanleria.android.util.LanleRiaUtil;

public class IncludeOrderDetailListBinding extends ViewDataBinding {

    /**
     * Declares that the view in slot 1 holds an include of include_luggage_list whose root lands
     * in slot 10. mapBindings therefore puts an IncludeLuggageListBinding in slot 10 rather than a
     * plain view, which is why the constructor casts that slot to a binding type.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[] {"include_luggage_list"},
            new int[] {10},
            new int[] {R.layout.include_luggage_list});
        // Only views that are referenced but never written need id entries here. Slots 0 to 9
        // carry bound expressions and are found through their layout tags, which the constructor
        // clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapse_value, 11);
        sViewsWithIds.put(R.id.iv_start_point, 12);
        sViewsWithIds.put(R.id.iv_end_point, 13);
        sViewsWithIds.put(R.id.tv_view_details, 14);
    }

    // views
    public final com.lanleria.android.ui.widget.ExpandableLayout appDetailSafetyInfo;
    public final android.widget.LinearLayout collapseValue;
    public final com.lanleria.android.databinding.IncludeLuggageListBinding icdLuggageList;
    public final android.widget.ImageView ivEndPoint;
    public final android.widget.ImageView ivStartPoint;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    public final android.widget.TextView tvIdentify;
    public final android.widget.TextView tvOrderTime;
    public final android.widget.TextView tvSumPreferentialPrice;
    public final android.widget.TextView tvViewDetails;
    // variables
    private com.lanleria.android.entity.OrderDetailRes mOrder;
    /**
     * All bits set, so a pass is pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public IncludeOrderDetailListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: 0 to 9 are bound views, 10 is the included binding, and 11 to 14 are
        // reached only by id. The count must stay one above the largest index.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appDetailSafetyInfo = (com.lanleria.android.ui.widget.ExpandableLayout) bindings[1];
        this.appDetailSafetyInfo.setTag(null);
        this.collapseValue = (android.widget.LinearLayout) bindings[11];
        this.icdLuggageList = (com.lanleria.android.databinding.IncludeLuggageListBinding) bindings[10];
        this.ivEndPoint = (android.widget.ImageView) bindings[13];
        this.ivStartPoint = (android.widget.ImageView) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvIdentify = (android.widget.TextView) bindings[5];
        this.tvIdentify.setTag(null);
        this.tvOrderTime = (android.widget.TextView) bindings[6];
        this.tvOrderTime.setTag(null);
        this.tvSumPreferentialPrice = (android.widget.TextView) bindings[7];
        this.tvSumPreferentialPrice.setTag(null);
        this.tvViewDetails = (android.widget.TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Passing the invalidation down makes the luggage list redraw as well. Without it, a full
        // refresh here would leave the child's views as they were.
        icdLuggageList.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller that checks this binding
        // also waits for the luggage list.
        if (icdLuggageList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // the "order" variable
        case 4:
            // Any value that is not an OrderDetailRes throws ClassCastException; null passes and
            // clears the order. This same id 4 is accepted by the sibling order-detail bindings,
            // so one setVariable call works on each of them.
            setOrder((com.lanleria.android.entity.OrderDetailRes) variable);
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public  void setOrder(@Nullable com.lanleria.android.entity.OrderDetailRes order) {
        // The field is written before the flag is set and the rebind is requested, so the pass
        // that follows always sees the new order.
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public  com.lanleria.android.entity.OrderDetailRes getOrder() {
        return mOrder;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setOrder that arrives during this
        // pass sets bit 0x1 again and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.entity.OrderDetailRes order = mOrder;
        java.lang.String requireTimeOrder = null;
        java.lang.String idCardOrder = null;
        java.lang.String nameOrder = null;
        java.lang.String toNameOrder = null;
        java.lang.String createTimeOrder = null;
        java.lang.String orderNumOrder = null;
        double actualPayOrder = 0;
        int packageNumOrder = 0;
        java.lang.String fromNameOrder = null;
        java.lang.String orderNumString = null;
        java.lang.String identifyNameString = null;
        java.lang.String luggagePriceString = null;
        java.lang.String luggageNumString = null;

        // The mask 0x3 covers both bits, so either a new order or invalidateAll recomputes every
        // string. The numbers go through String.valueOf before resource formatting: actualPay 12.5
        // gives "12.5", 30.0 gives "30.0", and 10000000.0 gives "1.0E7".
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null order, every text field stays null, actualPay stays 0 and packageNum
                // stays 0. The price string is then built from "0.0", the count string from "0",
                // and transformNum receives null.
                if (order != null) {
                    // read order.requireTime
                    requireTimeOrder = order.getRequireTime();
                    // read order.idCard
                    idCardOrder = order.getIdCard();
                    // read order.name
                    nameOrder = order.getName();
                    // read order.toName
                    toNameOrder = order.getToName();
                    // read order.createTime
                    createTimeOrder = order.getCreateTime();
                    // read order.orderNum
                    orderNumOrder = order.getOrderNum();
                    // read order.actualPay
                    actualPayOrder = order.getActualPay();
                    // read order.packageNum
                    packageNumOrder = order.getPackageNum();
                    // read order.fromName
                    fromNameOrder = order.getFromName();
                }
                // read LanleRiaUtil.transformNum(order.idCard)
                java.lang.String transformedIdCard = LanleRiaUtil.transformNum(idCardOrder);
                // read @string/order_num
                orderNumString = getRoot().getResources().getString(R.string.order_num, orderNumOrder);
                // read String.valueOf(order.actualPay)
                java.lang.String valueOfOrderActualPay = String.valueOf(actualPayOrder);
                // read String.valueOf(order.packageNum)
                java.lang.String valueOfOrderPackageNum = String.valueOf(packageNumOrder);
                // read @string/identify_name
                identifyNameString = getRoot().getResources().getString(R.string.identify_name, nameOrder, transformedIdCard);
                // read @string/luggage_price
                luggagePriceString = getRoot().getResources().getString(R.string.luggage_price, valueOfOrderActualPay);
                // read @string/luggage_num
                luggageNumString = getRoot().getResources().getString(R.string.luggage_num, valueOfOrderPackageNum);
            }
        // This uses the same mask as the computation. Views are written only when the strings were
        // just computed, so a pass with clear flags never overwrites them with the null defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            // The child receives the same order object, null included, and its own flags decide
            // what it redraws.
            this.icdLuggageList.setOrder(order);
            this.mboundView2.setText(orderNumString);
            this.mboundView3.setText(fromNameOrder);
            this.mboundView4.setText(toNameOrder);
            this.mboundView8.setText(requireTimeOrder);
            this.mboundView9.setText(luggagePriceString);
            this.tvIdentify.setText(identifyNameString);
            this.tvOrderTime.setText(createTimeOrder);
            this.tvSumPreferentialPrice.setText(luggageNumString);
        }
        // This sits outside the mask, so the child flushes its own pending changes even when this
        // binding had none. Because it runs after setOrder, the child's update lands in the same
        // pass.
        icdLuggageList.executePendingBindings();
    }
    @NonNull
    public static IncludeOrderDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeOrderDetailListBinding>inflate(inflater, R.layout.include_order_detail_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeOrderDetailListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderDetailListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root gets no parent LayoutParams. The
        // view is then checked by bind like any other.
        return bind(inflater.inflate(R.layout.include_order_detail_list, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeOrderDetailListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderDetailListBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag still names this layout passes. Any other view throws before a
        // binding is created.
        if (!"layout/include_order_detail_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderDetailListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
