/*
 * Static helpers shared by the app's screens: launching the image picker and image viewer, getting
 * an upload token and uploading a photo, formatting masked numbers, prices, URLs and durations,
 * and the self-update flow. The update steps must run in order. invokeDownloadManager enqueues the
 * APK and saves its download id under "download_id"; a receiver matches the finished download
 * against that id; then install verifies the file at getPath and its signature before opening the
 * system installer. Uploading likewise needs a token from getUpLoadImageToken before upLoadImage
 * can use it.
 */
package com.lanleria.android.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.lanleria.android.AppContext;
import com.lanleria.android.bean.Constants;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.ChoosePicture;
import com.lanleria.android.entity.UpdateRes;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.LoginService;
import com.lanleria.android.ui.activity.ZoomImgActivity;
import com.lanleria.android.ui.listener.GetUpLoadImageTokenListener;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.ganguo.library.Config;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.Strings;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import retrofit.Call;

public class LanleRiaUtil {
    private static Logger logger = LoggerFactory.getLogger(LanleRiaUtil.class);

    /**
     * Shared static field, replaced with a new UploadManager on every upLoadImage call.
     */
    private static UploadManager uploadManager;

    public static void choosePicture(Activity context, ChoosePicture choosePictureInfo){

        // Defaults to 9 selectable images. A non-empty requestNum must be numeric, because
        // Integer.valueOf throws NumberFormatException otherwise.
        int maxNum = 9;
        if (!Strings.isEmpty(choosePictureInfo.getRequestNum())) {
            maxNum = Integer.valueOf(choosePictureInfo.getRequestNum());
        }
        // 图片选择
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", choosePictureInfo.isShowCamera());
        intent.putExtra("max_select_count", maxNum);
        // 选择模式
        intent.putExtra("select_count_mode", choosePictureInfo.getSelectedMode());
        // Preselected paths are passed only when the list is non-empty, so the picker opens with
        // nothing selected otherwise.
        if (choosePictureInfo.getImagePathList() != null && choosePictureInfo.getImagePathList().size() > 0) {
            intent.putExtra("default_list", choosePictureInfo.getImagePathList());
        }
        // The picker's result comes back to the calling activity's onActivityResult with this
        // request code.
        context.startActivityForResult(intent, choosePictureInfo.getRequestCode());
    }

    /**
     * Convenience overload that hides the camera entry and always uses
     * Constants.REQUEST_MODE_ALBUM as the request code.
     */
    public static void choosePicture(Activity activity, String pictureNumber, int mode, ArrayList<String> imageList){
        ChoosePicture choosePicture = new ChoosePicture();
        choosePicture.setSelectedMode(mode);
        choosePicture.setRequestNum(pictureNumber);
        choosePicture.setImagePathList(imageList);
        choosePicture.setRequestCode(Constants.REQUEST_MODE_ALBUM);
        choosePicture.setShowCamera(false);
        LanleRiaUtil.choosePicture(activity,choosePicture);
    }
    
    /** 
     * 字符串转换unicode 
     */  
    public static String toAscii(String string) {  
        // Joins the numeric char codes with commas. For example, "ab" becomes "97,98", and an
        // empty string gives "" because the loop never runs.
        StringBuffer sbu = new StringBuffer();
        char[] chars = string.toCharArray(); // 取出字符数组
        for (int i = 0; i < chars.length; i++) {
            if (i != chars.length - 1) {  
                sbu.append((int)chars[i]+","); 
            } else {  
                sbu.append((int)chars[i]);
            }  
        }

        Log.e("dev:test; ", sbu.toString());
        return sbu.toString();  
    }  

    /**
     * Joins type and num with two spaces, for example "ID" and "123" give "ID  123". An empty or
     * null num gives "".
     */
    public static String checkKIdentifyData(String type, String num) {
        String data = "";
        if (Strings.isNotEmpty(num)) {
            data = type + "  " + num;
        }
        return data;
    }

    /**
     * Keeps the first four and last four characters and puts "******" in place of the middle.
     */
    public static String transformNum(String num) {
        String sub = "";
        if (num != null) {
            logger.d(num);
            StringBuilder sb = new StringBuilder(num);
            // For example, "ABCDEFGHIJ" (length 10) becomes "ABCD******GHIJ". At length 8, start
            // equals end, so the stars are inserted and nothing is removed. Below length 8, start
            // is greater than end and StringBuilder.replace throws.
            sb.replace(4, sb.length()-4, "******");
            sub = sb.toString();
        }
        return sub;
    }

    /**
     * Asynchronous call. On success the listener receives the DTO whose data is later passed to
     * upLoadImage as the token; on failure only a toast appears and the listener is never called.
     * Requires a logged-in user, since the key uses the current user's id.
     */
    public static void getUpLoadImageToken(final Activity activity,final GetUpLoadImageTokenListener loadImageTokenListener ){
        HashMap<String, String> apiBody = new HashMap<String, String>();
        // Must match getImageFileName, because the token is requested for this exact object key.
        apiBody.put("key", "user/photos/" + AppContext.me().getUserInfo().getId() + ".jpg");
        LoginService service = API.of(LoginService.class);
        Call<ResponseDTO<String>> call = service.getUploadToken(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<String>>() {
            @Override
            public void onSuccess(ResponseDTO<String> data) {
                loadImageTokenListener.getImageTokenOnSuccess(data);
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(activity, message);
            }

            @Override
            public void onFinish() {

            }
        });

    }
  /*
   图片名字
    */
    public static String getImageFileName(){
        String filename = "user/photos/"+ AppContext.me().getUserInfo().getId()+".jpg";
        return filename;
    }

    /**
     * dto.getData() is used as the upload token, so pass the DTO delivered by getUpLoadImageToken.
     * A null dto shows a toast and nothing is uploaded.
     */
    public static void upLoadImage(File file,String fileName,ResponseDTO<String> dto,UpCompletionHandler upCompletionHandler){
        uploadManager = new UploadManager();
        if (dto!=null) {
            uploadManager.put(file, fileName, dto.getData(), upCompletionHandler, null);
        }else {
            ToastHelper.showMessage(AppContext.me().getBaseContext(), "图片上传失败");
        }
    }
    
    /**
     * Appends the current time in milliseconds to bypass caches. For example, "a?x=1" becomes
     * "a?x=1&&timestamp=<ms>" and "a" becomes "a?timestamp=<ms>".
     */
    public static String addTimeStamp(String url) {
        if (url.indexOf("?") > -1) {
            url = url + "&&timestamp="
                    + Calendar.getInstance().getTimeInMillis();
        } else {
            url = url + "?timestamp="
                    + Calendar.getInstance().getTimeInMillis();
        }
        return url;
    }

    /**
     * Type 0 parses date and time, and type 1 parses date only. Any other type, or text that does
     * not parse, returns null; a parse failure is only logged.
     */
    public static Date convertDate(String dateStr, int type) {
        Date date = null;
        switch (type) {
            case 0:
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    date = sdf.parse(dateStr);
                } catch (ParseException e) {
                    logger.e(e.getMessage());
                }
                break;
            case 1:
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyy-MM-dd");
                    date = sdf.parse(dateStr);
                } catch (ParseException e) {
                    logger.e(e.getMessage());
                }
                break;

            default:
                break;
        }
        return date;
    }

    public static int formatInt(int data) {
        return data;
    }

    /**
     * Splits a number of seconds into {hours, minutes, seconds}. For example, 3725 gives temp 3725
     * % 3600 = 125, so the result is {1, 2, 5}; 59 gives {0, 0, 59}, and 0 gives {0, 0, 0}.
     */
    public static int[] calTime(int interval) {
        int[] result = { 0, 0, 0 };
        int temp;
        temp = interval % (60 * 60);
        if (interval >= 60 * 60) {
            result[0] = interval / (60 * 60);
            if (temp >= 60) {
                result[1] = temp / 60;
                if (temp % 60 != 0) {
                    result[2] = temp % 60;
                }
            } else {
                result[1] = 0;
                result[2] = temp;
            }
        } else {
            result[0] = 0;
            if (interval >= 60) {
                result[1] = interval / 60;
                if (interval % 60 != 0) {
                    result[2] = interval % 60;
                }
            } else {
                result[1] = 0;
                result[2] = interval;
            }
        }
        return result;
    }

    /**
     * The viewer reads the path from the "url" extra for a remote image and from the "uri" extra
     * otherwise.
     */
    public static void zoomImg(Context context, String path, boolean isUrl) {
        Intent intent = new Intent(context, ZoomImgActivity.class);
        if (isUrl) {
            intent.putExtra("url", path);
        } else {
            intent.putExtra("uri", path);
        }

        context.startActivity(intent);

    }

    /**
     * Status 13 shows the late fee instead of the rent. For example, status 13, rent 20.0 and fee
     * 5.5 give "￥5.5"; doubles print with a decimal point, such as "￥20.0".
     */
    public static String displayPrice(int status, double luggageRent, double latefee) {
        String text = null;
        if (status == 13) {
            text = "￥"+latefee;
        } else{
            text = "￥"+luggageRent;
        }
        return text;
    }
    /**
     * Status 13 switches both the label and the amount to the supplementary-fee total; every other
     * status shows the payable total.
     */
    public static String displayTotalPrice(int status, double totalPrice, double actual_total_price) {
        String text = null;
        if (status == 13) {
            text = "补费总额："+"￥"+actual_total_price;
        } else{
            text = "应付总额："+"￥"+totalPrice;
        }
        return text;
    }

    //安装应用
    public static void install(Context context, String path) {

        Log.e("install: ",path);
        Intent i = new Intent();
        File file = new File(path);
        // Silently does nothing unless the path is an existing, non-empty regular file.
        if (file != null && file.length() > 0 && file.exists() && file.isFile()) {
            // Refuses any archive whose package name or signatures differ from the running app's.
            if (!hasSameSignature(context, path)) {
                logger.e("install: package does not match this application's signature");
                return;
            }
            i.setAction(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.parse("file://" + path),
                    "application/vnd.android.package-archive");
            // NEW_TASK is required because callers include broadcast receivers, whose context is
            // not an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(i);
        }
    }

    /**
     * The archive must declare this app's package name and carry at least one signature.
     * Arrays.equals then compares the installed signatures with the archive's element by element
     * and in order, so a different count or order counts as a mismatch.
     */
    private static boolean hasSameSignature(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || !context.getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取外部公共目录的路径
     *
     * @param name 目录名称
     * @return 文件路径
     */
    public static String getPublicDirectoryPath(String name) {
        File folder = Environment
                .getExternalStoragePublicDirectory(name);
        return folder.getAbsolutePath();
    }

    /**
     * 获取文件路径
     */
    public static String getPath() {
        // Must resolve to the same place as the destination set in invokeDownloadManager (public
        // directory "Lanleria", file "Lanleria.apk"), because the receivers install from this
        // path.
        String save_path = "";
        String dir = LanleRiaUtil.getPublicDirectoryPath("Lanleria");
        save_path = dir + "/Lanleria.apk";
        return save_path;
    }

    public static void invokeDownloadManager(Activity activity, UpdateRes updateRes) {

        //用于成功下载之后安装
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        String apkUrl = updateRes.getUrl();
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(apkUrl));
        request.allowScanningByMediaScanner();
        request.setTitle("Lanleria.apk");
        request.setDescription("你去看世界，行李我来帮:");
        // Writes to the path returned by getPath; keep the two in step.
        request.setDestinationInExternalPublicDir("Lanleria","Lanleria.apk");
        // The saved id is what the receivers compare against EXTRA_DOWNLOAD_ID in the completion
        // broadcast. A newer download overwrites it, so only the latest download triggers
        // installation.
        long id = downloadManager.enqueue(request);
        // 保存id
        Config.putLong("download_id", id);
    }

    /**
     * 删除文件
     */
    public static void deleteFileIfExists(String path) {
        File f = new File(path);
        if (f.exists()) {
            // The boolean result of delete is ignored, so a failed deletion goes unreported.
            f.delete();
        }
    }

    public static String judge(String remark) {
        // Normalises null or empty remarks to "" so callers can display the result directly.
        if (remark == null || Strings.isEmpty(remark)){
            remark = "";
        }
        return remark;
    }
}
