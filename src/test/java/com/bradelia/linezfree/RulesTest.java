/*
 * Covers the edge cases under the jobs: tablet and banner packing, and which commands are
 * rewritten. It also checks font slot limits, missing bitmap and string ids, when sounds stay
 * silent, unknown dialog and store ids, and the order in which the music flags are cleared and
 * set.
 */
package com.bradelia.linezfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The rules and error paths that the jobs rest on.
 */
public class RulesTest extends GameTestBase {

	@Test
	@Config(qualifiers = "large")
	public void tabletSetsTheTabletBits() throws Exception {
		assertTrue(pauseAndReadSession().contains("device 71\n"));
	}

	@Test
	public void phoneWithoutPrivacyAndBannerSizePacked() throws Exception {
		// A second renderer, built directly with a 320x50 banner, isTablet 0 and last argument 0,
		// writes the same session file when it gets command 200.
		AppRenderer renderer = new AppRenderer(iActivity, new Handler(Looper.getMainLooper()), 320, 50, 0, 0);
		renderer.onSurfaceCreated(iGl, null);
		renderer.onSurfaceChanged(iGl, 1080, 1920);
		renderer.onHandleCommand(200);
		String session = readSession();
		// The banner packs like the screen, 50 * 65536 + 320 = 3277120.
		assertTrue(session, session.contains("device 65\n") && session.contains("resize 125830200 3277120\n"));
	}

	@Test
	public void onlyCommands200And201AreRewritten() throws Exception {
		// Only 201 becomes 3 and only 200 becomes 2, and no file exists until 200 triggers the
		// save, so the log ends 3, 7, 2, then 2.
		iRenderer.onHandleCommand(201);
		iRenderer.onHandleCommand(7);
		iRenderer.onHandleCommand(2);
		assertFalse(sessionFile().exists());
		iRenderer.onHandleCommand(200);
		assertTrue(readSession().endsWith("command 3\ncommand 7\ncommand 2\ncommand 2\n"));
	}

	@Test
	public void fontSlotsRunOutAndAreReused() {
		// Slots run from 1 to 23; the 24th load gets -1 until a deleted slot, here 5, is given out
		// again.
		for (int slot = 1; slot < 24; ++slot) {
			assertEquals(slot, iRenderer.fromJNILoadFont(20, 1, 0));
		}
		assertEquals(-1, iRenderer.fromJNILoadFont(20, 1, 0));
		iRenderer.fromJNIDeleteFont(5);
		assertEquals(5, iRenderer.fromJNILoadFont(20, 1, 0));
	}

	@Test
	public void bitmapWithoutResourceMakesNoTexture() throws Exception {
		// Ids with no bitmap resource make no glGenTextures call and no bitmap line in the
		// session.
		iRenderer.fromJNILoadBitmap(3);
		iRenderer.fromJNILoadBitmap(16);
		assertEquals(0, iTexturesMade);
		assertFalse(pauseAndReadSession().contains("\nbitmap "));
	}

	@Test
	public void unknownStringGivesTitleAndInvitesGiveEmpty() {
		// An unknown id falls back to the app title, while ids 95 to 97 give empty text.
		assertEquals("Lines", iRenderer.fromJNILoadString(999));
		for (int invite = 95; invite <= 97; ++invite) {
			assertEquals("", iRenderer.fromJNILoadString(invite));
		}
	}

	@Test
	public void soundsKeepSilentUnlessRingerNormalAndLoaded() throws Exception {
		MediaPlayer[] players = (MediaPlayer[]) field(iRenderer, "iMediaPlayers");
		AudioManager audio = (AudioManager) iActivity.getSystemService(Context.AUDIO_SERVICE);
		// A silent ringer keeps even a loaded sound quiet; in normal mode, ids -1, 0 and 12 play
		// nothing, and some player slots may be null.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		iRenderer.fromJNIPlaySound(8);
		assertFalse(players[8].isPlaying());
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		iRenderer.fromJNIPlaySound(-1);
		iRenderer.fromJNIPlaySound(0);
		iRenderer.fromJNIPlaySound(12);
		for (MediaPlayer player : players) {
			assertTrue(player == null || !player.isPlaying());
		}
	}

	@Test
	public void unknownDialogStoreAndIntegerIdsDoNothing() {
		// Unknown dialog ids 12 and -1 and store id 16 start nothing, and integer id 1 gives -1.
		iRenderer.fromJNIDisplayDialog(12, 0);
		iRenderer.fromJNIDisplayDialog(-1, 0);
		iRenderer.fromJNIDisplayMarketPlace(16);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(iActivity).getNextStartedActivity());
		assertEquals(-1, iRenderer.fromJNIGetInteger(1));
	}

	@Test
	public void backgroundMusicClearRunsBeforeSet() throws Exception {
		int looping = AppRenderer.ESoundFlagDisableLoopingRequired;
		int videoAd = AppRenderer.ESoundFlagDisableVideoAd;
		// Bits are cleared before they are set, so asking to set and clear videoAd in one call
		// leaves it set; clearing it alone then leaves only looping.
		iRenderer.handlePauseResumeBackgroundMusic(0, 0xF);
		iRenderer.handlePauseResumeBackgroundMusic(looping | videoAd, videoAd);
		assertEquals(looping | videoAd, field(iRenderer, "iBackgroundMusicPaused"));
		iRenderer.handlePauseResumeBackgroundMusic(0, videoAd);
		assertEquals(looping, field(iRenderer, "iBackgroundMusicPaused"));
	}
}
