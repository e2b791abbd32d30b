/*
 * Binds the recommend-prize screen's views to a Recommend value and a HeaderModel, and passes the
 * header on to an included header binding. Each setter records which input changed as a bit in
 * mDirtyFlags (0x1 header, 0x2 data, 0x4 everything) and asks for a rebind. executeBindings later
 * takes and clears those bits under the instance lock and writes only to the views whose inputs
 * are dirty. The header is observed through slot 0, so a change to its field 0 marks bit 0x1
 * again.
 */
package com.lanleria.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanleria.android.R;
import com.lanleria.android.ui.custom.CustomBindingAdapter;

public class ActivityRecommenedPrizeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine view slots in all; slot 0, the root, holds the include_header layout, which maps to
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] { "include_header" }, new int[] { 6 }, new int[] { com.lanleria.android.R.layout.include_header });
        // Views that carry an id but no expression get fixed slots 7 and 8, so callers can reach
        // them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanleria.android.R.id.ll_invoice_amout, 7);
        sViewsWithIds.put(com.lanleria.android.R.id.btn_submit, 8);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.Button btnSubmit;
    public final com.lanleria.android.databinding.IncludeHeaderBinding icdHeader;
    public final android.widget.ImageView ivPhoto;
    public final android.widget.LinearLayout llInvoiceAmout;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private com.lanleria.android.entity.Recommend mData;
    private com.lanleria.android.ui.model.HeaderModel mHeader;

    public ActivityRecommenedPrizeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 is the one setHeader and executeBindings
        // register the header in.
        super(bindingComponent, root, 1);
        // mapBindings returns views and the include binding indexed by slot, which is why each
        // cast below must match the slot numbers used in the static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[8];
        this.icdHeader = (com.lanleria.android.databinding.IncludeHeaderBinding) bindings[6];
        this.ivPhoto = (android.widget.ImageView) bindings[2];
        // Only views that carry expressions have their tags cleared here; the id-only views (slots
        // 7, 8) and the include are left alone.
        this.ivPhoto.setTag(null);
        this.llInvoiceAmout = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks every input dirty and schedules the first bind, so the views are filled even if no
        // setter is ever called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit no setter uses, and both masks in executeBindings contain it (0x4 &
                // 0x6 = 0x4, 0x4 & 0x5 = 0x4), so one bit makes both the data and the header
                // branches run.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its own views are refreshed on the next
        // pass.
        icdHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included header binding counts as pending here, even when this
        // binding's own flags are zero.
        if (icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 1 stores the data and id 2 the header; any other id stores nothing and returns false, and
     * a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setData((com.lanleria.android.entity.Recommend) variable);
                break;
            case 2 :
                setHeader((com.lanleria.android.ui.model.HeaderModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(com.lanleria.android.entity.Recommend Data) {
        // The Recommend is not observed, so later changes inside it show only after another
        // setData or invalidateAll.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public com.lanleria.android.entity.Recommend getData() {
        return mData;
    }

    public void setHeader(com.lanleria.android.ui.model.HeaderModel Header) {
        // Moves the slot-0 listener to the new header before the field is stored; with null it
        // only drops the old listener.
        updateRegistration(0, Header);
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.lanleria.android.ui.model.HeaderModel getHeader() {
        return mHeader;
    }

    public static ActivityRecommenedPrizeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecommenedPrizeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRecommenedPrizeBinding>inflate(inflater, com.lanleria.android.R.layout.activity_recommened_prize, root, attachToRoot, bindingComponent);
    }
    public static ActivityRecommenedPrizeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecommenedPrizeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanleria.android.R.layout.activity_recommened_prize, null, false), bindingComponent);
    }
    public static ActivityRecommenedPrizeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecommenedPrizeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_recommened_prize_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRecommenedPrizeBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.lanleria.android.ui.model.HeaderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.lanleria.android.ui.model.HeaderModel Header, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the header marks it dirty; any other field id leaves the flags
            // unchanged and returns false.
            case 0: {
                synchronized(this) {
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
        // Reading and clearing the flags together under the lock means a setter running during
        // this pass either lands in this snapshot or leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanleria.android.entity.Recommend data = mData;
        com.lanleria.android.ui.model.HeaderModel header = mHeader;
        java.lang.String stringRecommenedTitleJavaLangObjectDataDiscountMoney = null;
        java.lang.String dataDiscountMoney = null;
        java.lang.String stringRecommendRule3JavaLangObjectDataDiscountMoney = null;
        java.lang.String dataInvitationCode = null;
        java.lang.String dataImgUrl = null;

        // Taken for bit 0x2 (setData) or 0x4 (invalidateAll); a header-only change (0x1) skips
        // every data read and text write.
        if ((dirtyFlags & 0x6L) != 0) {

                // With null data all three values stay null; the two format strings are still
                // built with a null argument, and the views get that text, null invitation code
                // and null image URL.
                if (data != null) {
                    // read data.discountMoney
                    dataDiscountMoney = data.getDiscountMoney();
                    // read data.invitationCode
                    dataInvitationCode = data.getInvitationCode();
                    // read data.imgUrl
                    dataImgUrl = data.getImgUrl();
                }

                // read @string/recommened_title, data.discountMoney
                stringRecommenedTitleJavaLangObjectDataDiscountMoney = getRoot().getResources().getString(R.string.recommened_title, dataDiscountMoney);
                // read @string/recommend_rule_3, data.discountMoney
                stringRecommendRule3JavaLangObjectDataDiscountMoney = getRoot().getResources().getString(R.string.recommend_rule_3, dataDiscountMoney);
        }
        // Taken for bit 0x1 (header set or changed) or 0x4, re-registering slot 0 with the header
        // read at the start of this pass.
        if ((dirtyFlags & 0x5L) != 0) {
                // read header
                updateRegistration(0, header);
        }

        if ((dirtyFlags & 0x5L) != 0) {
                this.icdHeader.setHeader(header);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The image goes through CustomBindingAdapter.loadImage rather than being set
                // directly, using the URL read from the data.
                CustomBindingAdapter.loadImage(this.ivPhoto, dataImgUrl);
                this.mboundView3.setText(stringRecommenedTitleJavaLangObjectDataDiscountMoney);
                this.mboundView4.setText(dataInvitationCode);
                this.mboundView5.setText(stringRecommendRule3JavaLangObjectDataDiscountMoney);
        }
        // Runs the included binding's pending work now, so a new header is shown in this same pass
        // rather than in a later frame.
        icdHeader.executePendingBindings();
    }
}
