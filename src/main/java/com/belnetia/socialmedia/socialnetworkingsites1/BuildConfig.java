package com.belnetia.socialmedia.socialnetworkingsites1;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
	public final static boolean DEBUG = false;
}
