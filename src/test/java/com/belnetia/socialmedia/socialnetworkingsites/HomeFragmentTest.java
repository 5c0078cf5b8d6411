/*
 * Drives HomeFragment through MainActivity, as a user would. Each test opens a site by clicking
 * its list row, then checks what the fragment set up: the loaded page, the WebView clients, the
 * banner, the progress bar, fullscreen video, the image upload chooser and lifecycle calls.
 * openSite is the shared setup. chromeClient reads the client of the static HomeFragment.webView,
 * so it only makes sense after a site is open.
 */
package com.belnetia.socialmedia.socialnetworkingsites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.belnetia.socialmedia.socialnetworkingsites1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

	/**
	 * The page a site falls back to when there is no connection or a load fails.
	 */
	private static final String BUNDLED_PAGE = "file:///android_asset/mobile/index.html";

	private MainActivity openSite(ActivityController<MainActivity> controller, int position) {
		// setup runs create, start and resume, so the first shown site is already open before the
		// click replaces it.
		MainActivity activity = controller.setup().get();
		((ListView) activity.findViewById(R.id.listSocial)).performItemClick(null, position, position);
		// Commits the replacing transaction now instead of later. Idling the main looper then runs
		// work posted to it, such as the ad load result that sets the banner's visibility.
		activity.getFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static WebChromeClient chromeClient() {
		return shadowOf(HomeFragment.webView).getWebChromeClient();
	}

	@Test
	public void onlineLoadsSiteWithClientsAndShowsBanner() {
		// Position 22 is the last of 23 rows. With every site shown, the row position equals the
		// allSocial index.
		MainActivity activity = openSite(Robolectric.buildActivity(MainActivity.class), 22);
		WebView web = (WebView) activity.findViewById(R.id.webfood);
		assertSame(HomeFragment.webView, web);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("https://www.foodnetwork.com", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertTrue(shadowOf(web).getWebViewClient() instanceof HomeFragment.myWebViewClient);
		assertTrue(chromeClient() instanceof HomeFragment.myWebChromeClient);
		// With the default network state the banner load succeeds, and the fragment makes the ad
		// view visible.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void offlineLoadsBundledPageAndDropsBanner() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes both Utils.isNetworkAvailable and the ad load see no
		// connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity activity = openSite(Robolectric.buildActivity(MainActivity.class), 3);
		WebView web = (WebView) activity.findViewById(R.id.webtiwtter);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(BUNDLED_PAGE, shadowOf(web).getLastLoadedUrl());
		// GONE differs from the ad view's starting INVISIBLE, so this proves the fragment hid the
		// banner after the failed load.
		assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void loadErrorShowsBundledPage() {
		openSite(Robolectric.buildActivity(MainActivity.class), 0);
		WebView web = HomeFragment.webView;
		// Calls the page-error callback directly with an error description and the failing page.
		// The fragment's client answers by loading the bundled page.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "https://m.facebook.com");
		assertEquals(BUNDLED_PAGE, shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void progressBarShowsLoadAndHidesAt100() {
		MainActivity activity = openSite(Robolectric.buildActivity(MainActivity.class), 0);
		ProgressBar progress = (ProgressBar) activity.findViewById(R.id.progressBar1);
		// Below 100 the bar is visible and mirrors the value. At 100 it is hidden.
		chromeClient().onProgressChanged(HomeFragment.webView, 40);
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals(40, progress.getProgress());
		chromeClient().onProgressChanged(HomeFragment.webView, 100);
		assertEquals(View.GONE, progress.getVisibility());
	}

	@Test
	public void fullscreenVideoTakesOverOnceAndStopLeavesIt() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		MainActivity activity = openSite(controller, 0);
		final List<String> hidden = new ArrayList<String>();
		View video = new View(activity);
		// The first fullscreen view goes into the container, and the WebView is hidden behind it.
		chromeClient().onShowCustomView(video, callback(hidden, "first"));
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.customViewContainer);
		assertSame(video, container.getChildAt(0));
		assertEquals(View.VISIBLE, container.getVisibility());
		assertEquals(View.GONE, HomeFragment.webView.getVisibility());

		// A second show while one is already up is refused. Its own callback is told at once, and
		// the container keeps the single first view.
		chromeClient().onShowCustomView(new View(activity), callback(hidden, "second"));
		assertEquals(1, container.getChildCount());
		assertEquals("[second]", hidden.toString());

		// The loading view is built once and handed back on every later call.
		View loading = chromeClient().getVideoLoadingProgressView();
		assertTrue(loading instanceof ProgressBar);
		assertSame(loading, chromeClient().getVideoLoadingProgressView());

		// Stopping the activity leaves fullscreen. The first callback is told, the container is
		// emptied and the WebView shows again.
		controller.pause().stop();
		assertEquals("[second, first]", hidden.toString());
		assertEquals(0, container.getChildCount());
		assertEquals(View.VISIBLE, HomeFragment.webView.getVisibility());
		assertTrue(!HomeFragment.inCustomView());
	}

	private static WebChromeClient.CustomViewCallback callback(final List<String> hidden, final String name) {
		return new WebChromeClient.CustomViewCallback() {
			public void onCustomViewHidden() {
				hidden.add(name);
			}
		};
	}

	@Test
	public void imageUploadOffersGalleryAndCameraAndAnswersOnce() {
		MainActivity activity = openSite(Robolectric.buildActivity(MainActivity.class), 0);
		HomeFragment fragment = (HomeFragment) activity.getFragmentManager().findFragmentById(R.id.container);
		final List<Uri> answers = new ArrayList<Uri>();
		ValueCallback<Uri> upload = new ValueCallback<Uri>() {
			public void onReceiveValue(Uri value) {
				answers.add(value);
			}
		};

		((HomeFragment.uploadimageWebClient) chromeClient()).openFileChooser(upload, "image/*");
		// The fragment starts a chooser for a result. It wraps a gallery picker for the requested
		// type and adds a camera capture intent as an extra choice.
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		assertEquals("image/*", gallery.getType());
		Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

		Uri picked = Uri.parse("content://media/external/images/media/7");
		// The same result is delivered twice. Only one answer arrives, because the fragment drops
		// its upload callback after answering once.
		fragment.onActivityResult(2888, Activity.RESULT_OK, new Intent().setData(picked));
		fragment.onActivityResult(2888, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals(1, answers.size());
		assertEquals(picked, answers.get(0));

		((HomeFragment.uploadimageWebClient) chromeClient()).openFileChooser(upload, "image/*", "camera");
		chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
		// A result with no data means the camera was used. The answer is the output Uri that the
		// fragment put on the camera intent.
		fragment.onActivityResult(2888, Activity.RESULT_OK, null);
		assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), answers.get(1));

		((HomeFragment.uploadimageWebClient) chromeClient()).openFileChooser(upload, "image/*");
		// A cancel still answers, with null, so the page's pending upload is released rather than
		// left waiting.
		fragment.onActivityResult(2888, Activity.RESULT_CANCELED, null);
		assertEquals(3, answers.size());
		assertNull(answers.get(2));
	}

	@Test
	public void pauseAndResumePassOnToWebView() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		openSite(controller, 0);
		controller.pause();
		// Pausing and resuming the activity must reach the WebView's own onPause and onResume.
		assertTrue(shadowOf(HomeFragment.webView).wasOnPauseCalled());
		controller.resume();
		assertTrue(shadowOf(HomeFragment.webView).wasOnResumeCalled());
	}
}
