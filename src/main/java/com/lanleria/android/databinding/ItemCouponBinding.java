/*
 * Shows one Coupon in a list item. setData stores the coupon, raises a dirty bit and schedules a
 * rebind. executeBindings then reads the coupon's status, discount, name and end time and writes
 * them into five bound views. The status alone drives four PriceUtil lookups: the panel
 * background, passed on through CustomBindingAdapter, the amount colour, and the status label's
 * text and visibility. Two dirty bits exist, one for the data variable and one for a full
 * invalidation, and either one alone rewrites every view.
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
 * Binding for item_coupon: a Coupon's amount, name and end time, styled by its status through
 * PriceUtil (panel background, amount colour, and a status label hidden while usable).
 */
public class ItemCouponBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because the bound views are found through their binding tags rather than by id. The
        // constructor clears each tag after mapping.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    // variables
    private com.lanleria.android.entity.Coupon mData;
    private long mDirtyFlags = -1L;

    public ItemCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the panel at 1, the amount at 2, the name at 3, the end-time
        // line at 4 and the status label at 5, matching the writes in executeBindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the whole-layout bit, kept apart from the data bit 0x1, so a later setData
            // ORs into it rather than replacing it.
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
        // Only id 1 is accepted. Any other id returns false, which tells the caller the variable
        // is not part of this layout. A non-Coupon value for id 1 fails the cast with
        // ClassCastException, while null is passed through.
        switch (variableId) {
            // the "data" variable
            case 1:
                setData((com.lanleria.android.entity.Coupon) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(com.lanleria.android.entity.Coupon data) {
        // The reference is stored outside the lock. Only the flag update is synchronized.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Asks ViewDataBinding to schedule the rebind that runs executeBindings, so the views are
        // not updated inside this call.
        super.requestRebind();
    }

    public com.lanleria.android.entity.Coupon getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Coupon fields are not observed. A coupon changed after setData shows nothing new until
        // setData or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local after the flags are taken, so the whole pass reads one coupon even if
        // setData replaces it meanwhile.
        com.lanleria.android.entity.Coupon data = mData;
        int dataStatus = 0;
        double dataDiscount = 0.0;
        java.lang.String dataName = null;
        java.lang.String dataEndTime = null;
        int utilDisplayStyleDataStatus = 0;
        int utilDisplayColorDataStatus = 0;
        int utilViewDisplayDataStatus = 0;
        java.lang.String utilShowTextDataStatus = null;
        java.lang.String javaLangStringDataDiscount = null;
        java.lang.String javaLangStringDataEndTime = null;

        // The mask 0x3 covers both the data bit and the invalidate bit. Example: the constructor
        // leaves 0x2 and setData makes it 0x3. The next pass takes 0x3 and sets the field to 0,
        // and because 0x3 & 0x3 is non-zero, every view is written once.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data the locals keep their defaults. Status 0 and discount 0.0 still go
            // through PriceUtil, and the name view is set to null.
            if (data != null) {
                // read data.status
                dataStatus = data.getStatus();
                // read data.discount
                dataDiscount = data.getDiscount();
                // read data.name
                dataName = data.getName();
                // read data.endTime
                dataEndTime = data.getEndTime();
            }
            // read PriceUtil.displayStyle(data.status)
            utilDisplayStyleDataStatus = com.lanleria.android.util.PriceUtil.displayStyle(dataStatus);
            // read PriceUtil.displayColor(data.status)
            utilDisplayColorDataStatus = com.lanleria.android.util.PriceUtil.displayColor(dataStatus);
            // read PriceUtil.viewDisplay(data.status)
            utilViewDisplayDataStatus = com.lanleria.android.util.PriceUtil.viewDisplay(dataStatus);
            // read PriceUtil.showText(data.status)
            utilShowTextDataStatus = com.lanleria.android.util.PriceUtil.showText(dataStatus);
            // read ("￥") + (PriceUtil.formatToString(data.discount))
            javaLangStringDataDiscount = ("￥") + (com.lanleria.android.util.PriceUtil.formatToString(dataDiscount));
            // read ("有效期至：") + (data.endTime)
            javaLangStringDataEndTime = ("有效期至：") + (dataEndTime);
        }
        // The same mask is checked again, so views are written only when their values were
        // computed above. Otherwise the pass only clears the flags.
        if ((dirtyFlags & 0x3L) != 0) {
            // The panel background is set through CustomBindingAdapter, using the int
            // PriceUtil.displayStyle returned for the status.
            com.lanleria.android.ui.custom.CustomBindingAdapter.background(this.mboundView1, utilDisplayStyleDataStatus);
            this.mboundView2.setText(javaLangStringDataDiscount);
            this.mboundView2.setTextColor(utilDisplayColorDataStatus);
            this.mboundView3.setText(dataName);
            this.mboundView4.setText(javaLangStringDataEndTime);
            this.mboundView5.setText(utilShowTextDataStatus);
            // The int from PriceUtil.viewDisplay goes to setVisibility unchanged, so the label is
            // shown or hidden purely by the coupon status.
            this.mboundView5.setVisibility(utilViewDisplayDataStatus);
        }
    }

    public static ItemCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_coupon through DataBindingUtil. For a list row, root is normally the
        // parent with attachToRoot false.
        return DataBindingUtil.<ItemCouponBinding>inflate(inflater, R.layout.item_coupon, root, attachToRoot, bindingComponent);
    }

    public static ItemCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind's marker check.
        return bind(inflater.inflate(R.layout.item_coupon, null, false), bindingComponent);
    }

    public static ItemCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view still carries item_coupon's marker. A root bound once already has
        // lost it.
        if (!"layout/item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
