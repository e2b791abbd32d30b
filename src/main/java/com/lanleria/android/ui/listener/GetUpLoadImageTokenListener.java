package com.lanleria.android.ui.listener;

import com.lanleria.android.dto.ResponseDTO;

/**
 * Called by LanleRiaUtil.getUpLoadImageToken only on success; on failure a toast is shown
 * instead.
 */
public interface GetUpLoadImageTokenListener {

   public void getImageTokenOnSuccess(ResponseDTO<String> dto);

}
