/*
 * Tracks game progress in time and, by stage, sets the global zombie spawn interval: 14000 ms up
 * to 90, 9000 ms up to 150, then 3000 ms. Once progress passes 280, it raises checkEndBornZombie.
 */
package com.st.manhinh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.st.fruitvszombie.Hangsogame;
import com.st.hangso.Tainguyen;

public class Tocdosinhzom extends Sprite{
public float time;
TextureRegion texture;
public boolean check=false,checkEndBornZombie = false ;
	public Tocdosinhzom(TextureRegion texture,float width, float height, float x, float y) {
		super(texture);
		time = 0;
		this.texture = texture;
		setPosition(x, y);
		setBounds(x, y, width, height);
		checkEndBornZombie = false;
		}
	public void update(){
		// At 0.5 per second, time passes 90 after about 180 s, 150 after 300 s and 280 after 560
		// s.
		if(time<=280){
			// While check is true, progress stays frozen, but the spawn interval is still set for
			// the current stage.
			if(check==false){
				time +=0.5*Gdx.graphics.getDeltaTime();	
			}
			if(time<=90){
				Hangsogame.timegenrationZoombie = 14000;
			}else if(time<=150){
				Hangsogame.timegenrationZoombie = 9000;
			}else{
				Hangsogame.timegenrationZoombie = 3000;
			}
		} else {
			checkEndBornZombie = true;
		}
	}
	@Override
	public void draw(SpriteBatch sp){
		sp.draw(Tainguyen.tr_mattroi,getX(),getY());
		
	}
}
