/*
 * Holds withdrawal settings as two int fields and two String fields, with plain accessors and no
 * checks.
 */
package com.dorvanix.cloudmusic.model;

public class WithdrawBean extends BaseBean {
    private int cash_num;
    private int cash_condition;
    /**
     * The date and scale stay as text, so any parsing or arithmetic on them is left to the caller,
     * while the two int fields read as 0 when unset.
     */
    private String cash_date;
    private String cash_scale;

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
