package com.belnetia.socialmedia.socialnetworkingsites;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

public class Utils {

	/**
	 * Set when the site filter changed a show flag; the main screen rebuilds its list and clears it.
	 */
	public static boolean isFromSocailList;

	/**
	 * False when there is no active network, including a null NetworkInfo, or when it is not
	 * connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	public static void applyFontIcon(Context context, TextView view) {
		// A new Typeface is read from the asset on every call.
		view.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf"));
	}

	public static void applyFont(Context context, TextView view) {
		view.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf"));
	}
}
