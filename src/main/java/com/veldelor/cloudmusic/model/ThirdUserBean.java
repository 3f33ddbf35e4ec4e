/*
 * Holds two Strings, sign and token, and an is_bind flag, each with a plain getter and setter on
 * top of BaseBean.
 */
package com.veldelor.cloudmusic.model;

/**
 * 第三方登录
 * 
 */
public class ThirdUserBean extends BaseBean {

	private String sign;
	/**
	 * A primitive boolean, so it reads false until set; the boolean getter naming rule makes its
	 * getter isIs_bind.
	 */
	private boolean is_bind;
	private String token;

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public boolean isIs_bind() {
		return is_bind;
	}

	public void setIs_bind(boolean is_bind) {
		this.is_bind = is_bind;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
