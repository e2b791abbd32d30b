/*
 * Before each test the settings screen's UpdateDialog is shown with the test server's apk url and
 * confirmed. Then DownloadManager completion broadcasts are sent, and installs() is read after
 * each one. The first test also hands the same intents to receiver objects that were never
 * registered, while the second keeps id 7 and varies the apk.
 */
package com.lanleria.android.ui.receiveer;

import static org.junit.Assert.assertEquals;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanleria.android.AppContext;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.entity.UpdateRes;
import com.lanleria.android.ui.activity.SettingActivity;
import com.lanleria.android.ui.dialog.UpdateDialog;

import io.ganguo.library.Config;
import io.ganguo.library.util.gson.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

/**
 * A finished download reaches LanleRiaUtil.install through each receiver, only for the stored
 * download id, and install takes only this app signed alike.
 */
public class InstallReceiverTest extends AppTestBase {

    /**
     * Builds the intent DownloadManager broadcasts when a download ends, carrying the id that the
     * tests set against the "download_id" value stored through Config.
     */
    private static Intent completed(long id) {
        return new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
    }

    /** The optional update confirmed on the settings screen: UpdateDialog registers its InstallReceiver. */
    @Before
    public void confirmUpdate() {
        // setup() takes the activity through create, start and resume, so it has a window for the
        // dialog to show in.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UpdateDialog dialog = new UpdateDialog(settings, GsonUtils.fromJson(
                "{\"url\":\"" + server.url() + "apk/lanleria.apk\"}", UpdateRes.class));
        dialog.show();
        dialog.findViewById(R.id.tv_comfirm).performClick();
    }

    /** Sends the broadcast to the receivers the app registered. */
    private static int broadcast(Intent intent) {
        AppContext.me().sendBroadcast(intent);
        idle();
        return installs();
    }

    @Test
    public void eachReceiverInstallsOnlyTheStoredDownload() throws IOException {
        Context app = AppContext.me();
        downloadedApk(app.getPackageName(), true);
        Config.putLong("download_id", 7);
        // These objects are never registered, so the loops below call onReceive on them directly.
        BroadcastReceiver[] registered = {new FocusUpdateReceiver(), new FocusUpdateMainReceiver()};
        // Id 8 is not the stored 7, so neither the dialog's registered receiver nor the direct
        // calls may install.
        assertEquals(0, broadcast(completed(8)));
        for (BroadcastReceiver receiver : registered) {
            receiver.onReceive(app, completed(8));
        }
        assertEquals(0, installs());
        assertEquals(1, broadcast(completed(7)));
        for (BroadcastReceiver receiver : registered) {
            receiver.onReceive(app, completed(7));
            assertEquals(1, installs());
        }
    }

    @Test
    public void installRefusesAnotherPackageOrSignature() throws IOException {
        Config.putLong("download_id", 7);
        // In this test no downloadedApk call comes before this broadcast, so a matching id alone
        // installs nothing.
        assertEquals(0, broadcast(completed(7)));
        downloadedApk("com.example.other", true);
        assertEquals(0, broadcast(completed(7)));
        // The package name is the app's own, but the second argument is false, which is the
        // signature case the test name refers to.
        downloadedApk(AppContext.me().getPackageName(), false);
        assertEquals(0, broadcast(completed(7)));
    }
}
