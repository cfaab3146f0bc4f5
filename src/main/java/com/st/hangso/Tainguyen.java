/*
 * Loads the game's textures, atlases, animations and music, and keeps them in public static fields
 * that the sprite classes read directly. Each load method must run before any code that reads its
 * fields: Loadingmenu reads menuBgBar and menuBar in its constructor, so anhNen has to run first.
 * Animations are built by looking up atlas regions named by a prefix plus a frame number, with
 * every frame lasting 0.1 s. Calling a load method again replaces the fields with newly created
 * objects.
 */
package com.st.hangso;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Tainguyen {
	// background
	public static TextureRegion
			tr_ovuong, tr_map1, tr_cancel, tr_pause, tr_pause2, tr_mattroi,
			tr_retry, tr_bg_pause,menuBgBar,menuBar,menuPlay, tr_bg_lose;
	// atlas
	public static TextureAtlas
			atlas_effect1, atlas_effect2, atlas_fruit,
			atlas_z1, atlas_z2, atlas_z3,atlas_z5;
	
	// Animation
		public static Animation animation_z1_walk, animation_z1_die, animation_z1_eat,
		animation_z2_walk, animation_z2_die, animation_z2_eat, animation_z3_walk, animation_z3_die, 
		animation_z3_eat,animation_z5_walk;
	
	/**
	 * Built by animationPlant; Fruits picks frames from these by its own elapsed animation time.
	 */
	public static Animation ani_fruit_stand,ani_fruit_attack, ani_fruit_effect;

	// sound
	public static Music sound_za1,
			sound_lose,
			sound_bg, sound_zombie_coming, sound_attack1, sound_choice, sound_piratedie;

	/**
	 * Digit images that Sohienthi uses to draw a number one digit at a time.
	 */
	public static TextureRegion number_1, number_0,number_2, number_3, number_4, number_5, number_6, number_7, number_8, number_9;
	
	// load menu backgrounds
	public static void anhNen() {
		menuBar = loadRegion("data/bg/bar.png");
		menuBgBar = loadRegion("data/bg/bgbar.png");
		menuPlay = loadRegion("data/bg/play.png");
		tr_retry = loadRegion("data/bg/restart.png");
		tr_bg_lose = loadRegion("data/bg/bglose.png");
		tr_map1 = loadRegion("data/bg/bg.png");
		tr_bg_pause = loadRegion("data/bg/bgpause.png");
		tr_ovuong = loadRegion("data/bg/choice1.png");
		tr_pause = loadRegion("data/bg/pause.png");
		// Loads the same file as tr_pause, but as a second, separate Texture.
		tr_pause2 = loadRegion("data/bg/pause.png");
		tr_mattroi = loadRegion("data/bg/highscore.png");
		tr_cancel = loadRegion("data/bg/resume.png");
		// Digit N is read from the file sN1.png.
		number_1 = loadRegion("data/bg/s11.png");
		number_0 = loadRegion("data/bg/s01.png");
		
		number_2 = loadRegion("data/bg/s21.png");
		number_3 = loadRegion("data/bg/s31.png");
		number_4 = loadRegion("data/bg/s41.png");
		number_5 = loadRegion("data/bg/s51.png");
		number_6 = loadRegion("data/bg/s61.png");
		number_7 = loadRegion("data/bg/s71.png");
		number_8 = loadRegion("data/bg/s81.png");
		number_9 = loadRegion("data/bg/s91.png");
	}

	public static void animationPlant() {
		atlas_fruit = new TextureAtlas("data/4/fruit.pack");
		atlas_effect2 = new TextureAtlas("data/effect2/effect2.pack");
		// animation
		ani_fruit_attack = new Animation(0.1f, load1Texture2(atlas_fruit, "e", 11, true));
		ani_fruit_stand = new Animation(0.1f, load1Texture2(atlas_fruit, "s", 13, true));
		ani_fruit_effect = new Animation(0.1f, load1Texture2(atlas_effect2, "e", 4, true));
	}
	
	public static void loadAnimationZombie(){
		
		atlas_z1 = new TextureAtlas("data/1/z1.pack");
		atlas_z2 = new TextureAtlas("data/2/z2.pack");
		atlas_z3 = new TextureAtlas("data/3/z3.pack");
		atlas_z5 = new TextureAtlas("data/5/z5.pack");
		atlas_effect1 = new TextureAtlas("data/effect/effect.pack");
		// Walk frames come from regions with prefix m, eat frames from prefix e.
		animation_z1_walk = new Animation(0.1f, load1Texture2(atlas_z1, "m", 12, true));
		animation_z1_eat = new Animation(0.1f, load1Texture2(atlas_z1, "e", 12, true));
		// All three die animations use the same 6 frames from the shared effect atlas, each
		// wrapped in its own Animation object.
		animation_z1_die = new Animation(0.1f, load1Texture2(atlas_effect1, "e", 6, true));
		
		animation_z2_walk = new Animation(0.1f, load1Texture2(atlas_z2, "m", 13, true));
		animation_z2_eat = new Animation(0.1f, load1Texture2(atlas_z2, "e", 13, true));
		animation_z2_die = new Animation(0.1f, load1Texture2(atlas_effect1, "e", 6, true));
		
		animation_z3_walk = new Animation(0.1f, load1Texture2(atlas_z3, "m", 13, true));
		animation_z3_eat = new Animation(0.1f, load1Texture2(atlas_z3, "e", 13, true));
		animation_z3_die = new Animation(0.1f, load1Texture2(atlas_effect1, "e", 6, true));
		
		animation_z5_walk = new Animation(0.1f, load1Texture2(atlas_z5, "m", 4, true));
	}
	
	public static void loadSound() {
		sound_za1 = lSound("data/sound/hit.mp3");
		// sound_lose and sound_zombie_coming load the same file as two independent Music
		// instances.
		sound_lose = lSound("data/sound/zstart.mp3");
		sound_bg = lSound("data/sound/msbg.mp3");
		sound_zombie_coming = lSound("data/sound/zstart.mp3");
		sound_attack1 = lSound("data/sound/zattack.mp3");
		sound_choice = lSound("data/sound/choice.mp3");
	}

	// toload texture
	public static TextureRegion loadRegion(String filename) {
		// Allows textures whose sides are not powers of two; it is set before each Texture is
		// created.
		Texture.setEnforcePotImages(false);
		// Each call creates a new Texture and a region covering the whole image.
		return new TextureRegion(new Texture(
				Gdx.files.internal(filename)));
	}

	// to load texture
	public static TextureRegion[] load1Texture(String s, int length,boolean check) {
		TextureRegion arrayTextureRegion[] = new TextureRegion[length];
		
		// With check true, file numbering starts at 0, otherwise at 1; for example, s "a" and
		// length 3 give a0, a1, a2 or a1, a2, a3.
		if(check == true){
			for (int i = 0; i < length; i++) {
				arrayTextureRegion[i] = loadRegion(s + i + ".png");
			}
			return arrayTextureRegion;
		}else{
			for (int i = 0; i < length; i++) {
				
				arrayTextureRegion[i] = loadRegion(s + (i+1) + ".png");
			}
			return arrayTextureRegion;
		}
	}

	// to load texture
	public static TextureRegion[] load1Texture1(TextureAtlas at, String s,
			int length, boolean check) {
		TextureRegion arrayTextureRegion[] = new TextureRegion[length];
		if (check == true) {
			for (int i = 0; i < length; i++) {
				// Uses the atlas index of regions that share one name. load1Texture2 instead
				// appends the number to the name itself. A missing region leaves null in the
				// array.
				arrayTextureRegion[i] = at.findRegion(s, i);
			}
		} else {
			for (int i = 0; i < length; i++) {
				arrayTextureRegion[i] = at.findRegion(s, i + 1);
			}
		}
		return arrayTextureRegion;
	}
	public static TextureRegion[] load1Texture2(TextureAtlas at, String s,
			int length, boolean check) {
		TextureRegion arrayTextureRegion[] = new TextureRegion[length];
		if (check == true) {
			for (int i = 0; i < length; i++) {
				// For example, atlas_fruit with "s" and 13 gives regions s0 to s12.
				arrayTextureRegion[i] = at.findRegion(s + i);
			}
		} else {
			for (int i = 0; i < length; i++) {
				arrayTextureRegion[i] = at.findRegion(s + (i+1));
			}
		}
		return arrayTextureRegion;
	}

	// load sound
	public static Music lSound(String s) {
		// Music is streamed from the file rather than loaded fully into memory.
		return Gdx.audio.newMusic(Gdx.files.internal(s));
	}

}
