/*
 * Binds the luggage pick-up screen: a header include, a reminder block and a list. Its only live
 * variable is the header model. setHeader and changes inside the header set bit 0 and schedule a
 * rebind. executeBindings then passes the header to the included header binding and flushes it.
 * The order variable id is accepted, but its setter stores nothing and its getter returns null, so
 * nothing on this screen is bound to an order.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityPickUpLuggageBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static
  {
    // Four slots in all: the root at 0, the header include at 1, and the reminder block and list
    // at 2 and 3 through the id map.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"include_header"},
      new int[] {1},
      new int[] {com.lanleria.android.R.layout.include_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanleria.android.R.id.lly_reminder, 2);
    sViewsWithIds.put(com.lanleria.android.R.id.rv_pick_list, 3);
  }
  // views
  public final IncludeHeaderBinding icdHeader;
  public final LinearLayout llyReminder;
  private final LinearLayout mboundView0;
  public final RecyclerView rvPickList;
  // variables
  private HeaderModel mHeader;

  /**
   * Bit 0 is the header, bit 1 the order and bit 2 a full refresh. Nothing in this class sets bit
   * 1, so the masks below test only bits 0 and 2.
   */
  private long mDirtyFlags = -1L;
  public ActivityPickUpLuggageBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.icdHeader = (IncludeHeaderBinding) bindings[1];
    this.llyReminder = (LinearLayout) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvPickList = (RecyclerView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 2 is set here, and the 0x5 masks in executeBindings still match it.
        mDirtyFlags = 0x4L;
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
    if (icdHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Order id 4 still returns true, so a caller that sets the order generically sees success.
    switch(variableId) {
        case 4 :
            // order is accepted but not used by this layout
            break;
        case 2 :
            setHeader((HeaderModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setOrder(OrderDetailRes Order) {
  }
  /**
   * Always returns null, whatever was passed to setOrder.
   */
  public OrderDetailRes getOrder() {
    return null;
  }
  public void setHeader(HeaderModel Header) {
    // Moves the slot-0 listener to the new header, so changes to a replaced header are ignored.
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

  public static ActivityPickUpLuggageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPickUpLuggageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityPickUpLuggageBinding>inflate(inflater, com.lanleria.android.R.layout.activity_pick_up_luggage, root, attachToRoot, bindingComponent);
  }
  public static ActivityPickUpLuggageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPickUpLuggageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.lanleria.android.R.layout.activity_pick_up_luggage, null, false), bindingComponent);
  }
  public static ActivityPickUpLuggageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPickUpLuggageBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag. Otherwise the constructor's casts could be applied to
    // the wrong views.
    if (!"layout/activity_pick_up_luggage_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPickUpLuggageBinding(bindingComponent, view);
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
    // Field id 0 sets the header bit and returns true. Other ids return false and schedule
    // nothing.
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
      // Reading and clearing together under the lock keeps any bit set mid-pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lanleria.android.ui.model.HeaderModel header = mHeader;

    // 0x5 is header plus full refresh. Bits 0x1 after setHeader and 0x4 after invalidateAll both
    // give a non-zero result, so either one rebinds the header.
    if ((dirtyFlags & 0x5L) != 0) {
        updateRegistration(0, header);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.icdHeader.setHeader(header);
    }
    // Runs the include's pending work now, so its views are current when this pass returns.
    icdHeader.executePendingBindings();
  }
  /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/
}
