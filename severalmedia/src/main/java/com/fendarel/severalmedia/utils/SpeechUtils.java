/*
 * Holds a process-wide TextToSpeech engine for reading text aloud in Chinese. getInstance builds
 * it once with double-checked locking. The engine initializes asynchronously, and onInit sets the
 * language, pitch and rate. shutDown frees the engine and clears the singleton, so a later
 * getInstance makes a fresh one.
 */
package com.fendarel.severalmedia.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.fendarel.mvvmsmart.utils.KLog;

import java.util.Locale;

public class SpeechUtils {
    private static final String TAG = "SpeechUtils";
    private Context context;
    private TextToSpeech textToSpeech;
    private static SpeechUtils singleton;

    /**
     * The context from the first call is kept; later calls get the existing instance whatever
     * context they pass.
     */
    public static SpeechUtils getInstance(Context context) {
        if (singleton == null) {
            synchronized (SpeechUtils.class) {
                if (singleton == null) {
                    singleton = new SpeechUtils(context);
                }
            }
        }
        return singleton;
    }

    public SpeechUtils(Context context) {
        this.context = context;
        this.textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    //设置朗读语言
                    int supported = textToSpeech.setLanguage(Locale.CHINA);
                    // Missing data and an unsupported language are only logged; pitch and rate are
                    // set either way.
                    if ((supported != TextToSpeech.LANG_MISSING_DATA) && (supported != TextToSpeech.LANG_NOT_SUPPORTED)) {
                        KLog.e(TAG,"支持中文");
                    } else {
                        KLog.e(TAG,"语言数据丢失或不支持该语言");//中文数据丢失或不支持该语言
                    }
                    textToSpeech.setPitch(1.0f);//方法用来控制音调  值越大声音越尖
                    // 0.5 is half the normal rate, so speech is slowed.
                    textToSpeech.setSpeechRate(0.5f);//用来控制语速
                }
            }
        });
    }

    public void speakText(String value) {
        if (textToSpeech != null) {
            // QUEUE_FLUSH drops anything still queued, so each call interrupts the previous
            // utterance.
            textToSpeech.speak(value, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
    public void shutDown() {
        textToSpeech.stop();
        textToSpeech.shutdown();
        synchronized (SpeechUtils.class) {
            // Clears the singleton only if it is this object, so shutting down a separately
            // constructed instance leaves the shared one in place.
            if (singleton == this) {
                singleton = null;
            }
        }
    }

}
