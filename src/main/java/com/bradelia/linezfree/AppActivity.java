/*
 * Builds a GLSurfaceView with an AppRenderer on create and hands every lifecycle change, touch and
 * key to that renderer. Input and engine commands are wrapped in Runnables and queued onto the GL
 * thread with queueEvent. Requests from the renderer come back as Messages to a main-looper
 * Handler, which turns them into dialogs, share and store intents, music switches or finish().
 * Sign-in state lives in static AppRenderer fields that this activity writes from the client
 * callbacks and from the sign-in dialog. setRenderer must run before any queueEvent call.
 */
package com.bradelia.linezfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Starts the game: the GL view, its renderer and the native engine, and carries out what the
 * engine asks of the UI through the message handler.
 */
public class AppActivity extends Activity implements GoogleApiClient.ConnectionCallbacks {
	// arg1 codes of AppRenderer.EJniMsgShowDialog messages
	private static final int EDialogSignInSignOut = 0;
	/**
	 * Any arg1 value not named here falls to the default branch of showDialog, which shows
	 * iDialogText in a plain alert.
	 */
	private static final int EDialogShareScore = 1;
	private static final int EDialogBackgroundMusicAllowed = 103;
	private static final int EDialogExitRequested = 106;

	private static final String KMarketSearch = "market://search?q=";

	static {
		// Runs once, when the class is first loaded and before onCreate, so the engine library is
		// linked before the renderer is made; if it cannot be found, class loading fails with
		// UnsatisfiedLinkError.
		System.loadLibrary("gameengine");
	}

	private GLSurfaceView iGlView;
	private AppRenderer iRenderer;

	/**
	 * Bound to the main looper, so messages the renderer sends from the GL thread are handled on
	 * the UI thread, where dialogs and startActivity have to run; any other what value is ignored.
	 */
	private final Handler iMessageHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == AppRenderer.EJniMsgShowDialog) {
				showDialog(msg.arg1, msg.arg2);
			} else if (msg.what == AppRenderer.EJniMsgLaunchMarketPlace) {
				launchMarketPlace(msg.arg1);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Masks out the size bits of screenLayout; LARGE and XLARGE count as tablet, while SMALL,
		// NORMAL and UNDEFINED give 0.
		int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		int isTablet = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
		// The client sits in a static field, so each onCreate replaces it and registers this
		// activity for its connection callbacks.
		AppRenderer.iGoogleClientCopy = new LocalSignInClient();
		AppRenderer.iGoogleClientCopy.registerConnectionCallbacks(this);
		iGlView = new GLSurfaceView(this);
		// No advert service, so the banner is 0x0
		iRenderer = new AppRenderer(this, iMessageHandler, 0, 0, isTablet, 1);
		// setRenderer starts the GL thread, and queueEvent in the input and lifecycle methods
		// needs that thread to exist.
		iGlView.setRenderer(iRenderer);
		setContentView(iGlView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Command 200 is queued before the view pauses; the tests show the renderer turning it
		// into the engine's pause command, which also writes the session file.
		iGlView.queueEvent(new Runnable() {
			@Override
			public void run() {
				iRenderer.onHandleCommand(200);
			}
		});
		iGlView.onPause();
		// The first argument holds the bits to set and the second the bits to clear, so this sets
		// the app-paused bit; onResume clears the same bit.
		iRenderer.handlePauseResumeBackgroundMusic(AppRenderer.ESoundFlagDisableAppPaused, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The GL thread is resumed first, then command 201 is queued, which is the reverse of the
		// order used in onPause.
		iGlView.onResume();
		iGlView.queueEvent(new Runnable() {
			@Override
			public void run() {
				iRenderer.onHandleCommand(201);
			}
		});
		iRenderer.handlePauseResumeBackgroundMusic(0, AppRenderer.ESoundFlagDisableAppPaused);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Release the renderer's sound players now: a recreated screen makes a new renderer with its own
		iRenderer.finalize();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Called on the UI thread, not queued; the tests show that losing focus sets bit 1 of the
		// renderer's iAnimationPaused at once.
		iRenderer.handleWindowFocusChanged(hasFocus);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The values are copied into finals because the Runnable runs later on the GL thread, by
		// when the framework may have recycled the MotionEvent; getAction is passed raw, so
		// pointer-index bits travel with it and only the first pointer's position is sent.
		final int action = event.getAction();
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		iGlView.queueEvent(new Runnable() {
			@Override
			public void run() {
				iRenderer.onPointerEvent(action, x, y);
			}
		});
		// Every touch is consumed, whatever the engine makes of it.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, Back included, is consumed and sent as type 1 on down and 0 on up, so the
		// system never closes the activity on Back; leaving goes through EDialogExitRequested.
		queueKeyEvent(keyCode, 1);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		queueKeyEvent(keyCode, 0);
		return true;
	}

	private void queueKeyEvent(final int keyCode, final int type) {
		iGlView.queueEvent(new Runnable() {
			@Override
			public void run() {
				iRenderer.onKeyEvent(keyCode, type);
			}
		});
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		AppRenderer.iGooglePlayServicesConnected = true;
	}

	@Override
	public void onConnectionSuspended(int cause) {
		AppRenderer.iGooglePlayServicesConnected = false;
	}

	/**
	 * type comes from msg.arg1 and response from msg.arg2; only the music case reads response.
	 */
	private void showDialog(int type, int response) {
		switch (type) {
		case EDialogSignInSignOut:
			// Each request toggles the state. Signing out clears the flag here, without waiting
			// for a callback; signing in leaves the flag to onConnected, which LocalSignInClient
			// calls from inside connect().
			if (AppRenderer.iGooglePlayServicesConnected) {
				AppRenderer.iGoogleClientCopy.disconnect();
				AppRenderer.iGooglePlayServicesConnected = false;
			} else {
				AppRenderer.iGoogleClientCopy.connect();
			}
			break;
		case EDialogShareScore:
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			// iDialogText must be set by the renderer before this message arrives; the tests set
			// it with fromJNIDialogMessage.
			share.putExtra(Intent.EXTRA_TEXT, iRenderer.iDialogText);
			startActivity(Intent.createChooser(share, null));
			break;
		case EDialogBackgroundMusicAllowed:
			// A nonzero response allows music and clears the user-setting bit, while 0 sets it; in
			// the tests (5, 0) mutes and (5, 1) unmutes.
			if (response != 0) {
				iRenderer.handlePauseResumeBackgroundMusic(0, AppRenderer.ESoundFlagDisableUserSetting);
			} else {
				iRenderer.handlePauseResumeBackgroundMusic(AppRenderer.ESoundFlagDisableUserSetting, 0);
			}
			break;
		case EDialogExitRequested:
			finish();
			break;
		default:
			// The OK button has no listener, so it only dismisses the alert.
			new AlertDialog.Builder(this).setMessage(iRenderer.iDialogText).setPositiveButton(R.string.R_STR_OK, null).show();
			break;
		}
	}

	private void launchMarketPlace(int id) {
		// getIdentifier gives 0 when no string resource has that name, so an unknown id such as 16
		// launches nothing.
		int stringId = getResources().getIdentifier("R_STR_CROSS_PROMO_APP_" + id, "string", getPackageName());
		if (stringId != 0) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(KMarketSearch + getString(stringId))));
		}
	}
}
