/*
 * Loads AdMob ads for an activity. One kind is a banner in a view passed at construction, shown
 * once an ad arrives and hidden if loading fails. The other is an interstitial, created on each
 * call and shown as soon as it finishes loading. Only the two-argument constructor sets the banner
 * view.
 */
package com.belnetia.socialmedia.socialnetworkingsites;

import android.app.Activity;
import android.view.View;

import com.belnetia.socialmedia.socialnetworkingsites1.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobUtils 
{

	private Activity mActivity;
	private InterstitialAd mInterstitial;
	private AdView adview;
	View view;

	public AdMobUtils(Activity activity, View view)
	{
		this.mActivity = activity;
		this.view = view;
	}
	public AdMobUtils(Activity activity)
	{
		this.mActivity = activity;
	}
	/**
	 * With the one-argument constructor, view is null, so the cast gives null and no banner
	 * request is made.
	 */
	public void loadBanner(){
		
		adview = (AdView) view;
		if (adview != null) {
			final AdRequest adRequest = new AdRequest.Builder().build();

			adview.setAdListener(new AdListener() {
				public void onAdLoaded() {
					adview.setVisibility(View.VISIBLE);
				}
				public void onAdFailedToLoad(int errorCode) {
					adview.setVisibility(View.GONE);
				}
			});
			adview.loadAd(adRequest);
		}
	}
	public void LoadandShowInterstitial()
	{
		// Each call builds a fresh interstitial and replaces the previous one. The ad unit id
		// comes from a string resource.
		mInterstitial = new InterstitialAd(mActivity);
        mInterstitial.setAdUnitId(mActivity.getResources().getString(R.string.admob_inter_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Because it is shown from onAdLoaded, the interstitial appears whenever loading
                // completes. A failed load shows nothing.
                mInterstitial.show();
            }
            @Override
            public void onAdFailedToLoad(int errorCode)
            {     
            }
        });
       mInterstitial.loadAd(adRequest);
	}

}
