package com.solvetix.bean;

public class ImageBeans {

	private String au;

	public String getAu() {
		return au;
	}

	public void setAu(String au) {
		this.au = au;
	}

}
