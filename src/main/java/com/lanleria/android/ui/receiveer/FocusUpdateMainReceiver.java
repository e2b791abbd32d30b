/*
 * Handles a download-finished broadcast. It reads the download id from the intent and compares it
 * with the id saved under "download_id" by LanleRiaUtil.invokeDownloadManager. On a match it hides
 * the loading indicator and passes the APK at LanleRiaUtil.getPath() to LanleRiaUtil.install.
 */
package com.lanleria.android.ui.receiveer;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanleria.android.util.LanleRiaUtil;

import io.ganguo.library.Config;
import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

public class FocusUpdateMainReceiver extends BroadcastReceiver {
    private static Logger logger = LoggerFactory.getLogger(FocusUpdateMainReceiver.class);

    private long downloadId;

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        // The saved id is reloaded on every broadcast, so finished downloads with any other id are
        // ignored.
        downloadId = Config.getLong("download_id", 0);
        if (id == downloadId){
            LoadingHelper.hideMaterLoading();
            LanleRiaUtil.install(context, LanleRiaUtil.getPath());
        }
    }

}
