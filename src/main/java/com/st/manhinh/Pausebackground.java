/*
 * A pause panel that update shows at 370,30 when check is true and hides offscreen otherwise.
 */
package com.st.manhinh;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Pausebackground extends Sprite{
	public boolean check = false;
TextureRegion texture;
	public Pausebackground(TextureRegion texture, float width, float height,
			float x, float y) {
		super(texture);
		this.texture = texture;
		setPosition(x, y);
		// The size comes from the texture; the width and height arguments are ignored.
		setBounds(x, y, texture.getRegionWidth(), texture.getRegionHeight());
	}
	public void update(){
		if(!check){
			setPosition(-600, -600);
		}else{
			setPosition(370, 30);
		}
	}
	@Override
	public void draw(SpriteBatch sp){
		sp.draw(texture, getX(), getY(), getWidth(), getHeight());
	}
}
