/*
 * Binds the activity_main_old layout, whose root is a PagerEnabledSlidingPaneLayout. It maps 20
 * view slots, including an included header binding, into fields. A HeaderModel is passed to the
 * include, and a User's phone, name and head picture fill two text views and a circle image view.
 * Setters mark dirty bits and request a rebind, and executeBindings clears the bits and writes
 * only to the views whose mask is hit. Only the header is observed for changes, through listener
 * slot 0, and a mainImage variable is accepted without effect.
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

public class ActivityMainOldBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 20 slots: 0 to 4 are tagged views (the sliding pane root, the image, the two
        // text views and llyMain), the include_header inside slot 4 fills slot 5, and 6 to 19 are
        // views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(4, 
            new String[] {"include_header"},
            new int[] {5},
            new int[] {com.lanleria.android.R.layout.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanleria.android.R.id.lly_left_menu, 6);
        sViewsWithIds.put(com.lanleria.android.R.id.rly_user, 7);
        sViewsWithIds.put(com.lanleria.android.R.id.iv_user_sex, 8);
        sViewsWithIds.put(com.lanleria.android.R.id.iv_nav_left_next, 9);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_nav_wallet, 10);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_nav_message, 11);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_nav_recommend, 12);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_nav_help, 13);
        sViewsWithIds.put(com.lanleria.android.R.id.tv_nav_setting, 14);
        sViewsWithIds.put(com.lanleria.android.R.id.vp_main, 15);
        sViewsWithIds.put(com.lanleria.android.R.id.lly_main_point, 16);
        sViewsWithIds.put(com.lanleria.android.R.id.lly_main_check_luggage, 17);
        sViewsWithIds.put(com.lanleria.android.R.id.lly_main_pick_luggage, 18);
        sViewsWithIds.put(com.lanleria.android.R.id.lly_main_order_search, 19);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView civHeadPortraits;
    public final com.lanleria.android.databinding.IncludeHeaderBinding icdHeader;
    public final android.widget.ImageView ivNavLeftNext;
    public final android.widget.ImageView ivUserSex;
    public final android.widget.LinearLayout llyLeftMenu;
    public final android.widget.LinearLayout llyMain;
    public final android.widget.LinearLayout llyMainCheckLuggage;
    public final android.widget.LinearLayout llyMainOrderSearch;
    public final android.widget.LinearLayout llyMainPickLuggage;
    public final android.widget.LinearLayout llyMainPoint;
    public final android.widget.RelativeLayout rlyUser;
    public final com.lanleria.android.ui.widget.PagerEnabledSlidingPaneLayout splMain;
    public final android.widget.TextView tvNavHelp;
    public final android.widget.TextView tvNavMessage;
    public final android.widget.TextView tvNavRecommend;
    public final android.widget.TextView tvNavSetting;
    public final android.widget.TextView tvNavWallet;
    public final android.widget.TextView tvUserName;
    public final android.widget.TextView tvUserPhone;
    public final io.ganguo.library.ui.widget.AutoScrollViewPager vpMain;
    // variables
    private com.lanleria.android.entity.User mUser;
    private com.lanleria.android.ui.model.HeaderModel mHeader;

    public ActivityMainOldBinding(DataBindingComponent bindingComponent, View root) {
        // One listener slot is reserved, and it holds the header's registration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.civHeadPortraits = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.civHeadPortraits.setTag(null);
        this.icdHeader = (com.lanleria.android.databinding.IncludeHeaderBinding) bindings[5];
        this.ivNavLeftNext = (android.widget.ImageView) bindings[9];
        this.ivUserSex = (android.widget.ImageView) bindings[8];
        this.llyLeftMenu = (android.widget.LinearLayout) bindings[6];
        this.llyMain = (android.widget.LinearLayout) bindings[4];
        this.llyMain.setTag(null);
        this.llyMainCheckLuggage = (android.widget.LinearLayout) bindings[17];
        this.llyMainOrderSearch = (android.widget.LinearLayout) bindings[19];
        this.llyMainPickLuggage = (android.widget.LinearLayout) bindings[18];
        this.llyMainPoint = (android.widget.LinearLayout) bindings[16];
        this.rlyUser = (android.widget.RelativeLayout) bindings[7];
        this.splMain = (com.lanleria.android.ui.widget.PagerEnabledSlidingPaneLayout) bindings[0];
        // The root pane's tag is cleared after mapping; the same is done for the three views
        // written by executeBindings and for llyMain.
        this.splMain.setTag(null);
        this.tvNavHelp = (android.widget.TextView) bindings[13];
        this.tvNavMessage = (android.widget.TextView) bindings[11];
        this.tvNavRecommend = (android.widget.TextView) bindings[12];
        this.tvNavSetting = (android.widget.TextView) bindings[14];
        this.tvNavWallet = (android.widget.TextView) bindings[10];
        this.tvUserName = (android.widget.TextView) bindings[2];
        this.tvUserName.setTag(null);
        this.tvUserPhone = (android.widget.TextView) bindings[3];
        this.tvUserPhone.setTag(null);
        this.vpMain = (io.ganguo.library.ui.widget.AutoScrollViewPager) bindings[15];
        setRootTag(root);
        // The binding starts from the full-refresh bit, so the first pass writes the user views
        // and the header even if neither has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 replaces any pending bits; since 0x8 is in both the 0xc and 0x9
                // masks, the next pass rewrites everything.
                mDirtyFlags = 0x8L;
        }
        icdHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts both this binding's bits and the included header's own pending
        // state.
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
        // Ids 6 and 2 reach setUser and setHeader; any unknown id returns false.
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
     * No listener is registered for the User, so field changes inside it are not seen until
     * setUser or invalidateAll marks the user views dirty again.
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
        // The header is registered in slot 0 first, so notices from the previous header stop and
        // notices from this one lead to onFieldChange.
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
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.lanleria.android.ui.model.HeaderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.lanleria.android.ui.model.HeaderModel Header, int fieldId) {
        // Field id 0 sets the header bit and returns true; every other field id leaves the flags
        // unchanged and returns false.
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
        // The bits are copied and zeroed under the lock, so bits set during this pass survive for
        // the following one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPhoneUser = null;
        java.lang.String userNameUser = null;
        java.lang.String headPicUser = null;
        com.lanleria.android.entity.User user = mUser;
        com.lanleria.android.ui.model.HeaderModel header = mHeader;

        // With flags 0x4 after setUser alone, 0x4 & 0xc is non-zero, so the user is read; a null
        // user leaves all three values null.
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
        // With flags 0x1 after setHeader alone, 0x1 & 0x9 = 0x1, so the header is registered
        // again, while the user block above is skipped because 0x1 & 0xc = 0.
        if ((dirtyFlags & 0x9L) != 0) {
            updateRegistration(0, header);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The head picture goes through CustomBindingAdapter.loadImage; the two text views
            // receive the name and the phone directly.
            com.lanleria.android.ui.custom.CustomBindingAdapter.loadImage(this.civHeadPortraits, headPicUser);
            this.tvUserName.setText(userNameUser);
            this.tvUserPhone.setText(userPhoneUser);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.icdHeader.setHeader(header);
        }
        // The include is flushed on every pass, whatever bits this binding had.
        icdHeader.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 2 (0x4L): user
        flag 3 (0x8L): null
    flag mapping end*/
    public static ActivityMainOldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainOldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMainOldBinding>inflate(inflater, com.lanleria.android.R.layout.activity_main_old, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainOldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainOldBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates without a parent and goes through bind, so the tag check applies here as
        // well.
        return bind(inflater.inflate(com.lanleria.android.R.layout.activity_main_old, null, false), bindingComponent);
    }
    public static ActivityMainOldBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainOldBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A tag other than the activity_main_old one throws RuntimeException, and the message
        // reports the tag that was found.
        if (!"layout/activity_main_old_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityMainOldBinding(bindingComponent, view);
    }
}
