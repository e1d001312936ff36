/*
 * Keeps sign-in state as a flag with a list of callbacks: connect sets the flag and notifies them,
 * disconnect only clears it.
 */
package com.bradelia.linezfree;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Plain stand-in for the Google sign-in service, whose games API is not served here: connect()
 * signs in locally and tells the registered callbacks, disconnect() signs out. The members nobody
 * calls have plain bodies.
 */
class LocalSignInClient extends GoogleApiClient {
	private final ArrayList<ConnectionCallbacks> iCallbacks = new ArrayList<ConnectionCallbacks>();
	private boolean iConnected = false;

	@Override
	public void connect() {
		iConnected = true;
		for (ConnectionCallbacks callbacks : iCallbacks) {
			callbacks.onConnected(null);
		}
	}

	@Override
	public void disconnect() {
		iConnected = false;
	}

	@Override
	public void reconnect() {
	}

	@Override
	public boolean isConnected() {
		return iConnected;
	}

	@Override
	public boolean isConnecting() {
		return false;
	}

	@Override
	public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
		iCallbacks.add(callbacks);
	}

	@Override
	public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) {
		iCallbacks.remove(callbacks);
	}

	@Override
	public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) {
		return iCallbacks.contains(callbacks);
	}

	@Override
	public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
	}

	@Override
	public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
	}

	@Override
	public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
		return false;
	}

	@Override
	public ConnectionResult blockingConnect() {
		return null;
	}

	@Override
	public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
		return null;
	}

	@Override
	public ConnectionResult getConnectionResult(Api<?> api) {
		return null;
	}

	@Override
	public boolean hasConnectedApi(Api<?> api) {
		return false;
	}

	@Override
	public PendingResult<Status> clearDefaultAccountAndReconnect() {
		return null;
	}

	@Override
	public void stopAutoManage(androidx.fragment.app.FragmentActivity activity) {
	}

	@Override
	public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
	}
}
