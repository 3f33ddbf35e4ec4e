/*
 * Holds four withdrawal settings as plain fields with direct getters and setters and no checks
 * between them. The count and amount are ints, so the amount holds whole numbers only, unlike
 * UserBean's doubles, while the date and fee are text that the caller must parse.
 */
package com.veldelor.cloudmusic.model;

public class WithdrawBean extends BaseBean {

    private int cash_num; //今日可提现次数
    private int cash_condition; //可提现金额
    private String cash_date; //可提现时间
    private String cash_scale; //提现手续费


    public int getCash_num() {
        return cash_num;
    }

    public void setCash_num(int cash_num) {
        this.cash_num = cash_num;
    }

    public int getCash_condition() {
        return cash_condition;
    }

    public void setCash_condition(int cash_condition) {
        this.cash_condition = cash_condition;
    }

    public String getCash_date() {
        return cash_date;
    }

    public void setCash_date(String cash_date) {
        this.cash_date = cash_date;
    }

    public String getCash_scale() {
        return cash_scale;
    }

    public void setCash_scale(String cash_scale) {
        this.cash_scale = cash_scale;
    }
}
