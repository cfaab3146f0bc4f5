/*
 * A base libgdx screen: show() builds the 800 x 480 stage and makes it the input processor, and
 * render() clears to black and advances the stage's actors without drawing them. Subclasses call
 * super in both, then draw in their own order. dispose() needs show() to have run first, as the
 * stage is made only there.
 */
package com.st.doituong;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Base screen: an 800 x 480 stage that takes the input. Subclasses make the batch and camera and
 * draw the stage themselves.
 */
public class Coso implements Screen {
    protected Stage stage;
    protected SpriteBatch batch;
    protected OrthographicCamera camera;

    @Override
    public void show() {
        stage = new Stage(800, 480, true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        // Only acts: drawing is left to the subclass, so Menu can draw its batch before the stage.
        stage.act(delta);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        stage.dispose();
        // The check lets a subclass that never made a batch still be disposed.
        if (batch != null) batch.dispose();
    }
}
