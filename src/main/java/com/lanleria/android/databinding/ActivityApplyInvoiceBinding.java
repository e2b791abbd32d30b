/*
 * Binds the invoice-application layout. The constructor maps 16 view slots: 0 is the root, 1 an
 * inner layout, 2 the included header binding, and 3 to 15 the views with ids, which are exposed
 * as fields. The only variable, a HeaderModel, is passed on to the included header binding. In
 * mDirtyFlags, bit 1 marks a header change and bit 2 a full refresh; executeBindings clears them
 * and pushes the header when either is set. The inflate and bind entry points all end in bind,
 * which checks the root's tag before building the object.
 */
package com.lanleria.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanleria.android.R;
import com.lanleria.android.ui.model.HeaderModel;

public class ActivityApplyInvoiceBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the include_header layout goes into slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 3 through 15, in the array returned by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSubmit;
    public final EditText etAddress;
    public final EditText etAmount;
    public final EditText etMobile;
    public final EditText etRecipient;
    public final EditText etTitle;
    public final IncludeHeaderBinding icdHeader;
    public final LinearLayout llInvoiceAmout;
    public final LinearLayout llInvoiceLookUp;
    public final LinearLayout llRecipient;
    public final LinearLayout llRecipientAddress;
    public final LinearLayout llRecipientArea;
    public final LinearLayout llRecipientPhone;
    /**
     * Value 1 means the header changed and value 2 means invalidate everything. The constructor
     * starts it at -1 (all bits set), and invalidateAll sets it to 2.
     */
    private long mDirtyFlags;
    private HeaderModel mHeader;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final TextView tvArea;

    public ActivityApplyInvoiceBinding(DataBindingComponent bindingComponent, View root) {
        // The final 1 is the count of observed local fields; the header is that field, registered
        // as index 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // 16 is the number of slots, and each cast below must match the view type stored at that
        // slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[15];
        this.etAddress = (EditText) bindings[14];
        this.etAmount = (EditText) bindings[4];
        this.etMobile = (EditText) bindings[10];
        this.etRecipient = (EditText) bindings[8];
        this.etTitle = (EditText) bindings[6];
        this.icdHeader = (IncludeHeaderBinding) bindings[2];
        this.llInvoiceAmout = (LinearLayout) bindings[3];
        this.llInvoiceLookUp = (LinearLayout) bindings[5];
        this.llRecipient = (LinearLayout) bindings[7];
        this.llRecipientAddress = (LinearLayout) bindings[13];
        this.llRecipientArea = (LinearLayout) bindings[11];
        this.llRecipientPhone = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that these views carried for mapping; only the root tag set by
        // setRootTag remains.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvArea = (TextView) bindings[12];
        setRootTag(root);
        // Schedules a first pass, so the header binding is given the header even when setHeader is
        // never called, in which case it gets null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 falls inside the mask 3 tested in executeBindings, so the next pass rebinds the
            // header. The included binding is invalidated too, so its own views refresh.
            this.mDirtyFlags = 2;
        }
        this.icdHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Returns true if either this binding or the included header binding still has work
        // queued.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.icdHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 2 is BR.header. Any other id returns false, which tells the caller this layout has
            // no such variable.
            case 2:
                setHeader((HeaderModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeader(HeaderModel Header) {
        // Registering the model as local field 0 routes its change notifications through
        // onFieldChange. The setter then sets bit 1 and asks for a rebind.
        updateRegistration(0, Header);
        this.mHeader = Header;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public HeaderModel getHeader() {
        return this.mHeader;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(HeaderModel Header, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is BR._all, meaning the whole object changed. A notice for any single
            // property returns false and leaves the flags as they are.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderModel Header = this.mHeader;
        // Mask 3 covers both bits: flags of 1 after setHeader or 2 after invalidateAll push the
        // header, while 0 skips the push.
        if ((dirtyFlags & 3) != 0) {
            updateRegistration(0, Header);
        }
        if ((dirtyFlags & 3) != 0) {
            this.icdHeader.setHeader(Header);
        }
        // This always runs, so the header binding's own pending changes are applied even when this
        // binding had none.
        this.icdHeader.executePendingBindings();
    }

    public static ActivityApplyInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityApplyInvoiceBinding>inflate(inflater, R.layout.activity_apply_invoice, root, attachToRoot, bindingComponent);
    }

    public static ActivityApplyInvoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyInvoiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which applies the same root-tag
        // check.
        return bind(inflater.inflate(R.layout.activity_apply_invoice, null, false), bindingComponent);
    }

    public static ActivityApplyInvoiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyInvoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the layout's root carries this tag; any other view throws a RuntimeException that
        // names the tag it found.
        if ("layout/activity_apply_invoice_0".equals(view.getTag())) {
            return new ActivityApplyInvoiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The 16 matches the slot count given to mapBindings. The header layout is included under
        // the root, slot 0, at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_invoice_amout, 3);
        sViewsWithIds.put(R.id.et_amount, 4);
        sViewsWithIds.put(R.id.ll_invoice_look_up, 5);
        sViewsWithIds.put(R.id.et_title, 6);
        sViewsWithIds.put(R.id.ll_recipient, 7);
        sViewsWithIds.put(R.id.et_recipient, 8);
        sViewsWithIds.put(R.id.ll_recipient_phone, 9);
        sViewsWithIds.put(R.id.et_mobile, 10);
        sViewsWithIds.put(R.id.ll_recipient_area, 11);
        sViewsWithIds.put(R.id.tv_area, 12);
        sViewsWithIds.put(R.id.ll_recipient_address, 13);
        sViewsWithIds.put(R.id.et_address, 14);
        sViewsWithIds.put(R.id.btn_submit, 15);
    }
}
