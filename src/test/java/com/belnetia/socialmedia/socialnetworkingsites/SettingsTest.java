/*
 * Tests the settings screen and the site filter, reached the way a user gets there: main menu,
 * then SettingActivity, then the filter. They check the feedback and share choosers, the action
 * bar title and up arrow, and the filter rows. They also check that a toggle saves a show flag and
 * that the main list follows it through Utils.isFromSocailList, and that the database helper keeps
 * its flag rules.
 */
package com.belnetia.socialmedia.socialnetworkingsites;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belnetia.socialmedia.socialnetworkingsites.db.SqlLiteDbHelper;
import com.belnetia.socialmedia.socialnetworkingsites.switchbutton.SwitchButton;
import com.belnetia.socialmedia.socialnetworkingsites1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Starts the app and follows its Settings menu entry. */
	private static SettingActivity openSettings(MainActivity main) {
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onOptionsItemSelected(menu.getItem(0));
		// The menu click only records the started intent. That intent is used to build and set up
		// the settings screen.
		return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static SocialFilterList openFilter(MainActivity main) {
		SettingActivity settings = openSettings(main);
		// The change-sites entry starts the filter screen, and the helper checks the started class
		// before building it.
		settings.findViewById(R.id.txtChange_socail).performClick();
		Intent filter = shadowOf(settings).getNextStartedActivity();
		assertEquals(SocialFilterList.class.getName(), filter.getComponent().getClassName());
		return Robolectric.buildActivity(SocialFilterList.class, filter).setup().get();
	}

	private static Intent chosen(Activity activity) {
		// Feedback and share both wrap their real intent in a chooser, so the inner intent is
		// returned for the checks.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void giveSuggestionStartsMailChooser() {
		SettingActivity settings = openSettings(Robolectric.setupActivity(MainActivity.class));
		settings.findViewById(R.id.txtfeedback).performClick();
		Intent mail = chosen(settings);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// The mail intent targets a mailto address, and its subject names the app.
		assertEquals("mailto:feedback@mail.example", mail.getDataString());
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("Social Networking Sites"));
	}

	@Test
	public void shareStartsStoreLinkChooser() {
		SettingActivity settings = openSettings(Robolectric.setupActivity(MainActivity.class));
		settings.findViewById(R.id.txtShare).performClick();
		Intent share = chosen(settings);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The shared text is the app's store page link.
		assertEquals("https://play.google.com/store/apps/details?id=com.belnetia.socialmedia.socialnetworkingsites1",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void barShowsTitleAndUpArrowClosesBothScreens() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		SettingActivity settings = openSettings(main);
		View title = settings.getActionBar().getCustomView();
		assertEquals("Settings", ((TextView) title.findViewById(android.R.id.text1)).getText().toString());
		// The up arrow (android.R.id.home) finishes each screen on its own.
		settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(settings.isFinishing());

		SocialFilterList filter = openFilter(main);
		filter.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(filter.isFinishing());
	}

	@Test
	public void filterListsEverySiteWithIconNameAndSwitch() {
		SocialFilterList filter = openFilter(Robolectric.setupActivity(MainActivity.class));
		ListView list = (ListView) filter.findViewById(R.id.listSocialFliter);
		assertEquals(23, list.getAdapter().getCount());
		// Icon characters come from a string array and are drawn in the icon font, so the typeface
		// must be set. Row 22 is the last site.
		String[] icons = filter.getResources().getStringArray(R.array.nav_drawer_icons_String);
		View row = list.getAdapter().getView(22, null, list);
		TextView icon = (TextView) row.findViewById(R.id.icon);
		assertEquals(icons[22], icon.getText().toString());
		assertNotNull(icon.getTypeface());
		assertEquals("Food Network", ((TextView) row.findViewById(R.id.title)).getText().toString());
		// The switch state mirrors the site's saved show flag.
		assertTrue(((SwitchButton) row.findViewById(R.id.sb_use_delay)).isChecked());
	}

	@Test
	public void toggleSavesFlagAndMainListFollows() {
		ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mainController.get();
		SocialFilterList filter = openFilter(main);
		ListView filterList = (ListView) filter.findViewById(R.id.listSocialFliter);
		// Main is paused before the toggle so that its later resume runs onResume, as when the
		// user returns. The click toggles the switch, and the row listener saves the flag and sets
		// Utils.isFromSocailList.
		mainController.pause();
		filterList.getAdapter().getView(0, null, filterList).findViewById(R.id.sb_use_delay).performClick();
		assertTrue(Utils.isFromSocailList);
		mainController.resume();
		// Resume consumed the flag and rebuilt the list without the first site. That leaves 22
		// rows, with the former second row now at the top.
		assertFalse(Utils.isFromSocailList);
		ListView mainList = (ListView) main.findViewById(R.id.listSocial);
		assertEquals(22, mainList.getAdapter().getCount());
		assertEquals("Google+", mainList.getAdapter().getItem(0));

		// A fresh filter reads the flag back from the database as off. Clicking it again restores
		// the first site at the top of the main list.
		filter = openFilter(main);
		filterList = (ListView) filter.findViewById(R.id.listSocialFliter);
		SwitchButton facebook = (SwitchButton) filterList.getAdapter().getView(0, null, filterList)
				.findViewById(R.id.sb_use_delay);
		assertFalse(facebook.isChecked());
		mainController.pause();
		facebook.performClick();
		mainController.resume();
		assertEquals("Facebook", mainList.getAdapter().getItem(0));
	}

	@Test
	public void databaseRules() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		SqlLiteDbHelper db = new SqlLiteDbHelper(main);
		// An id with no row reads as 1, the same as a shown site.
		assertEquals(1, db.CheckFev(999));
		// Hiding id 5 changes only that site. Its neighbours 4 and 6 stay at 1.
		db.isFev(5, 0);
		assertEquals(0, db.CheckFev(5));
		assertEquals(1, db.CheckFev(4));
		assertEquals(1, db.CheckFev(6));
		assertEquals(22, db.getSocialFavList().size());
		// iconList has one entry per shown site. Entries 3 and 4 hold 4 and 6 side by side, so the
		// hidden 5 is left out.
		int[] shown = db.iconList();
		assertEquals(22, shown.length);
		assertArrayEquals(new int[] {4, 6}, new int[] {shown[3], shown[4]});
	}
}
