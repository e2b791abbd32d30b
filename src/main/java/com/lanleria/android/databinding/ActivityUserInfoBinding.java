/*
 * Binds a user profile screen: a User fills an avatar, a nickname, gender, age, phone and an ID
 * line, and a HeaderModel is handed to an included header binding. Each setter stores its value,
 * sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes a snapshot of those bits, clears them and refreshes only the views the bits cover. The
 * header is also registered as an observed field, so its own change events set the same bit. The
 * static inflate and bind methods build an instance from the activity_user_info layout.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanleria.android.R;
import com.lanleria.android.entity.User;
import com.lanleria.android.ui.custom.CustomBindingAdapter;
import com.lanleria.android.ui.model.HeaderModel;
import com.lanleria.android.util.LanleRiaUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityUserInfoBinding extends ViewDataBinding {
    /**
     * Sixteen binding slots: 0 to 7 are tagged views, 8 is the included header, and 9 to 15 are
     * views found by id through sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds;
    public final CircleImageView civHeadPortraits;
    // bit 0: header, bit 1: user, bit 2: invalidate all
    private long mDirtyFlags;
    private HeaderModel mHeader;
    private User mUser;
    public final IncludeHeaderBinding icdHeader;
    public final ImageView ivHeadNext;
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    public final RelativeLayout rlAge;
    public final RelativeLayout rlGender;
    public final RelativeLayout rlPhone;
    public final RelativeLayout rlUserHead;
    public final RelativeLayout rlUserID;
    public final RelativeLayout rlUserName;
    public final TextView tvAge;
    public final TextView tvGender;
    public final TextView tvPhoneNum;
    public final TextView tvUserIDNum;
    public final TextView tvUserName;

    static {
        // The include_header layout nested in root slot 0 becomes binding slot 8, which the
        // constructor casts to IncludeHeaderBinding.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{8}, new int[]{R.layout.include_header});
        // Maps view ids to slots 9 to 15 for views that carry no binding tag; they are exposed as
        // fields but executeBindings never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_user_head, 9);
        sViewsWithIds.put(R.id.iv_head_next, 10);
        sViewsWithIds.put(R.id.rl_user_name, 11);
        sViewsWithIds.put(R.id.rl_gender, 12);
        sViewsWithIds.put(R.id.rl_age, 13);
        sViewsWithIds.put(R.id.rl_phone, 14);
        sViewsWithIds.put(R.id.rl_user_ID, 15);
    }

    public ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root ) {
       // The 1 reserves one observable slot, which updateRegistration uses for the header at index
       // 0.
       super( bindingComponent, root, 1 );
        this.mDirtyFlags = -1L;
        // mapBindings walks the view tree once and returns the views in slot order, so each cast
        // below depends on that numbering matching sIncludes and sViewsWithIds.
        Object[] bindings = mapBindings( bindingComponent, root, 16, sIncludes, sViewsWithIds );
        this.civHeadPortraits = (CircleImageView)bindings[2];
        // Drops the binding tag that marked this view for mapping.
        this.civHeadPortraits.setTag( null );
        this.icdHeader = (IncludeHeaderBinding)bindings[8];
       this.ivHeadNext = (ImageView)bindings[10];
       this.rootLayout = (LinearLayout)bindings[0];
       this.rootLayout.setTag( null );
       this.contentLayout = (LinearLayout)bindings[1];
       this.contentLayout.setTag( null );
       this.rlAge = (RelativeLayout)bindings[13];
       this.rlGender = (RelativeLayout)bindings[12];
       this.rlPhone = (RelativeLayout)bindings[14];
       this.rlUserHead = (RelativeLayout)bindings[9];
       this.rlUserID = (RelativeLayout)bindings[15];
       this.rlUserName = (RelativeLayout)bindings[11];
       this.tvAge = (TextView)bindings[5];
        this.tvAge.setTag( null );
       this.tvGender = (TextView)bindings[4];
        this.tvGender.setTag( null );
       this.tvPhoneNum = (TextView)bindings[6];
        this.tvPhoneNum.setTag( null );
       this.tvUserIDNum = (TextView)bindings[7];
        this.tvUserIDNum.setTag( null );
       this.tvUserName = (TextView)bindings[3];
        this.tvUserName.setTag( null );
       // Stores this binding on the root view so DataBindingUtil can find it from the view later.
       this.setRootTag(root);
       // Marks everything dirty, so the first pass fills all views even if no variable is ever
       // set.
       this.invalidateAll();
   }

    /**
     * Sets only bit 2, but both masks in executeBindings include it (4 & 6 and 4 & 5 are nonzero),
     * so the user views and the header all refresh. The included header is invalidated too so that
     * its own views redraw.
     */
    public void invalidateAll() {
        synchronized(this) {
           this.mDirtyFlags = 4;
        }
       this.icdHeader.invalidateAll();
        this.requestRebind();
   }

    /**
     * Pending work exists if this binding's flags are nonzero or if the included header still
     * holds its own unflushed changes.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
               return  true ;
           }
       }
        if(this.icdHeader.hasPendingBindings()) {
           return  true ;
       } else {
           return  false ;
       }
   }

    /**
     * Routes a variable id to its typed setter: 2 goes to setHeader and 6 to setUser, each
     * returning true. Any other id returns false. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable ) {
       boolean variableSet =  true ;
        switch(variableId) {
            case 2:
               this.setHeader(( HeaderModel )variable);
               return  true;
            case 6:
               this.setUser(( User )variable);
               return  true;
           default:
               variableSet =  false ;
       }

       return variableSet;
   }

    /**
     * Sets bit 1 only; the User is not registered as observable, so changes inside the same object
     * show only after another setUser or invalidateAll.
     */
    public void setUser( User User) {
       this.mUser = User;
        synchronized(this) {
           this.mDirtyFlags |= 2;
        }

       super.requestRebind();
   }

    public  User getUser() {
       return this.mUser;
   }

    public void setHeader( HeaderModel Header) {
       // Registers before storing, so the change listener at slot 0 moves from the old header to
       // the new one, or is dropped for null.
       this.updateRegistration(0, Header);
       this.mHeader = Header;
        synchronized(this) {
           this.mDirtyFlags |= 1;
        }

       super.requestRebind();
   }

    public  HeaderModel getHeader() {
       return this.mHeader;
   }

    /**
     * Called for events from observed fields; slot 0 is the header, so that is the only slot
     * handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
       boolean changed =  false ;
        switch(localFieldId) {
            case 0:
               changed = this.onChangeHeader(( HeaderModel )object, fieldId);
               break;
           default:
               changed =  false ;
       }

       return changed;
   }

    /**
     * Only field id 0 marks the header dirty and returns true; any other field id returns false
     * and schedules nothing.
     */
    private boolean onChangeHeader( HeaderModel Header, int fieldId ) {
       boolean changed =  true ;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                   this.mDirtyFlags |= 1L;
                   return changed;
               }
           default:
               changed =  false ;
       }

       return changed;
   }

    protected void executeBindings() {
       long dirtyFlags;
       // Reading and resetting under one lock means a setter running at the same time either lands
       // in this snapshot or sets its bit in the cleared value for the next pass, so the bit is
       // never lost.
       synchronized(this) {
           dirtyFlags = this.mDirtyFlags;
           this.mDirtyFlags = 0L;
       }
       String userPhoneUser = null;
       String userNameUser = null;
       String userSexUser = null;
       String userNickNameUser = null;
       User user = this.mUser;
       String userIDUser = null;
       String userAgeUser = null;
       String headPicUser = null;
       String idCheckResult = null;
       HeaderModel header = this.mHeader;
        // Mask 6 is bits 1 and 2, meaning the user was set or everything was invalidated. After
        // only setUser the flags are 2: 2 & 6 = 2 runs this block, while 2 & 5 = 0 skips the
        // header.
        if((dirtyFlags & 6L) != 0L) {
            // With a null user every string stays null, so the text views are cleared and
            // loadImage receives null.
            if(user != null) {
               userPhoneUser = user.getUserPhone();
               userNameUser = user.getUserName();
               userSexUser = user.getUserSex();
               userNickNameUser = user.getUserNickName();
               userIDUser = user.getUserID();
               userAgeUser = user.getUserAge();
               headPicUser = user.getHeadPic();
           }
           // Runs even when user is null, in which case both arguments are null. The user name is
           // read only for this call, and its result fills the ID line.
           idCheckResult = LanleRiaUtil.checkKIdentifyData(userNameUser, userIDUser);
       }

        // Mask 5 is bits 0 and 2, meaning the header changed or everything was invalidated; the
        // current header is registered again in slot 0.
        if((dirtyFlags & 5L) != 0L) {
           this.updateRegistration(0, header);
       }

        if((dirtyFlags & 6L) != 0L) {
           CustomBindingAdapter.loadImage(this.civHeadPortraits, headPicUser);
           this.tvAge.setText(userAgeUser);
           this.tvGender.setText(userSexUser);
           this.tvPhoneNum.setText(userPhoneUser);
           this.tvUserIDNum.setText(idCheckResult);
           // The name view receives the nickname, not the user name.
           this.tvUserName.setText(userNickNameUser);
       }

        if((dirtyFlags & 5L) != 0L) {
           this.icdHeader.setHeader(header);
       }

       // Flushes the included header on every pass, even when nothing in this binding was dirty.
       this.icdHeader.executePendingBindings();
   }

    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
       return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent ) {
       return DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
   }

    public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
       return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent ) {
       // Inflates with no parent, then bind checks the root tag.
       return bind(inflater.inflate(R.layout.activity_user_info, null , false), bindingComponent);
   }

    public static ActivityUserInfoBinding bind(View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
   }

    public static ActivityUserInfoBinding bind(View view, DataBindingComponent bindingComponent ) {
        // Rejects any view whose root tag does not belong to this layout, so a view inflated from
        // another layout cannot be bound here.
        if(!"layout/activity_user_info_0".equals(view.getTag())) {
           throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
       } else {
           return new ActivityUserInfoBinding(bindingComponent, view);
       }
   }
}
