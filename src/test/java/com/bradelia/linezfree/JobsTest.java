/*
 * Checks each job end to end: the tests call the renderer's fromJNI methods as the engine would,
 * or drive the activity through its controller. They then check the result in one of three places:
 * the session text the engine writes on pause, private renderer fields read by reflection, or what
 * Robolectric recorded (started intents, alert dialogs, player states). Dialog and store requests
 * travel through the main-looper Handler, so those tests idle the main looper before checking.
 */
package com.bradelia.linezfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * One test for each job the program does, driven as AppActivity joins the parts.
 */
public class JobsTest extends GameTestBase {

	@Test
	public void startInitsResizesAndRendersTheEngine() throws Exception {
		// Two frames give "frames 2"; the resize line packs height above width, 1920 * 65536 +
		// 1080 = 125830200, and the banner size 0x0 packs to 0.
		iRenderer.onSurfaceChanged(iGl, 1080, 1920);
		iRenderer.onDrawFrame(iGl);
		iRenderer.onDrawFrame(iGl);
		String session = pauseAndReadSession();
		String server = new File(iActivity.getFilesDir().getParent(), "ZmGameServerZ.bin").getPath();
		assertTrue(session, session.startsWith("server " + server + "\ndevice 69\nframes 2\n"));
		assertTrue(session, session.contains("resize 125830200 0\n"));
	}

	@Test
	public void touchAndKeysReachTheEngine() throws Exception {
		// ACTION_DOWN is 0 and KEYCODE_BACK is 4, and the expected line shows key down as type 1
		// and key up as type 0.
		iActivity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		iActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		iActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(pauseAndReadSession().contains("pointer 0 10 20\nkey 4 1\nkey 4 0\n"));
	}

	@Test
	public void pauseAndResumeReachTheEngineAndTheMusic() throws Exception {
		// The first pause sets the app-paused music bit and resume clears it; the second session
		// still holds every command since start: 2 for pause, 3 for resume, then 2 again.
		pauseAndReadSession();
		assertEquals(AppRenderer.ESoundFlagDisableAppPaused, (int) field(iRenderer, "iBackgroundMusicPaused") & AppRenderer.ESoundFlagDisableAppPaused);
		iController.resume();
		assertEquals(0, (int) field(iRenderer, "iBackgroundMusicPaused") & AppRenderer.ESoundFlagDisableAppPaused);
		assertTrue(pauseAndReadSession().contains("command 2\ncommand 3\ncommand 2\n"));
		// No queue or wait is needed here because focus changes reach the renderer directly on
		// this thread.
		iActivity.onWindowFocusChanged(false);
		assertEquals(1, (int) field(iRenderer, "iAnimationPaused") & 1);
	}

	@Test
	public void fontsDrawAGlyphIntoThePixels() throws Exception {
		// The first font gets slot 1; the returned int packs two dimensions, checked separately in
		// its upper and lower 16 bits.
		int font = iRenderer.fromJNILoadFont(40, 2, 0);
		assertEquals(1, font);
		int size = iRenderer.fromJNIDrawCharacter(new char[] { 'W' }, font);
		assertTrue(size >> 16 > 30 && (size & 0xFFFF) > 20);
		boolean drawn = false;
		// At least one pixel of opaque white shows the glyph reached the pixel buffer.
		for (int pixel : (int[]) field(iRenderer, "iPixels")) {
			drawn |= pixel == 0xFFFFFFFF;
		}
		assertTrue(drawn);
	}

	@Test
	public void bitmapsBecomeTexturesTheEngineKnows() throws Exception {
		// Bitmap ids 2 and 104 get textures 1 and 2 from the proxy GL, each 16 by 16.
		iRenderer.fromJNILoadBitmap(2);
		iRenderer.fromJNILoadBitmap(104);
		assertTrue(pauseAndReadSession().contains("bitmap 2 1 16 16\nbitmap 104 2 16 16\n"));
	}

	@Test
	public void stringsComeFromTheResources() {
		assertEquals("OK", iRenderer.fromJNILoadString(1));
		assertEquals("Game over", iRenderer.fromJNILoadString(71));
		assertEquals("Game level easy", iRenderer.fromJNILoadString(124));
	}

	@Test
	public void soundsPlay() throws Exception {
		// The player is read before playing; the END state after destroy shows it was released,
		// which follows from onDestroy calling iRenderer.finalize().
		MediaPlayer sound = ((MediaPlayer[]) field(iRenderer, "iMediaPlayers"))[8];
		iRenderer.fromJNIPlaySound(8);
		assertTrue(sound.isPlaying());
		iController.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
	}

	@Test
	public void dialogsShareShowMuteAndExit() throws Exception {
		// The text is set once and read by both the share intent and the alert; in this test, id 1
		// shares, 11 shows an alert, 5 switches music by its response and 8 exits.
		iRenderer.fromJNIDialogMessage("Score 42".toCharArray(), 0);
		iRenderer.fromJNIDisplayDialog(1, 0);
		iRenderer.fromJNIDisplayDialog(11, 0);
		iRenderer.fromJNIDisplayDialog(5, 0);
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(iActivity).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Score 42", share.getStringExtra(Intent.EXTRA_TEXT));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Score 42", shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertNotEquals(0, (int) field(iRenderer, "iBackgroundMusicPaused") & AppRenderer.ESoundFlagDisableUserSetting);
		iRenderer.fromJNIDisplayDialog(5, 1);
		iRenderer.fromJNIDisplayDialog(8, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, (int) field(iRenderer, "iBackgroundMusicPaused") & AppRenderer.ESoundFlagDisableUserSetting);
		assertTrue(iActivity.isFinishing());
	}

	@Test
	public void storeLinkSearchesForTheApp() {
		// Id 3 finds the string R_STR_CROSS_PROMO_APP_3, whose text becomes the search query.
		iRenderer.fromJNIDisplayMarketPlace(3);
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = shadowOf(iActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://search?q=Game 3", view.getDataString());
	}

	@Test
	public void signInStateFollowsTheSignInDialog() {
		// Integer 0 follows the sign-in flag; one dialog 0 signs in through the client's immediate
		// onConnected, and a second signs out.
		assertEquals(0, iRenderer.fromJNIGetInteger(0));
		iRenderer.fromJNIDisplayDialog(0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, iRenderer.fromJNIGetInteger(0));
		iRenderer.fromJNIDisplayDialog(0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, iRenderer.fromJNIGetInteger(0));
	}
}
