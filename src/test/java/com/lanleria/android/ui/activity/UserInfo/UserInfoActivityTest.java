/*
 * Tests the profile screen: the photo from album and camera, a failed upload, sex and age through
 * number pickers, the nickname screen, and the phone and real-name rows. Robolectric stands in for
 * the outside apps. The test reads each started-for-result intent, writes the JPEG the other app
 * would have made at its EXTRA_OUTPUT path, and feeds the result back. MediaStoreProvider is
 * registered under "media" before each test so the album picker has a picture to list.
 * Data-binding lookups then confirm that both the profile and the drawer of the open MainActivity
 * show the new values.
 */
package com.lanleria.android.ui.activity.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanleria.android.AppContext;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityMainBinding;
import com.lanleria.android.databinding.ActivityUserInfoBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.ui.activity.AuthenticationActivity;
import com.lanleria.android.ui.activity.MainActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The profile: photo, sex and age, nickname, phone and the real-name row, with the drawer of
 * MainActivity following through the events it subscribes to.
 */
public class UserInfoActivityTest extends AppTestBase {

    /**
     * Stands for the device's media store: lists the album picture, and answers the scan that
     * Android asks for when the camera is given a file to fill.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The file that query lists as the only album picture. A test must set it and write it
         * before the picker opens.
         */
        static File picture;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * Returns a one-row cursor over the requested columns that holds the picture's path. Every
         * query gets this same row, whatever its URI or selection.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(p);
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        /**
         * The other ContentProvider methods must exist: creation reports success, and insert,
         * delete and update change nothing.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Robolectric stands for the camera: taps the camera entry and fills the photo file. */
    private static void takePhoto(UserInfoActivity a) throws Exception {
        // btn_option1 of the photo dialog is the camera entry; the album test uses btn_option2.
        a.findViewById(R.id.rl_user_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_option1).performClick();
        IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The photo file must exist before the result is delivered, since a crop request follows
        // it.
        jpeg(output(camera.intent));
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    private static void jpeg(File file) throws Exception {
        // Creates missing folders for the cache or output path. A blank 60 by 60 bitmap compressed
        // at quality 90 gives a readable JPEG.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    private static File output(Intent intent) {
        // Camera and crop intents both carry their target as an EXTRA_OUTPUT Uri. Only its path is
        // used, so it must be a file Uri.
        return new File(((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    }

    /** Robolectric stands for the cropper: fills the crop output and hands it back; gives its path. */
    private static String crop(UserInfoActivity a) throws Exception {
        // Expects the crop to be the next result-request after a camera or album result, and fails
        // if another intent came first.
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        jpeg(output(crop.intent));
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The returned path is what the profile and the drawer are expected to show as the new
        // photo.
        return output(crop.intent).getPath();
    }

    /**
     * Only the latest toast counts, so tests reset toasts before waiting for text that was already
     * shown.
     */
    private static void toast(final String text) {
        waitFor(text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static ActivityMainBinding drawer(MainActivity main) {
        // Each binding is found through a view inside its layout: dl_main for the drawer and
        // rl_user_head for the profile.
        return DataBindingUtil.findBinding(main.findViewById(R.id.dl_main));
    }

    private static ActivityUserInfoBinding profile(UserInfoActivity a) {
        return DataBindingUtil.findBinding(a.findViewById(R.id.rl_user_head));
    }

    /**
     * Depth-first search that returns the first view of the given type whose text matches, or the
     * first of that type when text is null. When text is given, the type must be a TextView or a
     * subclass, or the cast fails.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the picker of the row, turns its first wheel to the index and confirms. */
    private static void pick(UserInfoActivity a, int row, int index) {
        a.findViewById(row).performClick();
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sets the first NumberPicker of the dialog directly, then the button labelled "确定"
        // confirms.
        find(panel, NumberPicker.class, null).setValue(index);
        find(panel, Button.class, "确定").performClick();
    }

    @Before
    public void mediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Test
    public void photoFromAlbumAndCameraIsUploadedSavedAndReachesDrawer() throws Exception {
        String phone = "13800000151";
        long id = logIn(phone).getId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The album picture lives in the activity's cache dir and is written before the picker
        // opens.
        MediaStoreProvider.picture = new File(a.getCacheDir(), "album.jpg");
        jpeg(MediaStoreProvider.picture);
        // The storage key the upload is expected under, built from the user id.
        String key = "user/photos/" + id + ".jpg";

        a.findViewById(R.id.rl_user_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_option2).performClick();
        IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        // Request code 2 marks the album request.
        assertEquals(2, album.requestCode);
        MultiImageSelectorActivity chooser = Robolectric.buildActivity(MultiImageSelectorActivity.class, album.intent).setup().get();
        ListView pictures = find(chooser.getWindow().getDecorView(), ListView.class, null);
        // Picks position 0, the single picture the provider lists, and passes the chooser's result
        // code and intent back to the profile as if the chooser had returned.
        pictures.performItemClick(null, 0, 0);
        shadowOf(a).receiveResult(album.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        String cropped = crop(a);
        toast("头像修改成功");
        assertNotNull(server.file(key));
        assertEquals(key, server.user(phone).get("photo").getAsString());
        assertEquals(cropped, profile(a).getUser().getHeadPic());
        assertEquals(cropped, drawer(main).getUser().getHeadPic());

        // Clears the stored file and the toasts, so the second pass's checks can only pass if the
        // camera photo is uploaded anew.
        server.putFile(key, null);
        ShadowToast.reset();
        takePhoto(a);
        cropped = crop(a);
        toast("头像修改成功");
        assertNotNull(server.file(key));
        assertEquals(cropped, drawer(main).getUser().getHeadPic());
        // After the camera pass, the stored user's photo also holds the local crop path.
        assertEquals(cropped, AppContext.me().getUserInfo().getPhoto());
    }

    @Test
    public void uploadWithBadTokenFailsAndSavesNothing() throws Exception {
        String phone = "13800000152";
        long id = logIn(phone).getId();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        takePhoto(a);
        // The crop's result is never delivered. Instead the file is filled and
        // getImageTokenOnSuccess is called directly with the made-up token "forged".
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        jpeg(output(crop.intent));
        ResponseDTO<String> token = new Gson().fromJson("{\"success\":true,\"data\":\"forged\"}",
                new TypeToken<ResponseDTO<String>>() { }.getType());
        a.getImageTokenOnSuccess(token);
        toast("上传失败");
        assertNull(server.file("user/photos/" + id + ".jpg"));
        // The server's photo field stays the empty string, so a failed upload changes nothing
        // there.
        assertEquals("", server.user(phone).get("photo").getAsString());
    }

    @Test
    public void sexAndAgeAreSavedAndSexReachesDrawer() {
        String phone = "13800000153";
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

        // Index 1 of the sex wheel is saved as 2, shown as "女", and switches the drawer to the
        // female icon.
        pick(a, R.id.rl_gender, 1);
        toast("修改性别成功");
        assertEquals(2, server.user(phone).get("sex").getAsInt());
        assertEquals("女", ((TextView) a.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals(R.drawable.ic_nav_female, shadowOf(drawer(main).ivUserSex.getDrawable()).getCreatedFromResId());

        // Index 1 of the age wheel gives "80后" on the server, on screen and in the stored user.
        pick(a, R.id.rl_age, 1);
        toast("修改年龄成功");
        assertEquals("80后", server.user(phone).get("age").getAsString());
        assertEquals("80后", ((TextView) a.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("80后", AppContext.me().getUserInfo().getAge());
    }

    @Test
    public void nicknameIsSavedShownAndEmptyOneRefused() {
        String phone = "13800000154";
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_user_name).performClick();
        assertEquals(UserNameActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // UserNameActivity is built directly rather than from the intent checked above.
        final UserNameActivity a = Robolectric.buildActivity(UserNameActivity.class).setup().get();
        TextView name = (TextView) a.findViewById(R.id.et_name);

        name.setText("");
        // The right header saves. An empty name is refused with a toast.
        a.findViewById(R.id.right_header).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        // a name the server refuses is neither shown nor kept, and the screen stays
        name.setText("小红");
        com.google.gson.JsonObject user = server.user(phone);
        // Removing the user makes the server answer with an error. The record is put back after
        // the answers have arrived, so the next save can succeed.
        server.records("users").remove(user);
        a.findViewById(R.id.right_header).performClick();
        waitForAnswers();
        server.records("users").add(user);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNotEquals("小红", AppContext.me().getUserInfo().getNickname());
        assertNotEquals("小红", drawer(main).tvUserName.getText().toString());

        name.setText("小蓝");
        a.findViewById(R.id.right_header).performClick();
        waitFor("finish", new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
        assertEquals("小蓝", server.user(phone).get("nickname").getAsString());
        // A successful save updates the profile row, the stored user and the drawer, not just the
        // server.
        assertEquals("小蓝", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("小蓝", AppContext.me().getUserInfo().getNickname());
        assertEquals("小蓝", drawer(main).tvUserName.getText().toString());
    }

    @Test
    public void phoneIsMaskedInListAndFullOnItsScreenAndIdRowOpensRealNameCheck() {
        logIn("13812345678");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The list masks the middle five digits, so 13812345678 shows as 138*****678.
        assertEquals("138*****678", ((TextView) info.findViewById(R.id.tv_phone_num)).getText().toString());
        info.findViewById(R.id.rl_phone).performClick();
        assertEquals(UserPhoneActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        UserPhoneActivity phone = Robolectric.buildActivity(UserPhoneActivity.class).setup().get();
        assertTrue(find(phone.getWindow().getDecorView(), TextView.class, "13812345678") != null);
        info.findViewById(R.id.rl_user_ID).performClick();
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
