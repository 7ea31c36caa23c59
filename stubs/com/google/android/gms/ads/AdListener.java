// Stand-in for Google's mobile ads listener: its callbacks are never fired, since no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdOpened() {
	}
}
