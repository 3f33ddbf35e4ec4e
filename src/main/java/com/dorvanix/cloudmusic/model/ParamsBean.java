/*
 * Flat holder for app-wide settings: twenty String fields grouped by page or feature, plus one
 * float fee. Each field has exactly one getter and one setter that read or write it directly, with
 * no parsing, defaults or validation. Empty or null strings pass through unchanged, and an unset
 * fee reads as 0.0.
 */
package com.dorvanix.cloudmusic.model;

public class ParamsBean extends BaseBean {
    private String shareContent;//小程序的分享内容
    private String companyName;//公司名称和网站实名
    private String kefuphone;//客服电话
    private String aboutUs;//关于我们
    private String userRegisterProtocol;  //注册协议
    private String promotionUrl;   //设计图和好友分享时里面的二维码跳转地址
    private String commentContent;  //评论内容文案

    /**
     * apkUrl, apkContent and apkImg are three independent Strings; nothing checks that the link
     * points to a file or that the version text matches it.
     */
    private String apkUrl;  //apk下载连接
    private String apkContent;  //版本详情
    private String apkImg;

    /**
     * The red-packet and welfare sections each keep rule text and link as separate fields, so each
     * value is read and replaced on its own and setting one never changes the other.
     */
    private String redpacketRule;
    private String redpacketUrl;   //抢红包文案

    private String welfareRule;
    private String welfareUrl;   //免费福利文案

    /**
     * A float keeps about seven significant digits, so a fee of 0.1f widened to double reads
     * 0.10000000149011612, and sums or products built on it carry that error unless rounded.
     */
    private float userWithdrawFee;  //体现手续费
    /**
     * allowanceRule has no matching Url field, unlike the red-packet and welfare pairs; the other
     * allowance value is allowanceImg below.
     */
    private String allowanceRule;


    private String goodShareRule;   //分享好物文案

    /**
     * The four background-image strings sit together here; their accessor pairs are the last four
     * in the class, in the same order.
     */
    private String localMallImg;  //优选商家的背景图
    private String freeBenefitsImg;  //免费福利页面的背景图
    private String allowanceImg;   //岗位津贴页面的背景图
    private String redPacketImg;   //抢红包页面的背景图

    /**
     * Accessor pairs do not follow field order and open with allowanceRule and the fee, so find a
     * pair by name rather than by position when editing.
     */
    public String getAllowanceRule() {
        return allowanceRule;
    }

    public void setAllowanceRule(String allowanceRule) {
        this.allowanceRule = allowanceRule;
    }

    public float getUserWithdrawFee() {
        return userWithdrawFee;
    }

    public void setUserWithdrawFee(float userWithdrawFee) {
        this.userWithdrawFee = userWithdrawFee;
    }

    public String getWelfareRule() {
        return welfareRule;
    }

    public void setWelfareRule(String welfareRule) {
        this.welfareRule = welfareRule;
    }

    public String getWelfareUrl() {
        return welfareUrl;
    }

    public void setWelfareUrl(String welfareUrl) {
        this.welfareUrl = welfareUrl;
    }

    public String getRedpacketRule() {
        return redpacketRule;
    }

    public void setRedpacketRule(String redpacketRule) {
        this.redpacketRule = redpacketRule;
    }

    public String getRedpacketUrl() {
        return redpacketUrl;
    }

    public void setRedpacketUrl(String redpacketUrl) {
        this.redpacketUrl = redpacketUrl;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getApkContent() {
        return apkContent;
    }

    public void setApkContent(String apkContent) {
        this.apkContent = apkContent;
    }

    public String getApkImg() {
        return apkImg;
    }

    public void setApkImg(String apkImg) {
        this.apkImg = apkImg;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserRegisterProtocol() {
        return userRegisterProtocol;
    }

    public void setUserRegisterProtocol(String userRegisterProtocol) {
        this.userRegisterProtocol = userRegisterProtocol;
    }

    /**
     * The phone number is a String, so leading zeros, plus signs and separators are kept exactly
     * as given.
     */
    public String getKefuphone() {
        return kefuphone;
    }

    public void setKefuphone(String kefuphone) {
        this.kefuphone = kefuphone;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public String getGoodShareRule() {
        return goodShareRule;
    }

    public void setGoodShareRule(String goodShareRule) {
        this.goodShareRule = goodShareRule;
    }

    public String getLocalMallImg() {
        return localMallImg;
    }

    public void setLocalMallImg(String localMallImg) {
        this.localMallImg = localMallImg;
    }

    public String getFreeBenefitsImg() {
        return freeBenefitsImg;
    }

    public void setFreeBenefitsImg(String freeBenefitsImg) {
        this.freeBenefitsImg = freeBenefitsImg;
    }

    public String getAllowanceImg() {
        return allowanceImg;
    }

    public void setAllowanceImg(String allowanceImg) {
        this.allowanceImg = allowanceImg;
    }

    public String getRedPacketImg() {
        return redPacketImg;
    }

    public void setRedPacketImg(String redPacketImg) {
        this.redPacketImg = redPacketImg;
    }
}
