/*
 * Mutable holder of seven string fields and one string list, all null until set, read by the
 * adapter and fragment; toString prints them in a fixed order.
 */
package com.solvetix.bean;

import java.util.List;

public class NewsPage {

	private String au;

	/**
	 * ClassificationAdapter parses the first entry as JSON describing an image.
	 */
	private List<String> bo;

	private String bp;

	private String bq;

	/**
	 * The fragment expects an underscore in this value and splits it at the first one.
	 */
	private String br;

	private String i;

	private String k;

	private String p;

	public String getAu() {
		return au;
	}

	public List<String> getBo() {
		return bo;
	}

	public String getBp() {
		return bp;
	}

	public String getBq() {
		return bq;
	}

	public String getBr() {
		return br;
	}

	public String getI() {
		return i;
	}

	public String getK() {
		return k;
	}

	public String getP() {
		return p;
	}

	public void setAu(String au) {
		this.au = au;
	}

	public void setBo(List<String> bo) {
		this.bo = bo;
	}

	public void setBp(String bp) {
		this.bp = bp;
	}

	public void setBq(String bq) {
		this.bq = bq;
	}

	public void setBr(String br) {
		this.br = br;
	}

	public void setI(String i) {
		this.i = i;
	}

	public void setK(String k) {
		this.k = k;
	}

	public void setP(String p) {
		this.p = p;
	}

	@Override
	public String toString() {
		return "NewsPage [br=" + br + ", bp=" + bp + ", au=" + au
				+ ", k=" + k + ", bo=" + bo + ", i=" + i + ", p="
				+ p + ", bq=" + bq + "]";
	}

}
