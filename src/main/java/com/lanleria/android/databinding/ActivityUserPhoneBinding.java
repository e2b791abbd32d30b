/*
 * Binds a phone display screen: the User's phone number is shown in a TextView, and a HeaderModel
 * is handed to an included header binding. setUser and setHeader each set a bit in mDirtyFlags
 * under the lock and request a rebind. executeBindings takes a snapshot, clears the bits and
 * refreshes only the views the bits cover, then flushes the header's own bindings. Change events
 * from the observed header also set its bit. The static inflate and bind methods create an
 * instance from the activity_user_phone layout.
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
import com.lanleria.android.entity.User;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityUserPhoneBinding extends ViewDataBinding {
    /**
     * Three slots: 0 is the root layout, 1 the phone TextView and 2 the included header.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    public final IncludeHeaderBinding icdHeader;
    // bit 0: header, bit 1: user, bit 2: invalidate all
    private long mDirtyFlags;
    private HeaderModel mHeader;
    private User mUser;
    private final LinearLayout rootLayout;
    private final TextView tvPhone;

    static {
        // The include_header layout nested in slot 0 is bound at slot 2.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        // Every bound view is tagged, so no lookup by id is needed.
        sViewsWithIds = null;
    }

    public ActivityUserPhoneBinding(DataBindingComponent bindingComponent, View root ) {
       // Reserves the single observable slot that the header uses.
       super( bindingComponent, root, 1 );
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings( bindingComponent, root, 3, sIncludes, sViewsWithIds );
        this.icdHeader = (IncludeHeaderBinding)bindings[2];
       this.rootLayout = (LinearLayout)bindings[0];
       this.rootLayout.setTag( null );
       this.tvPhone = (TextView)bindings[1];
        this.tvPhone.setTag( null );
       this.setRootTag(root);
       // Marks everything dirty so the first pass shows the phone number and passes on the header.
       this.invalidateAll();
   }

    /**
     * Bit 2 satisfies both masks, 6 and 5, so the phone text and the header are both rewritten;
     * the included header is invalidated as well.
     */
    public void invalidateAll() {
        synchronized(this) {
           this.mDirtyFlags = 4;
        }
       this.icdHeader.invalidateAll();
        this.requestRebind();
   }

    /**
     * Pending work exists if the flags are nonzero here or the included header still has its own.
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
     * Id 2 goes to setHeader and id 6 to setUser; any other id returns false. A wrongly typed
     * value throws from the cast.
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
     * Sets bit 1 only; changes made later inside the same User object are not observed.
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
       // Moves the slot 0 listener to the new header before storing it, so later changes to it set
       // bit 0 through onChangeHeader.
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
     * Field id 0 sets the header bit and returns true; any other id returns false.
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
       // Taking the flags and clearing them under one lock keeps a setter's bit from being lost
       // between the read and the reset.
       synchronized(this) {
           dirtyFlags = this.mDirtyFlags;
           this.mDirtyFlags = 0L;
       }
       String userPhoneUser = null;
       User user = this.mUser;
       HeaderModel header = this.mHeader;
        // Mask 6 covers bits 1 and 2. A null user leaves the phone null, which clears the
        // TextView.
        if((dirtyFlags & 6L) != 0L && user != null) {
           userPhoneUser = user.getUserPhone();
       }

        // Mask 5 covers bits 0 and 2. After only setUser the flags are 2, and 2 & 5 = 0, so the
        // header is neither registered again nor passed on.
        if((dirtyFlags & 5L) != 0L) {
           this.updateRegistration(0, header);
       }

        // Here the header is passed on before the phone text is written; the two blocks touch
        // different views, so their order does not matter.
        if((dirtyFlags & 5L) != 0L) {
           this.icdHeader.setHeader(header);
       }

        if((dirtyFlags & 6L) != 0L) {
           this.tvPhone.setText(userPhoneUser);
       }

       // Always applies the included header's pending bindings in this same pass.
       this.icdHeader.executePendingBindings();
   }

    public static ActivityUserPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
       return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

    public static ActivityUserPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent ) {
       return DataBindingUtil.<ActivityUserPhoneBinding>inflate(inflater, R.layout.activity_user_phone, root, attachToRoot, bindingComponent);
   }

    public static ActivityUserPhoneBinding inflate(LayoutInflater inflater) {
       return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

    public static ActivityUserPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent ) {
       // Inflates with no parent; bind then checks the root tag.
       return bind(inflater.inflate(R.layout.activity_user_phone, null , false), bindingComponent);
   }

    public static ActivityUserPhoneBinding bind(View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
   }

    public static ActivityUserPhoneBinding bind(View view, DataBindingComponent bindingComponent ) {
        // Throws unless the root view carries this layout's tag.
        if(!"layout/activity_user_phone_0".equals(view.getTag())) {
           throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
       } else {
           return new ActivityUserPhoneBinding(bindingComponent, view);
       }
   }
}
