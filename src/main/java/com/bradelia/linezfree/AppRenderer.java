/*
 * Drives a GL surface by forwarding lifecycle, frame, key, pointer and command events to native
 * methods, and answers the native side's callbacks for fonts, glyph pixels, textures, strings,
 * dialogs, sounds and integer queries. onSurfaceCreated must run before the other native calls: it
 * stores the GL handle, builds a 128x128 glyph canvas and the shared int pixel buffer, then calls
 * JNIInit with the state file paths and device flags. That same pixel buffer is passed to the
 * init, resize, key, pointer and command calls, and fromJNIDrawCharacter leaves each rendered
 * glyph in it. Dialog and marketplace requests are not acted on here; they are posted as Messages
 * to the Handler given to the constructor. Sounds use a fixed array of MediaPlayers indexed by
 * sound id, and background music is governed by a set of pause flags.
 */
package com.bradelia.linezfree;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer that bridges the GL surface to the native game engine.
 */
class AppRenderer implements GLSurfaceView.Renderer {
	// Commands
	public static final int EJniMsgShowDialog = 0;
	/**
	 * Message.what values put on the handler: fromJNIDisplayDialog uses EJniMsgShowDialog and
	 * fromJNIDisplayMarketPlace uses EJniMsgLaunchMarketPlace.
	 */
	public static final int EJniMsgLaunchMarketPlace = 1;

	// Sound ids
	private static final int ESoundIdBackground = 0;
	/**
	 * Sound ids index iMediaPlayers directly, so each must stay below ELastSoundEffect (12). The
	 * constructor creates players only for ids 4 to 11, so ids 0 to 3 hold null and
	 * fromJNIPlaySound does nothing for them.
	 */
	private static final int ESoundIdDialogArrive = 1;
	private static final int ESoundIdDialogRemove = 2;
	private static final int ESoundIdMenuButton = 3;
	private static final int ESoundLevelComplete = 4;
	private static final int ESoundGameOver = 5;
	private static final int ESoundLevelStarting = 6;
	private static final int ESoundFirework = 7;
	private static final int ESoundMakeLine = 8;
	private static final int ESoundPlacePiece = 9;
	private static final int ESoundMovingPiece = 10;
	private static final int ESoundInvalidMove = 11;

	// Bitmap ids
	private static final int EMbmTexture1 = 2;
	/**
	 * Bitmap ids come from the native side through fromJNILoadBitmap. Its switch maps
	 * EMbmTexture1, EMbmTexture3, EMbmTexture4, the two font ids and ids 101 and 102 to drawables;
	 * any other id loads nothing and produces no texture.
	 */
	private static final int EMbmTexture2 = 3;
	private static final int EMbmTexture3 = 4;
	private static final int EMbmTexture4 = 5;
	private static final int EMbmTexture5 = 6;
	private static final int EMbmTexture6 = 7;
	private static final int EMbmTexture6_2 = 8;
	private static final int EMbmTexture6_3 = 9;
	private static final int EMbmTexture6_4 = 10;
	private static final int EMbmTexture6_5 = 11;
	private static final int EMbmTexture6_6 = 12;
	private static final int EMbmTexture6_7 = 13;
	private static final int EMbmTexture6_8 = 14;
	private static final int EMbmTexture6_9 = 15;
	private static final int ELastMbmTexture = 16;

	/**
	 * Native dialog types. fromJNIDisplayDialog translates each one into a separate handler code,
	 * so the two numberings are different: type 1 maps to code 1, but type 2 maps to 100.
	 */
	private static final int EJniShowDialogSignInSignOut = 0;
	private static final int EJniShowDialogGetIAPPrices = 2;
	private static final int EJniShowDialogShareScore = 1;
	private static final int EJniShowDialogPurchaseIAPItem = 3;
	private static final int EJniShowDialogAppStarted = 4;
	private static final int EJniShowDialogBackgroundMusicAllowed = 5;
	private static final int EJniShowDialogInterstitialAd = 6;
	private static final int EJniShowDialogRemoveAdverts = 7;
	private static final int EJniShowDialogExitRequested = 8;
	private static final int EJniShowDialogUpdateLeaderboard = 9;
	private static final int EJniShowDialogDisplayLeaderboard = 10;
	private static final int EJniShowDialogPrivacyDetails = 11;

	/**
	 * Id accepted by fromJNIGetInteger; any other id returns -1 there.
	 */
	private static final int EJniGetIntIsSignedIn = 0;

	/**
	 * Size of the glyph bitmap and of iPixels (128 * 128 = 16384 ints). A glyph is drawn at the
	 * bitmap's left edge and anything past 128 pixels in either direction is clipped.
	 */
	private static final int KMaxCharacterWidth = 128;
	private static final int KMaxCharacterHeight = 128;

	/**
	 * Bits for handlePauseResumeBackgroundMusic, combined with OR. Background music may play only
	 * when no bit is set; the looping bit marks that looping has not yet been turned on for the
	 * background player.
	 */
	public static final int ESoundFlagDisableVideoAd = 0x0001;
	public static final int ESoundFlagDisableUserSetting = 0x0002;
	public static final int ESoundFlagDisableAppPaused = 0x0004;
	public static final int ESoundFlagDisableLoopingRequired = 0x0008;

	private Context iThreadContext;
	private Canvas iThreadCanvas;
	private Bitmap iCanvasBitmap;
	/**
	 * Passed to JNIResize packed into one int, width in the low 16 bits and height in the high 16
	 * bits.
	 */
	private int iBannerWidth, iBannerHeight; // Banner size in pixels
	/**
	 * Bitmask of reasons animation is paused, one bit per source. Each source sets or clears only
	 * its own bit, so losing focus while paused by the lifecycle keeps both bits until both are
	 * cleared.
	 */
	private int iAnimationPaused;
	private static final int KAnimPausedWindowFocus = 0x0001;
	private static final int KAnimPausedAppLifeCycle = 0x0002;

	private int iIsTablet;
	private int iPrivacyRequired;
	// Sound variables
	private MediaPlayer[] iMediaPlayers;
	/**
	 * Length of iMediaPlayers, so valid sound ids are 0 to 11.
	 */
	private static final int ELastSoundEffect = 12;
	/**
	 * Static, so the pause flags are shared by every instance of this class rather than kept per
	 * renderer.
	 */
	private static int iBackgroundMusicPaused = 0;
	private static final int KGooglePlayCloudSlotId = 0;

	// Contains the list of fonts that can be used for drawing text
	private Paint iFontList[];
	// Indicates whether an entry in the above list has been allocated or not
	// A negative value indicates the item has not been allocated
	// A zero or positive value indicates it has been allocated to a font
	private int iFontListItemUsed[];
	/**
	 * Fixed capacity of the font slots; fromJNILoadFont returns -1 once all are taken.
	 */
	private static final int KMaxFontListEntries = 24;
	/**
	 * Font bitmap ids, also handled by fromJNILoadBitmap; ids 101 and 102 are written as bare
	 * numbers in that switch.
	 */
	private static final int EMbmFont1 = 100;
	private static final int EMbmFont2 = 104;
	/**
	 * One-element array for glGenTextures. Each load overwrites element 0, so only the newest
	 * texture name is kept here; earlier names survive only in what JNISetBitmapInfo received.
	 */
	private int iTextureList[] = new int[1]; // Not currently more than one texture

	// OpenGL variable
	private GL10 iGl;
	/**
	 * Shared pixel buffer of KMaxCharacterWidth * KMaxCharacterHeight ints, created in
	 * onSurfaceCreated. fromJNIDrawCharacter writes glyph pixels into it with a row stride of 128,
	 * and the same array is passed to the native event calls.
	 */
	private int[] iPixels;

	/**
	 * Incremented once per onDrawFrame call.
	 */
	private int iRenderCount;
	/**
	 * Set by fromJNIDialogMessage and left public so it can be read directly.
	 */
	public String iDialogText;

	/**
	 * Receives EJniMsgShowDialog and EJniMsgLaunchMarketPlace messages; arg1 and arg2 carry the
	 * details.
	 */
	private Handler iMessageHandler;
	/**
	 * Read by fromJNIGetInteger to answer the signed-in query with 1 or 0.
	 */
	public static boolean iGooglePlayServicesConnected = false;
	public static GoogleApiClient iGoogleClientCopy = null;

	/**
	 * Program constructor
	 * 
	 */

	public AppRenderer(Context context, Handler messageHandler, int bannerWidth, int bannerHeight, int isTablet, int privacyRequired) {
		// Only stores values and builds fonts and sounds; GL and native setup wait for
		// onSurfaceCreated, because no GL context exists yet.
		iThreadContext = context;
		iMessageHandler = messageHandler;
		iBannerWidth = bannerWidth;
		iBannerHeight = bannerHeight;
		iIsTablet = isTablet;
		iPrivacyRequired = privacyRequired;
		iAnimationPaused = 0;

		// Create the font list
		iFontList = new Paint[KMaxFontListEntries];
		// A negative entry marks a free slot. Every slot gets a Paint now, so loading a font later
		// only reconfigures an existing Paint and never allocates one.
		iFontListItemUsed = new int[KMaxFontListEntries];
		for (int i = 0; i < KMaxFontListEntries; ++i) {
			iFontList[i] = new Paint();
			iFontList[i].setAntiAlias(true);
			iFontListItemUsed[i] = -1; // unused entry
		}
		// Load the default font
		fromJNILoadFont(56, 4, 0);
		// Initialise the frame counter
		iRenderCount = 0;

		// Load sounds and other media assets
		iMediaPlayers = new MediaPlayer[ELastSoundEffect];
		// MediaPlayer.create returns null when it cannot create the player, which is why the loop
		// below and the play code check each entry for null.
		iMediaPlayers[ESoundLevelComplete] = MediaPlayer.create(context, R.raw.levelcomplete);
		iMediaPlayers[ESoundGameOver] = MediaPlayer.create(context, R.raw.gameoverwin);
		iMediaPlayers[ESoundLevelStarting] = MediaPlayer.create(context, R.raw.newgamestarting);
		iMediaPlayers[ESoundFirework] = MediaPlayer.create(context, R.raw.firework);
		iMediaPlayers[ESoundMakeLine] = MediaPlayer.create(context, R.raw.makeline);
		iMediaPlayers[ESoundPlacePiece] = MediaPlayer.create(context, R.raw.placepiece);
		iMediaPlayers[ESoundMovingPiece] = MediaPlayer.create(context, R.raw.animatingpiece);
		iMediaPlayers[ESoundInvalidMove] = MediaPlayer.create(context, R.raw.invalidmove);

		// Applies the same setup to every player that exists, skipping null entries.
		for (int i = 0; i < ELastSoundEffect; ++i) {
			if (iMediaPlayers[i] != null) {
				if (i == ESoundIdBackground) {
					// The background player is not set to loop here. Instead the looping bit is
					// recorded, and handlePauseResumeBackgroundMusic turns looping on once no
					// other pause reason is set.
					iBackgroundMusicPaused = ESoundFlagDisableLoopingRequired;
				} else {
					iMediaPlayers[i].setLooping(false); // Play once
				}
				// Routes every effect through the media volume stream.
				iMediaPlayers[i].setAudioStreamType(AudioManager.STREAM_MUSIC);
				// Completion needs no action; a player that has finished can be started again by
				// fromJNIPlaySound.
				iMediaPlayers[i].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
					}
				});
				// Returning true reports the error as handled, so the player does not go on to
				// call its completion listener.
				iMediaPlayers[i].setOnErrorListener(new MediaPlayer.OnErrorListener() {

					@Override
					public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
						return true; // Stop the call back from being called again
					}
				});
			}
		}
	}

	/**
	 * Frees the players with release() and drops the font Paints, glyph bitmap, canvas and pixel
	 * buffer so they can be collected.
	 */
	@Override
	protected void finalize() {
		// Delete the memory used for the font list
		for (int i = 0; i < KMaxFontListEntries; ++i) {
			iFontList[i] = null;
		}

		// Release sound resources
		for (int i = 0; i < ELastSoundEffect; ++i) {
			if (iMediaPlayers[i] != null) {
				iMediaPlayers[i].release();
			}
			iMediaPlayers[i] = null;
		}
		// Clear dynamic elements used for drawing fonts
		iPixels = null;
		iThreadCanvas = null;
		iCanvasBitmap = null;
	}

	/**
	 * Runs on the GL thread whenever a surface is created, so the glyph resources and the native
	 * init are rebuilt each time.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Kept so that fromJNILoadBitmap can issue texture calls later.
		iGl = gl;
		// Create resources required for drawing fonts
		iCanvasBitmap = Bitmap.createBitmap(KMaxCharacterWidth, KMaxCharacterHeight, Bitmap.Config.ARGB_8888);
		iThreadCanvas = new Canvas(iCanvasBitmap);
		// Buffer handed to the native side; it must exist before JNIInit and every later event
		// call that takes it.
		iPixels = new int[KMaxCharacterWidth * KMaxCharacterHeight];
		// Filled with one fixed opaque colour, so the buffer is fully defined before any glyph has
		// been drawn into it.
		Arrays.fill(iPixels, 0, KMaxCharacterWidth * KMaxCharacterHeight, 0xFF123456); // Dark colour
		// Initialise the native engine
		String stateFileDirectory = iThreadContext.getFilesDir().getParent() + File.separator;
		String gameSessionFile = stateFileDirectory +"GameSessionZ.bin";
		String bradeliaServerFile = stateFileDirectory +"ZmGameServerZ.bin";
		// Bit field for JNIInit. For example, a tablet that needs the privacy function gives
		// 0x0003 | 0x0004 | 0x0040 = 0x0047, and a phone without it gives 0x0001 | 0x0040 =
		// 0x0041.
		int deviceType = 0;
		if (iIsTablet > 0) {
			deviceType |= 0x0003;
		} else {
			deviceType |= 0x0001;
		}
		if (iPrivacyRequired > 0) {
			deviceType |= 0x0004; // Privacy function required
		}
		deviceType |= 0x0040; // No interstitials
		// The native side receives both paths, the flags and the pixel buffer here; the other
		// native calls come after this one.
		JNIInit(bradeliaServerFile, gameSessionFile, deviceType, iPixels);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Packs width and height into one int each. A 1080x1920 surface gives 1080 + (1920 << 16)
		// = 125830200. Each value must fit in 16 bits for the packing to hold.
		JNIResize(width + (height << 16), iBannerWidth + (iBannerHeight << 16), iPixels);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Native code draws the whole frame; the counter below is the only Java-side bookkeeping
		// per frame.
		JNIRender();
		iRenderCount++;
	}

	/**
	 * Passes the key code and event type through unchanged, along with the shared pixel buffer.
	 */
	public void onKeyEvent(int key, int type) {
		JNIKeyEvent(key, type, iPixels);
	}

	/**
	 * Coordinates reach the native side exactly as received; no scaling is applied here.
	 */
	public void onPointerEvent(int type, int x, int y) {
		JNIPointerEvent(type, x, y, iPixels);
	}

	/**
	 * Commands 200 and 201 are translated into native commands 2 and 3 and also toggle the
	 * lifecycle pause bit; every other value is passed through unchanged. On 200 the native
	 * command runs before JNIExternalize, so state is saved after the engine has handled the
	 * pause.
	 */
	public void onHandleCommand(int command) {
		if (command == 200) {
			// Pause: save state before the GL thread finishes
			JNIHandleCommand(2, iPixels);
			JNIExternalize();
			iAnimationPaused |= KAnimPausedAppLifeCycle;
		} else if (command == 201) {
			// Resume
			JNIHandleCommand(3, iPixels);
			iAnimationPaused &= ~KAnimPausedAppLifeCycle;
		} else {
			JNIHandleCommand(command, iPixels);
		}
	}

	/**
	 * Sets or clears only the focus bit of iAnimationPaused, so a lifecycle pause stays in force
	 * regardless of focus.
	 */
	public void handleWindowFocusChanged(boolean windowHasFocus) {
		if (windowHasFocus == true) {
			// Return to game
			iAnimationPaused &= ~KAnimPausedWindowFocus;
		} else {
			// Outside of game
			iAnimationPaused |= KAnimPausedWindowFocus;
		}
	}

	// Called from native code; nothing to do here
	public void fromJNIExternalize(byte[] cloudState) {
	}

	/**
	 * Marking the slot free lets the next fromJNILoadFont reuse it with new sizes. The id is used
	 * as an array index with no bounds check, so it must be a value fromJNILoadFont returned.
	 */
	public void fromJNIDeleteFont(int id) {
		iFontListItemUsed[id] = -1; // Indicate array item is now unused
	}

	/**
	 * Takes the first free slot, so at construction the default font always gets slot 0. Returns
	 * -1 once all 24 slots are in use. Both sizes are in pixels, and flags is not used.
	 */
	public int fromJNILoadFont(int fontSize, int strokeWidth, int flags) {
		int ret = -1;
		// Find a free piece of array memory
		int counter;
		for (counter = 0; counter < KMaxFontListEntries; ++counter) {
			if (iFontListItemUsed[counter] < 0) {
				// Create the font
				iFontList[counter].setTextSize(fontSize);
				iFontList[counter].setStrokeWidth(strokeWidth);
				// Storing the slot's own index keeps the entry zero or positive, which is the
				// "used" marker that the loop checks.
				iFontListItemUsed[counter] = counter; // Mark array item used
				ret = counter;
				break;
			}
		}
		return ret;
	}

	/**
	 * Renders one glyph into the 128x128 bitmap and copies its rows into iPixels, then returns
	 * height << 16 plus width. With ascent -40.5, descent 10.2 and width 30, height is (int)(50.7
	 * + 1) = 51 and the result is 3342336 + 30 = 3342366. Only character[0] is drawn. When the
	 * width is 0 nothing is drawn or copied, and iPixels keeps its earlier contents.
	 */
	public int fromJNIDrawCharacter(char[] character, int fontId) {
		// Draw the specified character using the nominated font
		Paint paint = iFontList[fontId];
		// Height covers the full ascent-to-descent span of the font, not just this glyph, so every
		// character of one font gets the same height.
		int charHeight = (int) ((paint.descent() - paint.ascent()) + 1);

		int charWidth = (int) paint.measureText(character, 0, 1); // [0],1 = start,length
		if (charWidth > 0) {
			// Clear the canvas to transparent
			iThreadCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
			// Drawn in opaque white, so a glyph pixel's shape is carried by its alpha channel.
			paint.setColor(Color.WHITE); // Opaque colour - all alphas drawn
											// at full alpha
			// Draw the character
			iThreadCanvas.drawText(character, 0, 1, 0, -paint.ascent(), paint);

			// Copies the bitmap pixels into the pixel buffer
			iCanvasBitmap.getPixels(iPixels, 0, KMaxCharacterWidth, 0, 0, KMaxCharacterWidth, charHeight);
		}
		// Height in the upper 16 bits, width in the lower
		return (charHeight << 16) + charWidth;
	}

	/**
	 * Decodes the drawable for bitmapId, uploads it as a new GL texture and reports the texture
	 * name and size to native code. Unknown ids, or a failed decode, leave GL untouched and make
	 * no native call. It uses iGl, so it needs onSurfaceCreated to have run.
	 */
	public void fromJNILoadBitmap(int bitmapId) {
		int resource = -1;
		Resources resources = iThreadContext.getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inScaled = false keeps the decoded size equal to the resource's own pixel size, so the
		// width and height reported to native code match the image file.
		options.inScaled = false; // To disable scaling from hdpi to compenstate for smaller resolution image
		Bitmap bitmap = null;
		switch (bitmapId) {
			case EMbmTexture1:
				resource = R.drawable.texture1_2048x2048;
				break;
			case EMbmTexture3:
				resource = R.drawable.texture3_2048x2048;
				break;
			case EMbmTexture4:
				resource = R.drawable.texture4_1024x1024;
				break;
		case EMbmFont1:
			resource = R.drawable.font2_1024x1024_0;
			break;
		case EMbmFont2:
			resource = R.drawable.font2_48_1024x1024_0;
			break;
		case 101:
			resource = R.drawable.font2_1024x1024_1;
			break;
		case 102:
			resource = R.drawable.font2_1024x1024_2;
			break;
		default: 
			// Error no such ID at the moment
			break;
		}
		if (resource >= 0) {
			// decodeResource returns null on failure, which the check below turns into a silent
			// no-op.
			bitmap = BitmapFactory.decodeResource(resources, resource, options);
		}
		if (bitmap != null) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// Generate the OpenGL texture
			iGl.glGenTextures(1, iTextureList, 0);
			iGl.glBindTexture(GL10.GL_TEXTURE_2D, iTextureList[0]);
			// Must specify min and mag filters to reduce serious scaling issues
			iGl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			// GL_NEAREST for both filters samples single texels without blending.
			iGl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
			// Generate a 2D texture image from this bitmap
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap/* GL_TEXTURE_2D must be bound here */, 0);
			// Store the texture details for this texture id so that the C++
			// code knows what texture to bind to when drawing
			JNISetBitmapInfo(bitmapId, iTextureList[0], width, height);
			// Safe to recycle once texImage2D has run, since GL holds its own copy of the pixels.
			bitmap.recycle(); // We now have the GL texture, no longer need to
								// store the bitmap (the new OpenGL texture has
								// been copied from it)
		}
	}

	/**
	 * Maps a native dialog type to a handler code and posts it with arg1 = code and arg2 =
	 * response. For example, EJniShowDialogBackgroundMusicAllowed (5) becomes code 103. An unknown
	 * type gives -1, and the method returns without posting anything.
	 */
	public void fromJNIDisplayDialog(int dialogType, int response) {
		int dialogCode;
		Message message = iMessageHandler.obtainMessage();
		message.what = EJniMsgShowDialog; // Show dialog

		switch (dialogType) {
			case EJniShowDialogSignInSignOut:
				dialogCode = 0;
				break;
			case EJniShowDialogShareScore:
				dialogCode = 1;
				break;
			case EJniShowDialogGetIAPPrices:
				dialogCode = 100;
				break;
			case EJniShowDialogPurchaseIAPItem:
				dialogCode = 101;
				break;
			case EJniShowDialogAppStarted:
				dialogCode = 102;
				break;
			case EJniShowDialogBackgroundMusicAllowed:
				dialogCode = 103;
				break;
			case EJniShowDialogInterstitialAd:
				dialogCode = 104;
				break;
			case EJniShowDialogRemoveAdverts:
				dialogCode = 105;
				break;
			case EJniShowDialogExitRequested:
				dialogCode = 106;
				break;
			case EJniShowDialogUpdateLeaderboard:
				dialogCode = 107;
				break;
			case EJniShowDialogDisplayLeaderboard:
				dialogCode = 108;
				break;
			case EJniShowDialogPrivacyDetails:
				dialogCode = 109;
				break;
			default:
				dialogCode = -1; // Error ID does not exist
				break;
		}

		// Only a valid code reaches sendMessage; the early return skips posting for unknown types.
		if (dialogCode >= 0) {
			message.arg1 = dialogCode;
		} else {
			return;
		}
		message.arg2 = response;
		iMessageHandler.sendMessage(message);
	}

	/**
	 * Stores the characters as a new String; param is not used here.
	 */
	public void fromJNIDialogMessage(char[] dialogMessage, int param) {
		iDialogText = new String(dialogMessage);
	}

	/**
	 * Answers native integer queries; ids with no case fall through and return -1.
	 */
	public int fromJNIGetInteger(int id) {
		int ret = -1;
		switch (id) {
		case EJniGetIntIsSignedIn:
			// Converts the static sign-in flag to 1 or 0.
			ret = iGooglePlayServicesConnected == true ? 1 : 0;
			break;
		}

		return ret;
	}

	/**
	 * Maps a native string id to a string resource and returns it as a plain String. toString
	 * drops any styling that getText kept. An unlisted id returns the app title, and the three
	 * invite ids return an empty string.
	 */
	public String fromJNILoadString(int stringId) { // UTF-16 encoding
		Resources res = iThreadContext.getResources();
		CharSequence sequence = null;
		switch (stringId) {
			case R_STR_RETRY:
				sequence = res.getText(R.string.R_STR_RETRY);
				break;
			case R_STR_DONE:
				sequence = res.getText(R.string.R_STR_DONE);
				break;
			case R_STR_PLAY:
				sequence = res.getText(R.string.R_STR_PLAY);
				break;
			case R_STR_OPTIONS:
				sequence = res.getText(R.string.R_STR_OPTIONS);
				break;
			case R_STR_CHANGE:
				sequence = res.getText(R.string.R_STR_CHANGE);
				break;
			case R_STR_EXIT:
				sequence = res.getText(R.string.R_STR_EXIT);
				break;
			case R_STR_OK:
				sequence = res.getText(R.string.R_STR_OK);
				break;
			case R_STR_CANCEL:
				sequence = res.getText(R.string.R_STR_CANCEL);
				break;
			case R_STR_BACK:
				sequence = res.getText(R.string.R_STR_BACK);
				break;
			case R_STR_RESET:
				sequence = res.getText(R.string.R_STR_RESET);
				break;
			case R_STR_NEW_GAME:
				sequence = res.getText(R.string.R_STR_NEW_GAME);
				break;
			case R_STR_SONGS:
				sequence = res.getText(R.string.R_STR_SONGS);
				break;
			case R_STR_REGISTER:
				sequence = res.getText(R.string.R_STR_REGISTER);
				break;
			case R_STR_SWITCH_VIEW:
				sequence = res.getText(R.string.R_STR_SWITCH_VIEW);
				break;
			case R_STR_VIEW:
				sequence = res.getText(R.string.R_STR_VIEW);
				break;
			case R_STR_SWITCH_BOARDS:
				sequence = res.getText(R.string.R_STR_SWITCH_BOARDS);
				break;
			case R_STR_SWITCH_PIECES:
				sequence = res.getText(R.string.R_STR_SWITCH_PIECES);
				break;
			case R_STR_SWITCH_BACKGROUND:
				sequence = res.getText(R.string.R_STR_SWITCH_BACKGROUND);
				break;
			case R_STR_STATISTICS:
				sequence = res.getText(R.string.R_STR_STATISTICS);
				break;
			case R_STR_PREFERENCES:
				sequence = res.getText(R.string.R_STR_PREFERENCES);
				break;
			case R_STR_GAME_DETAILS:
				sequence = res.getText(R.string.R_STR_GAME_DETAILS);
				break;
			case R_STR_NEXT_GAME:
				sequence = res.getText(R.string.R_STR_NEXT_GAME);
				break;
			case R_STR_REPLAY_GAME:
				sequence = res.getText(R.string.R_STR_REPLAY_GAME);
				break;
			case R_STR_HELP:
				sequence = res.getText(R.string.R_STR_HELP);
				break;
			case R_STR_VERSION:
				sequence = res.getText(R.string.R_STR_VERSION);
				break;
			case R_STR_MOVE:
				sequence = res.getText(R.string.R_STR_MOVE);
				break;
			case R_STR_DELETE_GAME:
				sequence = res.getText(R.string.R_STR_DELETE_GAME);
				break;
			case R_STR_ABOUT:
				sequence = res.getText(R.string.R_STR_ABOUT);
				break;
			case R_STR_OFF:
				sequence = res.getText(R.string.R_STR_OFF);
				break;
			case R_STR_ON:
				sequence = res.getText(R.string.R_STR_ON);
				break;
			case R_STR_NO:
				sequence = res.getText(R.string.R_STR_NO);
				break;
			case R_STR_YES:
				sequence = res.getText(R.string.R_STR_YES);
				break;
			case R_STR_HINT:
				sequence = res.getText(R.string.R_STR_HINT);
				break;
			case R_STR_PLAY_HINT:
				sequence = res.getText(R.string.R_STR_PLAY_HINT);
				break;
			case R_STR_HINT_PLAY_HINT:
				sequence = res.getText(R.string.R_STR_HINT_PLAY_HINT);
				break;
			case R_STR_UNDO:
				sequence = res.getText(R.string.R_STR_UNDO);
				break;
			case R_STR_REDO:
				sequence = res.getText(R.string.R_STR_REDO);
				break;
			case R_STR_UNDO_ALL:
				sequence = res.getText(R.string.R_STR_UNDO_ALL);
				break;
			case R_STR_REDO_ALL:
				sequence = res.getText(R.string.R_STR_REDO_ALL);
				break;
			case R_STR_SHOW_LEGAL_MOVES:
				sequence = res.getText(R.string.R_STR_SHOW_LEGAL_MOVES);
				break;
			case R_STR_PLAYER_NAME:
				sequence = res.getText(R.string.R_STR_PLAYER_NAME);
				break;
			case R_STR_TOOLTIP_SWITCH_VIEW:
				sequence = res.getText(R.string.R_STR_TOOLTIP_SWITCH_VIEW);
				break;
			case R_STR_TOOLTIP_SWITCH_BOARDS:
				sequence = res.getText(R.string.R_STR_TOOLTIP_SWITCH_BOARDS);
				break;
			case R_STR_TOOLTIP_SWITCH_PIECES:
				sequence = res.getText(R.string.R_STR_TOOLTIP_SWITCH_PIECES);
				break;
			case R_STR_TOOLTIP_SWITCH_BACKGROUND:
				sequence = res.getText(R.string.R_STR_TOOLTIP_SWITCH_BACKGROUND);
				break;
			case R_STR_SOUNDS:
				sequence = res.getText(R.string.R_STR_SOUNDS);
				break;
			case R_STR_SOUNDS_OFF:
				sequence = res.getText(R.string.R_STR_SOUNDS_OFF);
				break;
			case R_STR_SOUNDS_LOW:
				sequence = res.getText(R.string.R_STR_SOUNDS_LOW);
				break;
			case R_STR_SOUNDS_MEDIUM:
				sequence = res.getText(R.string.R_STR_SOUNDS_MEDIUM);
				break;
			case R_STR_SOUNDS_HIGH:
				sequence = res.getText(R.string.R_STR_SOUNDS_HIGH);
				break;
			case R_STR_HIGH_SCORES:
				sequence = res.getText(R.string.R_STR_HIGH_SCORES);
				break;
			case R_STR_PIECE_INFO:
				sequence = res.getText(R.string.R_STR_PIECE_INFO);
				break;
			case R_STR_GAME_INFO:
				sequence = res.getText(R.string.R_STR_GAME_INFO);
				break;
			case R_STR_ADVERT_TEXT:
				sequence = res.getText(R.string.R_STR_ADVERT_TEXT);
				break;
			case R_STR_LANGUAGE_CODE:
				sequence = res.getText(R.string.R_STR_LANGUAGE_CODE);
				break;
			case R_STR_PLAYER:
				sequence = res.getText(R.string.R_STR_PLAYER);
				break;
			case R_STR_PERSON_NO_NAME:
				sequence = res.getText(R.string.R_STR_PERSON_NO_NAME);
				break;
			case R_STR_PERSON_NAME_DIALOG_PROMPT:
				sequence = res.getText(R.string.R_STR_PERSON_NAME_DIALOG_PROMPT);
				break;
			case R_STR_HIGHSCORE_NAME_0:
				sequence = res.getText(R.string.R_STR_HIGHSCORE_NAME_0);
				break;
			case R_STR_HIGHSCORE_NAME_1:
				sequence = res.getText(R.string.R_STR_HIGHSCORE_NAME_1);
				break;
			case R_STR_HIGHSCORE_NAME_2:
				sequence = res.getText(R.string.R_STR_HIGHSCORE_NAME_2);
				break;
			case R_STR_HIGHSCORE_NAME_3:
				sequence = res.getText(R.string.R_STR_HIGHSCORE_NAME_3);
				break;
			case R_STR_HIGHSCORE_NAME_4:
				sequence = res.getText(R.string.R_STR_HIGHSCORE_NAME_4);
				break;
			case R_STR_HIGHSCORE_NAME_5:
				sequence = res.getText(R.string.R_STR_HIGHSCORE_NAME_5);
				break;
			case R_STR_HIGHSCORE_SCORE_0:
				sequence = res.getText(R.string.R_STR_HIGHSCORE_SCORE_0);
				break;
			case R_STR_HIGHSCORE_SCORE_1:
				sequence = res.getText(R.string.R_STR_HIGHSCORE_SCORE_1);
				break;
			case R_STR_HIGHSCORE_SCORE_2:
				sequence = res.getText(R.string.R_STR_HIGHSCORE_SCORE_2);
				break;
			case R_STR_HIGHSCORE_SCORE_3:
				sequence = res.getText(R.string.R_STR_HIGHSCORE_SCORE_3);
				break;
			case R_STR_HIGHSCORE_SCORE_4:
				sequence = res.getText(R.string.R_STR_HIGHSCORE_SCORE_4);
				break;
			case R_STR_HIGHSCORE_SCORE_5:
				sequence = res.getText(R.string.R_STR_HIGHSCORE_SCORE_5);
				break;
			case R_STR_GAME_OVER:
				sequence = res.getText(R.string.R_STR_GAME_OVER);
				break;
			case R_STR_GAME_OVER_GENERAL:
				sequence = res.getText(R.string.R_STR_GAME_OVER_GENERAL);
				break;
			case R_STR_GAME_OVER_HIGHSCORE:
				sequence = res.getText(R.string.R_STR_GAME_OVER_HIGHSCORE);
				break;
			case R_STR_GAME_OVER_NEW_PB:
				sequence = res.getText(R.string.R_STR_GAME_OVER_NEW_PB);
				break;
			case R_STR_GAME_OVER_AVG_UP:
				sequence = res.getText(R.string.R_STR_GAME_OVER_AVG_UP);
				break;
			case R_STR_GAME_OVER_AVG_DOWN:
				sequence = res.getText(R.string.R_STR_GAME_OVER_AVG_DOWN);
				break;
			case R_STR_GAME_OVER_AVG_SAME:
				sequence = res.getText(R.string.R_STR_GAME_OVER_AVG_SAME);
				break;
			case R_STR_GAME_OVER_LOSE:
				sequence = res.getText(R.string.R_STR_GAME_OVER_LOSE);
				break;
			case R_STR_RESET_HIGHSCORES_DIALOG_TITLE:
				sequence = res.getText(R.string.R_STR_RESET_HIGHSCORES_DIALOG_TITLE);
				break;
			case R_STR_RESET_HIGHSCORES_DIALOG_INFO:
				sequence = res.getText(R.string.R_STR_RESET_HIGHSCORES_DIALOG_INFO);
				break;
			case R_STR_RESET_STATISTICS_DIALOG_TITLE:
				sequence = res.getText(R.string.R_STR_RESET_STATISTICS_DIALOG_TITLE);
				break;
			case R_STR_RESET_STATISTICS_DIALOG_INFO:
				sequence = res.getText(R.string.R_STR_RESET_STATISTICS_DIALOG_INFO);
				break;
			case R_STR_RESIGN_GAME_TITLE:
				sequence = res.getText(R.string.R_STR_RESIGN_GAME_TITLE);
				break;
			case R_STR_RESIGN_GAME_MESSAGE:
				sequence = res.getText(R.string.R_STR_RESIGN_GAME_MESSAGE);
				break;
			case R_STR_NO_LEGALMOVES:
				sequence = res.getText(R.string.R_STR_NO_LEGALMOVES);
				break;
			case R_STR_NO_PIECE_ONSQ:
				sequence = res.getText(R.string.R_STR_NO_PIECE_ONSQ);
				break;
			case R_STR_NO_FURTHER_MOVES:
				sequence = res.getText(R.string.R_STR_NO_FURTHER_MOVES);
				break;
			case R_STR_INVALID_MOVE:
				sequence = res.getText(R.string.R_STR_INVALID_MOVE);
				break;
			case R_STR_CROSS_PROMO_HEADER:
				sequence = res.getText(R.string.R_STR_CROSS_PROMO_HEADER);
				break;
			case R_STR_CROSS_PROMO_FOOTER:
				sequence = res.getText(R.string.R_STR_CROSS_PROMO_FOOTER);
				break;
			case R_STR_BUY_NOW:
				sequence = res.getText(R.string.R_STR_BUY_NOW);
				break;
			case R_STR_REMOVE_ADVERTS:
				sequence = res.getText(R.string.R_STR_REMOVE_ADVERTS);
				break;
			case R_STR_PRODUCT_PRICE:
				sequence = res.getText(R.string.R_STR_PRODUCT_PRICE);
				break;
			case R_STR_RESTORE:
				sequence = res.getText(R.string.R_STR_RESTORE);
				break;
			case R_STR_CANCEL_UNDO:
				sequence = res.getText(R.string.R_STR_CANCEL_UNDO);
				break;
			case R_STR_DETAILS:
				sequence = res.getText(R.string.R_STR_DETAILS);
				break;
		// These three ids share one branch and all yield an empty string, with no resource lookup.
		case R_STR_INVITE_TO_DOWNLOAD:
		case R_STR_INVITE_TO_DOWNLOAD_DIALOG_TITLE:
		case R_STR_INVITE_TO_DOWNLOAD_DIALOG_INFO:
			sequence = ""; // Not supported
			break;
		case R_STR_LEADERBOARD:
			sequence = res.getText(R.string.R_STR_LEADERBOARD);
			break;
		case R_STR_LB_SCORE:
			sequence = res.getText(R.string.R_STR_LB_SCORE);
			break;
		case R_STR_SUBMIT:
			sequence = res.getText(R.string.R_STR_SUBMIT);
			break;
		case R_STR_WORLD:
			sequence = res.getText(R.string.R_STR_WORLD);
			break;
		case R_STR_COUNTRY:
			sequence = res.getText(R.string.R_STR_COUNTRY);
			break;
		case R_STR_24HRS:
			sequence = res.getText(R.string.R_STR_24HRS);
			break;
		case R_STR_FRIENDS:
			sequence = res.getText(R.string.R_STR_FRIENDS);
			break;
		case R_STR_NO_SCORES_AVAILABLE:
			sequence = res.getText(R.string.R_STR_NO_SCORES_AVAILABLE);
			break;
		case R_STR_CROSS_PROMO_APP_1:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_1);
			break;
		case R_STR_CROSS_PROMO_APP_2:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_2);
			break;
		case R_STR_CROSS_PROMO_APP_3:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_3);
			break;
		case R_STR_CROSS_PROMO_APP_4:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_4);
			break;
		case R_STR_CROSS_PROMO_APP_5:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_5);
			break;
		case R_STR_CROSS_PROMO_APP_6:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_6);
			break;
		case R_STR_CROSS_PROMO_APP_7:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_7);
			break;
		case R_STR_CROSS_PROMO_APP_8:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_8);
			break;
		case R_STR_CROSS_PROMO_APP_9:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_9);
			break;
		case R_STR_CROSS_PROMO_APP_10:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_10);
			break;
		case R_STR_CROSS_PROMO_APP_11:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_11);
			break;
		case R_STR_CROSS_PROMO_APP_12:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_12);
			break;
		case R_STR_CROSS_PROMO_APP_13:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_13);
			break;
		case R_STR_CROSS_PROMO_APP_14:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_14);
			break;
		case R_STR_CROSS_PROMO_APP_15:
			sequence = res.getText(R.string.R_STR_CROSS_PROMO_APP_15);
			break;
		case R_STR_APP_TITLE:
			sequence = res.getText(R.string.R_STR_APP_TITLE);
			break;
		case R_STR_APP_VERSION_INFO:
			sequence = res.getText(R.string.R_STR_APP_VERSION_INFO);
			break;

		// The level, score and game-info ids look up resources with lowercase names, unlike the
		// cases above.
		case R_STR_GAME_LEVEL_TITLE :
			sequence = res.getText(R.string.r_string_game_level_title);
			break;
		case R_STR_GAME_LEVEL_EASY :
			sequence = res.getText(R.string.r_string_game_level_easy);
			break;
		case R_STR_GAME_LEVEL_MEDIUM :
			sequence = res.getText(R.string.r_string_game_level_medium);
			break;
		case R_STR_GAME_LEVEL_HARD :
			sequence = res.getText(R.string.r_string_game_level_hard);
			break;
		case R_STR_BEST_SCORE :
			sequence = res.getText(R.string.r_string_best_score);
			break;
		case R_STR_AVERAGE_SCORE :
			sequence = res.getText(R.string.r_string_average_score);
			break;
		case R_STR_GAMES_PLAYED :
			sequence = res.getText(R.string.r_string_games_played);
			break;
		case R_STR_CURRENT_SCORE :
			sequence = res.getText(R.string.r_string_current_score);
			break;
		case R_STR_GAME_INFO_TEXT_1 :
			sequence = res.getText(R.string.r_str_game_info_text_1);
			break;
		case R_STR_GAME_INFO_TEXT_2 :
			sequence = res.getText(R.string.r_str_game_info_text_2);
			break;
		case R_STR_PRIVACY_1:
			sequence = res.getText(R.string.R_STR_PRIVACY_1);
			break;
		case R_STR_PRIVACY_2:
			sequence = res.getText(R.string.R_STR_PRIVACY_2);
			break;
		case R_STR_PRIVACY:
			sequence = res.getText(R.string.R_STR_PRIVACY);
			break;
		// Falling back to the app title means the method always returns a non-null string for any
		// id.
		default:
			sequence = res.getText(R.string.R_STR_APP_TITLE);
			break;
		}
		return sequence.toString();
	}

	/**
	 * Posts a marketplace request with the game id in arg1 and -1 in arg2; the handler does the
	 * work on its own thread.
	 */
	public void fromJNIDisplayMarketPlace(int id) {
		Message msg = iMessageHandler.obtainMessage();
		msg.what = EJniMsgLaunchMarketPlace;
		msg.arg1 = id; // Id of the game to open in the marketplace
		msg.arg2 = -1; // Currently unused

		iMessageHandler.sendMessage(msg);
	}
    
	/**
	 * Clear runs before set, so a flag given in both ends up set. For example, flags 0x0009 with
	 * clearFlags 0x0001 leave 0x0009. Looping is turned on, and the state reset to 0, only once
	 * the looping bit is the only one left, and playback is not started on that call.
	 */
	public void handlePauseResumeBackgroundMusic(int setFlags, int clearFlags) {
		iBackgroundMusicPaused &= ~clearFlags; // Note: set flags takes priority
		iBackgroundMusicPaused |= setFlags;
		// While the looping bit is set, this branch only decides whether looping can be enabled
		// yet; playback state does not change.
		if ((iBackgroundMusicPaused & ESoundFlagDisableLoopingRequired) != 0) {
			// Looping still has to be set up for the background track
			if ((iBackgroundMusicPaused & (~ESoundFlagDisableLoopingRequired)) == 0) {
				if (iMediaPlayers[ESoundIdBackground] != null) {
					// If background music not paused for some other reason, turn on loop mode
					iBackgroundMusicPaused = 0;
					iMediaPlayers[ESoundIdBackground].setLooping(true);
				}
			}
		} else {
			// Pause or resume the background track
			if (iBackgroundMusicPaused != 0) {
				// Any remaining pause bit pauses the track, and only if it is playing, so repeated
				// pause requests are harmless.
				if (iMediaPlayers[ESoundIdBackground] != null) {
					if (iMediaPlayers[ESoundIdBackground].isPlaying()) {
						iMediaPlayers[ESoundIdBackground].pause();
					}
				}
			} else {
				// With no flag left the track starts, but only if it is not already playing, so
				// repeated resumes do not restart it.
				if (iMediaPlayers[ESoundIdBackground] != null) {
					if (iMediaPlayers[ESoundIdBackground].isPlaying() == false) {
						iMediaPlayers[ESoundIdBackground].start();
					}
				}
			}
		}
	}
	
	/**
	 * Plays one effect by starting its player. Nothing is played unless the ringer mode is
	 * RINGER_MODE_NORMAL, and an id outside 0 to 11, or one with no player, is ignored.
	 */
	public void fromJNIPlaySound(int soundEffect) {
		// Get the system's ringer mode
		AudioManager audioManager = (AudioManager) iThreadContext.getSystemService(Context.AUDIO_SERVICE);
		// The ringer mode is read fresh on each call, so a change to silent or vibrate takes
		// effect on the next effect.
		int ringerMode = audioManager.getRingerMode();
        // Play only if ringer is in normal mode
        if (ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
		if (soundEffect >= 0 && soundEffect < ELastSoundEffect) {
			if (iMediaPlayers[soundEffect] != null) {
				iMediaPlayers[soundEffect].start();
			}
		}
	}

	/**
	 * Called once from onSurfaceCreated with both state file paths, the device flag bits and the
	 * shared pixel buffer.
	 */
	private native void JNIInit(String serverFile, String gameSessionFile, int in_deviceType, int[] in_canvasColors);

	private native void JNIUpdateLocalGameState(byte[] in_localState);

	private native void JNIKeyEvent(int in_keyOrButton, int in_keyOn, int[] in_canvasColors);

	private native void JNIPointerEvent(int in_eventType, int in_x, int in_y, int[] in_canvasColors);

	/**
	 * Receives either the translated lifecycle commands 2 and 3 or any other command value
	 * unchanged.
	 */
	private native void JNIHandleCommand(int in_command, int[] in_canvasColors);

	/**
	 * Both size arguments are packed as width in the low 16 bits and height in the high 16 bits.
	 */
	private native void JNIResize(int in_canvasWidthHeight, int in_bottomBanner, int[] in_canvasColors);

	private native void JNIRender();

	/**
	 * Called after each successful texture upload with the requested bitmap id, the GL texture
	 * name and the bitmap's pixel size.
	 */
	private native void JNISetBitmapInfo(int bitmapId, int textureName, int width, int height);
	
	/**
	 * Called only from onHandleCommand on command 200, after the native pause command.
	 */
	private native void JNIExternalize();

	
	/**
	 * String ids that the native side passes to fromJNILoadString. Each value needs a matching
	 * case there, or the lookup falls back to the app title.
	 */
	private static final int R_STR_OPTIONS = 0;
	private static final int R_STR_OK = 1;
	private static final int R_STR_CANCEL = 2;
	private static final int R_STR_RETRY = 3;
	private static final int R_STR_SONGS = 4;
	private static final int R_STR_EXIT = 5;
	private static final int R_STR_RESET = 6;
	private static final int R_STR_BACK = 7;
	private static final int R_STR_CHANGE = 8;
	private static final int R_STR_DONE = 9;
	private static final int R_STR_PLAY = 10;
	private static final int R_STR_NEW_GAME = 11;
	private static final int R_STR_DELETE_GAME = 12;
	private static final int R_STR_GAME_DETAILS = 13;
	private static final int R_STR_REGISTER = 14;
	private static final int R_STR_HELP = 15;
	private static final int R_STR_VERSION = 16;
	private static final int R_STR_ABOUT = 17;
	private static final int R_STR_NEXT_GAME = 18;
	private static final int R_STR_REPLAY_GAME = 19;
	private static final int R_STR_SWITCH_BOARDS = 20;
	private static final int R_STR_SWITCH_PIECES = 21;
	private static final int R_STR_SWITCH_BACKGROUND = 22;
	private static final int R_STR_SWITCH_VIEW = 23;
	private static final int R_STR_HIGH_SCORES = 24;
	private static final int R_STR_STATISTICS = 25;
	private static final int R_STR_PREFERENCES = 26;
	private static final int R_STR_OFF = 27;
	private static final int R_STR_ON = 28;
	private static final int R_STR_NO = 29;
	private static final int R_STR_YES = 30;
	private static final int R_STR_MOVE = 31;
	private static final int R_STR_HINT = 32;
	private static final int R_STR_PLAY_HINT = 33;
	private static final int R_STR_HINT_PLAY_HINT = 34;
	private static final int R_STR_UNDO = 35;
	private static final int R_STR_REDO = 36;
	private static final int R_STR_UNDO_ALL = 37;
	private static final int R_STR_REDO_ALL = 38;
	private static final int R_STR_CANCEL_UNDO = 39;
	private static final int R_STR_VIEW = 40;
	private static final int R_STR_SHOW_LEGAL_MOVES = 41;
	private static final int R_STR_PLAYER_NAME = 42;
	private static final int R_STR_TOOLTIP_SWITCH_VIEW = 43;
	private static final int R_STR_TOOLTIP_SWITCH_BOARDS = 44;
	private static final int R_STR_TOOLTIP_SWITCH_PIECES = 45;
	private static final int R_STR_TOOLTIP_SWITCH_BACKGROUND = 46;
	private static final int R_STR_SOUNDS = 47;
	private static final int R_STR_SOUNDS_OFF = 48;
	private static final int R_STR_SOUNDS_LOW = 49;
	private static final int R_STR_SOUNDS_MEDIUM = 50;
	private static final int R_STR_SOUNDS_HIGH = 51;
	private static final int R_STR_PIECE_INFO = 52;
	private static final int R_STR_GAME_INFO = 53;
	private static final int R_STR_ADVERT_TEXT = 54;
	private static final int R_STR_LANGUAGE_CODE = 55;
	private static final int R_STR_PLAYER = 56;
	private static final int R_STR_PERSON_NO_NAME = 57;
	private static final int R_STR_PERSON_NAME_DIALOG_PROMPT = 58;
	private static final int R_STR_HIGHSCORE_NAME_0 = 59;
	private static final int R_STR_HIGHSCORE_NAME_1 = 60;
	private static final int R_STR_HIGHSCORE_NAME_2 = 61;
	private static final int R_STR_HIGHSCORE_NAME_3 = 62;
	private static final int R_STR_HIGHSCORE_NAME_4 = 63;
	private static final int R_STR_HIGHSCORE_NAME_5 = 64;
	private static final int R_STR_HIGHSCORE_SCORE_0 = 65;
	private static final int R_STR_HIGHSCORE_SCORE_1 = 66;
	private static final int R_STR_HIGHSCORE_SCORE_2 = 67;
	private static final int R_STR_HIGHSCORE_SCORE_3 = 68;
	private static final int R_STR_HIGHSCORE_SCORE_4 = 69;
	private static final int R_STR_HIGHSCORE_SCORE_5 = 70;
	private static final int R_STR_GAME_OVER = 71;
	private static final int R_STR_GAME_OVER_GENERAL = 72;
	private static final int R_STR_GAME_OVER_HIGHSCORE = 73;
	private static final int R_STR_GAME_OVER_NEW_PB = 74;
	private static final int R_STR_GAME_OVER_AVG_UP = 75;
	private static final int R_STR_GAME_OVER_AVG_DOWN = 76;
	private static final int R_STR_GAME_OVER_AVG_SAME = 77;
	private static final int R_STR_GAME_OVER_LOSE = 78;
	private static final int R_STR_RESET_HIGHSCORES_DIALOG_TITLE = 79;
	private static final int R_STR_RESET_HIGHSCORES_DIALOG_INFO = 80;
	private static final int R_STR_RESET_STATISTICS_DIALOG_TITLE = 81;
	private static final int R_STR_RESET_STATISTICS_DIALOG_INFO = 82;
	private static final int R_STR_RESIGN_GAME_TITLE = 83;
	private static final int R_STR_RESIGN_GAME_MESSAGE = 84;
	private static final int R_STR_INVALID_MOVE = 85;
	private static final int R_STR_NO_FURTHER_MOVES = 86;
	private static final int R_STR_NO_PIECE_ONSQ = 87;
	private static final int R_STR_NO_LEGALMOVES = 88;
	private static final int R_STR_CROSS_PROMO_HEADER = 89;
	private static final int R_STR_CROSS_PROMO_FOOTER = 90;
	private static final int R_STR_BUY_NOW = 91;
	private static final int R_STR_RESTORE = 92;
	private static final int R_STR_REMOVE_ADVERTS = 93;
	private static final int R_STR_PRODUCT_PRICE = 94;
	/**
	 * These three ids are answered with an empty string and never read a resource.
	 */
	private static final int R_STR_INVITE_TO_DOWNLOAD = 95;
	private static final int R_STR_INVITE_TO_DOWNLOAD_DIALOG_TITLE = 96;
	private static final int R_STR_INVITE_TO_DOWNLOAD_DIALOG_INFO = 97;
	private static final int R_STR_LEADERBOARD = 98;
	private static final int R_STR_LB_SCORE = 99;
	private static final int R_STR_SUBMIT = 100;
	private static final int R_STR_WORLD = 101;
	private static final int R_STR_COUNTRY = 102;
	private static final int R_STR_24HRS = 103;
	private static final int R_STR_FRIENDS = 104;
	private static final int R_STR_NO_SCORES_AVAILABLE = 105;
	private static final int R_STR_CROSS_PROMO_APP_1 = 106;
	private static final int R_STR_CROSS_PROMO_APP_2 = 107;
	private static final int R_STR_CROSS_PROMO_APP_3 = 108;
	private static final int R_STR_CROSS_PROMO_APP_4 = 109;
	private static final int R_STR_CROSS_PROMO_APP_5 = 110;
	private static final int R_STR_CROSS_PROMO_APP_6 = 111;
	private static final int R_STR_CROSS_PROMO_APP_7 = 112;
	private static final int R_STR_CROSS_PROMO_APP_8 = 113;
	private static final int R_STR_CROSS_PROMO_APP_9 = 114;
	private static final int R_STR_CROSS_PROMO_APP_10 = 115;
	private static final int R_STR_CROSS_PROMO_APP_11 = 116;
	private static final int R_STR_CROSS_PROMO_APP_12 = 117;
	private static final int R_STR_CROSS_PROMO_APP_13 = 118;
	private static final int R_STR_CROSS_PROMO_APP_14 = 119;
	private static final int R_STR_CROSS_PROMO_APP_15 = 120;
	private static final int R_STR_APP_TITLE = 121;
	private static final int R_STR_APP_VERSION_INFO = 122;
	/**
	 * Ids from here through R_STR_GAME_INFO_TEXT_2 map to resources with lowercase names in
	 * fromJNILoadString.
	 */
	private static final int R_STR_GAME_LEVEL_TITLE = 123;
	private static final int R_STR_GAME_LEVEL_EASY = 124;
	private static final int R_STR_GAME_LEVEL_MEDIUM = 125;
	private static final int R_STR_GAME_LEVEL_HARD = 126;
	private static final int R_STR_BEST_SCORE = 127;
	private static final int R_STR_AVERAGE_SCORE = 128;
	private static final int R_STR_GAMES_PLAYED = 129;
	private static final int R_STR_CURRENT_SCORE = 130;
	private static final int R_STR_GAME_INFO_TEXT_1 = 131;
	private static final int R_STR_GAME_INFO_TEXT_2 = 132;
	private static final int R_STR_DETAILS = 133;
	private static final int R_STR_PRIVACY_1 = 134;
	private static final int R_STR_PRIVACY_2 = 135;
	/**
	 * Highest string id in use; fromJNILoadString has a case for it, and any larger id gets the
	 * app title.
	 */
	private static final int R_STR_PRIVACY = 136;
}
