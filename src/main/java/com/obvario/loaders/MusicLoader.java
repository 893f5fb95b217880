/*
 * Opens the carol tracks as streamed libGDX Music objects and cycles through them one at a time.
 * play acts as a toggle on the track chosen by iNextSong. If that track is playing it is stopped
 * and the index moves on; if it is stopped it starts.
 */
package com.obvario.loaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class MusicLoader {

	public static Music Shchedryk;
	public static Music JingleBells;
	public static Music JingleBells2;
	public static Music JingleBells3;
	public static Music DeckTheHalls;
	public static Music WeWishYou;
	public static Music LetItSnow;
	
	public static Music mPlay;
	
	public static boolean bMusicPlayed = false;
	public static boolean bMusicOn = true;
	/**
	 * Index into the order used by play, from 0 to iSongsCount - 1.
	 */
	public static int iNextSong = 0;
	public static int iSongsCount = 7;
	
	public static void load() {
		Shchedryk = Gdx.audio.newMusic(Gdx.files.internal("mfx/Shchedryk(Carol of the Bells).ogg"));
		JingleBells = Gdx.audio.newMusic(Gdx.files.internal("mfx/Jingle Bells.ogg"));
		JingleBells2 = Gdx.audio.newMusic(Gdx.files.internal("mfx/Jingle Bells 2.ogg"));
		JingleBells3 = Gdx.audio.newMusic(Gdx.files.internal("mfx/Jingle Bells 3.ogg"));
		DeckTheHalls = Gdx.audio.newMusic(Gdx.files.internal("mfx/Deck the halls.ogg"));
		WeWishYou = Gdx.audio.newMusic(Gdx.files.internal("mfx/We wish you a Merry Christmas.ogg"));
		LetItSnow = Gdx.audio.newMusic(Gdx.files.internal("mfx/Let it snow.ogg"));
		
		mPlay = WeWishYou;
	}
	
	public static void play() {
		
		// Values outside 0 to 6 fall to default and leave mPlay on the previously chosen track.
		switch (iNextSong) {
		case 0:
			mPlay = WeWishYou;
			break;
		case 1:
			mPlay = Shchedryk;
			break;
		case 2:
			mPlay = JingleBells;
			break;
		case 3:
			mPlay = LetItSnow;
			break;
		case 4:
			mPlay = JingleBells2;
			break;
		case 5:
			mPlay = DeckTheHalls;
			break;
		case 6:
			mPlay = JingleBells3;
			break;

		default:
			break;
		}
		
		if (mPlay.isPlaying()) {
			mPlay.pause();
			mPlay.stop();
			iNextSong++;
		} else {
			mPlay.play();
		}
		
		// Wraps the index. Stopping track 6 raises it to 7, which equals iSongsCount, so it
		// returns to 0 and the next call starts WeWishYou.
		if (iNextSong >= iSongsCount) {
			iNextSong = 0;
		}
	}
}
