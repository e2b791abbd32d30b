/*
 * Holds one row of the points history, all as strings; in a list the first row carries only the
 * current points in score, which setScore can overwrite.
 */
package com.lanleria.android.entity;

/**
 * 积分记录；列表第一行只带当前积分
 *      score       String  积分变动（第一行为当前积分）
 *      remark      String  说明
 *      createTime  String  时间
 */
public class Integral {
    private String score;
    private String remark;
    private String createTime;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
