/*
 * Lists sites as places in a load-more list and behaves like SearchAdapter with a different row
 * layout. A row tap returns the place with result code 4 and closes the activity, and the detail
 * icon opens the location screen by place id.
 */
package com.lanleria.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.databinding.ItemSiteBinding;
import com.lanleria.android.entity.Place;
import com.lanleria.android.ui.activity.LookUpLocationActivity;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;
import com.lanleria.android.ui.adapter.ViewHolder.ListLoadMoreAdapter;

public class SiteAdapter extends ListLoadMoreAdapter<Place, ItemSiteBinding> {
    private Activity activity;
    /**
     * Extra key for the returned place, with the same value as SearchAdapter's key.
     */
    public static String PLACE = "place";
    /**
     * Result code for a chosen site; callers test for 4, not RESULT_OK.
     */
    public static int FROM_LOCATION_VALUE = 4;

    public SiteAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public ItemSiteBinding onCreateViewBinding(LayoutInflater mInflater, ViewGroup parent, int viewType) {
        ItemSiteBinding binding = ItemSiteBinding.inflate(mInflater, parent, false);
        return binding;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder<ItemSiteBinding> holder, int position) {
        final ItemSiteBinding binding = holder.getBinding();
        binding.llyPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // The cast throws ClassCastException unless Place implements Parcelable. The item
                // is read at the row's layout position when tapped.
                i.putExtra(PLACE, (Parcelable) get(holder.getLayoutPosition()));
                // The result must be set before finish for the caller to receive the place.
                activity.setResult(FROM_LOCATION_VALUE, i);
                activity.finish();
            }
        });
        binding.ivPlaceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // one_place_type tells the location screen to read place_id, taken here from the
                // data held by the row binding.
                activity.startActivity(new Intent(activity, LookUpLocationActivity.class).putExtra("one_place_type", "place_id")
                        .putExtra("place_id", binding.getData().getId()));
            }
        });
    }
}
