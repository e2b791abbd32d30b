/*
 * Shows a horizontal strip of photo thumbnails from URL strings. Glide loads each URL into the
 * row's image view, showing a placeholder while loading and an error drawable on failure. Tapping
 * a thumbnail opens PictureActivity with the whole URL list and the tapped index, so the viewer
 * can page through every photo of the strip.
 */
package com.lanleria.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ItemLocationPicBinding;
import com.lanleria.android.ui.activity.PictureActivity;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;

import io.ganguo.library.core.image.GGlide;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.io.Serializable;

public class LocationPicAdapter extends BaseAdapter<String, ItemLocationPicBinding> {

    private Logger logger = LoggerFactory.getLogger(LocationPicAdapter.class);
    private Activity context;

    public LocationPicAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public ItemLocationPicBinding onCreateViewBinding(LayoutInflater mInflater, ViewGroup parent, int viewType) {
        ItemLocationPicBinding itemLocationPicBinding = ItemLocationPicBinding.inflate(mInflater, parent, false);
        return itemLocationPicBinding;
    }

    @Override
    public void onBindViewBinding(final BaseViewHolder<ItemLocationPicBinding> holder, int position) {
        ItemLocationPicBinding binding = holder.getBinding();

        GGlide.getGlide();
        // Glide is tied to the Activity, so the load follows that screen's lifecycle.
        Glide.with(context)
                .load(getData().get(position))
                .placeholder(R.drawable.ic_empty_pic)
                .error(R.drawable.ic_error_pic)
                .into(binding.ivPic);

        binding.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PictureActivity.class);
                // The cast requires the list returned by getData to be Serializable at runtime, or
                // the tap throws ClassCastException.
                intent.putExtra("photo_list",(Serializable)getData());
                // The adapter position is read at tap time and becomes the viewer's starting
                // index.
                intent.putExtra("photo_list_position",holder.getAdapterPosition());
                context.startActivity(intent);
            }
        });
    }
}
