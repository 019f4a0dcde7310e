package com.renrenia.czg.ui_biz.common;

/**
 * Plain holder pairing a number with its text; both fields are public and mutable.
 */
public class NumberedText {
	public int number;
	public String text;
	public static int DEFAULT_LIMIT = 100;

	public NumberedText(int no, String text) {
		this.number = no;
		this.text = text;
	}
}
