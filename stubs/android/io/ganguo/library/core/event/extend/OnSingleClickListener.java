package io.ganguo.library.core.event.extend;

import android.os.SystemClock;
import android.view.View;

/**
 * Replacement for the ganguo library's click guard: a click within 500 ms of the last handled one
 * is ignored, so a double tap acts once.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick == 0 || now - lastClick > 500) {
            lastClick = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
