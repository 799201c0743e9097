// Stand-in for AndEngine's Sound: keeps its play state and makes no sound.
package org.andengine.audio.sound;

public class Sound {
	private boolean mPlaying;

	public void play() {
		mPlaying = true;
	}

	/** Frees the sound, which stops it. */
	public void release() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setVolume(float pVolume) {
	}
}
