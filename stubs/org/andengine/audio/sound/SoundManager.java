// Stand-in for AndEngine's SoundManager: the stand-in makes no sound, so it holds nothing.
package org.andengine.audio.sound;

public class SoundManager {
}
