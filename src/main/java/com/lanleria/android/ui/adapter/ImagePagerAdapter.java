/*
 * Pages through banner images in an endless loop. With two or more items, getCount reports
 * Integer.MAX_VALUE, and each position is folded back onto the list as position modulo
 * getRealCount. Callers supply the list with setItems and start the pager at getStartPosition.
 * Each page inflates item_banner_image, loads the image from the item's toString(), and reports
 * taps to the optional OnPhotoClickListener as the real item index.
 */
package com.lanleria.android.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanleria.android.R;
import com.lanleria.android.ui.custom.CustomBindingAdapter;

import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.List;

public class ImagePagerAdapter<T> extends PagerAdapter {

    private static final String TAG = ImagePagerAdapter.class.getSimpleName();

    private Logger logger = LoggerFactory.getLogger(ImagePagerAdapter.class);
    private List<T> items;

    private SparseArray<View> mScrapList = new SparseArray<>();

    @Override
    public int getCount() {
        // With 0 or 1 items the real count is returned, so a single image does not loop and an
        // empty list shows no pages.
        return getRealCount() < 2 ? getRealCount() : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The view itself serves as the page key returned from instantiateItem, so identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When the scrap list has no view for this position, a fresh view is inflated and bound.
        View view = mScrapList.get(position);
        if (view == null) {
            view = onCreateView(container);
            onBindView(view, position);
        }
        // The view added here is removed again in destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnPhotoClickListener{
        void onPhotoClick(int postion);
    }

    private OnPhotoClickListener listener;

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }


    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }


    protected String getImage(int position) {
        // Example: with 3 items, position 3004 gives 3004 % 3 = 1, the second item.
        return items.get(position % getRealCount()).toString();
    }

    protected View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false);
        return view;
    }

    /**
     * The layout root must be an ImageView, because it is cast directly.
     */
    protected void onBindView(View view, final int position) {
        ImageView imageView = (ImageView) view;
        CustomBindingAdapter.loadImage(imageView, getImage(position));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. The index it receives is the item index, not the
                // virtual page position.
                if (listener != null)
                    listener.onPhotoClick(position%getRealCount());
            }
        });
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Even positions get one title and odd positions the other; the items themselves play no
        // part.
        return position % 2 == 0 ? "秒杀" : "新品促销";
    }

    public int getRealCount() {
        return items == null ? 0 : items.size();
    }

    public int getStartPosition() {
        // A whole number of rounds in, so the first item shows and the banner can also go back.
        return getRealCount() * 1000;
    }

}
