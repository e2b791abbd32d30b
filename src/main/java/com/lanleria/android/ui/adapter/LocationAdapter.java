/*
 * Lists Location rows. Each row has a title, a navigation action that opens MapHintDialog, a phone
 * action that opens CallDialog with the row's telephone, and a horizontal photo strip driven by a
 * nested LocationPicAdapter. MapHintDialog receives this adapter and the row's layout position,
 * the same inputs displayMap takes. displayMap builds a geo: URI from the row's latitude,
 * longitude and place and hands it to an installed map app.
 */
package com.lanleria.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanleria.android.R;
import com.lanleria.android.bean.Constants;
import com.lanleria.android.databinding.ItemLocationBinding;
import com.lanleria.android.entity.Location;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;
import com.lanleria.android.ui.dialog.CallDialog;
import com.lanleria.android.ui.dialog.MapHintDialog;

import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

public class LocationAdapter extends BaseAdapter<Location, ItemLocationBinding> {

    private Logger logger = LoggerFactory.getLogger(LocationAdapter.class);
    private Activity context;
    /**
     * Must be non-null, because binding calls compareTo on it for every row.
     */
    private String whereFrom;

    public LocationAdapter(Activity context,String whereFrom) {
        super(context);
        this.context = context;
        this.whereFrom = whereFrom;
    }

    @Override
    public ItemLocationBinding onCreateViewBinding(LayoutInflater mInflater, ViewGroup parent, int viewType) {
        ItemLocationBinding binding = ItemLocationBinding.inflate(mInflater, parent, false);
        return binding;
    }

    @Override
    public void onBindViewBinding(final BaseViewHolder<ItemLocationBinding> holder, int position) {
        ItemLocationBinding binding = holder.getBinding();

        // For "order_id", the first row gets the start-point title; other rows keep the layout's.
        if(whereFrom.compareTo("order_id") == 0 && holder.getAdapterPosition()==0)
            binding.tvDestinationTitle.setText("起托点：");
        else binding.tvDestinationTitle.setText("目的地：");

        binding.tvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so the dialog gets the row's current place in
                // the list.
                MapHintDialog mapHintDialog = new MapHintDialog(context, LocationAdapter.this, holder.getLayoutPosition());
                mapHintDialog.show();
            }
        });

        binding.tvPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallDialog callDialog = new CallDialog(context, get(holder.getLayoutPosition()).getTelephone());
                callDialog.show();
            }
        });

        // A fresh nested adapter is built on every bind, so a recycled row never keeps the
        // previous location's photos.
        LocationPicAdapter locationPicAdapter = new LocationPicAdapter(context);
        binding.rvPic.setAdapter(locationPicAdapter);
        binding.rvPic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));

        // Pixel size of one thumbnail slot, taken from the dimension resource.
        int picWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_43);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.rvPic.getLayoutParams();
        // The strip width is the photo count times one slot. For example, 3 photos at 100 px each
        // give 300 px, and no photos give 0.
        linearParams.width = getData().get(position).getPicList().size() * picWidth;
        binding.rvPic.setLayoutParams(linearParams);

        for (String picUrl : getData().get(position).getPicList()) {
            // Each stored picture path is prefixed with the base URL constant from Constants to
            // form a loadable address.
            locationPicAdapter.add(Constants.QINIU_BASE_URL + picUrl);
        }

        // One notify after all adds refreshes the strip in a single pass.
        locationPicAdapter.notifyDataSetChanged();
    }

    public void displayMap(int postion){
        try {
            // Builds "geo:lat,lng?q=place". For example, latitude 22.5, longitude 113.9 and place
            // "Gate A" give "geo:22.5,113.9?q=Gate A".
            Uri mUri = Uri.parse(String.format("geo:%s,%s?q=%s",get(postion).getLatitude(),get(postion).getLongitude(),get(postion).getPlace()));
            Intent mIntent = new Intent(Intent.ACTION_VIEW,mUri);
            context.startActivity(mIntent);
        }catch (Exception e){
            ToastHelper.showMessage(context,"你的手机没有导航软件");
        }
    }
}
