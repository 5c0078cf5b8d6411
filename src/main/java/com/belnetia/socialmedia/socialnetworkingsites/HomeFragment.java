/*
 * Shows one social site in a WebView, chosen by the position given at construction, together with
 * a banner ad, a load progress bar, full-screen video support and an image picker for page
 * uploads. onCreateView looks up every site WebView but configures and loads only the one at index
 * pos of WEBVIEW_IDS. That view is stored in the static webView, which the lifecycle callbacks and
 * the chrome client then use. The chrome client moves full-screen content into customViewContainer
 * and back, tracking it through the static mCustomView. The file chooser starts a picker whose
 * result returns through onActivityResult to the stored upload callback.
 */
package com.belnetia.socialmedia.socialnetworkingsites;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belnetia.socialmedia.socialnetworkingsites1.R;

import java.io.File;

public class HomeFragment extends Fragment{
 
	/**
	 * Indexes both WEBVIEW_IDS and MainActivity.allSocial. It is set only by the one-argument
	 * constructor, so the no-argument one leaves it at 0.
	 */
	int pos;
	Context mContext;
	Activity act;
	  private FrameLayout customViewContainer;
	    private WebChromeClient.CustomViewCallback customViewCallback;
    /* Your WebView's of your URL's */

    WebView webTwitter;
    WebView webGoogle;
    WebView webFacebook;
    WebView webLinkedIn;
    WebView web500px;
    WebView webDeviantArt;
    WebView webDigg;
    WebView webFlickr;
    WebView webaboutme;
    WebView webXing;
    WebView webPinterest;
    WebView webYoutube;
    WebView webReddit;
    WebView webMeetup;
    WebView webMySpace;
    WebView webFouresquare;
    WebView webTumbler;
    WebView webYelp;
    WebView webPhotobucket;
    WebView webbwhance;
    WebView webfood;
    WebView webgroveshark;
    private AdMobUtils ad;
    WebView  webInstagram;
   	/**
   	 * Static: it holds the WebView of the most recently created fragment, and inCustomView,
   	 * hideCustomView and the chrome client all act through it.
   	 */
   	public static WebView webView ;
 	

    /**
     * Order matters. Entry i is the view shown when pos is i, and pos also selects the URL from
     * MainActivity.allSocial, so both lists must line up index by index.
     */
    private static final int[] WEBVIEW_IDS = {R.id.webfaceook,R.id.webgoogleplus,R.id.weblinkedin,R.id.webtiwtter,R.id.webpintress,R.id.webyoutube,R.id.webtumbler,R.id.webmyspace,R.id.webdigg,R.id.webxing,R.id.webforsqure,R.id.webreddit,R.id.web500px,R.id.webflicker,R.id.webaboutme,R.id.webbwhance,R.id.webmeetup,R.id.webgroveshark,R.id.webdevenart,R.id.webphotobuket,R.id.webyelp,R.id.webinstagram,R.id.webfood};
    private myWebViewClient mWebViewClient;
    private uploadimageWebClient uploadWebClient;
    /**
     * Pending upload callback, stored by openFileChooser and answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * File the camera is asked to write to. It is returned as the upload when the picker result
     * carries no data intent.
     */
    private Uri mCapturedImageURI = null;
	/**
	 * Non-null exactly while full-screen content is attached to customViewContainer.
	 */
	public static View mCustomView;
	private static myWebChromeClient mWebChromeClient;
	public static ProgressDialog pd;
	private ProgressBar progress;

    public HomeFragment(){} 
 
   
    public HomeFragment(int position){
        this.pos =position;
    }
 
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

    	customViewContainer = (FrameLayout)rootView.findViewById(R.id.customViewContainer);
        // The banner loads right after inflation, so fragment_home must contain a view with id
        // adView.
        ad =new AdMobUtils(getActivity(), rootView.findViewById(R.id.adView));
    	ad.loadBanner();
        progress = (ProgressBar) rootView.findViewById(R.id.progressBar1);
        progress.setMax(100);        

        web500px = (WebView) rootView.findViewById(R.id.web500px);

        webaboutme = (WebView) rootView.findViewById(R.id.webaboutme);

        webDeviantArt= (WebView) rootView.findViewById(R.id.webdevenart);
        webDigg = (WebView) rootView.findViewById(R.id.webdigg);
        webFacebook = (WebView) rootView.findViewById(R.id.webfaceook);
        webFlickr = (WebView) rootView.findViewById(R.id.webflicker);
        webFouresquare = (WebView) rootView.findViewById(R.id.webforsqure);
        webbwhance = (WebView) rootView.findViewById(R.id.webbwhance);
        webfood = (WebView) rootView.findViewById(R.id.webfood);
        webGoogle = (WebView) rootView.findViewById(R.id.webgoogleplus);
        webgroveshark = (WebView) rootView.findViewById(R.id.webgroveshark);
        webLinkedIn = (WebView) rootView.findViewById(R.id.weblinkedin);
        webMeetup = (WebView) rootView.findViewById(R.id.webmeetup);
        webMySpace = (WebView) rootView.findViewById(R.id.webmyspace);
        webPhotobucket = (WebView) rootView.findViewById(R.id.webphotobuket);
        webPinterest = (WebView) rootView.findViewById(R.id.webpintress);
        webReddit = (WebView) rootView.findViewById(R.id.webreddit);
        webTwitter= (WebView) rootView.findViewById(R.id.webtiwtter);
        webTumbler = (WebView) rootView.findViewById(R.id.webtumbler);
        webXing = (WebView) rootView.findViewById(R.id.webxing);
        webYelp = (WebView) rootView.findViewById(R.id.webyelp);
        webYoutube = (WebView) rootView.findViewById(R.id.webyoutube);
        webInstagram = (WebView) rootView.findViewById(R.id.webinstagram);


        // Only the index equal to pos is configured. For example, pos 3 selects R.id.webtiwtter
        // and the URL of allSocial.get(3).
        for (int i=0;i<WEBVIEW_IDS.length;i++)
        {
        	if(i==pos)
        	{
		        webView = (WebView) rootView.findViewById(WEBVIEW_IDS[i]);
		        webView.setVisibility(View.VISIBLE);
		        // Without a network, the bundled offline page is loaded instead of the site URL.
		        if(Utils.isNetworkAvailable(getActivity().getApplicationContext()))
				{
		            uploadWebClient = new uploadimageWebClient();
		            mWebViewClient  = new myWebViewClient();
		            mWebChromeClient = new myWebChromeClient();
		            // The later setWebChromeClient call with mWebChromeClient is the one that
		            // takes effect. Because myWebChromeClient extends uploadimageWebClient, it
		            // still carries the file chooser.
		            webView.setWebChromeClient(uploadWebClient);
		            webView.setWebViewClient(mWebViewClient);
		            webView.setWebChromeClient(mWebChromeClient);
		            // JavaScript, app cache, saved form data and file access are enabled before
		            // loadUrl, so the first page load already uses them.
		            webView.getSettings().setJavaScriptEnabled(true);
		            webView.getSettings().setAppCacheEnabled(true);
		            webView.getSettings().setSaveFormData(true);
			    	webView.getSettings().setAllowFileAccess(true);
	                webView.loadUrl(MainActivity.allSocial.get(pos)._socialUrl);
				}
				else
				{
					 webView.loadUrl("file:///android_asset/mobile/index.html");

				} 
        	}

       
        }

         return rootView;
    }

	public static boolean inCustomView()
	{
	    return (mCustomView != null);
	}
	public static void hideCustomView()
	{
		// mWebChromeClient is set only in the online branch of onCreateView, so this relies on a
		// fragment having loaded a site with the network available.
		mWebChromeClient.onHideCustomView();
	}

	@Override
	public void onPause() {
	     super.onPause();
	     // Pauses the shared WebView together with the fragment, and onResume resumes it.
	     webView.onPause();
	}
	@Override
	public void onResume() {
	     super.onResume();
	     webView.onResume();
	} 
	@Override
	public void onStop() {
		super.onStop();
	    // Leaving full-screen on stop makes the page visible again and tells the saved callback
	    // its view was hidden.
	    if (inCustomView()) 
	    {
	    	hideCustomView();
	    }
	}  
    
    /**
     * Keeps default URL handling and replaces any page that fails to load with the bundled offline
     * page.
     */
    class myWebViewClient extends WebViewClient
    {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
		      return super.shouldOverrideUrlLoading(view, url);
		}	
		public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			view.loadUrl("file:///android_asset/mobile/index.html");
		}
    }
    class myWebChromeClient extends uploadimageWebClient {
        private Bitmap mDefaultVideoPoster;
        private View mVideoProgressView;
 
        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback)
        {
 
            // The orientation is ignored, and the request goes through the two-argument path.
            onShowCustomView(view, callback);
        }
 
        //noinspection deprecation
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback)
        {
        	 // If full-screen content is already shown, the new request is declined at once by
        	 // telling its callback the view is hidden.
        	 if (mCustomView != null) {
                 callback.onCustomViewHidden();
             }
             else
             {
	             mCustomView = view;
	             // Hides the page and shows the container holding the custom view. The callback is
	             // saved for onHideCustomView.
	             webView.setVisibility(View.GONE);
	             customViewContainer.setVisibility(View.VISIBLE);
	             customViewContainer.addView(view);
	             customViewCallback = callback;
             }
        }
 
        @Override
        public View getVideoLoadingProgressView()
        {
            // Inflated lazily once per client, then reused on later calls.
            if (mVideoProgressView == null)
            {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                mVideoProgressView = inflater.inflate(R.layout.video_progress, null);
            }
            return mVideoProgressView;
        }
 
        @Override
        public void onHideCustomView() {
        	super.onHideCustomView();

        	// The null check makes repeated hide calls harmless. mCustomView is cleared last, so a
        	// new full-screen request is accepted afterwards.
        	if (mCustomView != null) {
                webView.setVisibility(View.VISIBLE);
                customViewContainer.setVisibility(View.GONE);
                         
                mCustomView.setVisibility(View.GONE);
 
                // Remove the custom view from its container.
                customViewContainer.removeView(mCustomView);
                customViewCallback.onCustomViewHidden();

                mCustomView = null;
            }
        }
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value, such as 40, sets the bar to 40 of its
            // maximum of 100 and shows it.
            if (newProgress == 100) {
            	progress.setVisibility(View.GONE);
            } else {
                setValue(newProgress);
            	progress.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
        
   public void setValue(int progress) {
        this.progress.setProgress(progress);
    }
    /**
     * Chrome client whose openFileChooser offers gallery image picking plus a camera option. The
     * chosen image comes back through onActivityResult.
     */
    class uploadimageWebClient extends WebChromeClient {

    	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            try {
                // The camera target is a JPEG named IMG_ plus the current milliseconds, in a
                // socialHub folder under public Pictures. The folder is created if it is absent.
                File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "socialHub");
                if (!imageStorageDir.exists()) {
                    imageStorageDir.mkdirs();
                }
                File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
                mCapturedImageURI = Uri.fromFile(file);
                final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
                // Adds the camera intent as an extra first choice next to the content picker.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[] {captureIntent});
                startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
            } catch (Exception e) {
            	// Any failure while building the chooser is shown as a toast, and mUploadMessage
            	// stays set.
            	Toast.makeText(getActivity().getApplicationContext(), "Exception:"+e, Toast.LENGTH_LONG).show();
            }
        }
        /**
         * The capture argument is ignored.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }
        /**
         * Returning true marks console messages as handled. They go to an empty handler, so
         * nothing is logged.
         */
        public boolean onConsoleMessage(ConsoleMessage cm) { 
        	onConsoleMessage(cm.message(), cm.lineNumber(), cm.sourceId());
        	return true; 
        }
        public void onConsoleMessage(String message, int lineNumber, String sourceID) { 
        }
    }
	/**
	 * Request code that lets onActivityResult recognise the chooser's result.
	 */
	private static final int FILECHOOSER_RESULTCODE   = 2888;

    @SuppressWarnings("deprecation")
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // With no pending callback, there is nothing to answer.
            if (null == mUploadMessage) return;
            Uri result = null;
            try {
            // A cancelled chooser leaves result null. Otherwise a null data intent is taken as the
            // camera case, where the image was written to mCapturedImageURI.
            if (resultCode != Activity.RESULT_OK) {
                result = null;
            } else if (data == null) {
                result = mCapturedImageURI;
            } else {
                result = data.getData();
            }
            } catch (Exception e) {          	
            	Toast.makeText(getActivity().getApplicationContext(), "activity :"+e,
                        Toast.LENGTH_LONG).show();
            }
            // The callback is always answered, with null on cancel, and then cleared so a later
            // chooser can register a new one.
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }
 
}
