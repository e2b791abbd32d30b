/*
 * Optional update prompt. Cancel dismisses it. Confirm removes a leftover file at the download
 * path, registers an install receiver for download-complete broadcasts, starts a system download
 * of the update, then dismisses. The receiver is created in initData, which must run before
 * confirm can be handled.
 */
package com.lanleria.android.ui.dialog;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.IntentFilter;
import android.view.View;

import com.lanleria.android.R;
import com.lanleria.android.databinding.DialogCancelBinding;
import com.lanleria.android.entity.UpdateRes;
import com.lanleria.android.ui.receiveer.InstallReceiver;
import com.lanleria.android.util.LanleRiaUtil;

import io.ganguo.library.ui.dialog.BaseDialog;

public class UpdateDialog extends BaseDialog implements View.OnClickListener {
    private DialogCancelBinding binding;
    private Activity activity;
    private UpdateRes updateRes;
    /**
     * 广播
     */
    private InstallReceiver doInstallReceiver ;

    private long downloadId = 0;

    public String save_path = "";

    public UpdateDialog(Activity activity, UpdateRes updateRes) {
        super(activity);
        this.activity = activity;
        this.updateRes = updateRes;
    }

    @Override
    public void beforeInitView() {
        binding = DialogCancelBinding.inflate(activity.getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvComfirm.setOnClickListener(this);
    }


    @Override
    public void initData() {
        this.doInstallReceiver = new InstallReceiver();
        binding.tvMessage.setText("有新的更新，是否下载更新？");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_comfirm:
                // The download and receiver live on after dismissal because the receiver is
                // registered on the activity, not the dialog.
                doUpdate(updateRes);
                dismiss();
                break;
        }
    }

    /**
     * 升级
     * @param updateRes
     */
    private void doUpdate(UpdateRes updateRes) {
        // Removes any earlier file at the download path before a new download begins.
        LanleRiaUtil.deleteFileIfExists(LanleRiaUtil.getPath());
        // Registered before the download starts, so the completion broadcast can't arrive before
        // anyone listens for it.
        activity.registerReceiver(doInstallReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        LanleRiaUtil.invokeDownloadManager(activity, updateRes);
    }
}
