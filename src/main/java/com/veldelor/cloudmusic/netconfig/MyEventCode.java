/*
 * Event identifiers: distinct int codes 0x100 to 0x105 plus two String codes; ShouCangGeDan takes
 * 0x104 though declared after 0x105.
 */
package com.veldelor.cloudmusic.netconfig;

public interface MyEventCode {
    int  CHANGE_NUM= 0x100 ;
    String changeHeead= "504" ;
    String changeUserInfo= "100";
    int GE_DAN_CHANGED = 0x101;
    int COMMENT_COUNT_CAHNGE = 0x102;
    int COMMENT_COUNT_FENGXISNG = 0x103;
    int Sign=0x105;
    int ShouCangGeDan=0x104;
}
