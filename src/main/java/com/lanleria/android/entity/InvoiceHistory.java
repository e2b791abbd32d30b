package com.lanleria.android.entity;

/**
 * 发票（申请、历史；amount 接口只填 amount，为可开票的最大金额）
 *      amount      double  金额
 *      title       String  发票抬头
 *      recipient   String  收件人
 *      mobile      String  收件人电话
 *      address     String  收件地址
 *      createTime  String  申请时间
 */
public class InvoiceHistory {
    private double amount;
    private String title;
    private String recipient;
    private String mobile;
    private String address;
    private String createTime;

    public double getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }
}
