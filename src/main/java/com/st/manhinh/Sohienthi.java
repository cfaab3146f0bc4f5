/*
 * Draws a whole number as a row of digit images, mapping each character of its decimal text to the
 * matching Tainguyen digit region.
 */
package com.st.manhinh;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.st.hangso.Tainguyen;

public class Sohienthi extends Sprite{
	
	BitmapFont font;
	TextureRegion texture;
	TextureRegion[] arrayTexture;
	/**
	 * k scales each digit image, while the spacing between digits stays fixed at 22 pixels
	 * whatever k is.
	 */
	float k=1;
	public Sohienthi(TextureRegion texture,float k, float width, float height, float x, float y) {
		super(texture);
		setPosition(x, y);
		setBounds(x, y, width, height);
		this.texture = texture;
		this.k=k;
	}
	public void update(float y){
		
		setY(y);
	}

	public void draw(SpriteBatch sp, int num){
		String strScore = num+"";
		 strScore.trim();
		 int len = strScore.length();
		 // Builds a new array of digit regions on every draw call.
		 arrayTexture = new TextureRegion[len];
		 for(int i=0; i<strScore.length();i++){
			 if(strScore.charAt(i)=='0'){
				 arrayTexture[i] = Tainguyen.number_0;
			 }else
			 if(strScore.charAt(i)=='1'){
				arrayTexture[i] = Tainguyen.number_1;
			 }else
			 if(strScore.charAt(i)=='2'){
				 arrayTexture[i] = Tainguyen.number_2;
			 }else
			 if(strScore.charAt(i)=='3'){
				 arrayTexture[i] = Tainguyen.number_3;
			 }else
			 if(strScore.charAt(i)=='4'){
				 arrayTexture[i] = Tainguyen.number_4;
			 }else
			 if(strScore.charAt(i)=='5'){
				 arrayTexture[i] = Tainguyen.number_5;
			 }else
			 if(strScore.charAt(i)=='6'){
				 arrayTexture[i] = Tainguyen.number_6;
			 }else
			 if(strScore.charAt(i)=='7'){
				 arrayTexture[i] = Tainguyen.number_7;
			 }else
			 if(strScore.charAt(i)=='8'){
				 arrayTexture[i] = Tainguyen.number_8;
			 }else
			 if(strScore.charAt(i)=='9'){
				 arrayTexture[i] = Tainguyen.number_9;
			 }
		 }
		 for(int i=0; i<len; i++){
			// For example, 105 draws the digits 1, 0 and 5 at x, x+22 and x+44, each at k times
			// its image size.
			sp.draw(arrayTexture[i],i*22+getX(), getY(),k*arrayTexture[i].getRegionWidth(),k*arrayTexture[i].getRegionHeight());
			
		 }
	} 
	
}
