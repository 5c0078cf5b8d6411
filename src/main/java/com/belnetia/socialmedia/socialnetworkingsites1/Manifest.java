package com.belnetia.socialmedia.socialnetworkingsites1;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
	/**
	 * Names the permission string for C2D messages under the app's package prefix.
	 */
	public static final class permission {
		public static final String C2D_MESSAGE = "com.belnetia.socialmedia.socialnetworkingsites.permission.C2D_MESSAGE";
	}
}
