/*
 * A fruit sprite on the grid that shoots the nearest zombie in its row and loses blood while a
 * zombie eats it. checkOverlapZoombies puts the fruit into SHOOT and switches zombies between
 * eating and walking. update drives the shot cycle from the milliseconds elapsed since time, and
 * draw picks the stand or attack animation. time is set when SHOOT begins and reset by
 * checkBulletExplo after each hit, so the cycle repeats for as long as a zombie stays close.
 */
package com.st.manhinh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.TimeUtils;
import com.st.fruitvszombie.Hangsogame;
import com.st.hangso.Tainguyen;

import java.util.ArrayList;

public class Fruits extends Sprite {
	public int col; // place in col
	public int row; // place in row
	/**
	 * The state values are instance fields, not static constants.
	 */
	public int state = 0, // state of fruit
			NORMAL = 0, EATED = 1, WALK = 2, DIE = 3, LIGHT = 4, SHOOT = 5;
	public int coin_to_buy; // coin to buy fruit
	/**
	 * time marks the start of the current shot cycle in milliseconds; timePlantDie stays 0 until
	 * the fruit dies.
	 */
	long time = 0, timePlantDie = 0;
	/**
	 * Set by checkBulletExplo to the position of the zombie that was hit; the effect frame is
	 * drawn there.
	 */
	float xb, yb; // set the place to show effect
	float blood = 0;
	boolean checkblood = false, checkshoot = false;
	public int col_begin;
	TextureRegion texture, texture_bullet;
	float delta = 1;
	public boolean checkBeginAnimation = false, checkEndAnimation = false;
	public int numberAnimation=0;
	public float timeAnimation = 0;
	boolean check = false;

	public Fruits(TextureRegion texture, float width, float height, float x,
			float y, int row, int col) {
		super(texture);
		this.texture = texture;
		setPosition(x, y);
		setBounds(x, y, width, height);
		this.col = col;
		col_begin = col;
		this.row = row;
		this.coin_to_buy = 200;
		// At 500 blood and 0.1 lost per eating check, the fruit dies after 5000 such calls.
		this.blood = 500;

	}

	public void setNewValue(float x, float y, int row, int col) {
		setPosition(x, y);
		// Forces a 110 by 110 size, whatever size the constructor was given.
		setBounds(x, y, 110, 110);
		this.row = row;
		this.col = col;
	}

	public void update(boolean check, ArrayList<Zombied> z) {
		timeAnimation += Gdx.graphics.getDeltaTime();
		// The state change to DIE and its timestamp happen only once.
		if (blood <= 0 && state != DIE) {
			state = DIE;
			timePlantDie = TimeUtils.millis(); // time plant die
		}
		// Once timeZoombie_Exits (2000 ms by default) has passed since death, the sprite is moved
		// offscreen; the timePlantDie > 0 check leaves living fruit in place.
		if (TimeUtils.millis() - timePlantDie >= Hangsogame.timeZoombie_Exits
				&& timePlantDie > 0) {
			setPosition(-100, -100);
		}
		if (state == SHOOT) {
			// Example with the defaults: between 1500 and 3000 ms the attack starts and the hit
			// sound plays; at 3000 ms the bullet hits and time resets. In the 1000 to 1500 ms
			// window that follows, checkshoot is still true, so the fruit returns to NORMAL.
			if (TimeUtils.millis() - time > Hangsogame.time_bullet1) {
				checkBulletExplo(z);
			}else
			if (TimeUtils.millis() - time >Hangsogame.time_bullet1draw) {
				if(checkshoot == false){
					checkshoot = true;
					checkEndAnimation = false;
				}
				Tainguyen.sound_za1.play();
			}else
			if (TimeUtils.millis() - time > 1000) {
				if(checkshoot){
					checkshoot = false;
					state = NORMAL;
				}
					
			}
		}

	}

	@Override
	public void draw(SpriteBatch sp) {
		// NORMAL, and any non-DIE state that fails the attack test, draws the stand animation at
		// one third size, offset by -70 and +10. DIE draws nothing.
		if (state == NORMAL) {
			texture =  Tainguyen.ani_fruit_stand.getKeyFrame(timeAnimation, true);
			sp.draw(texture, getX() - 70, getY() + 10, texture.getRegionWidth() / 3,
					texture.getRegionHeight() / 3);
		} else 
			if (state == SHOOT && checkshoot == true && checkEndAnimation == false) {
			// Each shot restarts the attack animation from time 0 on its first drawn frame.
			if(checkBeginAnimation == false){
				checkBeginAnimation = true;
				timeAnimation = 0;
			}
			// A ratio of 10 or more means 1.0 s has passed, which is frame 10 of 11. After that,
			// checkEndAnimation sends further SHOOT frames to the stand branch.
			if(timeAnimation/0.1f >= 10){
				checkEndAnimation = true;
				checkBeginAnimation = false;
			}
			texture =  Tainguyen.ani_fruit_attack.getKeyFrame(timeAnimation, true);
			texture_bullet =  Tainguyen.ani_fruit_effect.getKeyFrame(timeAnimation, true);
			sp.draw(texture, getX() - 68, getY() + 8, texture.getRegionWidth() / 3,
					texture.getRegionHeight() / 3);
			sp.draw(texture_bullet, xb, yb, texture_bullet.getRegionWidth(),
					texture_bullet.getRegionHeight());
		} else if (state != DIE) {
			texture =  Tainguyen.ani_fruit_stand.getKeyFrame(timeAnimation, true);
			sp.draw(texture, getX() - 70, getY() + 10, texture.getRegionWidth() / 3,
					texture.getRegionHeight() / 3);
		}
	}

	public void checkOverlapZoombies(Zombied z) {
		// Only zombies in the same row, in this column or a higher one, are handled.
		if (z.col - this.col >= 0 && this.row == z.row) {
			// A zombie at x 790 or less triggers a shot only while the fruit is NORMAL, and the
			// shot cycle starts from now.
			if (z.getX() <= 790 && state == NORMAL) {
				this.state = SHOOT;
				time = TimeUtils.millis();
			}
			// A zombie in this fruit's cell starts eating once its x is 700 or less. Any other
			// zombie in the row, or any zombie once the fruit is dead, is set to walk.
			if (state != DIE && this.col == z.col) {

				if (z.state != z.eat && z.getX() <= 700) {
					z.state = z.eat;
				}
			} else {
				z.state = z.walk;
			}

			// Blood drops by 0.1 on each call while the zombie eats.
			if (z.state == z.eat) {
				delta = 0.1f;
				blood -= delta;
			} else {
				delta = 0;
			}
		}
	}

	public void checkBulletExplo(ArrayList<Zombied> z) {
		// Starting at 1000 ignores zombies at x 1000 or beyond. For example, row zombies at x 600
		// and 450 make theshort 450.
		float theshort = 1000;
		for (Zombied zoom : z) {
			
			if (zoom.row == row && theshort > zoom.getX()) {
				theshort = zoom.getX();
				
			}
		}
		
	
		// hit the nearest zombie in this row
		
		for (Zombied zoom : z) {
			// Every zombie of this row at that x takes 7 damage.
			if (zoom.row == row && zoom.getX() == theshort){
				// With several zombies at that exact x, the effect position comes from the last
				// one. With none in the row, nothing is hit, but time still resets.
				this.xb = theshort+10;
				this.yb = zoom.getY();
				zoom.bloodZoombie -= 7;
			}
				
		}
		// Restarting time sends update, 1000 to 1500 ms later, into the branch that returns the
		// fruit to NORMAL.
		time = TimeUtils.millis();
	}

	public void checkBulletExplo4(ArrayList<Zombied> z) {
		for (Zombied zoom : z) {
			if (row == zoom.row && col == zoom.col) {
				// Sets the blood of a zombie in this fruit's cell to -4 outright, rather than
				// subtracting from it, when its x is below 800.
				if(zoom.getX()<800)
					zoom.bloodZoombie = -4;
			}
		}
		
	}
}
