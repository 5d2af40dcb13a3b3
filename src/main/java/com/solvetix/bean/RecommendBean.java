package com.solvetix.bean;

/**
 * Filled by fastjson through the setters, so i, j and k are the JSON keys read.
 */
public class RecommendBean {

	private String i;

	private String j;

	private String k;

	public String getI() {
		return i;
	}

	public String getJ() {
		return j;
	}

	public String getK() {
		return k;
	}

	public void setI(String i) {
		this.i = i;
	}

	public void setJ(String j) {
		this.j = j;
	}

	public void setK(String k) {
		this.k = k;
	}

}
