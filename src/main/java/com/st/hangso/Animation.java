package com.st.hangso;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * libgdx's Animation, asked for a frame with an int in place of the looping flag: 0 loops, any
 * other value plays once and holds the last frame.
 */
public class Animation extends com.badlogic.gdx.graphics.g2d.Animation {
	public Animation(float frameDuration, TextureRegion... keyFrames) {
		super(frameDuration, keyFrames);
	}

	public TextureRegion getKeyFrame(float stateTime, int loop) {
		return getKeyFrame(stateTime, loop == 0);
	}
}
