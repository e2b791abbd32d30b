/*
 * Mutable holder for picture-choosing options: whether to show the camera, a request code, a
 * selection mode, a request number and the chosen image paths. The three-argument constructor sets
 * the first three. Everything else, and every field under the no-argument constructor, starts as
 * null, false or zero until set.
 */
package com.lanleria.android.entity;

import java.util.ArrayList;

public class ChoosePicture {
    /**
     * Package-private rather than private, so classes in this package can read it without the
     * getter.
     */
    boolean isShowCamera;
    private int requestCode;
    private int selectedMode;
    private String requestNum;
    private ArrayList<String> imagePthaList;

    public ChoosePicture(boolean isShowCamera, int requestCode, int selectedMode) {
        this.isShowCamera = isShowCamera;
        this.requestCode = requestCode;
        this.selectedMode = selectedMode;
    }

    public ChoosePicture() {

    }

    /**
     * Returns the stored ArrayList itself, not a copy, so the caller's edits change this object.
     */
    public ArrayList<String> getImagePathList() {
        return imagePthaList;
    }

    public void setImagePathList(ArrayList<String> imagePthaList) {
        this.imagePthaList = imagePthaList;
    }

    public String getRequestNum() {
        return requestNum;
    }

    public void setRequestNum(String requestNum) {
        this.requestNum = requestNum;
    }

    public int getSelectedMode() {
        return selectedMode;
    }

    public void setSelectedMode(int selectedMode) {
        this.selectedMode = selectedMode;
    }

    public boolean isShowCamera() {
        return isShowCamera;
    }

    public void setShowCamera(boolean showCamera) {
        isShowCamera = showCamera;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public String toString() {
        return "choosePictureInfo{" +
                "isShowCamera=" + isShowCamera +
                ", requestCode=" + requestCode +
                ", selectedMode=" + selectedMode +
                ", requestNum='" + requestNum + '\'' +
                ", imagePthaList=" + imagePthaList +
                '}';
    }
}
