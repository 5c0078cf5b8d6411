/*
 * Settings screen with a custom action bar title, a banner ad and three tappable text rows. One
 * row opens an email composer for feedback, one opens SocialFilterList, and one shares a store
 * link for this app. onCreate builds the UI and the ad, then derives APP_URL from the package name
 * for the share row.
 */
package com.belnetia.socialmedia.socialnetworkingsites;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belnetia.socialmedia.socialnetworkingsites1.R;

public class SettingActivity extends ActionBarActivity implements android.view.View.OnClickListener{
	ActionBar actionBar;
	public static final String[] titles = new String[] { "Give Suggestion",
		"Tell a friend", "Share This App"
		};
	private AdMobUtils ad;
ListView listView;
TextView txtFeedback,txtShare,txtSocialList;
String PACKAGE_NAME,APP_URL;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.settings);
	 intiUI();
	 ad =new AdMobUtils(this, findViewById(R.id.adView));
		ad.loadBanner();
		 
		 PACKAGE_NAME = getApplicationContext().getPackageName();
		 // Built from the runtime package name, so the shared link follows the installed app id.
		 // Clicks are handled on the main thread after onCreate returns, so APP_URL is already set
		 // when the share row uses it.
		 APP_URL = "https://play.google.com/store/apps/details?id="+PACKAGE_NAME;
}
public void intiUI() {
	Drawable actionbg = getResources().getDrawable(R.drawable.actionbar_background);
	ActionBar actionBar = getSupportActionBar();
	actionBar.setDisplayShowCustomEnabled(true);
	actionBar.setDisplayShowTitleEnabled(false);
	actionBar.setDisplayHomeAsUpEnabled(true);
	actionBar.setBackgroundDrawable(actionbg);
	LayoutInflater inflator = (LayoutInflater) this
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// The custom title is the activity title, drawn as single-line white text in the platform's
	// simple list item layout.
	View v = inflator.inflate(android.R.layout.simple_list_item_1, null);
	((TextView) v.findViewById(android.R.id.text1)).setText(this.getTitle());
	((TextView) v.findViewById(android.R.id.text1)).setSingleLine(true);
	((TextView) v.findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.white));
	actionBar.setCustomView(v);
	
	txtFeedback =(TextView) findViewById(R.id.txtfeedback);
	txtShare =(TextView) findViewById(R.id.txtShare);
	txtSocialList =(TextView) findViewById(R.id.txtChange_socail);
	txtFeedback.setOnClickListener(this);
	txtShare.setOnClickListener(this);
	txtSocialList.setOnClickListener(this);
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	// The Up button closes this screen and returns to the previous one.
	if (item.getItemId() == android.R.id.home) {
		finish();
	}

	return super.onOptionsItemSelected(item);
}



@Override
public void onClick(View v) {
	
	switch (v.getId()) {
	
	case R.id.txtfeedback:
		// ACTION_SENDTO with a mailto URI limits the chooser to email apps. The subject includes
		// the app name.
		Intent mail = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
          mail.putExtra(android.content.Intent.EXTRA_SUBJECT, "We need Support for "+getString(R.string.app_name));
          startActivity(Intent.createChooser(mail, "Mail Using"));
		
		break;
		
	case R.id.txtChange_socail:
		
    	Intent intentSocial=new Intent(this,SocialFilterList.class);
        startActivity(intentSocial);
		break;
	case R.id.txtShare:
		 // Plain-text share whose body is APP_URL and whose subject names the app.
		 Intent share = new Intent(android.content.Intent.ACTION_SEND);
         share.setType("text/plain");
         share.putExtra(Intent.EXTRA_TEXT, APP_URL);
         share.putExtra(android.content.Intent.EXTRA_SUBJECT,  "Nice "+getString(R.string.app_name)+" Apps for android phones! ");
         startActivity(Intent.createChooser(share, "Share with.."));
		break;

	default:
		break;
	}
	}

}
