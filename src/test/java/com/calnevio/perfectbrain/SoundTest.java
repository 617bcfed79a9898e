package com.calnevio.perfectbrain;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;

import java.lang.reflect.Field;

public class SoundTest extends GameScreens {

    private static SoundPool pool() throws Exception {
        Field field = SoundManager.class.getDeclaredField("mSoundPool");
        field.setAccessible(true);
        return (SoundPool) field.get(null);
    }

    @Test
    public void soundsLoadOnResumeReleaseOnPauseAndStayWhileALaunchedActivityIsOnTop() throws Exception {
        launch();
        SoundPool loaded = pool();
        click(R.id.rate_game);
        assertTrue(shadowOf(loaded).wasResourcePlayed(R.raw.buti));

        controller.pause();
        controller.resume();
        assertSame(loaded, pool());

        controller.pause();
        assertNull(pool());
        controller.resume();
        assertNotNull(pool());
    }
}
