/*
 * Collects feedback as free text plus optional tags and posts it. initData loads the tag list from
 * FeedBackService and adds one toggleable TextView per tag to flTags. Each tap keeps the view's
 * selected state and the matching FeedBackTags entry in step. On submit, getTags joins the ids of
 * the selected entries, and sendFeedBack posts them with the user id and any typed text. The
 * screen closes on success. A text watcher keeps a remaining-character counter in step with the
 * 100-character limit on the input.
 */
package com.lanleria.android.ui.activity.UserInfo;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivitySuggestionBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.FeedBackTags;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.FeedBackService;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.Strings;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.HashMap;
import java.util.List;

import retrofit.Call;

public class SuggestionActivity extends BaseActivityBinding implements View.OnClickListener {

    private ActivitySuggestionBinding binding;
    private Logger logger = LoggerFactory.getLogger(SuggestionActivity.class);
    private HeaderModel header;
    /**
     * Filled by initTags. Each entry's selected flag is what getTags reads; the tag TextViews only
     * mirror it visually.
     */
    private List<FeedBackTags> tags;
    private HashMap<String, String> apiBody = new HashMap<>();


    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggestion);
        setHeader();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.btnSubmit.setOnClickListener(this);
        binding.etContent.addTextChangedListener(textWatcher);
        // Caps input at 100 characters, the same number afterTextChanged subtracts from, so the
        // counter stays between 0 and 100.
        binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
    }

    @Override
    public void initData() {
        initTags();
    }

    private void setHeader() {
        header = new HeaderModel(this);
        header.setMidTitle("反馈建议");
        header.setRightTitle("");
        header.setMidIcon(0);
        header.setRightBackground(0);
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                sendFeedBack();
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the characters left. With 30 typed, 100 - 30 = 70 and the counter reads "70".
            // Appending the empty string turns the int into text.
            binding.tvContentCount.setText(100 - s.length() + "");
            // updateBtnState reads the counter view, not etContent.
            updateBtnState();
        }
    };

    /**
     * No loading indicator is shown here and onFinish does nothing. On failure only a toast
     * appears, tags stays null and no tag views are added.
     */
    private void initTags() {
        FeedBackService service = API.of(FeedBackService.class);
        Call<ResponseDTO<List<FeedBackTags>>> call = service.getFeedBackTags();
        call.enqueue(new HttpCallback<ResponseDTO<List<FeedBackTags>>>() {
            @Override
            public void onSuccess(ResponseDTO<List<FeedBackTags>> data) {
                tags = data.getData();

                for (int i = 0; i < data.getData().size(); i++) {

                    final TextView textView = new TextView(SuggestionActivity.this);
                    textView.setText(data.getData().get(i).getContent());
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView.setTextColor(getResources().getColor(R.color.font_grey));
                    textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_suggestion));
                    textView.setTextSize(14);
                    // Only the left padding comes from a dimension resource. Top, right and bottom
                    // are raw pixel values, since setPadding takes pixels.
                    textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_33), 10, 22, 10);
                    // The loop index is captured in a final copy, so each click handler updates
                    // the tag at the same list position as its own view.
                    final int finalI = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the selection. Selecting switches the text to white, and
                            // unselecting restores grey. The entity flag is flipped alongside the
                            // view so getTags sees the change.
                            if (textView.isSelected()) {
                                textView.setSelected(false);
                                textView.setTextColor(getResources().getColor(R.color.font_grey));
                                tags.get(finalI).setSelected(false);
                            } else {
                                textView.setSelected(true);
                                textView.setTextColor(getResources().getColor(R.color.font_white));
                                tags.get(finalI).setSelected(true);
                            }
                        }
                    });
                    binding.flTags.addView(textView);
                }

                // Spacing on flTags is set after the loop, once all tag views have been added.
                binding.flTags.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.dp_12));
                binding.flTags.setVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.dp_10));
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(SuggestionActivity.this, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void sendFeedBack() {
        // Submits when at least one tag is selected or the text is non-empty. With neither, the
        // tap does nothing and no message is shown.
        if (!Strings.isEmpty(getTags()) || !Strings.isEmpty(binding.etContent.getText().toString())) {
            LoadingHelper.showMaterLoading(this, "提交反馈信息中...");

            apiBody.clear();
            apiBody.put("userId", String.valueOf(AppContext.me().getUserInfo().getId()));
            // content is sent only when something was typed. labels is always sent, and is an
            // empty string when no tag is chosen.
            if (Strings.isNotEmpty(binding.etContent.getText().toString()))
                apiBody.put("content", binding.etContent.getText().toString());
            apiBody.put("labels", getTags());
            FeedBackService service = API.of(FeedBackService.class);
            Call<ResponseDTO<FeedBackTags>> call = service.sendFeedBack(HttpMd5Encrypt.encryptyMap(apiBody));
            call.enqueue(new HttpCallback<ResponseDTO<FeedBackTags>>() {
                @Override
                public void onSuccess(ResponseDTO<FeedBackTags> data) {
                    ToastHelper.showMessage(SuggestionActivity.this, "反馈信息提交成功");
                    // Success closes the screen. On failure the screen stays open with a toast,
                    // and onFinish hides the loading indicator shown above.
                    finish();
                }

                @Override
                public void onFailed(String message) {
                    ToastHelper.showMessage(SuggestionActivity.this, message);
                }

                @Override
                public void onFinish() {
                    LoadingHelper.hideMaterLoading();
                }
            });
        }
    }

    /**
     * Joins the ids of selected tags with commas, in list order rather than tap order. For
     * example, with entries 3, 5 and 7 where 3 and 7 are selected, the result is "3,7". With none
     * selected it is empty.
     */
    private String getTags() {
        String tagsStr = "";
        // tags stay unset when loading them failed
        if (tags == null)
            return tagsStr;
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).isSelected()) {
                if (Strings.isEmpty(tagsStr))
                    tagsStr = tagsStr + tags.get(i).getId();
                else
                    tagsStr = tagsStr + "," + tags.get(i).getId();
            }
        }
        return tagsStr;
    }

    private void updateBtnState() {
        String msg = binding.tvContentCount.getText().toString().trim();
        if (!Strings.isEmpty(msg)) {
            binding.btnSubmit.setSelected(true);
            binding.btnSubmit.setEnabled(true);
        } else {
            binding.btnSubmit.setSelected(false);
            binding.btnSubmit.setEnabled(false);
        }
    }
}
