/*
 * Checks that WebViewActivity loads the URL given under "webview_url" and wires its page
 * callbacks. Starting a page shows the progress bar and progress changes move it. Once the looper
 * runs, the header follows the page title, and finishing the page hides the bar.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanleria.android.AppContext;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web page screen; Robolectric's WebView stands for the page engine.
 */
public class WebViewActivityTest extends AppTestBase {

    @Test
    public void loadsUrlShowsProgressAndTitleFollowsPage() {
        String url = server.url() + "pages/faq.html";
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(AppContext.me(), WebViewActivity.class).putExtra("webview_url", url)).setup().get();
        WebView web = (WebView) a.findViewById(R.id.wv_url);
        ProgressBar bar = (ProgressBar) a.findViewById(R.id.pb_web);
        ShadowWebView engine = shadowOf(web);
        assertEquals(url, engine.getLastLoadedUrl());

        // The callbacks are called by hand on the clients the activity installed, since the shadow
        // WebView loads no real page.
        engine.getWebViewClient().onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        engine.getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(60, bar.getProgress());
        idle();
        // Compared against web.getTitle() itself, so whatever title the shadow reports must reach
        // the header.
        assertEquals(web.getTitle(), ((TextView) a.findViewById(R.id.mid_header)).getText().toString());
        engine.getWebViewClient().onPageFinished(web, url);
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }
}
