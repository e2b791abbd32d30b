/*
 * Bindable state for a screen header. The screen creates the model with itself as the HeaderView,
 * and layout bindings read the getters and attach the three listener factories. Each click is
 * forwarded back to the screen. A setter changes one field but notifies every binding, so the
 * header redraws as a whole.
 */
package com.lanleria.android.ui.model;

import android.databinding.BaseObservable;
import android.view.View;

import com.lanleria.android.R;

/**
 * 标题栏: the header every screen binds to include_header. The defaults are the main screen's
 * header (menu icon that opens the drawer, logo, pressable city on the right); other screens
 * override them. Every setter notifies the whole object (BR._all), which is the only change the
 * header bindings follow.
 */
public class HeaderModel extends BaseObservable {
    /**
     * Starting colour for both the middle and the right title; each has its own setter to replace
     * it.
     */
    private static final int DEFAULT_TITLE_COLOR = 0xFF333333;

    private HeaderView headerView;
    /**
     * Fields left at 0 hold no resource id. background, leftTitle, leftBackground, midBackground
     * and rightIcon have no setter, so they keep these starting values for the object's whole
     * life.
     */
    private int background = R.color.white;
    private String leftTitle;
    private int leftIcon = R.drawable.ic_menu;
    private int leftBackground;
    private String midTitle;
    private int midIcon = R.drawable.ic_logo;
    private int midBackground;
    private int midTitleColor = DEFAULT_TITLE_COLOR;
    private String rightTitle;
    private int rightIcon;
    private int rightBackground = R.drawable.selector_header_button;
    private int rightTitleColor = DEFAULT_TITLE_COLOR;

    public HeaderModel(HeaderView headerView) {
        this.headerView = headerView;
    }

    public int getBackground() {
        return background;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
        notifyChange();
    }

    public int getLeftBackground() {
        return leftBackground;
    }

    public String getMidTitle() {
        return midTitle;
    }

    public void setMidTitle(String midTitle) {
        this.midTitle = midTitle;
        notifyChange();
    }

    public int getMidIcon() {
        return midIcon;
    }

    public void setMidIcon(int midIcon) {
        this.midIcon = midIcon;
        notifyChange();
    }

    public int getMidBackground() {
        return midBackground;
    }

    public int getMidTitleColor() {
        return midTitleColor;
    }

    public void setMidTitleColor(int midTitleColor) {
        this.midTitleColor = midTitleColor;
        notifyChange();
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
        notifyChange();
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public int getRightBackground() {
        return rightBackground;
    }

    public void setRightBackground(int rightBackground) {
        this.rightBackground = rightBackground;
        notifyChange();
    }

    public int getRightTitleColor() {
        return rightTitleColor;
    }

    public void setRightTitleColor(int rightTitleColor) {
        this.rightTitleColor = rightTitleColor;
        notifyChange();
    }

    /** 左边按钮 */
    public View.OnClickListener onBackClicked() {
        // Each call builds a new listener that reads headerView only when clicked, so a binding
        // can call this once and keep the result; headerView must be non-null by the first click.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerView.onBackClicked();
            }
        };
    }

    /** 标题 */
    public View.OnClickListener onTitleClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerView.onTitleClicked();
            }
        };
    }

    /** 右边按钮 */
    public View.OnClickListener onMenuClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerView.onMenuClicked();
            }
        };
    }

    /**
     * The screen that owns the header and answers its three buttons.
     */
    public interface HeaderView {
        /**
         * All three are called from view click listeners on the UI thread, so implementations can
         * touch views directly.
         */
        void onBackClicked();

        void onTitleClicked();

        void onMenuClicked();
    }
}
