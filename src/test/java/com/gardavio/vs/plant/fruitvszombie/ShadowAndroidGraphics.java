/*
 * Registered through @Config in MainActivityTest. isInAndroidSdk = false is set because
 * AndroidGraphics is a libgdx class, not an Android SDK one, so Robolectric must find it by name.
 */
package com.gardavio.vs.plant.fruitvszombie;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's GL check: Robolectric has no EGL, so AndroidGraphics' own
 * checkGL20() cannot ask the driver. It answers that GL 2.0 is there, as a device does.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
