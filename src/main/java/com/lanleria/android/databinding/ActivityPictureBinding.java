/*
 * Binds the picture screen: a header include above a photo pager. Its one variable is the header
 * model. setHeader and changes inside the header set bit 0 and schedule a rebind. executeBindings
 * then registers the current header, passes it to the included header binding and flushes that
 * binding. The pager is only exposed as a view reference.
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

import com.lanleria.android.ui.model.HeaderModel;
import com.lanleria.android.ui.widget.PhotoViewPager;

public class ActivityPictureBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static
  {
    // Three slots in all: the root at 0, the header include at 1 and the pager at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
      new String[] {"include_header"},
      new int[] {1},
      new int[] {com.lanleria.android.R.layout.include_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanleria.android.R.id.pvp_album, 2);
  }
  // views
  public final IncludeHeaderBinding icdHeader;
  private final LinearLayout mboundView0;
  public final PhotoViewPager pvpAlbum;
  // variables
  private HeaderModel mHeader;

  /**
   * Bit 0 is the header and bit 1 a full refresh. The constructor's invalidateAll replaces the
   * all-ones start value with 0x2.
   */
  private long mDirtyFlags = -1L;
  public ActivityPictureBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.icdHeader = (IncludeHeaderBinding) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pvpAlbum = (PhotoViewPager) bindings[2];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone matches the 0x3 masks, so a full refresh always pushes the header.
        mDirtyFlags = 0x2L;
    }
    icdHeader.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    // A dirty include also counts as pending, because its state is kept apart from this binding's
    // bits.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Unknown ids return false and change nothing.
      switch(variableId) {
        case 2 :
            setHeader((HeaderModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setHeader(HeaderModel Header) {
    // Replaces the slot-0 listener, so only the header set most recently can mark this binding
    // dirty.
    updateRegistration(0, Header);
    this.mHeader = Header;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }
  public HeaderModel getHeader() {
    return mHeader;
  }

  public static ActivityPictureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPictureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityPictureBinding>inflate(inflater, com.lanleria.android.R.layout.activity_picture, root, attachToRoot, bindingComponent);
  }
  public static ActivityPictureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPictureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.lanleria.android.R.layout.activity_picture, null, false), bindingComponent);
  }
  public static ActivityPictureBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPictureBinding bind(View view, DataBindingComponent bindingComponent) {
    // Checks the root's layout tag before any view is cast.
    if (!"layout/activity_picture_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPictureBinding(bindingComponent, view);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((HeaderModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(HeaderModel Header, int fieldId) {
    // Only field id 0 counts as a header change. Any other id returns false.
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
    synchronized(this) {
      // Taking and clearing the bits under the lock means changes made during binding start a new
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lanleria.android.ui.model.HeaderModel header = mHeader;

    // Bits 0x1 from setHeader or 0x2 from invalidateAll each give a non-zero result with 0x3.
    if ((dirtyFlags & 0x3L) != 0) {
        updateRegistration(0, header);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.icdHeader.setHeader(header);
    }
    // Flushes the include, so the header views are updated in this same pass.
    icdHeader.executePendingBindings();
  }
  /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
