package com.belnetia.socialmedia.socialnetworkingsites.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The on/off switch of a site row; a click toggles it before the click listener runs.
 */
public class SwitchButton extends Switch {

	/**
	 * Only the XML-inflation constructor exists, so the switch cannot be built from a Context
	 * alone.
	 */
	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
