/*
 * Stores nine String values on top of BaseBean. Each has a getter and setter that pass the
 * reference in or out without checks, and every field reads null until set.
 */
package com.veldelor.cloudmusic.model;

/**
 * 关于条约
 * 
 */
public class TreatyBean extends BaseBean {
	private String user;
	private String privated;
	private String copyright;
	private String power;
	private String partnerd;
	/**
	 * kf_mobile is reached only through getMobile and setMobile, so code that works from accessor
	 * names sees a property called mobile, not kf_mobile. kf_email, by contrast, keeps its own
	 * name in getKf_email and setKf_email.
	 */
	private String kf_mobile;
	private String kf_email;

	/**
	 * luck_draw and advert are accessed in the same plain way as the fields above, through getters
	 * and setters named after them.
	 */
	private String luck_draw;
	private String advert;

	public String getKf_email() {
		return kf_email;
	}

	public void setKf_email(String kf_email) {
		this.kf_email = kf_email;
	}

	public String getMobile() {
		return kf_mobile;
	}

	public void setMobile(String kf_mobile) {
		this.kf_mobile = kf_mobile;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPrivated() {
		return privated;
	}

	public void setPrivated(String privated) {
		this.privated = privated;
	}

	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public String getPower() {
		return power;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public String getPartnerd() {
		return partnerd;
	}

	public void setPartnerd(String partnerd) {
		this.partnerd = partnerd;
	}

	public String getLuck_draw() {
		return luck_draw;
	}

	public void setLuck_draw(String luck_draw) {
		this.luck_draw = luck_draw;
	}

	public String getAdvert() {
		return advert;
	}

	public void setAdvert(String advert) {
		this.advert = advert;
	}

}
