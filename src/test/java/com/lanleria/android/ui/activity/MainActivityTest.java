package com.lanleria.android.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

public class MainActivityTest extends AppTestBase {

    @Test
    public void probe() {
        server.setNewestVersion(6, "1.0.5", true);
        final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("dialog", new Callable<Boolean>() {
            public Boolean call() { return ShadowDialog.getLatestDialog() != null; }
        });
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("PROBE dialog " + d.getClass());
        d.findViewById(R.id.tv_comfirm).performClick();
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        System.out.println("PROBE requests " + shadowOf(dm).getRequestCount());
        System.out.println("PROBE uri " + shadowOf(shadowOf(dm).getRequest(1)).getUri() + " dest " + shadowOf(shadowOf(dm).getRequest(1)).getDestination());
        System.out.println("PROBE path " + com.lanleria.android.util.LanleRiaUtil.getPath());
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        idle();
        System.out.println("PROBE latest " + ShadowDialog.getLatestDialog() + " started " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
