/*
 * Holds typed references to the views of the luggage check-in layout and keeps two of them in step
 * with bound data: the included header gets the HeaderModel, and the identity text view gets a
 * string built from the User. Setters and header change callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later reads and clears those bits under the lock and pushes
 * only the values whose bits are set. The header is observed through local field id 0, so changes
 * inside it trigger binding again, while the user is read again only when it is replaced.
 * Instances come from the static inflate and bind factories, which require the root view's layout
 * tag.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanleria.android.R;
import com.lanleria.android.entity.User;
import com.lanleria.android.ui.model.HeaderModel;
import com.lanleria.android.util.LanleRiaUtil;

public class ActivityCheckLuggageBinding extends ViewDataBinding {
    /**
     * Records that the view in slot 0 contains the include_header layout, whose binding is placed
     * in slot 2 of the array that mapBindings returns.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no bound expression to its slot in the 44-entry bindings array;
     * slots 0 to 2 are taken by the root, the identity text and the header include.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox cbFour;
    public final CheckBox cbOne;
    public final CheckBox cbThree;
    public final CheckBox cbTwo;
    public final IncludeHeaderBinding icdHeader;
    public final ImageView ivAdd;
    public final ImageView ivClean;
    public final ImageView ivEndIc;
    public final ImageView ivMinus;
    public final ImageView ivStartIc;
    public final LinearLayout llyCommit;
    public final RelativeLayout llyCommitOrder;
    public final LinearLayout llyInsureFour;
    public final LinearLayout llyInsureOne;
    public final LinearLayout llyInsureThree;
    public final LinearLayout llyInsureTwo;
    // bit 0: header, bit 1: user, bit 2: invalidate all
    private long mDirtyFlags;
    /**
     * Header passed to setHeader most recently; executeBindings reads it and hands it, even if
     * null, to the include.
     */
    private HeaderModel mHeader;
    /**
     * User passed to setUser most recently; it is never registered for change events, so only a
     * new setUser call marks the identity text dirty.
     */
    private User mUser;
    public final RelativeLayout llyMain;
    public final LinearLayout llyReplace;
    public final RelativeLayout rllReservationTime;
    public final RelativeLayout rlyCoupon;
    public final RelativeLayout rlyIdentity;
    public final ScrollView svMain;
    public final TextView tvCommitOrder;
    public final TextView tvCouponPrice;
    public final TextView tvEndPlace;
    public final TextView tvIdentify;
    public final TextView tvInsureGuide;
    public final TextView tvInsurePriceFour;
    public final TextView tvInsurePriceOne;
    public final TextView tvInsurePriceThree;
    public final TextView tvInsurePriceTwo;
    public final TextView tvInsureRemarkFour;
    public final TextView tvInsureRemarkOne;
    public final TextView tvInsureRemarkThree;
    public final TextView tvInsureRemarkTwo;
    public final TextView tvPackageNum;
    public final TextView tvPayTotalPrice;
    public final TextView tvStartPlace;
    public final TextView tvSumPackageNum;
    public final TextView tvSumPerPrice;
    public final TextView tvSumPreferentialPrice;
    public final TextView tvSumTotalPrice;
    public final TextView tvTime;
    public final View vLines;

    static {
        // Sized to the same 44 slots that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 3);
        sViewsWithIds.put(R.id.lly_replace, 4);
        sViewsWithIds.put(R.id.v_lines, 5);
        sViewsWithIds.put(R.id.iv_start_ic, 6);
        sViewsWithIds.put(R.id.iv_end_ic, 7);
        sViewsWithIds.put(R.id.tv_start_place, 8);
        sViewsWithIds.put(R.id.tv_end_place, 9);
        sViewsWithIds.put(R.id.rll_reservation_time, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.iv_minus, 12);
        sViewsWithIds.put(R.id.tv_package_num, 13);
        sViewsWithIds.put(R.id.iv_add, 14);
        sViewsWithIds.put(R.id.rly_identity, 15);
        sViewsWithIds.put(R.id.tv_insure_guide, 16);
        sViewsWithIds.put(R.id.lly_insure_one, 17);
        sViewsWithIds.put(R.id.tv_insure_price_one, 18);
        sViewsWithIds.put(R.id.tv_insure_remark_one, 19);
        sViewsWithIds.put(R.id.cb_one, 20);
        sViewsWithIds.put(R.id.lly_insure_two, 21);
        sViewsWithIds.put(R.id.tv_insure_price_two, 22);
        sViewsWithIds.put(R.id.tv_insure_remark_two, 23);
        sViewsWithIds.put(R.id.cb_two, 24);
        sViewsWithIds.put(R.id.lly_insure_three, 25);
        sViewsWithIds.put(R.id.tv_insure_price_three, 26);
        sViewsWithIds.put(R.id.tv_insure_remark_three, 27);
        sViewsWithIds.put(R.id.cb_three, 28);
        sViewsWithIds.put(R.id.lly_insure_four, 29);
        sViewsWithIds.put(R.id.tv_insure_price_four, 30);
        sViewsWithIds.put(R.id.tv_insure_remark_four, 31);
        sViewsWithIds.put(R.id.cb_four, 32);
        sViewsWithIds.put(R.id.rly_coupon, 33);
        sViewsWithIds.put(R.id.iv_clean, 34);
        sViewsWithIds.put(R.id.tv_coupon_price, 35);
        sViewsWithIds.put(R.id.tv_sum_per_price, 36);
        sViewsWithIds.put(R.id.tv_sum_package_num, 37);
        sViewsWithIds.put(R.id.tv_sum_preferential_price, 38);
        sViewsWithIds.put(R.id.tv_sum_total_price, 39);
        sViewsWithIds.put(R.id.lly_commit, 40);
        sViewsWithIds.put(R.id.lly_commit_order, 41);
        sViewsWithIds.put(R.id.tv_pay_total_price, 42);
        sViewsWithIds.put(R.id.tv_commit_order, 43);
    }

    /**
     * Resolves every view once through mapBindings and casts each slot to its field, then tags the
     * root with this binding and marks everything dirty so the first executeBindings fills every
     * bound view. The third super argument reserves one observable slot, which the header uses.
     */
    public ActivityCheckLuggageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // All bits set, so the object counts as pending until invalidateAll below narrows the
        // flags to the invalidate-all bit.
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        this.cbFour = (CheckBox) bindings[32];
        this.cbOne = (CheckBox) bindings[20];
        this.cbThree = (CheckBox) bindings[28];
        this.cbTwo = (CheckBox) bindings[24];
        this.icdHeader = (IncludeHeaderBinding) bindings[2];
        this.ivAdd = (ImageView) bindings[14];
        this.ivClean = (ImageView) bindings[34];
        this.ivEndIc = (ImageView) bindings[7];
        this.ivMinus = (ImageView) bindings[12];
        this.ivStartIc = (ImageView) bindings[6];
        this.llyCommit = (LinearLayout) bindings[40];
        this.llyCommitOrder = (RelativeLayout) bindings[41];
        this.llyInsureFour = (LinearLayout) bindings[29];
        this.llyInsureOne = (LinearLayout) bindings[17];
        this.llyInsureThree = (LinearLayout) bindings[25];
        this.llyInsureTwo = (LinearLayout) bindings[21];
        this.llyMain = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this bound view, which leaves the tag free
        // for other use.
        this.llyMain.setTag(null);
        this.llyReplace = (LinearLayout) bindings[4];
        this.rllReservationTime = (RelativeLayout) bindings[10];
        this.rlyCoupon = (RelativeLayout) bindings[33];
        this.rlyIdentity = (RelativeLayout) bindings[15];
        this.svMain = (ScrollView) bindings[3];
        this.tvCommitOrder = (TextView) bindings[43];
        this.tvCouponPrice = (TextView) bindings[35];
        this.tvEndPlace = (TextView) bindings[9];
        this.tvIdentify = (TextView) bindings[1];
        this.tvIdentify.setTag(null);
        this.tvInsureGuide = (TextView) bindings[16];
        this.tvInsurePriceFour = (TextView) bindings[30];
        this.tvInsurePriceOne = (TextView) bindings[18];
        this.tvInsurePriceThree = (TextView) bindings[26];
        this.tvInsurePriceTwo = (TextView) bindings[22];
        this.tvInsureRemarkFour = (TextView) bindings[31];
        this.tvInsureRemarkOne = (TextView) bindings[19];
        this.tvInsureRemarkThree = (TextView) bindings[27];
        this.tvInsureRemarkTwo = (TextView) bindings[23];
        this.tvPackageNum = (TextView) bindings[13];
        this.tvPayTotalPrice = (TextView) bindings[42];
        this.tvStartPlace = (TextView) bindings[8];
        this.tvSumPackageNum = (TextView) bindings[37];
        this.tvSumPerPrice = (TextView) bindings[36];
        this.tvSumPreferentialPrice = (TextView) bindings[38];
        this.tvSumTotalPrice = (TextView) bindings[39];
        this.tvTime = (TextView) bindings[11];
        this.vLines = (View) bindings[5];
        // Attaches this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, and both masks in executeBindings (5 and 6) contain it, so the
            // next pass refreshes the header and the identity text together.
            this.mDirtyFlags = 4;
        }
        // The include has its own flags, so it is invalidated separately to refresh the header's
        // views.
        this.icdHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or the included header binding still has work
     * queued.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by id: 2 goes to setHeader and 6 to setUser, while any other id returns
     * false and changes nothing. A value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setHeader((HeaderModel) variable);
                break;
            case 6:
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the user, sets bit 1 and schedules a rebind. For example, clean flags 0 become 2, and
     * since 2 & 6 is nonzero while 2 & 5 is zero, only the identity text is recomputed.
     */
    public void setUser(User user) {
        this.mUser = user;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    public User getUser() {
        return this.mUser;
    }

    /**
     * Registers the new header under local field id 0 before storing it, so property changes on it
     * reach onFieldChange, then sets bit 0 and schedules a rebind.
     */
    public void setHeader(HeaderModel header) {
        updateRegistration(0, header);
        this.mHeader = header;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public HeaderModel getHeader() {
        return this.mHeader;
    }

    /**
     * Called when a registered observable changes; only local field id 0, the header, is handled,
     * and a true result makes the library schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks the header dirty only for field id 0; any other field id returns false, so no rebind
     * follows.
     */
    private boolean onChangeHeader(HeaderModel header, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock, so changes that arrive while views are
        // being updated set new bits and are handled in a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String userID = null;
        String identifyString = null;
        User user = this.mUser;
        HeaderModel header = this.mHeader;
        // Mask 6 covers the user bit and the invalidate-all bit; a null user passes a null name
        // and a null id to checkKIdentifyData.
        if ((dirtyFlags & 6) != 0) {
            String userName;
            if (user != null) {
                userName = user.getUserName();
            } else {
                userName = null;
            }
            if (user != null) {
                userID = user.getUserID();
            }
            identifyString = LanleRiaUtil.checkKIdentifyData(userName, userID);
        }
        // Mask 5 covers the header bit and the invalidate-all bit; registering again keeps the
        // listener on the header currently held.
        if ((dirtyFlags & 5) != 0) {
            updateRegistration(0, header);
        }
        if ((dirtyFlags & 5) != 0) {
            this.icdHeader.setHeader(header);
        }
        if ((dirtyFlags & 6) != 0) {
            this.tvIdentify.setText(identifyString);
        }
        // Runs every time, so changes queued inside the include are flushed together with this
        // binding.
        this.icdHeader.executePendingBindings();
    }

    public static ActivityCheckLuggageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheckLuggageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component, attaching to root only if
        // attachToRoot is true.
        return DataBindingUtil.<ActivityCheckLuggageBinding>inflate(inflater, R.layout.activity_check_luggage, root, attachToRoot, bindingComponent);
    }

    public static ActivityCheckLuggageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheckLuggageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root through bind.
        return bind(inflater.inflate(R.layout.activity_check_luggage, null, false), bindingComponent);
    }

    public static ActivityCheckLuggageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout tag string; any other tag, null included,
     * throws RuntimeException naming the tag found.
     */
    public static ActivityCheckLuggageBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_check_luggage_0".equals(view.getTag())) {
            return new ActivityCheckLuggageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
