// Stand-in for AndEngine's Music: keeps its play state and makes no sound.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
	}
}
