/*
 * Models one zombie on the board. Its type picks speed and health from Hangsogame, update steps a
 * small state machine each frame, and draw picks the matching animation from Tainguyen. Only the
 * walk state moves the sprite. When health reaches zero or below, state switches to die; this adds
 * one to the shared Hangsogame.SCORE once and, after Hangsogame.timeZoombie_Exits milliseconds,
 * parks the sprite at (-100,-100). Die is the only transition made here, so callers change state
 * or bloodZoombie themselves and call update before draw.
 */
package com.st.manhinh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.TimeUtils;
import com.st.fruitvszombie.Hangsogame;
import com.st.hangso.Tainguyen;

public class Zombied extends Sprite {
    float x,y,height,width;
    public int type = 0;// so loai zom 0 1 2
    public int state =1;// 1 normal 2 eat 3: walk 4: die
    /**
     * The state codes that state is compared against; they are instance fields fixed at 1 to 4.
     */
    public int normal = 1;
    public int die = 4;
    public int eat = 2;
    public int walk = 3;
    public int bloodZoombie = 10; // mau cua zoombie
    /**
     * Set the first time die is seen, so the timestamp and the score increment happen only once.
     */
    boolean checkzoombiedie = false; //cho biet zoombie chet de xoa bo khoi ban do
    /**
     * Stays 0 while the zombie lives; update uses the nonzero value to know the removal timer is
     * running.
     */
    long timezoombiedie = 0; // cho biet thoi gian zoombie chet 
    public TextureRegion texture; //hoat hinh cua zoombie
    public int col;
    public int row;

    /**
     * Horizontal step per update in the walk state. Every branch of the constructor's switch
     * replaces this default.
     */
    float vz = -0.1f;
    /**
     * Seconds built up from frame deltas; getKeyFrame is called with looping on, so the animations
     * cycle.
     */
    float time = 0;
    //constructor
    public Zombied(TextureRegion texture,int type,int col,int row,float width,float height,float x,float y,boolean test) {
        super(texture);
        this.texture = texture;
        setPosition(x, y);
        // setBounds sets position and size together, so the sprite's rectangle matches the given
        // width and height.
        setBounds(x, y, width, height);
        this.type = type;
        this.col = col;
        this.row = row;
        //set speed and blood by type
        switch (type) {
            case 0:
               vz = Hangsogame.vz0;
               bloodZoombie = Hangsogame.blood_z0;
               break;
            case 1:
               vz = Hangsogame.vz1;
               bloodZoombie = Hangsogame.blood_z1;
               break;
            case 2:
               bloodZoombie = Hangsogame.blood_z2;
               vz = Hangsogame.vz2;
               break;
           // Any other type gets type 2 stats, but draw has no case for it and renders nothing.
           default:
               bloodZoombie = Hangsogame.blood_z2;
               vz = Hangsogame.vz2;
               break;
        }
    }
    //cap nhat trang thai va vi tri
    public void update(){
        // Fires only once the death time is set and the delay has passed. With a 2000 ms delay, a
        // zombie that dies at t is parked on the first update at or after t+2000. The die branch
        // below adds no movement, so it stays there.
        if(TimeUtils.millis() - timezoombiedie >= Hangsogame.timeZoombie_Exits && timezoombiedie > 0) {
            setPosition(-100,-100);
        }
        time += Gdx.graphics.getDeltaTime();
        if(state == normal){ // normal zoombie
            translateX(0);
            setPosition(getX(),getY());
        }else if(state == walk){
            // Moves by vz on every call without scaling by frame time. A vz of -0.1 at 60 updates
            // per second moves the sprite 6 units left each second.
            translateX(vz);
        }else if(state == die){
            translateX(0);
            setPosition(getX(),getY());
        }else if(state == eat){
            translateX(0);
            setPosition(getX(),getY());
        }
        //khi zoombiecos bloold bang hoac bay duoi 0 se danh ve died
        if(bloodZoombie <=0 && state != die){
            state = die;
        }

        // Runs in the same call as the switch to die, so the timer starts on the frame health runs
        // out.
        if(state == die && checkzoombiedie==false){
            timezoombiedie = TimeUtils.millis();
            checkzoombiedie = true;
            // Raised once per zombie, because checkzoombiedie is never cleared.
            Hangsogame.SCORE ++;
        }
    }

    @Override
    public void draw(SpriteBatch batch){
        // Each type has its own animations, scale and offsets. The eat and die frames are shifted
        // to line up with the walk frame; for example, type 1 eating is drawn 130 units left and
        // 20 down.
        switch (type){
            case 0:
                if(state == normal || state == walk) {
                    texture = Tainguyen.animation_z1_walk.getKeyFrame(time,true);
                    // Types 0 and 1 draw regions at two thirds size: a 150 by 120 region is drawn
                    // 100 by 80.
                    batch.draw(texture, getX(), getY(),texture.getRegionWidth() / 1.5f,texture.getRegionHeight() / 1.5f);
                }else if(state == eat) {
                    texture = Tainguyen.animation_z1_eat.getKeyFrame(time,true);
                    batch.draw(texture,getX() - 10 , getY() - 20,texture.getRegionWidth() / 1.5f,texture.getRegionHeight() / 1.5f);
                    // The attack sound plays on every draw while the zombie eats, that is, once
                    // per frame.
                    Tainguyen.sound_attack1.play();
                }else if(state == die){
                    texture = Tainguyen.animation_z1_die.getKeyFrame(time,true);
                    batch.draw(texture,5 + getX() , getY() - 20,texture.getRegionWidth() / 1.5f,texture.getRegionHeight() / 1.5f);
                }else {
                    texture = Tainguyen.animation_z1_walk.getKeyFrame(time,true);
                    batch.draw(texture, getX(), getY(),texture.getRegionWidth() / 1.5f,texture.getRegionHeight() / 1.5f);
                }

                break;
            case 1:
                if(state == normal || state == walk) {
                    texture = Tainguyen.animation_z2_walk.getKeyFrame(time,true);
                    batch.draw(texture, getX() - 40, getY(),texture.getRegionWidth() / 1.5f,texture.getRegionHeight() / 1.5f);
                }else if(state == eat) {
                    texture = Tainguyen.animation_z2_eat.getKeyFrame(time,true);
                    batch.draw(texture, getX() - 130, getY() - 20,texture.getRegionWidth() / 1.5f,texture.getRegionHeight() / 1.5f);
                    Tainguyen.sound_attack1.play();
                }else if(state == die){
                    texture = Tainguyen.animation_z2_die.getKeyFrame(time,true);
                    batch.draw(texture, getX(), getY(),texture.getRegionWidth() / 1.5f,texture.getRegionHeight() / 1.5f);
                }else {
                    texture = Tainguyen.animation_z2_walk.getKeyFrame(time,true);
                    batch.draw(texture, getX() - 40, getY(),texture.getRegionWidth() / 1.5f,texture.getRegionHeight() / 1.5f);
                }
                break;
            case 2:
                if(state == normal || state == walk) {
                    texture = Tainguyen.animation_z3_walk.getKeyFrame(time,true);
                    // Type 2 is scaled by 1/1.3 instead, so a 130-wide region is drawn 100 wide.
                    batch.draw(texture, getX() - 40, getY(),texture.getRegionWidth() / 1.3f,texture.getRegionHeight() / 1.3f);
                }else if(state == eat) {
                    texture = Tainguyen.animation_z3_eat.getKeyFrame(time,true);
                    // The eating frame for this type is drawn 300 units to the left of the
                    // sprite's position.
                    batch.draw(texture, getX() - 300, getY(),texture.getRegionWidth() / 1.3f,texture.getRegionHeight() / 1.3f);
                    Tainguyen.sound_attack1.play();
                }else if(state == die){
                    texture = Tainguyen.animation_z3_die.getKeyFrame(time,true);
                    batch.draw(texture, getX() - 10, getY(),texture.getRegionWidth() / 1.3f,texture.getRegionHeight() / 1.3f);
                }else {
                    texture = Tainguyen.animation_z3_walk.getKeyFrame(time,true);
                    batch.draw(texture, getX() - 40, getY(),texture.getRegionWidth() / 1.3f,texture.getRegionHeight() / 1.3f);
                }
                break;
        }
    }


}
