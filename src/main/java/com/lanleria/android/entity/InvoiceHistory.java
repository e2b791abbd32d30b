/*
 * Read-only holder for one invoice record; when a response fills only amount, title and createTime
 * stay null.
 */
package com.lanleria.android.entity;

/**
 * 发票（申请、历史；amount 接口只填 amount，为可开票的最大金额）
 *      amount      double  金额
 *      title       String  发票抬头
 *      createTime  String  申请时间
 */
public class InvoiceHistory {
    private double amount;
    private String title;
    private String createTime;

    public double getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }
}
