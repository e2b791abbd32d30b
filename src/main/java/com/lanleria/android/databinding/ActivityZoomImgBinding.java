/*
 * Binds the activity_zoom_img layout, a linear layout holding one image view, to a QRAndPic value.
 * setData stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings then builds
 * a string from the R.string.url resource and the value's pic field and gives it to
 * CustomBindingAdapter.loadImage. The value is not observed, so later changes inside it show only
 * after setData or invalidateAll is called again.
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

import com.lanleria.android.R;
import com.lanleria.android.entity.QRAndPic;

public class ActivityZoomImgBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no included layouts and no views found by id alone.
        sViewsWithIds = null;
    }

    // views
    public final ImageView ivPhoto;
    public final LinearLayout llBody;
    // variables
    private QRAndPic mData;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityZoomImgBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed-object slots: setData registers nothing, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0);
        // Two slots: the root linear layout is in slot 0 and the image is in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);
        this.ivPhoto = (ImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.llBody = (LinearLayout) bindings[0];
        this.llBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 asks for a full rebind on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 1 is the data value; other ids are refused with false.
            case 1:
                setData((QRAndPic) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(QRAndPic Data) {
        this.mData = Data;
        synchronized (this) {
            // The bit is ORed with any pending bits. If no pass has run since construction, 0x2
            // becomes 0x3, and the next executeBindings clears it to 0.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public QRAndPic getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setData during the pass sets a bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPic = null;
        java.lang.String rootResourcesGetStringRStringUrlDataPic = null;
        QRAndPic data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no data, pic stays null and that null itself is passed as the format argument.
            // loadImage still runs, with the resulting formatted string.
            if (data != null) {
                // read data.pic
                dataPic = data.getPic();
            }

                // The string is formatted again on every pass with a dirty bit set, even when pic
                // is unchanged.
                rootResourcesGetStringRStringUrlDataPic = getRoot().getResources().getString(R.string.url, dataPic);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanleria.android.ui.custom.CustomBindingAdapter.loadImage(this.ivPhoto, rootResourcesGetStringRStringUrlDataPic);
        }
    }

    public static ActivityZoomImgBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityZoomImgBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityZoomImgBinding>inflate(inflater,
                R.layout.activity_zoom_img, root, attachToRoot, bindingComponent);
    }

    public static ActivityZoomImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityZoomImgBinding inflate(LayoutInflater inflater,
                                                 DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_zoom_img, null, false), bindingComponent);
    }

    public static ActivityZoomImgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityZoomImgBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a root tagged layout/activity_zoom_img_0 and throws for any other tag
        // or none.
        if (!"layout/activity_zoom_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZoomImgBinding(bindingComponent, view);
    }
}
