/*
 * Holds a static token string that other code reads by name.
 */
package com.k1.pack.statesFree;

public class GlobalParams {
	
	public static String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";
}
