/*
 * Stores a flat set of settings on top of BaseBean: twenty String fields and one float. Each has a
 * plain getter and setter, with no checks or defaults of its own, so every String reads as null
 * until set. The declarations are scattered: commentContent, shareContent and userWithdrawFee are
 * declared between accessors. Look through the whole class before adding or renaming a field.
 */
package com.veldelor.cloudmusic.model;

public class ParamsBean extends BaseBean {
	private String apkContent;
	private String allowanceImg;// 业绩津贴图片
	private String userRegisterProtocol;
	private String apkImg;
	private String apkUrl;
	private String aboutUs;
	private String companyName;
	private String welfareRule;// 阅读福利规则
	private String allowanceRule;// 业绩津贴规则
	private String welfareUrl;// 阅读福利跳转
	/**
	 * redpacketRule and redpacketUrl use a lower-case p, while redPacketImg below uses a capital
	 * P. They are separate fields, and each accessor name follows its own field's spelling.
	 */
	private String redpacketRule;// 随机红包规则
	private String redpacketUrl;// 随机红包跳转
	/**
	 * kefuphone stays in lower case after its first letters, so its accessors are getKefuphone and
	 * setKefuphone.
	 */
	private String kefuphone;
	private String promotionUrl;
	private String goodShareRule;
	
	private String localMallImg;// 本地商家推广图片
	private String freeBenefitsImg;// 免费福利图片
	private String redPacketImg;// 随机红包图片
	
	
	public String getRedPacketImg() {
		return redPacketImg;
	}

	public void setRedPacketImg(String redPacketImg) {
		this.redPacketImg = redPacketImg;
	}

	/**
	 * These accessors come before the field they use. Java lets a method refer to a field declared
	 * later in the class body.
	 */
	public String getCommentContent() {
		return commentContent;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	/**
	 * commentContent is declared after the accessors above that use it, and shareContent's
	 * accessors come further down.
	 */
	private String commentContent;
	private String shareContent;

	/**
	 * The setters for apkContent and apkImg sit here, while their getters appear further down,
	 * next to getApkUrl.
	 */
	public void setApkContent(String apkContent) {
		this.apkContent = apkContent;
	}

	public void setApkImg(String apkImg) {
		this.apkImg = apkImg;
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

	public String getApkUrl() {
		return apkUrl;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public String getApkContent() {
		return apkContent;
	}

	public String getApkImg() {
		return apkImg;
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

	/**
	 * This is the only field that is not a String. As a primitive float it reads as 0.0 when never
	 * set, not as null.
	 */
	private float userWithdrawFee;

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
	
}
