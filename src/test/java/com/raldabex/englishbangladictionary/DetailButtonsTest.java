/*
 * Checks MainActivity's detail buttons once a word is picked. The two speaker buttons speak, stop,
 * and switch between the English and the Bangla word, each with its own locale. The copy buttons
 * put the shown word on the clipboard. The shadow speech engine is driven by hand: the test fires
 * onInit itself and runs single main-looper tasks before it checks the icons.
 */
package com.raldabex.englishbangladictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DetailButtonsTest {

    @After
    public void tearDown() {
        App.reset();
    }

    /**
     * Reads the resource id the button's drawable was created from, which tells the selected
     * speaker icon from the plain one.
     */
    private static int iconOf(android.widget.ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void speakersSpeakToggleAndSwitch() {
        Locale bangla = new Locale("bn", "BD");
        // Both locales are registered so setLanguage succeeds and no missing-voice toast or
        // installer appears.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addLanguageAvailability(bangla);
        MainActivity main = App.start();
        App.pick(main.acTvEng, "ap", 0);

        // The first tap waits for the engine, then speaks.
        main.top_speaker_imgbtn.performClick();
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // SUCCESS makes the engine ready, which lets the waiting tap go on to speak with the US
        // locale.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("apple", engine.getLastSpokenText());
        assertEquals(Locale.US, engine.getCurrentLanguage());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(R.drawable.ic_speaker_selected, iconOf(main.top_speaker_imgbtn));

        // The same button stops it.
        engine.clearLastSpokenText();
        main.top_speaker_imgbtn.performClick();
        assertTrue(engine.isStopped());
        assertNull(engine.getLastSpokenText());
        assertEquals(R.drawable.ic_speaker, iconOf(main.top_speaker_imgbtn));

        // The other button, while this one speaks, switches to the Bangla word.
        App.idle(0);
        main.top_speaker_imgbtn.performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Tapped while the top button is speaking, so the switch rather than a stop is tested.
        main.bottom_speaker_imgbtn.performClick();
        assertEquals("আপেল", engine.getLastSpokenText());
        assertEquals(bangla, engine.getCurrentLanguage());
        assertEquals(R.drawable.ic_speaker, iconOf(main.top_speaker_imgbtn));
    }

    @Test
    public void copyButtonsCopyTheShownWord() {
        MainActivity main = App.start();
        main.topCopy_imgbtn.performClick();
        // With no word picked, the copy button only shows a toast.
        assertEquals("Nothing to copy!", ShadowToast.getTextOfLatestToast());

        App.pick(main.acTvEng, "ap", 0);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        main.topCopy_imgbtn.performClick();
        assertEquals("apple", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        main.bottomCopy_imgbtn.performClick();
        assertEquals("আপেল", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
