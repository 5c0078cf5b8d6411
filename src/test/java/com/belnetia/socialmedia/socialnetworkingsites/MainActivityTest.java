/*
 * Checks the main screen against the bundled site database, which holds 23 sites that all start
 * shown. The tests cover opening the first site at start, how a hidden site shifts row positions,
 * the settings menu entry, the order of back-press handling and the interstitial ad at start.
 */
package com.belnetia.socialmedia.socialnetworkingsites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;

import com.belnetia.socialmedia.socialnetworkingsites.db.SqlLiteDbHelper;
import com.belnetia.socialmedia.socialnetworkingsites1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startListsShownSitesAndOpensFirst() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.listSocial);
		assertEquals(23, MainActivity.allSocial.size());
		assertEquals(23, list.getAdapter().getCount());
		assertEquals("Facebook", list.getAdapter().getItem(0));
		WebView web = (WebView) activity.findViewById(R.id.webfaceook);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("https://m.facebook.com", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void pickingASiteOpensItsIndexInAllSites() {
		SqlLiteDbHelper db = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());
		db.openDataBase().close();
		// A separate helper on the same database clears the show flag of site 2 before the
		// activity starts, so the list has 22 rows.
		db.isFev(2, 0);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.listSocial);
		assertEquals(22, list.getAdapter().getCount());
		// With the second site hidden, row 1 holds the site that followed it. Clicking that row
		// must open that site, not the hidden one.
		assertEquals("LinkedIn", list.getAdapter().getItem(1));

		list.performItemClick(null, 1, 1);
		activity.getFragmentManager().executePendingTransactions();
		WebView web = (WebView) activity.findViewById(R.id.weblinkedin);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("https://www.linkedin.com", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void settingsMenuEntryOpensSettings() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Settings", menu.getItem(0).getTitle());
		activity.onOptionsItemSelected(menu.getItem(0));
		assertEquals(SettingActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backLeavesFullscreenThenGoesBackInHistoryThenLeaves() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		WebView web = HomeFragment.webView;
		WebChromeClient client = shadowOf(web).getWebChromeClient();
		// Enters fullscreen with a callback that does nothing, so that the first back press has a
		// custom view to close.
		client.onShowCustomView(new View(activity), new WebChromeClient.CustomViewCallback() {
			public void onCustomViewHidden() {
			}
		});

		// The first press only leaves fullscreen. The WebView shows again and the activity stays
		// open.
		activity.onBackPressed();
		assertFalse(HomeFragment.inCustomView());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertFalse(activity.isFinishing());

		// Two history entries make canGoBack true, so the second press goes back once instead of
		// closing.
		shadowOf(web).pushEntryToHistory("https://m.facebook.com");
		shadowOf(web).pushEntryToHistory("https://m.facebook.com/home");
		activity.onBackPressed();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(activity.isFinishing());

		// With one entry left there is no history to go back to, so the third press falls through
		// and finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void startShowsInterstitialAd() {
		Robolectric.setupActivity(MainActivity.class);
		// The interstitial is shown as a dialog, and the test checks its message.
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ad.isShowing());
		assertEquals("Ad", shadowOf(ad).getMessage());
	}
}
