/*
 * Opens the game. show() builds the batch, the camera and a loading bar centred at the bottom.
 * Each render() advances the bar. When the bar's checkLoadSource flag is first set, render() loads
 * the zombie and plant animations and the sounds, then adds a play image whose click opens the
 * play screen. The bar is drawn in the batch before the stage, so the button sits above it.
 */
package com.st.doituong;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.st.fruitvszombie.Fruitvsz;
import com.st.hangso.Tainguyen;
import com.st.manhinh.Loadingmenu;

/**
 * First screen: the loading bar fills, the play screen's resources load once it is half full,
 * and then the play button is offered.
 */
public class Menu extends Coso {
    Loadingmenu loading;
    Image play;

    @Override
    public void show() {
        super.show();
        // Back is not caught, so it goes on to the system.
        Gdx.input.setCatchBackKey(false);
        batch = new SpriteBatch();
        camera = new OrthographicCamera(800, 480);
        ((OrthographicCamera) stage.getCamera()).setToOrtho(false, 800, 480);
        camera.position.set(400, 240, 0);
        camera.update();
        stage.setViewport(800, 480, true);
        float w = Tainguyen.menuBgBar.getRegionWidth();
        // Centres the bar: with a region 400 wide, x is 400 - 200 = 200 and it spans 200 to 600 on
        // the 800-wide screen.
        loading = new Loadingmenu(Tainguyen.menuBgBar, w, Tainguyen.menuBgBar.getRegionHeight(), 400 - w / 2, 40);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        camera.update();
        stage.setViewport(800, 480, true);
        loading.update();
        // checkLoadSource stays set on later frames; play == null keeps the loading and the button
        // to one time. GameTest sees six newMusic calls after thirteen frames.
        if (loading.checkLoadSource && play == null) {
            Tainguyen.loadAnimationZombie();
            Tainguyen.animationPlant();
            Tainguyen.loadSound();
            play = new Image(Tainguyen.menuPlay);
            // The image's corner is at (320, 200); GameTest's tap at (400, 230) lands inside it.
            play.setX(320);
            play.setY(200);
            stage.addActor(play);
            play.addListener(new ClickListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // Creating the play screen disposes this one through Quanly.
                    Fruitvsz.manager.createScreen(Quanly.PlayScreen);
                }
            });
        }
        // Batch first, stage last, so the stage's button is drawn over the bar.
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        loading.draw(batch);
        batch.end();
        stage.draw();
    }
}
