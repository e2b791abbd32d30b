/*
 * Binds a name edit screen: the User's user name is written into an EditText, and a HeaderModel is
 * handed to an included header binding. Setters record a dirty bit under the lock and request a
 * rebind. executeBindings takes and clears the bits, updates only the parts they cover, then
 * flushes the included header. The header is observed, so its own change events also mark it
 * dirty. The static inflate and bind methods create an instance from the activity_user_name
 * layout.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanleria.android.R;
import com.lanleria.android.entity.User;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityUserNameBinding extends ViewDataBinding {
    /**
     * Three slots: 0 is the root layout, 1 the EditText and 2 the included header.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    public final EditText etName;
    public final IncludeHeaderBinding icdHeader;
    // bit 0: header, bit 1: user, bit 2: invalidate all
    private long mDirtyFlags;
    private HeaderModel mHeader;
    private User mUser;
    private final LinearLayout rootLayout;

    static {
        // Places the include_header layout nested in slot 0 at binding slot 2.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        // No view is found by id alone, because every bound view carries a tag.
        sViewsWithIds = null;
    }

    public ActivityUserNameBinding(DataBindingComponent bindingComponent, View root ) {
       // One observable slot, used for the header.
       super( bindingComponent, root, 1 );
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings( bindingComponent, root, 3, sIncludes, sViewsWithIds );
        this.etName = (EditText)bindings[1];
        this.etName.setTag( null );
        this.icdHeader = (IncludeHeaderBinding)bindings[2];
       this.rootLayout = (LinearLayout)bindings[0];
       this.rootLayout.setTag( null );
       this.setRootTag(root);
       // Overwrites the -1 with bit 2, which still covers both masks, so the first pass fills the
       // EditText and the header.
       this.invalidateAll();
   }

    /**
     * Bit 2 lies in both masks, 6 and 5, so the next pass rewrites the EditText and passes the
     * header on again. The included header is invalidated as well.
     */
    public void invalidateAll() {
        synchronized(this) {
           this.mDirtyFlags = 4;
        }
       this.icdHeader.invalidateAll();
        this.requestRebind();
   }

    /**
     * True while this binding or the included header has changes not yet applied.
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
     * Id 2 selects setHeader and id 6 selects setUser; any other id stores nothing and returns
     * false.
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
     * Sets bit 1 only; User is not registered as observable, so edits inside the same User need
     * another setUser before they appear.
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
       // Registering first moves the change listener at slot 0 over to the new header, or drops it
       // for null.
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
     * Field id 0 marks the header dirty and returns true; other ids return false.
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
       // Snapshot and reset under one lock, so a concurrent setter's bit goes either to this pass
       // or to the next.
       synchronized(this) {
           dirtyFlags = this.mDirtyFlags;
           this.mDirtyFlags = 0L;
       }
       String userNameUser = null;
       User user = this.mUser;
       HeaderModel header = this.mHeader;
        // Mask 6 is bit 1 or bit 2. A null user leaves the name null, which clears the EditText.
        if((dirtyFlags & 6L) != 0L && user != null) {
           userNameUser = user.getUserName();
       }

        // Mask 5 is bit 0 or bit 2. After only setHeader the flags are 1: 1 & 5 = 1 runs this
        // block, and 1 & 6 = 0 leaves the EditText and any text typed into it untouched.
        if((dirtyFlags & 5L) != 0L) {
           this.updateRegistration(0, header);
       }

        if((dirtyFlags & 6L) != 0L) {
           // Writing the text replaces whatever the person has typed into the field.
           this.etName.setText(userNameUser);
       }

        if((dirtyFlags & 5L) != 0L) {
           this.icdHeader.setHeader(header);
       }

       // Runs on every pass, so the header's own pending changes are applied together with this
       // one.
       this.icdHeader.executePendingBindings();
   }

    public static ActivityUserNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
       return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

    public static ActivityUserNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent ) {
       return DataBindingUtil.<ActivityUserNameBinding>inflate(inflater, R.layout.activity_user_name, root, attachToRoot, bindingComponent);
   }

    public static ActivityUserNameBinding inflate(LayoutInflater inflater) {
       return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

    public static ActivityUserNameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent ) {
       // Inflates detached from any parent and checks the root tag in bind.
       return bind(inflater.inflate(R.layout.activity_user_name, null , false), bindingComponent);
   }

    public static ActivityUserNameBinding bind(View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
   }

    public static ActivityUserNameBinding bind(View view, DataBindingComponent bindingComponent ) {
        // Throws unless the root tag matches this layout.
        if(!"layout/activity_user_name_0".equals(view.getTag())) {
           throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
       } else {
           return new ActivityUserNameBinding(bindingComponent, view);
       }
   }
}
