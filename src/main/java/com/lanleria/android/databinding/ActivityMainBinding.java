/*
 * Binds the activity_main layout by mapping 24 view slots, including an included header binding,
 * into fields. It drives two variables: a HeaderModel passed on to the include, and a User whose
 * phone, name and head picture fill two text views and a circle image view. Each setter stores its
 * value, sets one dirty bit and requests a rebind, and executeBindings later takes a snapshot of
 * the bits and updates only the views whose mask matches. The header is observed through listener
 * slot 0, while the User is read only when a pass has its bit or the full-refresh bit set. A
 * mainImage variable is accepted but changes no view.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.entity.Main;
import com.lanleria.android.entity.User;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityMainBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 24 slots: 0 to 4 are tagged views, the include_header found inside slot 1
        // (llyMain) fills slot 5, and 6 to 23 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"include_header"},
            new int[] {5},
            new int[] {com.lanleria.android.R.layout.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanleria.android.R.id.dl_main, 6);
        sViewsWithIds.put(com.lanleria.android.R.id.rly_main_pic, 7);
        sViewsWithIds.put(com.lanleria.android.R.id.vp_main, 8);
        sViewsWithIds.put(com.lanleria.android.R.id.lly_main_point, 9);
        sViewsWithIds.put(com.lanleria.android.R.id.lly_main_check_luggage, 10);
        sViewsWithIds.put(com.lanleria.android.R.id.lly_main_pick_luggage, 11);
        sViewsWithIds.put(com.lanleria.android.R.id.iv_rpoint, 12);
        sViewsWithIds.put(com.lanleria.android.R.id.lly_main_order_search, 13);
        sViewsWithIds.put(com.lanleria.android.R.id.lly_left_menu, 14);
        sViewsWithIds.put(com.lanleria.android.R.id.rly_user, 15);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_user_login, 16);
        sViewsWithIds.put(com.lanleria.android.R.id.iv_user_sex, 17);
        sViewsWithIds.put(com.lanleria.android.R.id.iv_nav_left_next, 18);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_nav_wallet, 19);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_nav_message, 20);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_nav_recommend, 21);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_nav_help, 22);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_nav_setting, 23);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView civHeadPortraits;
    public final android.support.v4.widget.DrawerLayout dlMain;
    public final com.lanleria.android.databinding.IncludeHeaderBinding icdHeader;
    public final android.widget.ImageView ivNavLeftNext;
    public final android.widget.ImageView ivRpoint;
    public final android.widget.ImageView ivUserSex;
    public final android.widget.LinearLayout llyLeftMenu;
    public final android.widget.LinearLayout llyMain;
    public final android.widget.LinearLayout llyMainCheckLuggage;
    public final android.widget.LinearLayout llyMainOrderSearch;
    public final android.widget.LinearLayout llyMainPickLuggage;
    public final android.widget.LinearLayout llyMainPoint;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout rlyMainPic;
    public final android.widget.RelativeLayout rlyUser;
    public final android.widget.TextView tvNavHelp;
    public final android.widget.TextView tvNavMessage;
    public final android.widget.TextView tvNavRecommend;
    public final android.widget.TextView tvNavSetting;
    public final android.widget.TextView tvNavWallet;
    public final android.widget.TextView tvUserLogin;
    public final android.widget.TextView tvUserName;
    public final android.widget.TextView tvUserPhone;
    public final io.ganguo.library.ui.widget.AutoScrollViewPager vpMain;
    // variables
    private com.lanleria.android.entity.User mUser;
    private com.lanleria.android.ui.model.HeaderModel mHeader;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // There is one listener slot, and only the header uses it; the user is never registered.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.civHeadPortraits = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        // Slots 2, 3 and 4 are the views executeBindings writes to. Their tags are cleared once
        // mapped, as are the tags of llyMain and the root.
        this.civHeadPortraits.setTag(null);
        this.dlMain = (android.support.v4.widget.DrawerLayout) bindings[6];
        this.icdHeader = (com.lanleria.android.databinding.IncludeHeaderBinding) bindings[5];
        this.ivNavLeftNext = (android.widget.ImageView) bindings[18];
        this.ivRpoint = (android.widget.ImageView) bindings[12];
        this.ivUserSex = (android.widget.ImageView) bindings[17];
        this.llyLeftMenu = (android.widget.LinearLayout) bindings[14];
        this.llyMain = (android.widget.LinearLayout) bindings[1];
        this.llyMain.setTag(null);
        this.llyMainCheckLuggage = (android.widget.LinearLayout) bindings[10];
        this.llyMainOrderSearch = (android.widget.LinearLayout) bindings[13];
        this.llyMainPickLuggage = (android.widget.LinearLayout) bindings[11];
        this.llyMainPoint = (android.widget.LinearLayout) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlyMainPic = (android.widget.RelativeLayout) bindings[7];
        this.rlyUser = (android.widget.RelativeLayout) bindings[15];
        this.tvNavHelp = (android.widget.TextView) bindings[22];
        this.tvNavMessage = (android.widget.TextView) bindings[20];
        this.tvNavRecommend = (android.widget.TextView) bindings[21];
        this.tvNavSetting = (android.widget.TextView) bindings[23];
        this.tvNavWallet = (android.widget.TextView) bindings[19];
        this.tvUserLogin = (android.widget.TextView) bindings[16];
        this.tvUserName = (android.widget.TextView) bindings[3];
        this.tvUserName.setTag(null);
        this.tvUserPhone = (android.widget.TextView) bindings[4];
        this.tvUserPhone.setTag(null);
        this.vpMain = (io.ganguo.library.ui.widget.AutoScrollViewPager) bindings[8];
        setRootTag(root);
        // The full-refresh bit is set so the first pass fills the user views and the header, with
        // nulls if nothing has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of both masks, 0xc and 0x9, in
                // executeBindings, so it alone refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        icdHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true while any of this binding's own bits is set, or while the included
        // header still has pending changes.
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 goes to setUser and id 2 to setHeader; unknown ids return false.
        switch(variableId) {
            case 3 :
                // mainImage is accepted but not bound
                return true;
            case 6 :
                setUser((com.lanleria.android.entity.User) variable);
                return true;
            case 2 :
                setHeader((com.lanleria.android.ui.model.HeaderModel) variable);
                return true;
        }
        return false;
    }

    public void setMainImage(Main MainImage) {
    }
    public com.lanleria.android.entity.Main getMainImage() {
        return null;
    }

    /**
     * Unlike setHeader, this registers no listener, so edits made inside the same User object
     * appear only after setUser or invalidateAll runs again.
     */
    public void setUser(User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public com.lanleria.android.entity.User getUser() {
        return mUser;
    }

    public void setHeader(HeaderModel Header) {
        // This moves the change listener in slot 0 to the new header before the field is replaced.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only listener slot 0 exists, so every change notice handled here is about the header.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.lanleria.android.ui.model.HeaderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.lanleria.android.ui.model.HeaderModel Header, int fieldId) {
        // Only field id 0 sets the header bit and asks for a rebind; other field ids return false
        // and change nothing.
        switch (fieldId) {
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
        // The bits are taken and reset under the lock, so setters called while views are being
        // updated mark the next pass instead of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the user is null, so the text views get null text and loadImage
        // receives null.
        java.lang.String userPhoneUser = null;
        java.lang.String userNameUser = null;
        java.lang.String headPicUser = null;
        com.lanleria.android.entity.User user = mUser;
        com.lanleria.android.ui.model.HeaderModel header = mHeader;

        // Mask 0xc is the user bit 0x4 plus the full-refresh bit 0x8. After setUser alone the
        // flags are 0x4: 0x4 & 0xc = 0x4, so the user is read, and 0x4 & 0x9 = 0, so the header is
        // left untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            if (user != null) {
                // read user.userPhone
                userPhoneUser = user.getUserPhone();
                // read user.userName
                userNameUser = user.getUserName();
                // read user.headPic
                headPicUser = user.getHeadPic();
            }
        }
        // Mask 0x9 is the header bit 0x1 plus the full-refresh bit. After setHeader alone, 0x1 &
        // 0x9 = 0x1, so the header is registered again and passed on, while 0x1 & 0xc = 0 skips
        // the user views.
        if ((dirtyFlags & 0x9L) != 0) {
            updateRegistration(0, header);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The head picture value is applied through CustomBindingAdapter.loadImage rather than
            // through a setter on the image view.
            com.lanleria.android.ui.custom.CustomBindingAdapter.loadImage(this.civHeadPortraits, headPicUser);
            this.tvUserName.setText(userNameUser);
            this.tvUserPhone.setText(userPhoneUser);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.icdHeader.setHeader(header);
        }
        // This runs on every pass, so the included header applies its own pending changes in the
        // same frame even when neither mask matched here.
        icdHeader.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 2 (0x4L): user
        flag 3 (0x8L): null
    flag mapping end*/
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.lanleria.android.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and routed through bind, which depends on the
        // root carrying the layout tag.
        return bind(inflater.inflate(com.lanleria.android.R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A tag that is absent or belongs to another layout throws RuntimeException instead of
        // building a binding.
        if (!"layout/activity_main_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
