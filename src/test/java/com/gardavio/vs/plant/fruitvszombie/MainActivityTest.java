/*
 * Robolectric builds MainActivity through create, start and resume. The tests check what the user
 * gets. The window is full screen, the game view comes first and the banner sits centred at the
 * bottom. An interstitial is ready, and back does not close the game. A popup uses up the loaded
 * ad, and the next popup loads a fresh one.
 */
package com.gardavio.vs.plant.fruitvszombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: Android builds MainActivity as a device does, and the user gets a full-screen game
 * view with the banner at the bottom centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class MainActivityTest {
	MainActivity activity;

	@Before
	public void start() {
		// libgdx 0.9.9 has no natives for Linux on Arm, and nothing here draws.
		GdxNativesLoader.disableNativesLoading = true;
		// setup() takes the activity through its lifecycle to resumed, so the views and ads
		// already exist.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startsFullScreenWithGameViewAndBannerAtBottomCentre() {
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup content = activity.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertEquals(2, layout.getChildCount());
		assertSame(activity.gameView, layout.getChildAt(0));
		View banner = layout.getChildAt(1);
		assertSame(activity.bannerAd, banner);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// An exact 800 x 480 pass gives the layout real sizes to check.
		layout.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
		layout.layout(0, 0, 800, 480);
		// The width comes from the ad view's own measure of 320 x 50 dp scaled by density.
		assertTrue(banner.getWidth() > 0);
		assertEquals(480, banner.getBottom());
		// Equal margins on left and right mean the banner is centred horizontally.
		assertEquals(800 - banner.getRight(), banner.getLeft());
		assertTrue(activity.interstitialAd.isLoaded());

		activity.onBackPressed();
		// The activity must not start finishing after back.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void popupShowsTheLoadedAdThenLoadsTheNext() {
		activity.showPopup();
		// The first call uses the ready ad, so none is left loaded.
		assertFalse(activity.interstitialAd.isLoaded());
		activity.showPopup();
		// The second call finds none loaded and the test expects a new one to be loaded.
		assertTrue(activity.interstitialAd.isLoaded());
	}
}
