/*
 * Lists the sites whose show flag is set and opens the picked one in a HomeFragment placed in the
 * container view. On create it reads every site into the static allSocial, then the shown ones
 * into favList, which backs the list rows. A row position indexes favList, and onItemClick turns
 * it into the allSocial index that HomeFragment takes. onResume rebuilds the rows only when
 * Utils.isFromSocailList is set. Back presses leave fullscreen video first, then step back in web
 * history, and only then close the screen.
 */
package com.belnetia.socialmedia.socialnetworkingsites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belnetia.socialmedia.socialnetworkingsites.db.SqlLiteDbHelper;
import com.belnetia.socialmedia.socialnetworkingsites.model.SocialBean;
import com.belnetia.socialmedia.socialnetworkingsites1.R;

import java.util.ArrayList;

/**
 * The start: lists the shown sites beside the page of the picked one, which opens in a HomeFragment.
 */
public class MainActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {

	/**
	 * Every site in table order; HomeFragment's position indexes it.
	 */
	public static ArrayList<SocialBean> allSocial;
	SqlLiteDbHelper dbHelper;
	ListView listSocial;
	ArrayList<SocialBean> favList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		listSocial = (ListView) findViewById(R.id.listSocial);
		listSocial.setOnItemClickListener(this);
		dbHelper = new SqlLiteDbHelper(this);
		dbHelper.openDataBase().close();
		// allSocial must be filled before setSocialList and the first onItemClick, because the
		// click searches it for the matching index.
		allSocial = dbHelper.getSocialList();
		setSocialList();
		// With no shown sites there is no position 0 in favList, so nothing opens. Otherwise the
		// first shown row opens at once. The null view is harmless because onItemClick reads only
		// the position.
		if (!favList.isEmpty()) {
			onItemClick(listSocial, null, 0, 0);
		}
		new AdMobUtils(this).LoadandShowInterstitial();
	}

	public void setSocialList() {
		favList = dbHelper.getSocialFavList();
		ArrayList<String> names = new ArrayList<String>();
		for (SocialBean social : favList) {
			names.add(social._socialName);
		}
		listSocial.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows skip hidden sites, so list position 1 can stand for a later allSocial entry.
		// Matching _id maps the row back to its index in allSocial, which HomeFragment expects.
		for (int i = 0; i < allSocial.size(); i++) {
			if (allSocial.get(i)._id == favList.get(position)._id) {
				getFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment(i)).commit();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (Utils.isFromSocailList) {
			// The flag is cleared before the rebuild, so one change in the filter causes only one
			// rebuild.
			Utils.isFromSocailList = false;
			setSocialList();
		}
	}

	@Override
	protected void onDestroy() {
		dbHelper.close();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// There is a single menu entry, so onOptionsItemSelected never checks which item was
		// picked.
		menu.add(R.string.settings);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		startActivity(new Intent(this, SettingActivity.class));
		return true;
	}

	@Override
	public void onBackPressed() {
		// The order matters. A fullscreen view hides the WebView, so it is closed before web
		// history is tried.
		if (HomeFragment.inCustomView()) {
			HomeFragment.hideCustomView();
		} else if (HomeFragment.webView != null && HomeFragment.webView.canGoBack()) {
			HomeFragment.webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
