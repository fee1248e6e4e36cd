/*
 * Plays short sound clips through ten SoundPools of one stream each. The constructor loads four
 * raw resources into pools 0 to 3, and playSound(n) plays the clip held by pool n.
 */
package com.melrario.SimpleBrickBreaker;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public final class SoundPlayer {

	public SoundPlayer(Context context) {
		for (int i = 0; i < 10; ++i) {
			sounds[i] = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		}
		soundIds[0] = sounds[0].load(
				context, R.raw.pi40, 1);
		soundIds[1] = sounds[1].load(
				context, R.raw.shoot03, 1);
		soundIds[2] = sounds[2].load(
				context, R.raw.mecha06, 1);
		soundIds[3] = sounds[3].load(
				context, R.raw.power21, 1);
	}

	/**
	 * soundId is an index from 0 to 9 into both arrays, not a SoundPool id; playback is at full
	 * volume on both sides, priority 0, no loop and normal rate.
	 */
	public final void playSound(int soundId) {
		sounds[soundId].play(soundIds[soundId], 1.0f,
				1.0f, 0, 0, 1.0f);
	}

	private SoundPool[] sounds = new SoundPool[10];
	private int[] soundIds = new int[10];
}
