/*
 * Checks MainActivity's search. Picking an English suggestion fills the detail panel and adds the
 * word to Recent. The Bangla filter brings its in-app keyboard and its own back handling. The
 * favorite button reads each word's saved state from the database. With an ad loaded, the picked
 * word appears only after the ad closes.
 */
package com.raldabex.englishbangladictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.CompletionInfo;

import com.google.android.gms.ads.MobileAds;
import com.raldabex.helper.WordDatabase;

import dictionary.app.models.Record;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void tearDown() {
        App.reset();
    }

    @Test
    public void englishPickShowsMeaningAndStandsInRecent() {
        MainActivity main = App.start();
        App.pick(main.acTvEng, "ap", 0);

        assertEquals(View.VISIBLE, main.rlDetail.getVisibility());
        assertEquals("apple", main.tvEngWord.getText().toString());
        assertEquals("আপেল", main.tvUrduWord.getText().toString());

        App.tap(main.getWindow().getDecorView(), "Recent");
        MultiActivity recent = (MultiActivity) App.next(main);
        // The first history row is the word just picked.
        Record saved = (Record) recent.historyFragment.mRecords_lv.getAdapter().getItem(0);
        assertEquals("apple", saved.engWord);
    }

    @Test
    public void banglaKeyboardTypesIntoBanglaSearch() {
        MainActivity main = App.start();
        // Filter position 1 swaps the English search box for the Bangla one.
        main.filtersSpinner.setSelection(1);
        App.idle(0);
        assertEquals(View.VISIBLE, main.layoutUrduSearch.getVisibility());
        assertEquals(View.GONE, main.layoutEngSearch.getVisibility());

        // Tapping the Bangla field brings up the in-app keyboard.
        main.acTvOther.performClick();
        assertEquals(View.VISIBLE, main.mInAppKeyboard.getVisibility());
        App.tap(main.mInAppKeyboard, "অ");
        App.tap(main.mInAppKeyboard, "ন");
        // The backspace key removes the last letter typed, leaving one.
        App.tap(main.mInAppKeyboard, "⌫");
        assertEquals("অ", main.acTvOther.getText().toString());

        App.pick(main.acTvOther, "অ", 0);
        assertEquals("অন্ধকার", main.tvUrduWord.getText().toString());
        assertEquals("darkness", main.tvEngWord.getText().toString());

        main.acTvOther.performClick();
        // With the keyboard open, back only hides it, and no dialog is shown.
        main.onBackPressed();
        assertEquals(View.GONE, main.mInAppKeyboard.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void favoriteButtonAddsThenRemoves() {
        MainActivity main = App.start();
        App.pick(main.acTvEng, "ap", 0);
        // The record id is looked up so the favorite state can be checked in the database
        // directly.
        int id = WordDatabase.getInstance().getRecords("meaning", "apple").get(0).id;

        main.favorite_imgbtn.performClick();
        assertTrue(WordDatabase.getInstance().isFavorite(id));
        assertEquals(R.drawable.ic_favrt_h, shadowOf(main.favorite_imgbtn.getDrawable()).getCreatedFromResId());

        // Each shown word reads its state back from the database.
        App.pick(main.acTvEng, "an", 0);
        assertEquals(R.drawable.ic_favrt_r, shadowOf(main.favorite_imgbtn.getDrawable()).getCreatedFromResId());
        App.pick(main.acTvEng, "ap", 0);
        assertEquals(R.drawable.ic_favrt_h, shadowOf(main.favorite_imgbtn.getDrawable()).getCreatedFromResId());

        main.favorite_imgbtn.performClick();
        assertFalse(WordDatabase.getInstance().isFavorite(id));
        assertEquals(R.drawable.ic_favrt_r, shadowOf(main.favorite_imgbtn.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void filledAdShowsPickedWordOnlyOnceItCloses() {
        // Makes ad loads succeed, so the app has an ad to show before the result.
        MobileAds.fillForTests = true;
        MainActivity main = App.start();
        // A full second of looper time lets the ad load finish.
        App.idle(1000);
        assertTrue(main.adManager.isAdLoaded());

        // App.pick's steps are written out because the panel must be checked between the commit
        // and the idle that follows it.
        main.acTvEng.setText("ap");
        App.idle(0);
        main.acTvEng.showDropDown();
        App.idle(0);
        main.acTvEng.onCommitCompletion(new CompletionInfo(0, 0, null));
        // Right after the pick the panel stays invisible; the next idle lets the ad close and the
        // word show.
        assertEquals(View.INVISIBLE, main.rlDetail.getVisibility());
        App.idle(0);
        assertEquals(View.VISIBLE, main.rlDetail.getVisibility());
        assertEquals("apple", main.tvEngWord.getText().toString());
    }
}
