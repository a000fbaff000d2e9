package com.evterel.framework;

/**
 * State of the calling framework that other tools read.
 */
public class Framework {

	/** Name of the function that the calling framework runs; unset until a caller sets it. */
	public static String functiontorun;

}
