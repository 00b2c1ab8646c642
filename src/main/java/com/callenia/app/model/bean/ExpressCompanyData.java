/*
 * Pairs an express company name with a type String; the two-argument constructor replaces Java's
 * implicit no-argument one, so callers must pass both values, either of which may be null and can
 * later be reset through setters.
 */
package com.callenia.app.model.bean;

public class ExpressCompanyData {

	private String expressCompanyName;
	private String expressCompanyType;
	public String getExpressCompanyName() {
		return expressCompanyName;
	}
	public void setExpressCompanyName(String expressCompanyName) {
		this.expressCompanyName = expressCompanyName;
	}
	public String getExpressCompanyType() {
		return expressCompanyType;
	}
	public void setExpressCompanyType(String expressCompanyType) {
		this.expressCompanyType = expressCompanyType;
	}
	public ExpressCompanyData(String expressCompanyName,
			String expressCompanyType) {
		super();
		this.expressCompanyName = expressCompanyName;
		this.expressCompanyType = expressCompanyType;
	}

}
