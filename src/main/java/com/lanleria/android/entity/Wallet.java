/*
 * Mutable holder for the points value shown on the wallet screen; setPoint stores it without any
 * check.
 */
package com.lanleria.android.entity;

/**
 * Wallet screen model, built locally from the user's score.
 */
public class Wallet {
    private int point;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
