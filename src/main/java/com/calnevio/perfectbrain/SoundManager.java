/*
 * Wraps one SoundPool in static state. initSounds must run first to build the pool and maps.
 * loadSounds or addSound then register clips under integer indexes, and playSound plays one by
 * index while musicFlag is on. The stream id from each play is kept per index so that stopSound
 * and stopAllSound can halt it, and cleanup releases the pool. getInstance lazily creates a single
 * instance, although every member is static.
 */
package com.calnevio.perfectbrain;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.util.HashMap;

public class SoundManager {

	private static SoundManager _instance;
	private static SoundPool mSoundPool;
	private static HashMap<Integer, Integer> mSoundPoolMap;
	private static HashMap<Integer, Integer> mStreamMap;
	private static AudioManager  mAudioManager;
	private static Context mContext;
	public static boolean musicFlag=true; 
	
	private SoundManager(){}
	
    public static synchronized SoundManager getInstance()
    {
           if (_instance == null)
           {
               _instance = new SoundManager();
           }
           return _instance;
    }
	
	public static void initSounds(Context context)
	{
	    mContext = context;
	    
	    // From Lollipop on, the pool is built with game usage attributes; earlier versions use the
	    // constructor on the music stream. Both allow up to 1000 concurrent streams.
	    if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP) {
	        AudioAttributes.Builder attr = new AudioAttributes.Builder();
	        attr.setUsage(AudioAttributes.USAGE_GAME);
	        attr.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
	        mSoundPool = new SoundPool.Builder().setMaxStreams(1000).setAudioAttributes(attr.build()).build();
	    } else { mSoundPool = new SoundPool(1000, AudioManager.STREAM_MUSIC, 0); }
	    
	    
	    mSoundPoolMap = new HashMap<Integer, Integer>();
	    mStreamMap = new HashMap<Integer, Integer>();
	    mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public static void addSound(int Index,int SoundID)
	{
	    mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
	}
	
	/**
	 * SoundPool loads asynchronously. Index 3 is the clip that Square.onMove plays on each move.
	 */
	public static void loadSounds()
	{
	    mSoundPoolMap.put(0, mSoundPool.load(mContext, R.raw.buti, 1));
	    mSoundPoolMap.put(1, mSoundPool.load(mContext, R.raw.tada, 1));
	    mSoundPoolMap.put(2, mSoundPool.load(mContext, R.raw.magic, 1));
	    mSoundPoolMap.put(3, mSoundPool.load(mContext, R.raw.swipe, 1));
	}
	
	public static void playSound(int index,float speed)
	{
		if(musicFlag) {
		    mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		    mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		    // The map value is the load id; an index that was never added gives null, and unboxing
		    // it throws. The stream id that play returns is kept for stopSound.
		    mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index), 1.0f, 1.0f, 1, 0, speed));
		}
	}
	
	/**
	 * Only the latest stream for the index is stopped, because each play overwrites that index's
	 * entry in mStreamMap.
	 */
	public static void stopSound(int index){
		Integer streamId = mStreamMap.get(index);
		if (streamId != null) mSoundPool.stop(streamId);
	}
	
	public static void stopAllSound(){
		try{
			// Stops the last stream that each index played.
			for (int streamId : mStreamMap.values()){
				mSoundPool.stop(streamId);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * After this call mSoundPool is null, so initSounds must run again before any load or play.
	 */
	public static void cleanup()
	{
	    mSoundPool.release();
	    mSoundPool = null;
	    mSoundPoolMap.clear();
	    mAudioManager.unloadSoundEffects();
	    _instance = null;
	    
	}
}
