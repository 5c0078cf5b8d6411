/*
 * Holds one tbl_socail row, filled from cursor columns zero to four.
 */
package com.belnetia.socialmedia.socialnetworkingsites.model;

public class SocialBean {

	public int _id;
	public String _socialName;
	public String _socialIcon;
	public String _socialUrl;
	public int _isShow;
}
