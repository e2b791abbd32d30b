package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Replacement for the picker library's base view: a panel at the bottom of the screen, shown in a
 * dialog; subclasses put their views into contentContainer.
 */
public class BasePickerView {
    protected ViewGroup contentContainer;
    private Dialog dialog;

    /**
     * Shown as a Dialog here, while the library adds the panel to the activity's content view,
     * animated.
     */
    public BasePickerView(Context context) {
        contentContainer = new FrameLayout(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentContainer);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
