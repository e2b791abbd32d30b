/*
 * Shows a list of regions with one row marked selected at a time, starting with the first. Tapping
 * a row moves the selection and has the owning fragment reload places for that region.
 */
package com.lanleria.android.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.databinding.ItemPlaceBinding;
import com.lanleria.android.entity.Place;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;
import com.lanleria.android.ui.fragment.PlaceFragment;

public class PlaceAdapter extends BaseAdapter<Place, ItemPlaceBinding> {

    private Activity activity;
    private PlaceFragment placeFragment;
    /**
     * Index of the selected row; 0 marks the first row before any tap.
     */
    private int mSelected = 0;

    public PlaceAdapter(Activity context, PlaceFragment placeFragment) {
        super(context);
        this.activity = context;
        this.placeFragment = placeFragment;
    }

    @Override
    public ItemPlaceBinding onCreateViewBinding(LayoutInflater mInflater, ViewGroup parent, int viewType) {
        ItemPlaceBinding binding = ItemPlaceBinding.inflate(mInflater, parent, false);
        return binding;
    }

    @Override
    public void onBindViewBinding(final BaseViewHolder<ItemPlaceBinding> holder, int position) {

        final View root = holder.getBinding().getRoot();
        // Set on every bind so a recycled view does not keep the selected state of the row it
        // showed before.
        root.setSelected(mSelected == position);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelected = position;
                root.setSelected(true);
                // A full refresh rebinds every row, which clears the old row's selection through
                // the check above.
                notifyDataSetChanged();
                placeFragment.setPageDefault();
                // setPageDefault runs before the fetch, and the region id is converted to a string
                // for getPlace.
                placeFragment.getPlace((get(holder.getLayoutPosition())).getRegionid() + "");
            }
        });
    }

}
