/*
 * Shows the page whose address comes in the "webview_url" extra, with a header whose title follows
 * the page title and a progress bar. On each page start a background thread pushes a simulated
 * progress from 0 to 15, one step every 50 ms, posting each value to the bar on the main thread.
 * Above 15 the WebChromeClient's real progress takes over. The bar is hidden when the page
 * finishes, and links open inside the same view.
 */
package com.lanleria.android.ui.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityWebviewBinding;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

public class WebViewActivity extends BaseActivityBinding implements View.OnClickListener {

    private ActivityWebviewBinding binding;

    private HeaderModel header;

    private Logger logger = LoggerFactory.getLogger(WebViewActivity.class);
    /**
     * Posts progress updates from the background thread to the main thread, where the bar may be
     * changed.
     */
    private Handler handler = new Handler();
    /**
     * Counter for the simulated start of progress. It is written by the background thread and read
     * by the posted runnables, and the loop stops at 15. Each page start sets it back to 0.
     */
    private int progress = 0;
    private String titleName = "";

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(WebViewActivity.this, R.layout.activity_webview);
        setHeader();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The address comes only from the "webview_url" extra that callers put on the intent.
        binding.wvUrl.loadUrl(getIntent().getStringExtra("webview_url"));
        webviewSetting();

        binding.wvUrl.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this view and returns true so no other app handles it,
                // restarting the bar at 0.
                view.loadUrl(url);
                binding.pbWeb.setProgress(0);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.pbWeb.setVisibility(View.VISIBLE);
                // Restarts the simulation: 15 steps of 50 ms each take about 750 ms before the
                // loop ends at 15.
                progress = 0;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (progress < 15) {
                            // doWork increments the field and returns that value, so the
                            // assignment stores it again; 4 becomes 5.
                            progress = doWork();
                            // The posted runnable reads the field when it runs, so the bar may
                            // show a later value than the one just computed.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.pbWeb.setProgress(progress);
                                }
                            });
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // INVISIBLE keeps the bar's space in the layout, so the page does not shift when
                // it hides.
                binding.pbWeb.setVisibility(View.INVISIBLE);
            }
        });

        binding.wvUrl.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Values up to 15 are ignored so the real progress never pulls the bar below the
                // simulated start; 10 is skipped and 40 is shown.
                if (newProgress > 15) {
                    binding.pbWeb.setProgress(newProgress);
                }
                // The title is read again on each progress event and the header rebound, so the
                // title follows the page as it loads.
                titleName = binding.wvUrl.getTitle();
                header.setMidTitle(titleName);
                binding.setHeader(header);
            }
        });
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void webviewSetting() {
        binding.wvUrl.clearFormData();
        // Scale 1 with overview mode and a wide viewport makes the page open fitted to the screen
        // width.
        binding.wvUrl.setInitialScale(1);
        binding.wvUrl.getSettings().setJavaScriptEnabled(true);
        binding.wvUrl.getSettings().setLoadWithOverviewMode(true);
        binding.wvUrl.getSettings().setUseWideViewPort(true);
        binding.wvUrl.getSettings().setSupportZoom(true);
        // Pinch zoom uses the built-in controls while their on-screen buttons stay hidden.
        binding.wvUrl.getSettings().setBuiltInZoomControls(true);
        binding.wvUrl.getSettings().setDisplayZoomControls(false);
        binding.wvUrl.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    private void setHeader() {
        header = new HeaderModel(this);
        // The title stays empty until the first progress event fills it from the page.
        header.setMidTitle("");
        header.setRightTitle("");
        header.setMidIcon(0);
        header.setMidTitleColor(getResources().getColor(R.color.over_font_color));
        header.setRightBackground(0);
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    /**
     * Pre-increment returns the new value, e.g. progress = 3 gives 4, and progress is updated here
     * as well as by the caller.
     */
    public int doWork() {
        Log.d("TAG", String.valueOf(progress));
        return ++progress;
    }
}
