/*
 * Holds the signed-in user's profile as returned at login or refresh, which AppContext stores as
 * JSON. id, mobile and score have only getters, while the editable profile fields (nickname,
 * photo, sex, age, real name and id card) also have setters.
 */
package com.lanleria.android.entity;

/**
 * 用户信息（登录、刷新返回，AppContext 以 JSON 保存）
 *      id          int     用户Id
 *      mobile      String  手机号
 *      nickname    String  昵称
 *      photo       String  头像路径（相对 QINIU_BASE_URL）
 *      sex         int     1 男，2 女
 *      age         String  年龄段，如 80后
 *      name        String  实名
 *      idCard      String  身份证号
 *      score       int     积分
 */
public class UserInfo {
    private int id;
    private String mobile;
    private String nickname;
    private String photo;
    /**
     * A code, 1 for male and 2 for female; it is 0 when the field is absent from the JSON.
     */
    private int sex;
    private String age;
    private String name;
    private String idCard;
    /**
     * An int here, unlike Integral.score, which is a string.
     */
    private int score;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getScore() {
        return score;
    }
}
