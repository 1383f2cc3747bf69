/*
 * Wraps one TextToSpeech instance in a lazily created singleton whose engine, ready flag, speaking
 * flag and listeners are shared by every caller. init must run first, and its result arrives later
 * through InitListener. speak and setLanguage call the engine directly, so they need tts to exist.
 * The progress listener keeps speaking in step with each utterance and forwards every event to
 * whichever UtteranceListener was set last. A failed start shuts the engine down, so the next init
 * builds a new one.
 */
package shared.speech;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import java.util.Locale;

/**
 * The app's one text-to-speech engine: init starts it, the speaker buttons speak through it, and
 * utterance start, end and error go to the screen's UtteranceListener.
 */
public class AdsInitializer {

    public interface InitListener {
        void onReady();

        void onError();
    }

    public interface UtteranceListener {
        void onStart(String utteranceId);

        void onDone(String utteranceId);

        void onError(String utteranceId);
    }

    private static AdsInitializer instance;

    private Context context;
    private TextToSpeech tts;
    private boolean ready = false;
    /**
     * Volatile because the progress callbacks may run off the main thread while isSpeaking is read
     * elsewhere.
     */
    private volatile boolean speaking = false;
    private InitListener initListener;
    private UtteranceListener utteranceListener;

    public static synchronized AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    /**
     * Starts the engine, or reports at once when it is ready. While it starts, the latest
     * listener (null allowed) is the one told.
     */
    public void init(Context context, InitListener listener) {
        // Stored before the null check, so a second call made while the engine is still starting
        // replaces the listener that the init callback will tell; the earlier listener is never
        // called.
        initListener = listener;
        if (tts != null) {
            // An existing engine answers at once only when ready; one still starting answers later
            // through the stored listener.
            if (ready && listener != null) listener.onReady();
            return;
        }
        // The application context is kept so the singleton holds no activity; it is also used for
        // the toast and for starting the installer.
        this.context = context.getApplicationContext();
        tts = new TextToSpeech(this.context, status -> {
            ready = status == TextToSpeech.SUCCESS;
            // The listener is taken and cleared before it is called, so each waiting listener is
            // told only once.
            InitListener waiting = initListener;
            initListener = null;
            // On failure the engine is shut down and tts is set to null, which lets a later init
            // try again.
            if (!ready) shutdown();
            if (waiting != null) {
                if (ready) waiting.onReady();
                else waiting.onError();
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                speaking = true;
                if (utteranceListener != null) utteranceListener.onStart(utteranceId);
            }

            @Override
            public void onDone(String utteranceId) {
                speaking = false;
                if (utteranceListener != null) utteranceListener.onDone(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                speaking = false;
                if (utteranceListener != null) utteranceListener.onError(utteranceId);
            }
        });
    }

    public boolean isReady() {
        return tts != null && ready;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    /**
     * Switches the voice to locale. When the engine lacks it, notifyMissing toasts so and
     * installMissing opens the engine's data installer.
     */
    public void setLanguage(Locale locale, boolean notifyMissing, boolean installMissing) {
        int result = tts.setLanguage(locale);
        // Only these two results count as missing; any other result switches the voice silently.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            if (notifyMissing) {
                Toast.makeText(context, "Voice not available: " + locale.getDisplayLanguage(), Toast.LENGTH_SHORT).show();
            }
            if (installMissing) {
                context.startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    public void speak(String text) {
        // QUEUE_FLUSH drops whatever is queued or playing, and every utterance uses the same id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speak");
    }

    public void stop() {
        if (tts != null) {
            tts.stop();
        }
        // Cleared here because the progress listener handles only start, done and error, so a stop
        // is never reported through it.
        speaking = false;
    }

    public void shutdown() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        // Resetting ready keeps isReady false until a new init succeeds.
        ready = false;
        speaking = false;
    }

    public void setUtteranceListener(Context context, UtteranceListener listener) {
        utteranceListener = listener;
    }
}
