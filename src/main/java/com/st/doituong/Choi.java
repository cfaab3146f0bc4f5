/*
 * Runs one play session: show() builds a grid of cells, places a starting plant, and wires up the
 * pause, resume, restart and cancel buttons plus a tap handler for the whole stage; render() then
 * draws, updates and checks everything once per frame. Taps select a plant or move the selected
 * one to a free cell, and arrayChecks tracks which cells are taken. Zombies spawn on random rows
 * after a delay. removezoombies turns their positions into the shared Fruitvsz.checkLose or
 * checkPass flags, which render reads to leave for the lose screen or to stop updates. Score
 * raises count_zombie, which widens the range of zombie types and unlocks two extra plants.
 */
package com.st.doituong;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.TimeUtils;
import com.st.fruitvszombie.Fruitvsz;
import com.st.fruitvszombie.Hangsogame;
import com.st.hangso.Tainguyen;
import com.st.manhinh.Fruits;
import com.st.manhinh.Pausebackground;
import com.st.manhinh.Sohienthi;
import com.st.manhinh.Tocdosinhzom;
import com.st.manhinh.Zombied;

import java.util.ArrayList;
import java.util.Random;

public class Choi extends Coso {
    Fruits plant;
    /**
     * The live zombies and plants; restartGame replaces both lists, and removezoombies prunes them
     * by iterating over copies while removing.
     */
    ArrayList<Zombied> arrayZoombies;
    ArrayList<Fruits> arrayPlants;
    boolean addZ2;
    boolean addZ3;

    /**
     * Its check flag follows the pause state each frame. Its checkEndBornZombie flag stops
     * spawning and, once no zombies remain, marks the level passed.
     */
    Tocdosinhzom boardSun;
    /**
     * Seconds of unpaused play; it picks the frame of the walking-zombie animation and holds back
     * spawning until it reaches 24.
     */
    float time = 0;
    float xcamera = 0;
    float ycamera = 0;
    /**
     * Camera pan state: checkcamera is true while the camera pans back left, check stops the final
     * rightward pan, and count counts the returns to x = 400.
     */
    boolean checkcamera = false;
    boolean checkdirection = false;
    boolean check = false;
    boolean checkrestart = false;
    int count = 0;
    /**
     * Zombie types are drawn from [0, count_zombie). ConstructorLevel sets it to 1, and render
     * raises it to 2 above 15 points and to 3 above 30.
     */
    int count_zombie = 3;
    TextureRegion tr_BG;
    /**
     * Source size of the background; it is drawn at 0.8 scale, which gives 1188 x 540.
     */
    float widthbg = 1485;
    float heightbg =675;
    boolean checkbg = false;
    /**
     * The last touch position: touchDown stores x shifted by 60, while touchUp stores the raw
     * values.
     */
    float xscreen = 0;
    float yscreen = 0;

    Sohienthi score;
    Sohienthi highscore;
    float wScore;
    float hScore;

    boolean checkpause = false;
    Image pause;
    Image pause2;
    Pausebackground pauseBG;
    Image cancelmap;
    Image restartgame;
    boolean checkexitmap = false;
    boolean selectPlant = false;
    float speed = 1000;
    /**
     * Millisecond timestamp of the last spawn, compared with Hangsogame.timegenrationZoombie to
     * space out spawns; the starting value of 0 lets the first check pass at once.
     */
    long timegenerationZoombie = 0;
    /**
     * Both arrays are indexed [col][row]; arrayChecks marks the cells a plant occupies.
     */
    Rectangle arrayRectangle[][];
    boolean arrayChecks[][];

    /**
     * Grid origin and cell size; ConstructorLevel overwrites them before the grid is built.
     */
    float X0 = 280,Y0 =15, width = 90, height = 80;
    boolean checksound = false;
    boolean checksound_zombie_coming = false;
    long timepass = 0;
    
    /**
     * Resets the score and sets the level values. show calls it before it builds the grid, so the
     * cells start at (265, 25) and measure 90 by 85, because the later height assignment is the
     * one kept.
     */
    private void ConstructorLevel() {
        Hangsogame.SCORE = 0;
        tr_BG = Tainguyen.tr_map1;
        wScore = 143;
        height = 104;
        X0 = 265;
        Y0 = 25;
        width = 90;
        height = 85;
        count_zombie = 1;
        addZ2 = false;
        addZ3 = false;
    }

    @Override
    public void show() {
        super.show();
        // Sounds from any earlier screen are stopped first; the background music starts looping
        // only when the game is not paused.
        checkSoundStop();
        if (!checkpause) {
            Tainguyen.sound_bg.play();
            Tainguyen.sound_bg.setLooping(true);
        }
        ConstructorLevel();
        // Only the pause button starts on screen. The other controls sit far off-screen, and
        // render moves them in or out each frame according to checkpause.
        pause = new Image(Tainguyen.tr_pause);
        pause.setX(700);
        pause.setY(5);
        stage.addActor(pause);
        pause2 = new Image(Tainguyen.tr_pause2);
        pause2.setX(-1000);
        pause2.setY(-1000);
        stage.addActor(pause2);
        pauseBG = new Pausebackground(Tainguyen.tr_bg_pause, 600, 320, -1000, 0);
        cancelmap = new Image(Tainguyen.tr_cancel);
        cancelmap.setX(-200);
        cancelmap.setY(-200);
        stage.addActor(cancelmap);
        restartgame = new Image(Tainguyen.tr_retry);
        restartgame.setX(-200);
        restartgame.setY(-200);
        stage.addActor(restartgame);
        // Restart clears the pause and asks the manager for a new play screen, which disposes this
        // one.
        restartgame.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                checkrestart = true;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            	checkpause = false;
            	Fruitvsz.request.showPopup();
            	Fruitvsz.manager.createScreen(Quanly.PlayScreen);
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Cancel resumes play when pressed and shows the popup when released.
        cancelmap.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                checkpause = false;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Fruitvsz.request.showPopup();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Pause only sets checkpause; render handles the rest.
        pause.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                checkpause = true;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Fruitvsz.request.showPopup();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // The resume button clears checkpause when released.
        pause2.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                checkpause = false;
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Cell [i][j] starts at (X0 + 90i, Y0 + 85j); for example, [1][0] is at (355, 25).
        arrayRectangle = new Rectangle[Hangsogame.COL][Hangsogame.ROW];
        arrayChecks  = new boolean[Hangsogame.COL][Hangsogame.ROW];
        arrayZoombies = new ArrayList<Zombied>();
        arrayPlants = new ArrayList<Fruits>();
        for (int i =0;i<Hangsogame.COL;i++ ) {
            for (int j = 0;j<Hangsogame.ROW;j++ ) {
                arrayRectangle[i][j] = new Rectangle(X0 + width *i,Y0+height*j,width,height);
                arrayChecks[i][j] = false;
            }
        }
        batch = new SpriteBatch();
        // A separate 800 x 480 camera centred at (400, 240) draws the world and pans; the stage
        // camera stays fixed for the buttons.
        camera = new OrthographicCamera(800,480);
        ((OrthographicCamera) stage.getCamera()).setToOrtho(false,800,480);
        camera.position.set(400,240,0);
        xcamera = camera.position.x;
        ycamera = camera.position.y;
        camera.update();
        stage.setViewport(800,480,true);
        boardSun = new Tocdosinhzom(Tainguyen.tr_mattroi, 100, 100, 90, 367);
        score = new Sohienthi(Tainguyen.number_1, 0.5f, 25, 25, 140, 320);
        highscore = new Sohienthi(Tainguyen.number_1, 0.5f, 25, 25, 165, 420);
        checksound_zombie_coming = false;
        checksound = false;
        // Places the starting plant in column 1, row 0; note that addPlant takes row before col.
        addPlant(arrayRectangle[1][0].getX(), arrayRectangle[1][0].getY(),0,1);
        Gdx.input.setCatchBackKey(false);
        stage.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The tap point is offset before the hit tests: plants are tested at x + 130, y -
                // 10 and cells at x + 140, y. A tap at x = 200 therefore tests plants at 330 and
                // cells at 340.
                xscreen = 60 + x;
                yscreen = y;
                selectPlant = false;
                if(arrayPlants.size() >0) {
                    // If several plants contain the point, the last one in the list becomes the
                    // selection.
                    for (int i = 0;i<arrayPlants.size();i++){
                        if(arrayPlants.get(i).getBoundingRectangle().contains(xscreen+70,yscreen-10)) {
                            Hangsogame.INDEX_SELECT = i;
                            selectPlant = true;
                            Tainguyen.sound_choice.play();
                        }
                    }
                }
                // When no plant is hit, the selected plant moves to the free cell under the tap:
                // the new cell is marked taken, its old cell is freed, and setNewValue receives
                // the cell position with row j and column i. The index check keeps a stale
                // selection from reaching past the end of the list.
                if(selectPlant == false) {
                    for (int i =0;i<Hangsogame.COL;i++) {
                        for (int j = 0; j<Hangsogame.ROW;j++) {
                            if(arrayRectangle[i][j].contains(xscreen+80,yscreen) && arrayChecks[i][j] == false && Hangsogame.INDEX_SELECT < arrayPlants.size()) {
                                arrayChecks[i][j] = true;
                                arrayChecks[arrayPlants.get(Hangsogame.INDEX_SELECT).col][arrayPlants.get(Hangsogame.INDEX_SELECT).row] = false;
                                arrayPlants.get(Hangsogame.INDEX_SELECT).setNewValue(arrayRectangle[i][j].getX(), arrayRectangle[i][j].getY(),j,i);
                            }
                        }
                    }
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);
                xscreen = x;
                yscreen = y;
                // count_zombie is raised in render, so each bonus plant appears on the first tap
                // release after its score threshold. The addZ flags limit each bonus plant to one,
                // and addPlant skips a cell that is already taken.
                if(count_zombie == 2 && addZ2 == false) {
                    addPlant(arrayRectangle[2][2].getX(), arrayRectangle[2][2].getY(),2,2);
                    addZ2 = true;
                }
                if(count_zombie == 3 && addZ3 == false) {
                    addPlant(arrayRectangle[3][4].getX(), arrayRectangle[3][4].getY(),4,3);
                    addZ3 = true;
                }
            }
        });

    }

    @Override
    public void render(float delta) {
        super.render(delta);
        Gdx.input.setCatchBackKey(false);
        if(checksound == false) {
            checksound = true;
        }
        // On a loss: reset this screen's state, show the popup about half the time, then switch to
        // the lose screen, which has disposed this one, so nothing more is drawn here.
        if(Fruitvsz.checkLose == true) {
            restartGame();
            Random r = new Random();
            if(r.nextInt(2) == 0) {
                Fruitvsz.request.showPopup();
            }
            Fruitvsz.manager.createScreen(Quanly.LoseScreen);
            return;
        }
        // Controls are hidden by placing them off-screen. While paused, resume, cancel and restart
        // move on screen, and the overlay and board switch to their paused state.
        if(checkpause == false) {
            pause.setX(-15);
            pause.setY(5);
            pause2.setX(-200);
            pause2.setY(-200);
            pauseBG.check = false;
            cancelmap.setX(-200);
            cancelmap.setY(-200);
            restartgame.setX(-200);
            restartgame.setY(-200);
            boardSun.check = false;

        }else {
            boardSun.check = true;
            pauseBG.check = true;
            pause2.setX(-15);
            pause2.setY(5);
            pause.setX(-200);
            pause.setY(-200);
            cancelmap.setX(300);
            cancelmap.setY(210);
            restartgame.setX(300);
            restartgame.setY(130);
        }

        // While paused, xcamera and time stay frozen.
        if(checkpause == false) xcamera = camera.position.x;

        if(checkpause == false) time += Gdx.graphics.getDeltaTime();

        camera.update();
        stage.setViewport(800,480,true);

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(tr_BG,0,-40,widthbg * 0.8f,heightbg * 0.8f);

        // While paused, plants and zombies are not drawn, but they still receive updates unless
        // the level is passed; plants also receive the pause flag directly.
        for (Fruits plant : arrayPlants) {
            if(checkpause == false) plant.draw(batch);
            if(Fruitvsz.checkPass == false) plant.update(checkpause, arrayZoombies);
        }

        for (Zombied z : arrayZoombies) {
            if(checkpause == false) z.draw(batch);
            if(Fruitvsz.checkPass == false) z.update();
        }
        // Every plant is checked against every zombie each frame, whether paused or not.
        for(Fruits plant : arrayPlants) {
            for (Zombied z : arrayZoombies) {
                plant.checkOverlapZoombies(z);
            }

        }
        boardSun.update();
        boardSun.draw(batch);
        score.draw(batch, Hangsogame.SCORE);
        highscore.draw(batch, Fruitvsz.highScore);
        batch.draw(Tainguyen.animation_z5_walk.getKeyFrame(time,true),10,160);
        // The selection highlight is drawn near the selected plant, offset by (-40, +20).
        if(Hangsogame.INDEX_SELECT < arrayPlants.size()) {
            batch.draw(Tainguyen.tr_ovuong,arrayPlants.get(Hangsogame.INDEX_SELECT).getX() - 40,arrayPlants.get(Hangsogame.INDEX_SELECT).getY() + 20);
        }
        pauseBG.update();
        pauseBG.draw(batch);

        batch.end();
        stage.draw();

        // Opening pan: starting from 400, the camera moves right 2 per frame until xcamera reaches
        // 784, then left 3 per frame for about 128 frames back to 400, where count becomes 1. It
        // then moves right again, and check stops it at 500 after 50 frames.
        if(xcamera < 784) {
            if(checkcamera == false && checkpause == false && check == false) camera.position.x += 2;
        }else if(checkcamera == false) checkcamera = true; 


        if(camera.position.x > 400){
            if(checkcamera == true && checkpause == false) camera.position.x -=3;
        }else if(checkpause == false && Fruitvsz.checkPass == false && checkcamera == true) {
            count++;
            checkcamera = false;
        }
        if(checkcamera == false && count == 1 && camera.position.x >= 500 && checkpause == false && Fruitvsz.checkPass == false) {
            check = true;
        }

        // A spawn needs four things: the spawn window still open, the interval elapsed, no pause,
        // and at least 24 s of play. The warning sound plays only for the first spawn on this
        // screen.
        if(boardSun.checkEndBornZombie == false) {
            if(TimeUtils.millis() - timegenerationZoombie >= Hangsogame.timegenrationZoombie) {
                Random ran = new  Random();
                if(checkpause == false && time >= 24) {
                    // type is drawn from [0, count_zombie), row from [0, ROW).
                    generationZooombies(ran.nextInt(count_zombie),ran.nextInt(Hangsogame.ROW));
                    if(checksound_zombie_coming == false) {
                        Tainguyen.sound_zombie_coming.play();
                        checksound_zombie_coming = true;
                    }
                }
            }
        }

        try {
            removezoombies();
        }catch (Exception ignored) {

        }
        checkZoombie();

        // Dead plants stay in the list but free their cell every frame, so another plant can move
        // there.
        for(Fruits plant : arrayPlants) {
            if(plant.state == plant.DIE) {
                if(arrayChecks[plant.col][plant.row]) {
                    arrayChecks[plant.col][plant.row] = false;
                }
            }
        }
        // Scores from 16 to 30 give 2 zombie types and scores of 31 or more give 3; this code
        // never lowers the value.
        if(Hangsogame.SCORE > 30) {
            count_zombie = 3;
        }else if(Hangsogame.SCORE > 15) {
            count_zombie = 2;
        }
    }
    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void resume() {
        super.resume();
    }
    @Override
    public void dispose() {
        super.dispose();
    }
    /**
     * Builds a plant at the given position and keeps it only if its cell is free, marking that
     * cell as taken. The arrays are indexed [col][row], while the parameters come row first.
     */
    public void addPlant(float x , float y,int row, int col) {
        Fruits plant = new Fruits(Tainguyen.ani_fruit_stand.getKeyFrame(0, false), 110, 110, x, y, row, col);
        plant.state = plant.NORMAL;
        if(arrayChecks[col][row] == false) {
            arrayChecks[col][row] = true;
            arrayPlants.add(plant);
        }
    }
    /**
     * Gives each zombie the grid cell that its bounds overlap. If it overlaps several cells, the
     * last one in column-then-row order wins; if it overlaps none, the old values stay.
     */
    private void checkZoombie() {
        for(Zombied z : arrayZoombies) {
            for(int i = 0;i<Hangsogame.COL;i++) {
                for(int j =0;j<Hangsogame.ROW;j++) {
                    if(arrayRectangle[i][j].overlaps(z.getBoundingRectangle())) {
                        z.col = i;
                        z.row = j;
                    }
                }
            }
        }
    }

    /**
     * Row 2 puts the zombie at y = 25 + 85*2 + 10 = 205.
     */
    public void generationZooombies(int type,int row) {
        // Records the spawn time so the next spawn waits a full interval.
        timegenerationZoombie = TimeUtils.millis();
        Zombied zoombie = new Zombied(Tainguyen.number_0, type, 1, row, 30, 30, 1000, 21, false);
        zoombie.state = zoombie.walk;
        arrayZoombies.add(zoombie);
        // The y position comes from the column-0 cell of the zombie's row, plus 10.
        for(int i = 0;i<Hangsogame.ROW;i++) {
            if(zoombie.row == i) {
                zoombie.setY(arrayRectangle[0][i].getY() + 10);
            }
        }
    }
    /**
     * Iterates over copies so the lists can change during the loop. Zombies past x < 0 are
     * dropped, and a living, non-dying zombie at x < 100 sets the shared lose flag. The level
     * counts as passed once spawning has ended and no zombies remain.
     */
    private void removezoombies() {
        for(Zombied z : new ArrayList<Zombied>(arrayZoombies)) {
            if(z.getX() < 0) {
                arrayZoombies.remove(z);
            }else if(z.getX() < 100 && z.bloodZoombie > 0 && z.state != z.die) {
            	Fruitvsz.checkLose = true;
            }
        }
        for(Fruits p : new ArrayList<Fruits>(arrayPlants)) {
            if(p.getX() < 0) {
                arrayPlants.remove(p);
            }
        }
        if(arrayZoombies.size() == 0 && boardSun.checkEndBornZombie) {
            Fruitvsz.checkPass = true;
        }
    }

    /**
     * Clears the grid, the lists and the timers, and stops the sounds; render calls it just before
     * switching to the lose screen.
     */
    private void restartGame() {
        time =0;
        boardSun.time = 0;
        arrayRectangle = new Rectangle[Hangsogame.COL][Hangsogame.ROW];
        arrayChecks  = new boolean[Hangsogame.COL][Hangsogame.ROW];
        arrayZoombies = new ArrayList<Zombied>();
        arrayPlants = new ArrayList<Fruits>();
        for (int i =0;i<Hangsogame.COL;i++ ) {
            for (int j = 0;j<Hangsogame.ROW;j++ ) {
                arrayRectangle[i][j] = new Rectangle(X0 + width *i,Y0+height*j,width,height);
                arrayChecks[i][j] = false;
            }
        }
        checkSoundStop();
    }
    /**
     * Stops each of the five sounds, but only if it is playing.
     */
    public void checkSoundStop() {
        if(Tainguyen.sound_bg.isPlaying()) Tainguyen.sound_bg.stop();
        if(Tainguyen.sound_zombie_coming.isPlaying()) Tainguyen.sound_zombie_coming.stop();
        if(Tainguyen.sound_lose.isPlaying()) Tainguyen.sound_lose.stop();
        if(Tainguyen.sound_attack1.isPlaying()) Tainguyen.sound_attack1.stop();
        if(Tainguyen.sound_za1.isPlaying()) Tainguyen.sound_za1.stop();
    }
}
