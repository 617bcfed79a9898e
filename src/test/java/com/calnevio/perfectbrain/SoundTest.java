/*
 * Checks when SoundManager loads and releases its SoundPool, and which streams its stop calls
 * reach. The pool is read by reflection from the private static field mSoundPool, so a released
 * pool shows as null. The second test installs a shadow whose play returns stream ids of its own,
 * so each stop can be matched to the play that started it.
 */
package com.calnevio.perfectbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SoundTest extends GameScreens {

    /**
     * Reads the static field with a null receiver; if the field is renamed, getDeclaredField
     * throws NoSuchFieldException and the test fails.
     */
    private static SoundPool pool() throws Exception {
        Field field = SoundManager.class.getDeclaredField("mSoundPool");
        field.setAccessible(true);
        return (SoundPool) field.get(null);
    }

    @Test
    public void soundsLoadOnResumeReleaseOnPauseAndStayWhileALaunchedActivityIsOnTop() throws Exception {
        launch();
        SoundPool loaded = pool();
        // Rate plays the buti sound and starts another activity, which sets
        // MainActivity.ACTIVITY_LAUNCHED, as the start screen test checks.
        click(R.id.rate_game);
        assertTrue(shadowOf(loaded).wasResourcePlayed(R.raw.buti));

        // With that launch flagged, a pause keeps the pool, so the same instance is there after
        // resume.
        controller.pause();
        controller.resume();
        assertSame(loaded, pool());

        // The next pause, with no new launch since, releases the pool, and resume loads a new one.
        controller.pause();
        assertNull(pool());
        controller.resume();
        assertNotNull(pool());
    }

    /** Hands out stream ids of its own, apart from the load ids, and keeps the ids that stop gets. */
    @Implements(SoundPool.class)
    public static class StreamSoundPool extends ShadowSoundPool {
        /**
         * Count of plays since the last reset; it is static, so each test must zero it first.
         */
        static int streams;
        static final List<Integer> STOPPED = new ArrayList<>();

        @Override
        @Implementation
        protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate) {
            // Calling the base keeps ShadowSoundPool's record of played sounds.
            super._play(soundID, leftVolume, rightVolume, priority, loop, rate);
            // The first play after a reset returns 101, the second 102.
            return 100 + ++streams;
        }

        @Implementation
        protected void stop(int streamID) {
            STOPPED.add(streamID);
        }
    }

    @Test
    @Config(shadows = StreamSoundPool.class)
    public void stopsGetTheStreamsThatPlayStarted() {
        StreamSoundPool.streams = 0;
        StreamSoundPool.STOPPED.clear();
        launch();
        SoundManager.playSound(1, 1);
        SoundManager.playSound(3, 1);
        // Sound 3 was played second, so stopping it must reach stream 102 and not the number 3.
        SoundManager.stopSound(3);
        assertEquals(Arrays.asList(102), StreamSoundPool.STOPPED);

        StreamSoundPool.STOPPED.clear();
        // Stopping everything reaches both started streams, and the list comparison also requires
        // them in the order they were played.
        SoundManager.stopAllSound();
        assertEquals(Arrays.asList(101, 102), StreamSoundPool.STOPPED);
    }
}
