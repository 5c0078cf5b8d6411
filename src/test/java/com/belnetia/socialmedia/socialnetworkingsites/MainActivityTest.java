package com.belnetia.socialmedia.socialnetworkingsites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.belnetia.socialmedia.socialnetworkingsites1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startListsShownSitesAndOpensFirst() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.listSocial);
		assertEquals(23, MainActivity.allSocial.size());
		assertEquals(23, list.getAdapter().getCount());
		WebView web = (WebView) activity.findViewById(R.id.webfaceook);
		assertEquals("https://m.facebook.com", shadowOf(web).getLastLoadedUrl());
	}
}
