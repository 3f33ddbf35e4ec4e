/*
 * Defines event codes as interface constants: two strings and six ints numbered 256 to 261.
 */
package com.dorvanix.cloudmusic.netconfig;

public interface MyEventCode {
    String changeUserInfo = "100";
    String changeHeead = "504";
    int CHANGE_NUM = 256;
    int GE_DAN_CHANGED = 257;
    int COMMENT_COUNT_CAHNGE = 258;
    int COMMENT_COUNT_FENGXISNG = 259;
    int Sign = 261;
    int ShouCangGeDan = 260;

}
