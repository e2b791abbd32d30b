/*
 * Binds city rows so that tapping a row's city layout picks that city. The click looks up the item
 * at the holder's current layout position, not the bound position, so it still finds the right
 * city after rows shift. It then closes MainActivity's popup with the city name and stores the
 * whole CityRes in AppContext.
 */
package com.lanleria.android.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.AppContext;
import com.lanleria.android.databinding.ItemCityBinding;
import com.lanleria.android.entity.CityRes;
import com.lanleria.android.ui.activity.MainActivity;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;

public class CityAdapter extends BaseAdapter<CityRes, ItemCityBinding> {

    /**
     * Kept as an Activity so the click handler can cast it to MainActivity, so this adapter must
     * be built from a MainActivity.
     */
    private Activity activity;

    public CityAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public ItemCityBinding onCreateViewBinding(LayoutInflater mInflater, ViewGroup parent, int viewType) {
        ItemCityBinding itemCityBinding = ItemCityBinding.inflate(mInflater, parent, false);
        return itemCityBinding;
    }

    @Override
    public void onBindViewBinding(final BaseViewHolder<ItemCityBinding> holder, int position) {
        ItemCityBinding binding = holder.getBinding();
        binding.llyCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)activity).dismissPopwin(get(holder.getLayoutPosition()).getCityName());
                AppContext.me().setCityInfo(get(holder.getLayoutPosition()));
            }
        });
    }

}
