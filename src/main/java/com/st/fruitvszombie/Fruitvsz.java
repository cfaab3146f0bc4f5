/*
 * Links libgdx to the game. create() loads the menu images, reads the saved high score "hs" from
 * the "fruitvszombie" preferences (0 if none) and makes the Quanly screen manager. Every later
 * lifecycle call goes on to whatever screen the manager holds at that moment. The statics are
 * shared by all screens.
 */
package com.st.fruitvszombie;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.st.doituong.Quanly;
import com.st.hangso.Tainguyen;

/**
 * The libgdx game: it holds the statics that the screens read and hands each frame to Quanly's
 * current screen.
 */
public class Fruitvsz implements ApplicationListener {
	public static Luonggiaotiep request;
	public static Quanly manager;
	public static Preferences prefs;
	public static int highScore = 0;
	/**
	 * These flags are static, so they outlive a screen; GameTest resets them before every boot.
	 */
	public static boolean checkLose = false, checkPass = false;

	public Fruitvsz(Luonggiaotiep request) {
		Fruitvsz.request = request;
	}

	@Override
	public void create() {
		// The menu draws the loading bar from these before the rest is loaded.
		Tainguyen.anhNen();
		prefs = Gdx.app.getPreferences("fruitvszombie");
		highScore = prefs.getInteger("hs", 0);
		manager = new Quanly();
	}

	@Override
	public void render() {
		// The frame's length in seconds goes to the screen as its delta.
		manager.getScreen().render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		manager.getScreen().resize(width, height);
	}

	@Override
	public void pause() {
		manager.getScreen().pause();
	}

	@Override
	public void resume() {
		manager.getScreen().resume();
	}

	@Override
	public void dispose() {
		// Only the current screen is disposed here.
		manager.getScreen().dispose();
	}
}
