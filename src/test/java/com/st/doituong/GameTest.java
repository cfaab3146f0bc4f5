/*
 * Runs whole scenarios against the real game classes. A fresh game boots before each test with a
 * saved high score of 7. Some tests go on only after the menu and a tap on play have opened Choi.
 * Then frames and taps move the game while the tests inspect Choi's fields. The statics in
 * Fruitvsz and Hangsogame outlive a test, so boot() resets the flags that a loss or a pass leaves
 * behind.
 */
package com.st.doituong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.st.GdxStandIn;
import com.st.fruitvszombie.Fruitvsz;
import com.st.fruitvszombie.Hangsogame;
import com.st.fruitvszombie.Luonggiaotiep;
import com.st.hangso.Tainguyen;
import com.st.manhinh.Fruits;
import com.st.manhinh.Zombied;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;

import java.lang.reflect.Field;

/**
 * The game's jobs, run as libgdx runs Fruitvsz: create(), then a render() each frame, with taps
 * reaching the screens' stages. Frames of length 0 keep the game clock still where only the
 * frame count and the code's own millisecond clocks matter.
 */
public class GameTest {
	GdxStandIn gdx;
	Luonggiaotiep request;
	Fruitvsz game;

	@Before
	public void boot() {
		gdx = new GdxStandIn();
		Fruitvsz.checkLose = false;
		Fruitvsz.checkPass = false;
		Hangsogame.INDEX_SELECT = 0;
		// create() reads this, and the first test finds 7 in highScore and in the digit Choi
		// draws.
		gdx.saved.put("hs", 7);
		request = mock(Luonggiaotiep.class);
		game = new Fruitvsz(request);
		game.create();
	}

	@After
	public void close() {
		gdx.close();
	}

	/**
	 * The bar sets its flag on the third 1-second frame. The tap at (400, 230) then falls on the
	 * play image at (320, 200), and the manager's screen becomes Choi.
	 */
	private Choi play() {
		for (int i = 0; i < 3; i++) gdx.frame(game, 1);
		gdx.tap(400, 230);
		return (Choi) Fruitvsz.manager.getScreen();
	}

	private void frames(int n, float delta) {
		for (int i = 0; i < n; i++) gdx.frame(game, delta);
	}

	@Test
	public void bootShowsMenuWhoseBarLoadsOnceThenPlayOpensChoiWithSavedHighScore() throws Exception {
		assertEquals(7, Fruitvsz.highScore);
		// After two frames there is no button and no music has loaded. The third frame brings
		// both.
		frames(2, 1);
		Menu menu = (Menu) Fruitvsz.manager.getScreen();
		assertNull(menu.play);
		verify(Gdx.audio, never()).newMusic(any());
		frames(1, 1);
		assertNotNull(menu.play);
		frames(10, 1);
		// Ten more frames leave the bar's time at its full width, so it stops there.
		assertEquals(Tainguyen.menuBgBar.getRegionWidth(), menu.loading.time, 0);
		verify(Gdx.audio, times(6)).newMusic(any());
		for (Field field : Tainguyen.class.getFields()) {
			// No loader sets sound_piratedie, and nothing reads it.
			if (field.getName().equals("sound_piratedie")) continue;
			Object value = field.get(null);
			assertNotNull(field.getName(), value);
			if (value instanceof Animation) {
				Animation animation = (Animation) value;
				// Steps one frame at a time. The extra 0.01 s keeps each lookup inside a frame
				// rather than on its boundary.
				for (float t = 0; t < animation.animationDuration; t += animation.frameDuration) {
					assertNotNull(field.getName(), animation.getKeyFrame(t + 0.01f, false));
				}
			}
		}

		gdx.tap(400, 230);
		Choi choi = (Choi) Fruitvsz.manager.getScreen();
		frames(1, 0);
		// The saved score 7 is drawn with number_7 at (165, 420).
		verify(choi.batch).draw(same(Tainguyen.number_7), eq(165f), eq(420f), anyFloat(), anyFloat());
	}

	@Test
	public void fruitShootsZombieInItsRowUntilItDiesAndANextZombieEatsTheFruit() throws Exception {
		Choi choi = play();
		// The first fruit stands in cell [1][0]: column 1, row 0.
		Fruits plant = choi.arrayPlants.get(0);
		// The second argument is the row: 0 for the fruit's row and 1 for the level zombie.
		choi.generationZooombies(0, 0);
		// A zombie in the next row walks level with it and is not hit.
		choi.generationZooombies(0, 1);
		Zombied zombie = choi.arrayZoombies.get(0);
		Zombied level = choi.arrayZoombies.get(1);
		// Zero-length frames, so only the frame count moves things until the fruit starts
		// shooting.
		for (int i = 0; i < 400 && plant.state != plant.SHOOT; i++) frames(1, 0);
		assertEquals(plant.SHOOT, plant.state);
		assertTrue(zombie.getX() <= 790);
		for (int hit = 1; hit <= 3; hit++) {
			// Makes the last shot look more than 3000 ms old, so the next frame fires. Each hit
			// takes 7 blood, so after hit 2 the blood is blood_z0 - 14. Two more frames with no
			// shift do no further damage.
			GdxStandIn.shiftClock(plant, "time", -3001);
			frames(1, 0);
			assertEquals(Hangsogame.blood_z0 - 7 * hit, zombie.bloodZoombie);
			frames(2, 0);
			assertEquals(Hangsogame.blood_z0 - 7 * hit, zombie.bloodZoombie);
		}
		// Three hits kill the zombie and score one point.
		assertEquals(1, Hangsogame.SCORE);
		// The zombie in row 1 kept pace and kept full blood, so shots hit only their own row.
		assertEquals(zombie.getX(), level.getX(), 0);
		assertEquals(Hangsogame.blood_z0, level.bloodZoombie);
		choi.arrayZoombies.remove(level);
		// The attack animation plays its 10 frames of 0.1 s once, then ends for the next attack.
		GdxStandIn.shiftClock(plant, "time", -1501);
		frames(25, 0.05f);
		assertTrue(plant.checkEndAnimation);
		assertFalse(plant.checkBeginAnimation);
		// Ages the death clock by the full exit time, so the dead zombie is removed on the next
		// frame.
		GdxStandIn.shiftClock(zombie, "timezoombiedie", -Hangsogame.timeZoombie_Exits);
		frames(1, 0);
		assertTrue(choi.arrayZoombies.isEmpty());

		// The fruit holds its fire, so the next zombie reaches its cell.
		GdxStandIn.shiftClock(plant, "time", Long.MAX_VALUE / 2);
		choi.generationZooombies(0, 0);
		Zombied eater = choi.arrayZoombies.get(0);
		for (int i = 0; i < 1000 && eater.state != eater.eat; i++) frames(1, 0);
		assertEquals(1, eater.col);
		float x = eater.getX();
		// The eater stands still while it eats. When the fruit dies, cell [1][0] is freed, and two
		// frames later the eater walks on.
		for (int i = 0; i < 6000 && plant.state != plant.DIE; i++) frames(1, 0);
		assertEquals(plant.DIE, plant.state);
		assertEquals(x, eater.getX(), 0);
		assertFalse(choi.arrayChecks[1][0]);
		frames(2, 0);
		assertTrue(eater.getX() < x);
	}

	@Test
	public void tapSelectsAFruitAndATapOnAFreeCellMovesIt() {
		Choi choi = play();
		frames(1, 0);
		Fruits plant = choi.arrayPlants.get(0);
		assertTrue(choi.arrayChecks[1][0]);
		// Choi hit-tests a fruit at the tap + (130, -10) and a cell at the tap + (140, 0).
		gdx.tap(250, 60);
		verify(Tainguyen.sound_choice).play();
		gdx.tap(430, 230);
		assertEquals(3, plant.col);
		assertEquals(2, plant.row);
		assertEquals(choi.arrayRectangle[3][2].getX(), plant.getX(), 0);
		assertTrue(choi.arrayChecks[3][2]);
		assertFalse(choi.arrayChecks[1][0]);

		// The fruit's own cell is taken: nothing moves and the cell stays marked.
		gdx.tap(398, 230);
		assertEquals(3, plant.col);
		assertTrue(choi.arrayChecks[3][2]);
	}

	@Test
	public void pauseStopsTheClockResumeGoesOnRestartOpensAFreshChoi() {
		Choi choi = play();
		frames(1, 0.5f);
		float time = choi.time;
		// (40, 30) is the pause button. Three paused frames leave Choi's time unchanged and bring
		// the pause panel on screen.
		gdx.tap(40, 30);
		frames(3, 0.5f);
		assertEquals(time, choi.time, 0);
		assertEquals(0.25f, choi.boardSun.time, 0.001f);
		assertEquals(370, choi.pauseBG.getX(), 0);
		assertEquals(300, choi.cancelmap.getX(), 0);
		assertEquals(300, choi.restartgame.getX(), 0);

		// (400, 240) resumes: the next 0.5 s frame counts again and the panel goes back to x -600.
		gdx.tap(400, 240);
		frames(1, 0.5f);
		assertEquals(time + 0.5f, choi.time, 0);
		assertEquals(-600, choi.pauseBG.getX(), 0);

		gdx.tap(40, 30);
		frames(1, 0.5f);
		// Pausing again and tapping (400, 160) restarts with a new Choi whose time begins at 0.
		gdx.tap(400, 160);
		Choi fresh = (Choi) Fruitvsz.manager.getScreen();
		assertNotSame(choi, fresh);
		assertEquals(0, fresh.time, 0);
		verify(request, times(4)).showPopup();
	}

	/** A live zombie in the fruitless top row walks below x 100 with the given score. */
	private Choi loseWithScore(Choi choi, int score) {
		frames(1, 0);
		// Set before the loss so the loss screen compares it with the high score.
		Hangsogame.SCORE = score;
		choi.generationZooombies(0, 4);
		choi.arrayZoombies.get(0).setX(100);
		frames(2, 0);
		assertTrue(Fruitvsz.manager.getScreen() instanceof Thua);
		return choi;
	}

	@Test
	public void liveZombiePastTheFruitsLosesSavesAHigherScoreAndRetryPlaysAgain() {
		Choi choi = loseWithScore(play(), 9);
		// Once Choi has disposed its batch, it never begins it again.
		InOrder lost = inOrder(choi.batch);
		lost.verify(choi.batch).dispose();
		lost.verify(choi.batch, never()).begin();
		verify(request, atLeastOnce()).showPopup();
		// 9 beats the saved 7, so it is stored and becomes the high score.
		assertEquals(9, (int) gdx.saved.get("hs"));
		assertEquals(9, Fruitvsz.highScore);
		assertFalse(Fruitvsz.checkLose);

		frames(1, 0);
		// (400, 120) on the loss screen opens a new Choi. A loss with 4 then leaves the high score
		// at 9.
		gdx.tap(400, 120);
		loseWithScore((Choi) Fruitvsz.manager.getScreen(), 4);
		assertEquals(9, (int) gdx.saved.get("hs"));
		assertEquals(9, Fruitvsz.highScore);
	}

	@Test
	public void zombiesSpawnAfter24sOnTheScheduleNewTypesBringFruitsAndTheLevelPasses() throws Exception {
		Choi choi = play();
		// Twenty-three 1-second frames bring nothing. The 24th spawns the first zombie, of type 0.
		frames(23, 1);
		assertTrue(choi.arrayZoombies.isEmpty());
		frames(1, 1);
		assertEquals(1, choi.arrayZoombies.size());
		assertEquals(0, choi.arrayZoombies.get(0).type);
		assertEquals(14000, Hangsogame.timegenrationZoombie);
		// 13000 ms of the 14000 ms interval is not enough. The next 1000 ms makes 14000 and brings
		// the second zombie.
		choi.timegenerationZoombie -= 13000;
		frames(1, 0);
		assertEquals(1, choi.arrayZoombies.size());
		choi.timegenerationZoombie -= 1000;
		frames(1, 0);
		assertEquals(2, choi.arrayZoombies.size());
		// The sun board's time sets the interval: 100 gives 9000 ms and 200 gives 3000 ms.
		choi.boardSun.time = 100;
		frames(1, 0);
		assertEquals(9000, Hangsogame.timegenrationZoombie);
		choi.boardSun.time = 200;
		frames(1, 0);
		assertEquals(3000, Hangsogame.timegenrationZoombie);

		Hangsogame.SCORE = 16;
		frames(1, 0);
		// With the score at 16, the tap at (780, 470) moves count_zombie to 2 and adds a fruit at
		// [2][2]. At 31 it moves to 3 and adds a fruit at [3][4].
		gdx.tap(780, 470);
		assertEquals(2, choi.count_zombie);
		assertEquals(2, choi.arrayPlants.size());
		assertTrue(choi.arrayChecks[2][2]);
		Hangsogame.SCORE = 31;
		frames(1, 0);
		gdx.tap(780, 470);
		assertEquals(3, choi.count_zombie);
		assertEquals(3, choi.arrayPlants.size());
		Fruits third = choi.arrayPlants.get(2);
		assertEquals(3, third.col);
		assertEquals(4, third.row);
		assertTrue(choi.arrayChecks[3][4]);

		// At 281 the spawning ends, but the level passes only after every zombie is dead and
		// removed.
		choi.boardSun.time = 281;
		frames(1, 0);
		assertTrue(choi.boardSun.checkEndBornZombie);
		assertFalse(Fruitvsz.checkPass);
		for (Zombied z : choi.arrayZoombies) {
			z.bloodZoombie = 0;
		}
		frames(1, 0);
		for (Zombied z : choi.arrayZoombies) {
			GdxStandIn.shiftClock(z, "timezoombiedie", -Hangsogame.timeZoombie_Exits);
		}
		frames(3, 0);
		assertTrue(choi.arrayZoombies.isEmpty());
		assertTrue(Fruitvsz.checkPass);
	}
}
