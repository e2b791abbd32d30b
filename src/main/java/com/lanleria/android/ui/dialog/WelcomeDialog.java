/*
 * Welcome shown to new users. It fills the title with the user's masked mobile number and clears
 * the new-user flag from stored config. On confirm it asks the main screen to check for updates
 * before closing.
 */
package com.lanleria.android.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.bean.Constants;
import com.lanleria.android.databinding.DialogWelcomeBinding;
import com.lanleria.android.entity.UserInfo;
import com.lanleria.android.ui.activity.MainActivity;

import io.ganguo.library.Config;
import io.ganguo.library.ui.dialog.BaseDialog;

public class WelcomeDialog extends BaseDialog implements View.OnClickListener {
    private DialogWelcomeBinding binding;
    private Activity activity;

    public WelcomeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void beforeInitView() {
        binding = DialogWelcomeBinding.inflate(activity.getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.tvComfirm.setOnClickListener(this);
    }


    @Override
    public void initData() {
        binding.tvTitle.setText(String.format(activity.getResources().getString(R.string.welcome_title), getPhone(AppContext.me().getUserInfo())));
        // The new-user flag is cleared as soon as the data is bound, not when confirm is tapped.
        Config.remove(Constants.IS_NEW_USER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_comfirm:
                ((MainActivity) activity).checkUpdate();
                dismiss();
                break;
        }
    }

    private String getPhone(UserInfo userInfo) {
        // Masks indices 5 to 8: 13812345678 becomes 13812****78. A number shorter than 9
        // characters has its tail from index 5 replaced, and one shorter than 5 throws.
        StringBuilder sb = new StringBuilder(userInfo.getMobile()) ;
        sb.replace(5, 9, "****");
        return sb.toString();
    }
}
