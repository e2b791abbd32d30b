/*
 * Binds the wallet layout: a shared header include, three RelativeLayout rows found by id, and a
 * TextView that shows the wallet's point count. Two inputs, a HeaderModel and a Wallet, are set
 * through their setters or setVariable. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings reads a snapshot of the bits and updates only the views that depend on them.
 * Only the header is observed for property changes, so the point text changes only when setWallet
 * is called again or the whole binding is invalidated.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanleria.android.R;
import com.lanleria.android.entity.Wallet;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityMyWalletBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final IncludeHeaderBinding icdHeader;
    public final RelativeLayout rlCoupon;
    public final RelativeLayout rlIntegral;
    public final RelativeLayout rlInvoice;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    private HeaderModel mHeader;
    private Wallet mWallet;
    /**
     * Bits: 0x1 header, 0x2 wallet, 0x4 rebind everything. The initial -1 is overwritten when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: 0 the root, 1 an inner LinearLayout, 2 the point TextView, 3 the header
        // include, and 4 to 6 the three rows found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"include_header"},
                new int[]{3},
                new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_coupon, 4);
        sViewsWithIds.put(R.id.rl_integral, 5);
        sViewsWithIds.put(R.id.rl_invoice, 6);
    }

    public ActivityMyWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots 1 and 2 are views with bound expressions and carry layout tags, so their tags are
        // cleared below, like the root's; the id-only rows keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icdHeader = (IncludeHeaderBinding) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlCoupon = (RelativeLayout) bindings[4];
        this.rlIntegral = (RelativeLayout) bindings[5];
        this.rlInvoice = (RelativeLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the rebind-everything bit; the masks 0x5 and 0x6 in executeBindings both
            // include it, so the header and the point text are both refreshed.
            mDirtyFlags = 4L;
        }
        icdHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 7 is the wallet and id 2 the header; any other id returns false and
            // leaves the binding unchanged.
            case 7:
                setWallet((Wallet) variable);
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

    public void setWallet(@Nullable Wallet Wallet) {
        // Unlike setHeader, this calls no updateRegistration, so changes made inside the same
        // Wallet instance are not observed.
        this.mWallet = Wallet;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public Wallet getWallet() {
        return mWallet;
    }

    public void setHeader(@Nullable HeaderModel Header) {
        // Registers the new header in observable slot 0 and drops the listener on any previous
        // header.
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
            // Field id 0 sets the header bit; other field ids return false, so no rebind is
            // requested.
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
            // Taking and zeroing the flags under the lock means that setters running concurrently
            // mark the next pass instead of this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final Wallet wallet = mWallet;
        java.lang.String walletPointJavaLangString = null;
        int walletPoint = 0;
        final HeaderModel Header = mHeader;

        // 0x6 is wallet or everything. With a point value of 120 the text becomes "120分"; with a
        // null wallet, walletPoint stays 0 and the text is "0分".
        if ((dirtyFlags & 0x6L) != 0) {

            if (wallet != null) {
                // read wallet.point
                walletPoint = wallet.getPoint();
            }


            // read ( wallet.point ) + ("\u5206")
            walletPointJavaLangString = (walletPoint) + ("分");
        }
        // 0x5 is header or everything. Registration is repeated here so the observed header
        // matches the snapshot taken above.
        if ((dirtyFlags & 0x5L) != 0) {
            updateRegistration(0, Header);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.icdHeader.setHeader(Header);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Set only when the wallet or everything is dirty, so a change to the header alone
            // leaves the text as it is.
            this.mboundView2.setText(walletPointJavaLangString);
        }
        // Flushed on every pass so that header changes land in the same frame as this binding's
        // own updates.
        icdHeader.executePendingBindings();
    }

    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): wallet
        flag 2 (0x4L): null
        flag mapping end*/


    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyWalletBinding>inflate(inflater, R.layout.activity_my_wallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind's tag check to reject a layout that does
        // not match.
        return bind(inflater.inflate(R.layout.activity_my_wallet, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is set on views inflated from activity_my_wallet; a view from any other layout
        // throws RuntimeException.
        if (!"layout/activity_my_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyWalletBinding(bindingComponent, view);
    }
}
