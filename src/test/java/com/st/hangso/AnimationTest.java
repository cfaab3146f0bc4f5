package com.st.hangso;

import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

public class AnimationTest {
	@Test
	public void zeroLoopsEveryTenthOfASecondAnyOtherValueHoldsTheLastFrame() {
		TextureRegion first = new TextureRegion(), second = new TextureRegion(), last = new TextureRegion();
		Animation animation = new Animation(0.1f, first, second, last);
		assertSame(first, animation.getKeyFrame(0.05f, 0));
		assertSame(second, animation.getKeyFrame(0.15f, 0));
		assertSame(first, animation.getKeyFrame(0.35f, 0));
		assertSame(last, animation.getKeyFrame(0.35f, 1));
	}
}
