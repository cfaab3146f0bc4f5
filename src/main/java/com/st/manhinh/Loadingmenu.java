/*
 * A loading bar that fills menuBar over the menuBgBar background at 40 pixels per second and
 * raises checkLoadSource at the halfway point.
 */
package com.st.manhinh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.st.hangso.Tainguyen;

public class Loadingmenu extends Sprite{
	TextureRegion  texture, texture2;
	/**
	 * Fill width in pixels; it starts at 80 and stops at the width of menuBgBar.
	 */
	public float time = 80;
	public boolean checkLoadSource = false;
	public Loadingmenu(TextureRegion texture, float width, float height, float x, float y) {	super(texture);
		setPosition(x,y);
		setBounds(x, y, width, height);
		this.texture = Tainguyen.menuBgBar;
		this.texture2 = Tainguyen.menuBar;
	}
	
	public void update(){
		if(time<texture.getRegionWidth()){
			time +=40*Gdx.graphics.getDeltaTime();
			// Turns true once the fill reaches half the width, and nothing here resets it.
			if( (time>= texture.getRegionWidth()/2) && (checkLoadSource==false)){
				checkLoadSource = true;
			}
		}else{
			time = texture.getRegionWidth();
		}
	}
	@Override
	public void draw(SpriteBatch sp){
		// Crops the shared static menuBar region, so the new width also applies anywhere else that
		// region is drawn.
		texture2.setRegionWidth((int)time);
		sp.draw(texture, getX(), getY());
		sp.draw(texture2, getX(), getY()+2);
		
	}
}
