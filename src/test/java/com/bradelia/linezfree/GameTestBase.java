/*
 * Base for Robolectric tests, which runs the activity through create and resume, pulls the private
 * renderer out by reflection and calls onSurfaceCreated itself with a proxy GL10. Fake media info
 * for each raw sound lets the renderer's MediaPlayers prepare under ShadowMediaPlayer. The helpers
 * wait for the GL queue to drain and read the session text that the engine writes when paused.
 */
package com.bradelia.linezfree;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the program as a device does and plays the GL thread, which Robolectric never drives.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	/**
	 * Each entry is registered as an android.resource URI with a 100 ms duration and no
	 * preparation delay.
	 */
	private static final int[] KSounds = { R.raw.levelcomplete, R.raw.gameoverwin, R.raw.newgamestarting, R.raw.firework,
			R.raw.makeline, R.raw.placepiece, R.raw.animatingpiece, R.raw.invalidmove };

	protected ActivityController<AppActivity> iController;
	protected AppActivity iActivity;
	protected AppRenderer iRenderer;
	protected int iTexturesMade;
	/**
	 * Every GL call returns null; glGenTextures(n, textures, offset) writes only one id, at
	 * offset, counting up from 1, so the first two bitmaps get textures 1 and 2.
	 */
	protected final GL10 iGl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				if (method.getName().equals("glGenTextures")) {
					((int[]) args[1])[(Integer) args[2]] = ++iTexturesMade;
				}
				return null;
			});

	@Before
	public void start() throws Exception {
		for (int sound : KSounds) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.bradelia.linezfree/" + sound),
					new ShadowMediaPlayer.MediaInfo(100, 0));
		}
		// setup() drives create, start and resume, so onResume has already queued command 201.
		iController = Robolectric.buildActivity(AppActivity.class).setup();
		iActivity = iController.get();
		iRenderer = (AppRenderer) field(iActivity, "iRenderer");
		// The queued events, command 201 among them, have run before the surface is created on the
		// test thread.
		waitForGlThread();
		iRenderer.onSurfaceCreated(iGl, null);
	}

	protected static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class itself, not its superclasses.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	protected void waitForGlThread() throws Exception {
		CountDownLatch latch = new CountDownLatch(1);
		((GLSurfaceView) field(iActivity, "iGlView")).queueEvent(latch::countDown);
		assertTrue(latch.await(10, SECONDS));
	}

	/** Pauses the program, which makes the engine save its state, and reads the saved session. */
	protected String pauseAndReadSession() throws Exception {
		iController.pause();
		waitForGlThread();
		return readSession();
	}

	protected String readSession() throws Exception {
		// Throws if the engine has not yet written the file; the bytes are decoded with the
		// platform default charset.
		return new String(Files.readAllBytes(sessionFile().toPath()));
	}

	protected File sessionFile() {
		// The parent of getFilesDir() is the app's data directory, not its files folder.
		return new File(iActivity.getFilesDir().getParent(), "GameSessionZ.bin");
	}
}
