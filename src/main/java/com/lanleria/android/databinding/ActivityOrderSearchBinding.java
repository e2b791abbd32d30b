/*
 * Binds the order search screen, which holds a header include, a tab strip and a pager, and has
 * one variable, the header model. setHeader and changes inside the header model both set bit 0 and
 * schedule a rebind. executeBindings then passes the header to the included header binding and
 * flushes that binding. Only the header is bound here; the tab strip and pager are just exposed as
 * view references.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanleria.android.ui.model.HeaderModel;
import com.lanleria.android.ui.widget.SlidingTabLayout;

public class ActivityOrderSearchBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static
  {
    // Four slots in all: the root at 0, the header include at 1, and the tab strip and pager at 2
    // and 3 through the id map below.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"include_header"},
      new int[] {1},
      new int[] {com.lanleria.android.R.layout.include_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanleria.android.R.id.pager_tabs, 2);
    sViewsWithIds.put(com.lanleria.android.R.id.vp_order, 3);
  }
  // views
  public final IncludeHeaderBinding icdHeader;
  private final LinearLayout mboundView0;
  public final SlidingTabLayout pagerTabs;
  public final ViewPager vpOrder;
  // variables
  private HeaderModel mHeader;

  /**
   * Bit 0 is the header and bit 1 a full refresh. The constructor's invalidateAll replaces the
   * all-ones start value with 0x2.
   */
  private long mDirtyFlags = -1L;
  public ActivityOrderSearchBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 reserves a single listener slot, used as slot 0 for the header model.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.icdHeader = (IncludeHeaderBinding) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pagerTabs = (SlidingTabLayout) bindings[2];
    this.vpOrder = (ViewPager) bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 1 alone is enough, because the 0x3 masks in executeBindings include it.
        mDirtyFlags = 0x2L;
    }
    icdHeader.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The include keeps its own dirty state, so pending work there counts as pending here too.
    if (icdHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Any id other than the header's returns false and leaves the binding unchanged.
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
    // Moves the slot-0 listener to the new header. Passing null leaves no header observed.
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

  public static ActivityOrderSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityOrderSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityOrderSearchBinding>inflate(inflater, com.lanleria.android.R.layout.activity_order_search, root, attachToRoot, bindingComponent);
  }
  public static ActivityOrderSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityOrderSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.lanleria.android.R.layout.activity_order_search, null, false), bindingComponent);
  }
  public static ActivityOrderSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityOrderSearchBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects a root that lacks this layout's tag before the constructor casts any views.
    if (!"layout/activity_order_search_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityOrderSearchBinding(bindingComponent, view);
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
    // Only field id 0 marks the header dirty. Other ids return false and cause no rebind.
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
      // The snapshot and reset happen under one lock, so bits set during binding start a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lanleria.android.ui.model.HeaderModel header = mHeader;

    // After setHeader the bits are 0x1, and 0x1 & 0x3 is non-zero. After invalidateAll they are
    // 0x2, which also matches, so the header is registered and pushed in both cases.
    if ((dirtyFlags & 0x3L) != 0) {
        updateRegistration(0, header);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.icdHeader.setHeader(header);
    }
    // Flushes the include right away, so its views reflect the header before this pass ends.
    icdHeader.executePendingBindings();
  }
  /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
