/*
 * Plays short alert sounds for order events through one shared SoundPool. loadMp3 must run before
 * playSound: it creates the pool if needed and maps each BusiConstants.SoundType name to the
 * sample id that SoundPool.load returns. playSound looks up the type name and ignores an unknown
 * name or a missing pool. release frees the pool, and a later loadMp3 builds a new one.
 */
package com.veldalin.garage.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.veldalin.business.constants.BusiConstants;
import com.veldalin.garage.R;
import com.veldalin.utils.ApplicationUtils;

import java.util.HashMap;

public class SoundMp3Util {
    private static SoundPool soundPool;
    private static HashMap<String, Integer> soundMap;

    private static String currentSoundType;

    private SoundMp3Util() {
    }

    private static void initSoundPool() {
        if (soundPool == null) {
            // API 21 and later build the pool from attributes on the system stream; older versions
            // use the legacy constructor with the same four-stream limit.
            if (Build.VERSION.SDK_INT >= 21)
                soundPool = new SoundPool.Builder()
                        .setMaxStreams(4)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setLegacyStreamType(AudioManager.STREAM_SYSTEM).build()).build();
            else
                soundPool = new SoundPool(4, AudioManager.STREAM_SYSTEM, 0);
        }
    }

    public static void loadMp3() {
        initSoundPool();
        soundMap = new HashMap<>();
        Context context = ApplicationUtils.getGlobalApplication().getApplicationContext();
        soundMap.put(BusiConstants.SoundType.START.name(), soundPool.load(context, R.raw.start_jiedan, 1));
        soundMap.put(BusiConstants.SoundType.STOP.name(), soundPool.load(context, R.raw.stop_jiedan, 1));
        soundMap.put(BusiConstants.SoundType.NEW.name(), soundPool.load(context, R.raw.new_order, 1));
        soundMap.put(BusiConstants.SoundType.SUCCESS.name(), soundPool.load(context, R.raw.second_order_win, 1));
    }

    public static void playSound(String type) {
        if (soundPool != null && soundMap != null && soundMap.containsKey(type)) {
            soundPool.play(soundMap.get(type), 1.0F, 1.0F,
                    0, 0, 1.0F);
            // Blocks the calling thread for one second after playback starts, so calls made in a
            // row are spaced at least a second apart.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

}
