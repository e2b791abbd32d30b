/*
 * Exercises MainActivity against the test server from AppTestBase. It covers the banner with its
 * dots and auto-scroll, the city popup, the drawer's user data, and the screens each entry opens
 * with and without a login. It also covers the version check, which leads to an update dialog, a
 * DownloadManager request and an install. The Before method gives every test a server whose newest
 * version equals the app's, so only tests that raise it see a dialog. start waits for the banner
 * dots and the city name. The download helpers find the request by the id the app stored in
 * Config.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanleria.android.AppContext;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.entity.UserInfo;
import com.lanleria.android.ui.activity.MyWallet.MyWalletActivity;
import com.lanleria.android.ui.activity.UserInfo.HelpActivity;
import com.lanleria.android.ui.activity.UserInfo.MessageCenterActivity;
import com.lanleria.android.ui.activity.UserInfo.RecommendedPrizeActivity;
import com.lanleria.android.ui.activity.UserInfo.UserInfoActivity;
import com.lanleria.android.ui.dialog.FocusUpdateDialog;
import com.lanleria.android.ui.dialog.UpdateDialog;
import com.lanleria.android.ui.event.GetLuggageEvent;

import io.ganguo.library.Config;
import io.ganguo.library.core.event.EventHub;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The main screen and its update check, from MainActivity against the backend replacement.
 */
public class MainActivityTest extends AppTestBase {

    /** The server's newest version is the app's own unless a test sets another. */
    @Before
    public void currentVersion() {
        // Sets version code 5, name 1.0.4, not forced. Tests that want an update dialog set a
        // higher code after this.
        server.setNewestVersion(5, "1.0.4", false);
    }

    /** The main screen once its banner and city list have come. */
    private static MainActivity start() {
        // Both conditions depend on server answers: the dots appear once the banner has loaded,
        // and the header text once the cities have loaded.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("banner and cities", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((LinearLayout) main.findViewById(R.id.lly_main_point)).getChildCount() > 0
                        && ((TextView) main.findViewById(R.id.right_header)).getText().length() > 0;
            }
        });
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static int icon(MainActivity main, int id) {
        // Drawables are compared by the resource id that Robolectric recorded when they were
        // created.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Clicks the view and returns the screen it opened (null when none). */
    private static String open(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // what the latest click started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void mainScreenShowsServerDataAndStoredUser() {
        UserInfo user = logIn("13800000401");
        user.setSex(1);
        user.setNickname("阿兰");
        user.setPhoto("user/photos/1.jpg");
        // The edited user is stored again, so the screen reads the nickname, the sex and the photo
        // key when it starts.
        AppContext.me().setUser(user);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(113.26);
        here.setLatitude(23.13);
        LocationManager locations = (LocationManager) AppContext.me().getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix at longitude 113.26, latitude 23.13 is made the device's last known location
        // before the screen starts.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity main = start();

        // banner: one page and one dot per entry; a tap opens the entry's page
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        // The server's banner has two entries, hence two dots.
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.lly_main_point)).getChildCount());
        pager.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "pages/banner1.html", web.getStringExtra("webview_url"));
        // auto-scroll moves on every 3 s, and the selected dot follows
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        // One 3-second step leaves the pager at item 2001, so the banner pages far from index 0.
        // Dot 1 of the two is selected.
        assertEquals(2001, pager.getCurrentItem());
        ImageView dot = (ImageView) ((LinearLayout) main.findViewById(R.id.lly_main_point)).getChildAt(1);
        assertEquals(R.drawable.shape_main_point_selected, shadowOf(dot.getDrawable()).getCreatedFromResId());
        // swiping on keeps only the pages around the current one
        for (int i = 0; i < 6; i++) pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        // After six more non-animated steps, the pager still holds only three child pages.
        assertEquals(3, pager.getChildCount());

        // city popup lists the server's cities; a choice sets the header and the stored city
        assertEquals("广州", text(main, R.id.right_header));
        main.findViewById(R.id.right_header).performClick();
        RecyclerView cities = (RecyclerView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_city);
        // The popup's list is measured and laid out by hand so that its rows exist as child views
        // that can be counted and clicked.
        cities.measure(0, 0);
        cities.layout(0, 0, 200, 1000);
        assertEquals(2, cities.getChildCount());
        cities.getChildAt(1).performClick();
        // Runs the work queued by the click before the header and the stored city are read.
        idle();
        assertEquals("深圳", text(main, R.id.right_header));
        assertEquals("深圳", AppContext.me().getCity().getCityName());

        // The stored location is longitude then latitude, joined by a comma, taken from the fix
        // set above.
        assertEquals("113.26,23.13", AppContext.me().getLocationInfo());

        // drawer: the stored user (profile events: UserInfoActivityTest), the new-luggage red point
        assertEquals("阿兰", text(main, R.id.tv_user_name));
        assertEquals("13800000401", text(main, R.id.tv_user_phone));
        assertEquals(View.GONE, main.findViewById(R.id.tv_user_login).getVisibility());
        // Sex 1, set above, shows the male icon.
        assertEquals(R.drawable.ic_nav_male, icon(main, R.id.iv_user_sex));
        // the photo link is made once from the stored key; a second start keeps it
        String photo = AppContext.me().getUserInfo().getPhoto();
        // The stored key becomes a link made of the server address, the key, a -small suffix and a
        // timestamp. Passing photo as the assertion message shows the actual value on failure.
        assertTrue(photo, photo.startsWith(server.url() + "user/photos/1.jpg-small?timestamp="));
        start();
        // After a second start, the stored link is unchanged, so an existing link is not turned
        // into a link again.
        assertEquals(photo, AppContext.me().getUserInfo().getPhoto());
        EventHub.post(new GetLuggageEvent(true));
        idle();
        // A GetLuggageEvent carrying true shows the red point once the posted event has run.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_rpoint).getVisibility());

        // each guarded entry opens its screen (the others: the test below)
        assertEquals(PickUpLuggageActivity.class.getName(), open(main, R.id.lly_main_pick_luggage));
        // Opening luggage pick-up hides the red point again, as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_rpoint).getVisibility());
        assertEquals(OrderSearchActivity.class.getName(), open(main, R.id.lly_main_order_search));
        assertEquals(UserInfoActivity.class.getName(), open(main, R.id.rly_user));
        assertEquals(MyWalletActivity.class.getName(), open(main, R.id.tv_nav_wallet));
        assertEquals(MessageCenterActivity.class.getName(), open(main, R.id.tv_nav_message));
        assertEquals(RecommendedPrizeActivity.class.getName(), open(main, R.id.tv_nav_recommend));

        main.onBackPressed();
        // Back asks for confirmation in an alert dialog instead of leaving at once.
        assertEquals("确定退出应用？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void nobodyLoggedInGetsLoginPromptAndLocationStaysWithoutDevice() {
        // With no device fix available, the location stored beforehand is kept as it was.
        AppContext.me().setLocationInfo("1.5,2.5");
        MainActivity main = start();
        assertEquals("1.5,2.5", AppContext.me().getLocationInfo());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_user_login).getVisibility());

        int[] guarded = {R.id.lly_main_pick_luggage, R.id.lly_main_order_search, R.id.rly_user,
                R.id.tv_nav_wallet, R.id.tv_nav_message, R.id.tv_nav_recommend};
        for (int id : guarded) {
            // The alert record is reset for each entry, so the prompt read below comes from this
            // click and not from an earlier one.
            ShadowAlertDialog.reset();
            // Without a login, none of these entries starts an activity; each one shows the login
            // prompt instead.
            assertNull(open(main, id));
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("您没有登录，请登录后再操作", shadowOf(prompt).getMessage());
        }
        // Confirming the last prompt leads to the login screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // These three entries open their screens without a login.
        assertEquals(CheckUpLuggageActivity.class.getName(), open(main, R.id.lly_main_check_luggage));
        assertEquals(HelpActivity.class.getName(), open(main, R.id.tv_nav_help));
        assertEquals(SettingActivity.class.getName(), open(main, R.id.tv_nav_setting));
    }

    /** The dialog the update check shows. */
    private static Dialog updateDialog() {
        // Waits because the version check answer arrives asynchronously after the screen is set
        // up.
        waitFor("update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The url of the download that the app asked DownloadManager for, by the stored id. */
    private static String download() {
        DownloadManager downloads = (DownloadManager) AppContext.me().getSystemService(Context.DOWNLOAD_SERVICE);
        // The id saved under download_id finds the request in the shadow DownloadManager; -1 is
        // the default when nothing was saved.
        return shadowOf(shadowOf(downloads).getRequest(Config.getLong("download_id", -1))).getUri().toString();
    }

    private static void downloadCompletes() throws IOException {
        // Prepares a downloaded apk for the app's package through the base-class helper. It then
        // broadcasts completion for the stored download id and idles, so the registered receivers
        // run.
        downloadedApk(AppContext.me().getPackageName(), true);
        AppContext.me().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, Config.getLong("download_id", -1)));
        idle();
    }

    @Test
    public void olderVersionGetsUpdateDialogThatDownloadsAndInstalls() throws IOException {
        // Code 6 is above the app's 5 and the update is not forced, so the plain update dialog
        // appears.
        server.setNewestVersion(6, "1.0.5", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = updateDialog();
        assertTrue(dialog instanceof UpdateDialog);
        dialog.findViewById(R.id.tv_comfirm).performClick();
        // Confirming closes the dialog and asks DownloadManager for the apk.
        assertFalse(dialog.isShowing());
        assertEquals(server.url() + "apk/lanleria.apk", download());
        downloadCompletes();
        // once, by the InstallReceiver that the dialog registered
        assertEquals(1, installs());
    }

    @Test
    public void forcedUpdateDownloadsOnConfirmAndCancelLeaves() throws IOException {
        // A forced update shows FocusUpdateDialog. Confirming it opens a loading dialog while the
        // apk downloads.
        server.setNewestVersion(6, "1.0.5", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = updateDialog();
        assertTrue(dialog instanceof FocusUpdateDialog);
        dialog.findViewById(R.id.tv_comfirm).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(server.url() + "apk/lanleria.apk", download());
        downloadCompletes();
        // FocusUpdateMainReceiver closes the loading and installs, once
        assertFalse(loading.isShowing());
        assertEquals(1, installs());
        // The forced dialog is still open after the install, and cancelling it finishes the main
        // screen.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void currentVersionGetsNoDialog() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Pending answers are awaited first, so the missing dialog cannot come from checking
        // before the version answer.
        waitForAnswers();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
