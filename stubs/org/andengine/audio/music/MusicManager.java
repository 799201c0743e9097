// Stand-in for AndEngine's MusicManager: the stand-in makes no sound, so it holds nothing.
package org.andengine.audio.music;

public class MusicManager {
}
