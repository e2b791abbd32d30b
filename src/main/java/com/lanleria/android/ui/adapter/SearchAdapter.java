/*
 * Lists search results as places in a load-more list. Tapping a row returns the chosen place to
 * the screen that started the hosting activity and closes it. The detail icon opens the location
 * screen for that place.
 */
package com.lanleria.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.databinding.ItemSearchPlaceBinding;
import com.lanleria.android.entity.Place;
import com.lanleria.android.ui.activity.LookUpLocationActivity;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;
import com.lanleria.android.ui.adapter.ViewHolder.ListLoadMoreAdapter;

public class SearchAdapter extends ListLoadMoreAdapter<Place, ItemSearchPlaceBinding> {
    private Activity activity;
    /**
     * Extra key under which the chosen place is returned.
     */
    public static String PLACE = "place";
    /**
     * Result code sent with the chosen place; the caller must check for 4 rather than RESULT_OK.
     */
    public static int FROM_LOCATION_VALUE = 4;

    public SearchAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public ItemSearchPlaceBinding onCreateViewBinding(LayoutInflater mInflater, ViewGroup parent, int viewType) {
        ItemSearchPlaceBinding binding = ItemSearchPlaceBinding.inflate(mInflater, parent, false);
        return binding;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder<ItemSearchPlaceBinding> holder, int position) {
        final ItemSearchPlaceBinding binding = holder.getBinding();
        binding.llyPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // The cast needs Place to implement Parcelable; otherwise the tap throws
                // ClassCastException.
                i.putExtra(PLACE, (Parcelable) get(holder.getLayoutPosition()));
                // setResult is called before finish so the place is delivered when the activity
                // closes.
                activity.setResult(FROM_LOCATION_VALUE, i);
                activity.finish();
            }
        });
        binding.ivPlaceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id comes from the row binding's data, while the row tap reads the list at
                // the layout position. one_place_type marks place_id as the extra to read.
                activity.startActivity(new Intent(activity, LookUpLocationActivity.class).putExtra("one_place_type", "place_id")
                        .putExtra("place_id", binding.getData().getId()));
            }
        });
    }
}
