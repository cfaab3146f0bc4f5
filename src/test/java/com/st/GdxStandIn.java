/*
 * Puts mocks into Gdx's static fields and takes over the construction of Texture, SpriteBatch and
 * OrthographicCamera for the current thread. Tests make one instance before Fruitvsz.create(),
 * drive the game with frame() and tap(), and age the code's clocks with shiftClock(). close() must
 * run after each test, because the construction mocks stay active on the thread until they are
 * closed. All state lives in the Gdx statics and in saved.
 */
package com.st;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the renderer and the device, which libgdx 0.9.9 reaches through native code that
 * has no build for Linux on Arm: textures, batches and cameras are mocks, GL, input, audio and the
 * app are mocks, and files are read from src/main/assets. A texture takes its size from the real
 * image and a sound needs its real file, so a missing asset fails as on a device. Stage and every
 * project class stay real. The cameras do not project, so a tap's screen point is its stage point.
 */
public class GdxStandIn implements AutoCloseable {
	/**
	 * Backs the mocked Preferences. getInteger reads from it and putInteger writes to it, so a
	 * test can seed "hs" before create() and read back what the game saved.
	 */
	public final Map<String, Integer> saved = new HashMap<String, Integer>();
	private final MockedConstruction<Texture> textures;
	private final MockedConstruction<SpriteBatch> batches;
	private final MockedConstruction<OrthographicCamera> cameras;

	public GdxStandIn() {
		// Every new Texture becomes a mock. The cast means its first constructor argument must be
		// a FileHandle, and the width and height are read from the real image file.
		textures = mockConstruction(Texture.class, (texture, context) -> {
			BufferedImage image = ImageIO.read(((FileHandle) context.arguments().get(0)).file());
			when(texture.getWidth()).thenReturn(image.getWidth());
			when(texture.getHeight()).thenReturn(image.getHeight());
		});
		// Gives each mocked batch a real matrix, so callers that ask for the transform get an
		// object and not null.
		batches = mockConstruction(SpriteBatch.class,
				(batch, context) -> when(batch.getTransformMatrix()).thenReturn(new Matrix4()));
		cameras = mockConstruction(OrthographicCamera.class, (camera, context) -> {
			// The mock has no position vector, and Menu.show() writes camera.position.
			// setAccessible lets set() write the final public field.
			Field position = Camera.class.getField("position");
			position.setAccessible(true);
			position.set(camera, new Vector3());
		});
		// GL calls such as the clear in Coso.render() do nothing.
		Gdx.gl = mock(GLCommon.class);
		Gdx.graphics = mock(Graphics.class);
		// A screen of 800 x 480, the same size as the stages.
		when(Gdx.graphics.getWidth()).thenReturn(800);
		when(Gdx.graphics.getHeight()).thenReturn(480);
		Gdx.input = mock(Input.class);
		Gdx.audio = mock(Audio.class);
		// Each existing file gives a new Music mock. GameTest counts these calls to see that the
		// sounds loaded once.
		when(Gdx.audio.newMusic(any())).thenAnswer(call -> {
			FileHandle file = call.getArgument(0);
			if (!file.exists()) throw new FileNotFoundException(file.path());
			return mock(Music.class);
		});
		Gdx.files = mock(Files.class);
		// The path is relative to the working directory, so tests must run from the project root.
		when(Gdx.files.internal(anyString()))
				.thenAnswer(call -> new FileHandle(new File("src/main/assets/" + call.getArgument(0))));
		Preferences prefs = mock(Preferences.class);
		// Gives the stored value, or the caller's default when the key was never put.
		when(prefs.getInteger(anyString(), anyInt()))
				.thenAnswer(call -> saved.getOrDefault(call.getArgument(0), call.getArgument(1)));
		doAnswer(call -> saved.put(call.getArgument(0), call.getArgument(1)))
				.when(prefs).putInteger(anyString(), anyInt());
		Gdx.app = mock(Application.class);
		when(Gdx.app.getPreferences(anyString())).thenReturn(prefs);
	}

	/** One frame of the given length, as libgdx calls the listener. */
	public void frame(com.badlogic.gdx.ApplicationListener game, float delta) {
		// Fruitvsz.render() reads this as the frame's delta, so delta 0 keeps the game's float
		// clocks still.
		when(Gdx.graphics.getDeltaTime()).thenReturn(delta);
		game.render();
	}

	/** A tap at a stage point, through the input processor that the current screen set. */
	public void tap(float x, float y) {
		// Captures every processor set so far. getValue() gives the last one, which is the current
		// screen's stage.
		ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
		verify(Gdx.input, atLeastOnce()).setInputProcessor(processor.capture());
		// A down and an up at the same point on pointer 0 and button 0 make a click for a
		// ClickListener.
		processor.getValue().touchDown((int) x, (int) y, 0, 0);
		processor.getValue().touchUp((int) x, (int) y, 0, 0);
	}

	/** Moves one of the code's own millisecond clocks, in place of waiting on the wall clock. */
	public static void shiftClock(Object owner, String field, long millis) throws Exception {
		// getDeclaredField only looks at the owner's own class, so a field inherited from a
		// superclass is not found. setLong needs a long field. For example, -3001 makes a clock
		// read 3001 ms older.
		Field clock = owner.getClass().getDeclaredField(field);
		clock.setAccessible(true);
		clock.setLong(owner, clock.getLong(owner) + millis);
	}

	@Override
	public void close() {
		// Ends the construction mocks on this thread, so the next test's instance can open its
		// own.
		textures.close();
		batches.close();
		cameras.close();
	}
}
