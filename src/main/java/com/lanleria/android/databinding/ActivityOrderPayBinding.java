/*
 * Binds the order payment screen: it holds its views, three included sub-bindings and two
 * variables, an order and a header model. Setters store a value, set a dirty bit and schedule a
 * rebind. executeBindings then passes the header to the included header and the order to the
 * included order list, and turns the order into the total price text. Changes inside the header
 * model also set its bit, through listener slot 0, without a setter call. The dirty bits are
 * guarded by this object's monitor, and each binding pass works on a snapshot of them.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityOrderPayBinding extends ViewDataBinding {
  /**
   * Tells mapBindings which included layouts sit under which bound view: the header goes at slot 3
   * under the root, and the order list and countdown go at slots 4 and 5 under view 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static
  {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
      new String[] {"include_header"},
      new int[] {3},
      new int[] {com.lanleria.android.R.layout.include_header});
    sIncludes.setIncludes(1, 
      new String[] {"include_order_list", "include_order_count_down"},
      new int[] {4, 5},
      new int[] {com.lanleria.android.R.layout.include_order_list,
        com.lanleria.android.R.layout.include_order_count_down});
    // Maps plain view ids to slots 6 to 11. Slots 0 to 2 have no entry here; they are found by
    // their layout tags, which the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanleria.android.R.id.v_line_pay, 6);
    sViewsWithIds.put(com.lanleria.android.R.id.rb_wechatpay, 7);
    sViewsWithIds.put(com.lanleria.android.R.id.rb_alipay, 8);
    sViewsWithIds.put(com.lanleria.android.R.id.rb_unionpay, 9);
    sViewsWithIds.put(com.lanleria.android.R.id.lly_pay, 10);
    sViewsWithIds.put(com.lanleria.android.R.id.tv_commit_order, 11);
  }
  // views
  public final IncludeHeaderBinding icdHeader;
  public final IncludeOrderCountDownBinding icdOrderCountDown;
  public final IncludeOrderListBinding icdOrderList;
  public final LinearLayout llyPay;
  private final RelativeLayout mboundView0;
  private final LinearLayout mboundView1;
  public final RadioButton rbAlipay;
  public final RadioButton rbUnionpay;
  public final RadioButton rbWechatpay;
  public final TextView tvCommitOrder;
  public final TextView tvPayTotalPrice;
  public final View vLinePay;
  // variables
  private HeaderModel mHeader;
  private OrderDetailRes mOrder;

  /**
   * Bit 0 is the header, bit 1 the order and bit 2 a full refresh. The all-ones start value is
   * replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;
  public ActivityOrderPayBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // Walks the root's view tree into a 12-slot array indexed as in the static tables and creates
    // the included bindings at slots 3, 4 and 5. The casts below depend on those indices.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.icdHeader = (IncludeHeaderBinding) bindings[3];
    this.icdOrderCountDown = (IncludeOrderCountDownBinding) bindings[5];
    this.icdOrderList = (IncludeOrderListBinding) bindings[4];
    this.llyPay = (LinearLayout) bindings[10];
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rbAlipay = (RadioButton) bindings[8];
    this.rbUnionpay = (RadioButton) bindings[9];
    this.rbWechatpay = (RadioButton) bindings[7];
    this.tvCommitOrder = (TextView) bindings[11];
    this.tvPayTotalPrice = (TextView) bindings[2];
    this.tvPayTotalPrice.setTag(null);
    this.vLinePay = (View) bindings[6];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the bits instead of ORing them, which drops earlier bits. Bit 2 alone still
        // matches both masks in executeBindings, so every view is rebound.
        mDirtyFlags = 0x4L;
    }
    icdHeader.invalidateAll();
    icdOrderList.invalidateAll();
    icdOrderCountDown.invalidateAll();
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
    if (icdOrderList.hasPendingBindings()) {
        return true;
    }
    if (icdOrderCountDown.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Sends a known variable id to its typed setter and returns false for any other id. A value of
    // the wrong type fails at the cast.
    switch(variableId) {
        case 4 :
            setOrder((OrderDetailRes) variable);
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

  /**
   * Stores the reference and sets bit 1 but registers no listener. Changes made inside the same
   * order object reach the views only after another setOrder or invalidateAll.
   */
  public void setOrder(OrderDetailRes Order) {
    this.mOrder = Order;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }
  public OrderDetailRes getOrder() {
    return mOrder;
  }
  public void setHeader(HeaderModel Header) {
    // Moves the slot-0 listener from the previous header to this one, so later changes to the
    // replaced header no longer mark this binding dirty.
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

  public static ActivityOrderPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityOrderPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityOrderPayBinding>inflate(inflater, com.lanleria.android.R.layout.activity_order_pay, root, attachToRoot, bindingComponent);
  }
  public static ActivityOrderPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityOrderPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.lanleria.android.R.layout.activity_order_pay, null, false), bindingComponent);
  }
  public static ActivityOrderPayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityOrderPayBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag. A view from another layout fails here rather than at
    // a cast in the constructor.
    if (!"layout/activity_order_pay_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityOrderPayBinding(bindingComponent, view);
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
    // Only field id 0 sets the header bit and reports a change. Any other id returns false and the
    // views stay as they are.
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
      // Reads and clears the bits in one locked step. A setter that runs during this pass sets new
      // bits and schedules another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int orderStatus = 0;
    double actualPay = 0.0;
    double lateFee = 0.0;
    java.lang.String utilDisplayTotalPrice = null;
    com.lanleria.android.entity.OrderDetailRes order = mOrder;
    com.lanleria.android.ui.model.HeaderModel header = mHeader;

    // Mask 0x6 is order plus full refresh. After setOrder alone the bits are 0x2: 0x2 & 0x6 is
    // non-zero, so the price is rebuilt, while 0x2 & 0x5 is zero, so the header steps are skipped.
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null order, the status stays 0 and both amounts stay 0.0, and these defaults are
        // still passed to displayTotalPrice.
        if (order != null) {
            // read order.orderStatus
            orderStatus = order.getOrderStatus();
            // read order.actualPay
            actualPay = order.getActualPay();
            // read order.lateFee
            lateFee = order.getLateFee();
        }


        // read LanleRiaUtil.displayTotalPrice(orderStatus, actualPay, lateFee)
        utilDisplayTotalPrice = com.lanleria.android.util.LanleRiaUtil.displayTotalPrice(orderStatus, actualPay, lateFee);
    }
    // Registers the header again on a full refresh, so the listener is in place even when
    // setHeader was never called.
    if ((dirtyFlags & 0x5L) != 0) {
        updateRegistration(0, header);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.icdHeader.setHeader(header);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.icdOrderList.setOrder(order);
        this.tvPayTotalPrice.setText(utilDisplayTotalPrice);
    }
    // Flushes every include in the same pass, so their views match the values just given to them.
    icdHeader.executePendingBindings();
    icdOrderList.executePendingBindings();
    icdOrderCountDown.executePendingBindings();
  }
  /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/
}
