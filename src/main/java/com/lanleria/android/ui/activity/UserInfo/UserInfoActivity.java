/*
 * Shows the signed-in user's profile and lets the user change the photo, gender and age. On load,
 * values are copied from the cached UserInfo in AppContext into a bound User model, with the phone
 * and ID card partly masked. Each change sends a signed map through LoginService.EditUserInfo; on
 * success it updates both the bound model and the cached UserInfo. A new photo goes through
 * capture or album choice, crop, an upload-token request, the upload and then the profile call,
 * and the file field carries the image from one step to the next.
 */
package com.lanleria.android.ui.activity.UserInfo;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityUserInfoBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.User;
import com.lanleria.android.entity.UserInfo;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.LoginService;
import com.lanleria.android.ui.activity.AuthenticationActivity;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.dialog.EditHeadDialog;
import com.lanleria.android.ui.event.setNickNameEvent;
import com.lanleria.android.ui.event.setUserPhotoEvent;
import com.lanleria.android.ui.event.setUserSexEvent;
import com.lanleria.android.ui.listener.GetUpLoadImageTokenListener;
import com.lanleria.android.ui.model.HeaderModel;
import com.lanleria.android.util.LanleRiaUtil;
import com.lanleria.android.util.PhotoUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.squareup.otto.Subscribe;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.core.event.EventHub;
import io.ganguo.library.util.Files;
import io.ganguo.library.util.Strings;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit.Call;

public class UserInfoActivity extends BaseActivityBinding implements View.OnClickListener, GetUpLoadImageTokenListener {
    private Logger logger = LoggerFactory.getLogger(UserInfoActivity.class);
    private ActivityUserInfoBinding binding;
    /**
     * Both pickers are built on the first tap of their row and then reused.
     */
    private OptionsPickerView pvSexOptions,pvAgeOptions;
    private HeaderModel header;
    private EditHeadDialog editHeadDialog;
    /**
     * Passed to the album chooser; the chosen paths come back in the result intent, not through
     * this list.
     */
    private ArrayList<String> imagePathList =new ArrayList<>();
    /**
     * Holds the image between steps: the camera target, then the resaved temp file, then the crop
     * output that is uploaded and finally shown as the avatar.
     */
    private File file;
    private User user;
    /**
     * One request map shared by every edit call, which clears it before filling it, so no key from
     * an earlier edit is sent.
     */
    private HashMap<String,String> apiBody =new HashMap<>();
    /**
     * Filled once when the matching picker is built; the picker's selected index reads back into
     * these lists.
     */
    private ArrayList<String> optionsAge = new ArrayList<>();
    private ArrayList<String> optionsGender = new ArrayList<>();
    /**
     * Set to false after a successful upload, when headPic is switched to a local file path, and
     * passed with that path to zoomImg.
     */
    private boolean isUrl =true;//头像是否为网络地址

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        setHeader();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.rlAge.setOnClickListener(this);
        binding.rlGender.setOnClickListener(this);
        binding.rlPhone.setOnClickListener(this);
        binding.rlUserHead.setOnClickListener(this);
        binding.rlUserID.setOnClickListener(this);
        binding.rlUserName.setOnClickListener(this);
        binding.civHeadPortraits.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the real name and masked ID card from the cache, so values changed on other
        // screens, such as authentication, show on return. It needs user to be built by
        // setUserInfo already.
        UserInfo userInfo = AppContext.me().getUserInfo();
        user.setUserName(userInfo.getName());
        user.setUserID(getIdCard(userInfo.getIdCard()));
        binding.setUser(user);
    }

    private void setHeader() {
        header = new HeaderModel(this);
        header.setMidTitle("个人信息");
        header.setRightTitle("");
        header.setMidIcon(0);
        header.setRightBackground(0);
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    private void setUserInfo() {
        UserInfo userInfo = AppContext.me().getUserInfo();
        user = new User();
        // Missing text fields become "" rather than null, so the binding never gets null.
        user.setHeadPic(Strings.isEmpty(userInfo.getPhoto())?"":userInfo.getPhoto());
        user.setUserNickName(Strings.isEmpty(userInfo.getNickname())?"":userInfo.getNickname());
        user.setUserName(Strings.isEmpty(userInfo.getName())?"":userInfo.getName());
        user.setUserPhone(getPhone(userInfo));
        // A sex code of 1 shows 男 and any other code shows 女, the same 1/2 coding that
        // editUserGender sends.
        user.setUserSex(userInfo.getSex()==1?"男":"女");
        user.setUserAge(Strings.isEmpty(userInfo.getAge())?"":userInfo.getAge());
        user.setUserID(getIdCard(userInfo.getIdCard()));
        binding.setUser(user);
    }
    /**
     * 隐藏手机号第4到第8位
     */
    private String getPhone(UserInfo userInfo) {
        // Five characters at indexes 3 to 7 become stars, e.g. 13812345678 gives 138*****678.
        // StringBuilder.replace cuts the end back to the length, but throws if the mobile has
        // fewer than 3 characters.
        StringBuilder sb = new StringBuilder(userInfo.getMobile());
        sb.replace(3, 8, "*****");
        return sb.toString();
    }
    /**
     * 隐藏身份证第5到第14位
     */
    private String getIdCard(String idCard) {
        // Ten characters at indexes 4 to 13 become six stars, so the result is four characters
        // shorter: an 18-character ABCDEFGHIJKLMNOPQR gives ABCD******OPQR. An empty or null ID
        // gives "".
        return Strings.isEmpty(idCard)?"":new StringBuilder(idCard).replace(4,14,"******").toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.civ_head_portraits:
                // isUrl tells zoomImg whether headPic is a remote address or a local path.
                LanleRiaUtil.zoomImg(this,user.getHeadPic(),isUrl);
                break;
            case R.id.rl_user_head:
                showEditHeadDialog();
                break;
            case R.id.rl_user_name:
                startActivity(new Intent(this, UserNameActivity.class));
                break;
            case R.id.rl_gender:
                // setGender only builds the picker the first time, so pvSexOptions is never null
                // when show runs.
                setGender();
                pvSexOptions.show();
                break;
            case R.id.rl_age:
                setAge();
                pvAgeOptions.show();
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this, UserPhoneActivity.class));
                break;
            case R.id.rl_user_ID:
                startActivity(new Intent(this, AuthenticationActivity.class));
                break;
        }
    }

    private void showEditHeadDialog() {
        editHeadDialog = new EditHeadDialog(this, new EditHeadDialog.OnClickListener() {
            @Override
            public void onClick1() {
                // The returned file is kept so the REQUEST_TAKE_PHOTO result can read the captured
                // image.
                file = PhotoUtil.takePhoto(UserInfoActivity.this);
                editHeadDialog.dismiss();
            }

            @Override
            public void onClick2() {
                // The selection returns through REQUEST_MODE_ALBUM and is handled in
                // getAlbumImage.
                LanleRiaUtil.choosePicture(UserInfoActivity.this, "1", com.lanleria.android.bean.Constants.MODE_SINGLE, imagePathList);
                editHeadDialog.dismiss();
            }
        });
        editHeadDialog.show();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled camera, crop or album leaves file as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PhotoUtil.REQUEST_TAKE_PHOTO:
                    if (data == null && resultCode != Activity.RESULT_OK) {
                        return;
                    }

                    // The capture is decoded, saved to a temp file and sent to crop with 720.
                    // cropPhoto's returned file replaces file, and REQUEST_CROP_PHOTO later
                    // uploads it.
                    Bitmap bitmap = PhotoUtil.getRegularBitmap(file.getAbsolutePath());
                    file = PhotoUtil.seveBitmapFile(bitmap, PhotoUtil.getTempFile());  //保存图片
                    file = PhotoUtil.cropPhoto(UserInfoActivity.this, Uri.parse("file:///" + file.getPath()), 720);
                    break;
                case PhotoUtil.REQUEST_CROP_PHOTO:
                    // The upload starts only if the crop output exists. The loading shown here is
                    // hidden when the upload fails or in editUserPhoto's onFinish.
                    if (file != null && file.exists()) {
                        LoadingHelper.showMaterLoading(this, "正在上传...");
                        // The token arrives in getImageTokenOnSuccess through the listener
                        // interface.
                        LanleRiaUtil.getUpLoadImageToken(this, this);
                    }
                    break;
                case com.lanleria.android.bean.Constants.REQUEST_MODE_ALBUM:
                    if (resultCode == Activity.RESULT_OK)
                        getAlbumImage(data);
                    break;
            }
        }

    }
    private void getAlbumImage(Intent data) {
        // Each existing path is shrunk, resaved and sent to crop. file is overwritten on each
        // pass, so only the last crop remains. A path that does not exist only shows a toast.
        ArrayList<String> mSelectPath= data.getStringArrayListExtra("select_result");
        for (int i = 0; i < mSelectPath.size(); i++) {
            if (Files.checkFileExists(mSelectPath.get(i)))
            {
                Bitmap mBitmap = PhotoUtil.getSmallBitmap(mSelectPath.get(i));
                file = PhotoUtil.seveBitmapFile(mBitmap, PhotoUtil.getTempFile());  //保存图片
                file = PhotoUtil.cropPhoto(UserInfoActivity.this, Uri.parse("file:///" + file.getPath()), 720);
            }else{
                ToastHelper.showMessage(this, getResources().getString(R.string.not_choose_photo));
            }
        }
    }


    /**
     * Otto subscriber for the nickname that UserNameActivity posts after the server accepts it; it
     * updates the bound model and the cached UserInfo.
     */
    @Subscribe
    public void onSetNickNameEvent(setNickNameEvent event){
        user.setUserNickName(event.getNickname());
        UserInfo userInfo = AppContext.me().getUserInfo();
        userInfo.setNickname(event.getNickname());
        AppContext.me().setUser(userInfo);
        binding.setUser(user);
    }



    @Override
    public void getImageTokenOnSuccess(ResponseDTO<String> dto) {
        // The upload uses a generated name; the key it returns is appended to QINIU_BASE_URL to
        // form photoUrl.
        String filename = LanleRiaUtil.getImageFileName();
        LanleRiaUtil.upLoadImage(file, filename, dto, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    isUrl=false;
                    String photoUrl = com.lanleria.android.bean.Constants.QINIU_BASE_URL + key;
                    editUserPhoto(photoUrl);
                } else {
                    ToastHelper.showMessage(UserInfoActivity.this, "上传失败");
                    LoadingHelper.hideMaterLoading();
                }
            }
        });
    }

    private void editUserPhoto(String photoUrl) {
        // photoUrl is only checked for emptiness. The body sends the userId and a photo path built
        // from the user id, and the cached photo is set only if it was empty before. The shown
        // avatar switches to the local cropped file, and setUserPhotoEvent is posted with its
        // absolute path.
        apiBody.clear();
        if (Strings.isEmpty(photoUrl)) {
            ToastHelper.showMessage(this, "上传url为空");
        }
        else {
            apiBody.put("userId", String.valueOf(AppContext.me().getUserInfo().getId()));
            apiBody.put("photo", "user/photos/"+AppContext.me().getUserInfo().getId()+".jpg");
            LoginService loginService = API.of(LoginService.class);
            Call<ResponseDTO<String>> call = loginService.EditUserInfo(HttpMd5Encrypt.encryptyMap(apiBody));
            call.enqueue(new HttpCallback<ResponseDTO<String>>() {

                @Override
                public void onSuccess(ResponseDTO<String> data) {
                    UserInfo userInfo = AppContext.me().getUserInfo();
                    if (Strings.isEmpty(userInfo.getPhoto())) {
                        userInfo.setPhoto("user/photos/"+AppContext.me().getUserInfo().getId()+".jpg");
                        AppContext.me().setUser(userInfo);
                    }
                    logger.e("filepath:  "+ file.getPath());
                    user.setHeadPic(file.getPath());
                    binding.setUser(user);
                    if (file == null){
                        EventHub.post(new setUserPhotoEvent(userInfo.getPhoto()));
                    }
                    EventHub.post(new setUserPhotoEvent(file.getAbsolutePath()));
                    ToastHelper.showMessage(UserInfoActivity.this,"头像修改成功");
                }

                @Override
                public void onFailed(String message) {
                    ToastHelper.showMessage(UserInfoActivity.this, message);
                }

                @Override
                public void onFinish() {
                    // Hides the loading started in onActivityResult, whether the call succeeded or
                    // failed.
                    LoadingHelper.hideMaterLoading();
                }
            });
        }
    }

    /**
     * 设置性别
     */
    private void setGender() {
        // The gender list is filled only inside this block, so repeated taps never add duplicate
        // options.
        if(pvSexOptions == null) {
            pvSexOptions = new OptionsPickerView(this);

            optionsGender.add("男");
            optionsGender.add("女");
            pvSexOptions.setPicker(optionsGender);
            // Opens on the first entry, 男, and the wheel does not wrap around.
            pvSexOptions.setSelectOptions(0);
            pvSexOptions.setCyclic(false);
            pvSexOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    String tx = optionsGender.get(options1);
                    binding.tvGender.setText(tx);
                    // The label is set right away; the index is mapped to a sex code, so index 0
                    // sends 1 and index 1 sends 2. If the request fails, only a toast is shown.
                    editUserGender(options1);

                }
            });
        }
    }

    /**
     * 设置年龄
     */
    private void setAge() {
        if(pvAgeOptions == null) {
            pvAgeOptions = new OptionsPickerView(this);
            optionsAge.add("70后");
            optionsAge.add("80后");
            optionsAge.add("90后");
            optionsAge.add("00后");
            pvAgeOptions.setPicker(optionsAge);
            // Opens on index 2, 90后.
            pvAgeOptions.setSelectOptions(2);
            pvAgeOptions.setCyclic(false);
            pvAgeOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    String tx = optionsAge.get(options1);
                    binding.tvAge.setText(tx);
                    // The label text itself, such as 80后, is sent as the age value.
                    editUserAge(tx);


                }
            });
        }
    }

    /**
     * 提交性别修改数据
     *
     */
    private void editUserGender(final int gender){
        apiBody.clear();
        apiBody.put("userId", String.valueOf(AppContext.me().getUserInfo().getId()));
        // The picker index is shifted to the 1/2 sex code: index 1 sends "2", which then shows as
        // 女.
        apiBody.put("sex","" + (gender+1));
        LoginService loginService = API.of(LoginService.class);
        Call<ResponseDTO<String>> call = loginService.EditUserInfo(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<String>>() {
            @Override
            public void onSuccess(ResponseDTO<String> data) {
                UserInfo userInfo = AppContext.me().getUserInfo();
                user.setUserSex(gender+1==1?"男":"女");
                binding.setUser(user);
                userInfo.setSex(gender+1);
                AppContext.me().setUser(userInfo);
                // Other screens get the coded value, 1 or 2, not the label.
                EventHub.post(new setUserSexEvent(gender+1));
                ToastHelper.showMessage(UserInfoActivity.this,"修改性别成功");
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(UserInfoActivity.this,message);
            }

            @Override
            public void onFinish() {

            }
        });

    }
    /**
     * 提交年龄修改数据
     *
     */
    private void editUserAge(final String age) {
        apiBody.clear();
        // The picker labels are never empty, so calls from setAge always reach the request branch.
        if (Strings.isEmpty(age)) {
            ToastHelper.showMessage(this, "上传url为空");
        }
        else {
            apiBody.put("userId", String.valueOf(AppContext.me().getUserInfo().getId()));
            apiBody.put("age", age);
            LoginService loginService = API.of(LoginService.class);
            Call<ResponseDTO<String>> call = loginService.EditUserInfo(HttpMd5Encrypt.encryptyMap(apiBody));
            call.enqueue(new HttpCallback<ResponseDTO<String>>() {
                @Override
                public void onSuccess(ResponseDTO<String> data) {
                    UserInfo userInfo = AppContext.me().getUserInfo();
                    user.setUserAge(age);
                    binding.setUser(user);
                    // The cache is updated only after the server accepts the change, so it matches
                    // what was saved.
                    userInfo.setAge(age);
                    AppContext.me().setUser(userInfo);
                    ToastHelper.showMessage(UserInfoActivity.this,"修改年龄成功");
                }

                @Override
                public void onFailed(String message) {
                    ToastHelper.showMessage(UserInfoActivity.this,message);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }
}
