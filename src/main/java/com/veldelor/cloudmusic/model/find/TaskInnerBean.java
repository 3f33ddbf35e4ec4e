/*
 * Pairs an int num with a reward String in a plain holder. num reads 0 and reward reads null until
 * set, and neither is checked.
 */
package com.veldelor.cloudmusic.model.find;

import com.veldelor.cloudmusic.model.BaseBean;

public class TaskInnerBean extends BaseBean {
    private int num;
    private String reward;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
