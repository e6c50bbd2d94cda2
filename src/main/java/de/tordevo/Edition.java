/*
 * Plain holder for the product code and number read from resources at start; the application's
 * getEdition returns this number.
 */
package de.tordevo;

/**
 * The edition the app is built for: its product code and number.
 */
public class Edition {
	private String productCode;
	private int number;

	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
}
