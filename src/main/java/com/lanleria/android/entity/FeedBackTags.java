/*
 * Holds one feedback tag from the server plus a local selected flag that the feedback screen
 * toggles through its setter.
 */
package com.lanleria.android.entity;

/**
 * 反馈标签
 *      id          int     标签Id
 *      content     String  标签文字
 * selected is the local choice on the feedback screen and is not part of the JSON.
 */
public class FeedBackTags {
    private int id;
    private String content;
    /**
     * transient keeps Gson from reading or writing this field, so every parsed tag starts
     * unselected.
     */
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
