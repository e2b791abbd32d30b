/*
 * Runs the app the way a user first sees it. StartActivity is built and resumed, and the main
 * looper is idled so the splash can start the next screen. That screen is then built from the same
 * intent, and its visible texts are printed. Its decor view is rendered to a PNG file. AppTestBase
 * supplies the local server and the base URL settings.
 */
package com.lanleria.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanleria.android.ui.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README "Start"), not a test: starts the backend replacement, launches the app
 * from StartActivity with the base URL pointed at it, lets the splash run, opens what it starts, and
 * prints the resumed screen's visible texts; the screen is saved as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("backend replacement: " + server.url());
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The splash must start the next screen within these two seconds of looper time; otherwise
        // next is null and the following line throws.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started component's class name is resolved to a class, so the same intent, extras
        // included, launches the real activity.
        activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("resumed activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // Width and height come from the laid-out decor view; createBitmap throws if either one is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/start-screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen: target/start-screen.png");
    }

    /**
     * Walks the tree depth-first and prints non-empty TextView texts; a hidden view cuts off its
     * whole subtree, since none of its children can be shown either.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
