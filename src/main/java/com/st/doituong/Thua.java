/*
 * Shows the lose screen. On show, it clears the shared lose and pass flags, saves the score as the
 * high score when it beats the stored one, and adds a retry button that asks the manager for a new
 * play screen. Each frame it draws the lose background at 800 x 480 beneath the stage.
 */
package com.st.doituong;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.st.fruitvszombie.Fruitvsz;
import com.st.fruitvszombie.Hangsogame;
import com.st.hangso.Tainguyen;

public class Thua extends Coso {
    Image retry;
    @Override
    public void show() {
        super.show();
        // These flags must be cleared before the next play screen starts, because its render
        // leaves again at once while the lose flag is set.
        Fruitvsz.checkLose = false;
        Fruitvsz.checkPass = false;
        Gdx.input.setCatchBackKey(false);
        batch = new SpriteBatch();
        camera = new OrthographicCamera(800, 480);
        ((OrthographicCamera) stage.getCamera()).setToOrtho(false, 800, 480);
        camera.position.set(400, 240, 0);
        camera.update();
        stage.setViewport(800,480,true);
        // The high score is kept in preferences under "hs", which reads as 0 when absent. It is
        // written and flushed only when the current score is higher; for example, a saved 12 and a
        // score of 20 stores 20.
        if(Fruitvsz.prefs.getInteger("hs",0) < Hangsogame.SCORE) {
            Fruitvsz.prefs.putInteger("hs", Hangsogame.SCORE);
            Fruitvsz.prefs.flush();
            Fruitvsz.highScore = Hangsogame.SCORE;
        }

        //retry
        retry = new Image(Tainguyen.menuPlay);
        retry.setX(320);
        retry.setY(90);
        stage.addActor(retry);
        retry.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Retry goes straight to a new play screen; createScreen disposes this one first.
                Fruitvsz.manager.createScreen(Quanly.PlayScreen);
            }
        });
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        Gdx.input.setCatchBackKey(false);

        camera.update();
        stage.setViewport(800,480,true);

        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        batch.draw(Tainguyen.tr_bg_lose,0,0,800,480);
        batch.end();
        stage.draw();
        // The lose sound is started again on every frame this screen renders.
        Tainguyen.sound_lose.play();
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
}
