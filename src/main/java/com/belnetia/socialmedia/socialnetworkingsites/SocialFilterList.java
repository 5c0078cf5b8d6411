/*
 * Lets the user choose which social sites are shown by toggling a switch for each site.
 * setSocialList loads all sites from the database into the static socialList and copies each
 * site's _isShow flag into checkBoxState. The adapter builds one row per site, reading socialList,
 * navIconString and checkBoxState at the same index. Toggling a switch updates checkBoxState,
 * writes the new flag through dbHelper.isFev and sets Utils.isFromSocailList.
 */
package com.belnetia.socialmedia.socialnetworkingsites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belnetia.socialmedia.socialnetworkingsites.db.SqlLiteDbHelper;
import com.belnetia.socialmedia.socialnetworkingsites.model.SocialBean;
import com.belnetia.socialmedia.socialnetworkingsites.switchbutton.SwitchButton;
import com.belnetia.socialmedia.socialnetworkingsites1.R;

import java.util.ArrayList;

public class SocialFilterList extends ActionBarActivity {

	ListView listSocialFliter;
	SocialListFilterAdapter adpter;
	SqlLiteDbHelper dbHelper;
	/**
	 * Static, so it stays readable from other classes after loading.
	 */
	public static ArrayList<SocialBean> socialList;
	private String navIconString [] ;
	/**
	 * One entry per socialList item, true when the site is shown. Rows take their switch state
	 * from here, because views are recycled.
	 */
	boolean  checkBoxState [];
	public ArrayList<Boolean> checkBoxState1 = new ArrayList<Boolean>();

private AdMobUtils ads;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.social_filter_list);
		 intiUI();
		 ads =new AdMobUtils(this, findViewById(R.id.adView));
			ads.loadBanner();
		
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
		View v = inflator.inflate(android.R.layout.simple_list_item_1, null);
		((TextView) v.findViewById(android.R.id.text1)).setText(this.getTitle());
		((TextView) v.findViewById(android.R.id.text1)).setSingleLine(true);
		((TextView) v.findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.white));
		actionBar.setCustomView(v);
		
		listSocialFliter =(ListView) findViewById(R.id.listSocialFliter);
		
		setSocialList();
	}
	
	public void setSocialList()
	{
		dbHelper =new SqlLiteDbHelper(this);
		// The database is opened and closed once before the query runs.
		dbHelper.openDataBase().close();
		socialList =new ArrayList<SocialBean>();
		 socialList =dbHelper.getSocialList();
		 checkBoxState = new boolean[socialList.size()];
		 
		 for (int i = 0; i < socialList.size(); i++) 
		 {
			// An _isShow of 1 means checked. Any other value, including 0, means unchecked.
			if (socialList.get(i)._isShow == 1) {
				checkBoxState[i] = true;
			} else {
				checkBoxState[i] = false;
			}
		}
			// Icons are read by row position, so the string array needs at least as many entries
			// as socialList.
			navIconString =getResources().getStringArray(R.array.nav_drawer_icons_String);
		    adpter =new SocialListFilterAdapter(this);
	        listSocialFliter.setAdapter(adpter);
	 
				
	}
	@Override
	protected void onDestroy() {
		// dbHelper is closed here because the switch listeners write through it for the activity's
		// whole lifetime.
		dbHelper.close();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}
	public class SocialListFilterAdapter extends BaseAdapter {

		private Context context;

		public SocialListFilterAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return socialList.size();
		}

		@Override
		public Object getItem(int pos) {
			return socialList.get(pos);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A recycled row is reused as is. Every value is set again below, so nothing carries
			// over from its previous position.
			if (convertView == null) {
				convertView = ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.social_filter_list_item, null);
			}
			// Get Layout
			final TextView imgIcon;
			TextView txtTitle;
			SwitchButton btncheck;
			imgIcon = (TextView) convertView.findViewById(R.id.icon);
			txtTitle = (TextView) convertView.findViewById(R.id.title);
			btncheck = (SwitchButton) convertView.findViewById(R.id.sb_use_delay);
			
			// Sets Value
			btncheck.setChecked(checkBoxState[position]);

			Utils.applyFontIcon(context, imgIcon);
			Utils.applyFont(context, txtTitle);
			
			imgIcon.setText(navIconString[position]);
			txtTitle.setText(socialList.get(position)._socialName);

			// A new listener replaces the recycled row's old one and captures this row's position.
			btncheck.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Utils.isFromSocailList=true;
					// Reads the switch state after the click. For example, turning row 2 on stores
					// true at index 2 and writes 1 for socialList.get(2)._id.
					if (((SwitchButton) view).isChecked()) 
					{

						checkBoxState[position] = true;

						dbHelper.isFev(socialList.get(position)._id , 1);
					
					} 
					else 
					{
						checkBoxState[position] = false;
						dbHelper.isFev(socialList.get(position)._id , 0);

					}

				}
			});

			return convertView;
		}
	}
}
