/*
 * Runs the libGDX game inside an Android activity and places Google Mobile Ads around it. onCreate
 * builds the game, puts its view in a RelativeLayout with a banner at the bottom, and starts
 * loading a full-screen interstitial. The game gets this activity as its Luonggiaotiep callback
 * and calls showPopup, which moves to the UI thread before it touches the interstitial.
 */
package com.gardavio.vs.plant.fruitvszombie;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.st.fruitvszombie.Fruitvsz;
import com.st.fruitvszombie.Luonggiaotiep;

public class MainActivity extends AndroidApplication implements Luonggiaotiep{
	Fruitvsz game;
	View gameView;
	AdView bannerAd;
	InterstitialAd interstitialAd;
	boolean update = false;
	Handler handler;
		public static String maad = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
		/**
		 * Ad unit id handed to the interstitial in onCreate; maad is the banner's id.
		 */
		public static String mapo = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY"; //full
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);

		final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useGL20 = true;
		// Has to come before the setContentView call at the end of onCreate, because Android only
		// accepts window feature requests before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //khong hien thi tieu de tren man hinh
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //hien thi toan man hinh nhu tran man hinh html
		// These two flags let the game show over the lock screen and dismiss the keyguard when the
		// activity starts.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


		if (game == null){
 			// Passing the activity lets the game call back into showPopup through Luonggiaotiep.
 			game = new Fruitvsz(this); //ham new de chay game libgdx
			config.useGL20 = true;
			// initializeForView returns the render view instead of making it the whole content, so
			// the view can share a layout with the banner.
			gameView = initializeForView(game,true);//chu de cho game la libgdx
		}
		//tao 1 view dua chi dinh tao relative_layout
		RelativeLayout relative_layout = new RelativeLayout(this);
		// The game view is added first, so the banner added later is drawn on top of it.
		relative_layout.addView(gameView);
		//khoi tao banner
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(maad);
		bannerAd.setAdSize(AdSize.BANNER);
		bannerAd.setVisibility(View.VISIBLE);
		bannerAd.loadAd(new AdRequest.Builder().build());
		//hien thi banner tren man hinh

		RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,//cai dat width
				RelativeLayout.LayoutParams.WRAP_CONTENT); //cai dat height
		bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int height = displayMetrics.heightPixels;
		int bannerHeight = 20;
		int width = displayMetrics.widthPixels;
		int bannerWidth = 300;
		if (width > bannerWidth) width = bannerWidth;
		if (height > bannerHeight) height = bannerHeight;
		relative_layout.addView(bannerAd,bannerParams); //hien thi banner ra game

		// The interstitial is loaded up front so that it is ready when the game asks for it.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(mapo);
		interstitialAd.loadAd(new AdRequest.Builder().build());
		setContentView(relative_layout);
	}
	/**
	 * Empty override, so the back key neither finishes the activity nor leaves the game.
	 */
	@Override
	public void onBackPressed(){

	}
	@Override
	public void showPopup() {
		// The game calls this from its render thread, but ad views must be used on the UI thread,
		// so the work is posted there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				displayInterstitial();
			}
		});
	}
	public void displayInterstitial(){
		// If no ad has finished loading, nothing is shown and a new load is requested, so that a
		// later showPopup call can succeed.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}else{
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}
}
