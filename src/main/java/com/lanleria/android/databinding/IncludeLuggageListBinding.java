/*
 * Binds the include_luggage_list layout, a linear layout with four text views, to an
 * OrderDetailRes, showing the package count, two amounts taken from the price details, and the
 * amount paid. setOrder stores the order, sets dirty bit 0x1 and requests a rebind.
 * executeBindings turns the order's numbers and price details into strings, fills the
 * R.string.luggage_price and R.string.coupon_price resources, and sets all four texts. The order
 * is not observed, so changes inside it show only after setOrder or invalidateAll.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanleria.android.R;
import com.lanleria.android.entity.OrderDetailRes;

public class IncludeLuggageListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Nothing is included, and no view is found by id alone.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout rootLayout;
    public final TextView tvSumPackageNum;
    public final TextView tvSumPerPrice;
    public final TextView tvSumPreferentialPrice;
    public final TextView tvSumTotalPrice;
    // variables
    private OrderDetailRes mOrder;
    // runtime
    private long mDirtyFlags = -1L;

    public IncludeLuggageListBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed slots: the order is never registered, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // Five slots: root 0, per-price text 1, package count 2, preferential price 3, total 4.
        // This slot order differs from the order of the fields above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSumPackageNum = (TextView) bindings[2];
        this.tvSumPackageNum.setTag(null);
        this.tvSumPerPrice = (TextView) bindings[1];
        this.tvSumPerPrice.setTag(null);
        this.tvSumPreferentialPrice = (TextView) bindings[3];
        this.tvSumPreferentialPrice.setTag(null);
        this.tvSumTotalPrice = (TextView) bindings[4];
        this.tvSumTotalPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind on the next pass.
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
            // Variable id 4 is the order; other ids are refused with false.
            case 4:
                setOrder((OrderDetailRes) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(OrderDetailRes Order) {
        this.mOrder = Order;
        synchronized (this) {
            // The bit is ORed in, so a pending full rebind survives alongside the order change.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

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
        // The flags are read and cleared under the lock, so an order set during the pass triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults for a null order: actual pay 0.0 and package count 0, so the
        // texts become "0" and a format filled with "0.0". Null price details are handed to
        // PriceUtil.
        double orderActualPay = 0.0;
        java.lang.String utilCapturePriceOrderPriceDetails = null;
        java.lang.String utilCaptureCouponOrderPriceDetails = null;
        int orderPackageNum = 0;
        java.util.List<com.lanleria.android.entity.PriceDetail> orderPriceDetails = null;
        java.lang.String rootResourcesGetStringRStringCouponPricePriceUtilCaptureCouponOrderPriceDetails = null;
        java.lang.String rootResourcesGetStringRStringLuggagePricePriceUtilCapturePriceOrderPriceDetails = null;
        java.lang.String rootResourcesGetStringRStringLuggagePriceStringValueOfOrderActualPay = null;
        java.lang.String stringValueOfOrderPackageNum = null;
        OrderDetailRes order = mOrder;

        if ((dirtyFlags & 0x3L) != 0) {

            if (order != null) {
                // read order.actualPay
                orderActualPay = order.getActualPay();
                // read order.priceDetails
                orderPriceDetails = order.getPriceDetails();
                // read order.packageNum
                orderPackageNum = order.getPackageNum();
            }
            // read String.valueOf(order.actualPay)
            rootResourcesGetStringRStringLuggagePriceStringValueOfOrderActualPay = java.lang.String.valueOf(orderActualPay);
            // read PriceUtil.capturePrice(order.priceDetails)
            utilCapturePriceOrderPriceDetails = com.lanleria.android.util.PriceUtil.capturePrice(orderPriceDetails);
            // read PriceUtil.captureCoupon(order.priceDetails)
            utilCaptureCouponOrderPriceDetails = com.lanleria.android.util.PriceUtil.captureCoupon(orderPriceDetails);
            // read String.valueOf(order.packageNum)
            stringValueOfOrderPackageNum = java.lang.String.valueOf(orderPackageNum);

                // This variable first held String.valueOf(actualPay); for example, 30.0 becomes
                // "30.0". It now holds the luggage_price string filled with that text, which is
                // what the total text shows.
                rootResourcesGetStringRStringLuggagePriceStringValueOfOrderActualPay = getRoot().getResources().getString(R.string.luggage_price, rootResourcesGetStringRStringLuggagePriceStringValueOfOrderActualPay);
                // The same luggage_price format is reused for the amount PriceUtil.capturePrice
                // takes from the price details.
                rootResourcesGetStringRStringLuggagePricePriceUtilCapturePriceOrderPriceDetails = getRoot().getResources().getString(R.string.luggage_price, utilCapturePriceOrderPriceDetails);
                // The coupon amount uses its own coupon_price format.
                rootResourcesGetStringRStringCouponPricePriceUtilCaptureCouponOrderPriceDetails = getRoot().getResources().getString(R.string.coupon_price, utilCaptureCouponOrderPriceDetails);
        }
        // All four texts are reset whenever either bit is set, even if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // This is a plain number with no resource: a package count of 3 shows as "3".
            this.tvSumPackageNum.setText(stringValueOfOrderPackageNum);
            this.tvSumPerPrice.setText(rootResourcesGetStringRStringLuggagePricePriceUtilCapturePriceOrderPriceDetails);
            this.tvSumPreferentialPrice.setText(rootResourcesGetStringRStringCouponPricePriceUtilCaptureCouponOrderPriceDetails);
            // The total text shows the formatted actual pay built above, not a PriceUtil value.
            this.tvSumTotalPrice.setText(rootResourcesGetStringRStringLuggagePriceStringValueOfOrderActualPay);
        }
    }

    public static IncludeLuggageListBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeLuggageListBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeLuggageListBinding>inflate(inflater,
                R.layout.include_luggage_list, root, attachToRoot, bindingComponent);
    }

    public static IncludeLuggageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeLuggageListBinding inflate(LayoutInflater inflater,
                                                    DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_luggage_list, null, false), bindingComponent);
    }

    public static IncludeLuggageListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeLuggageListBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind throws unless the root's tag is layout/include_luggage_list_0.
        if (!"layout/include_luggage_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeLuggageListBinding(bindingComponent, view);
    }
}
