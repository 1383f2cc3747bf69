/*
 * Checks the lists MultiActivity shows for Thesaurus, Favorites and Recent. It covers which
 * records each list holds, how tapping a row opens WordDetailActivity with that word, the Bangla
 * thesaurus index, and the empty states and delete menu. Rows are built straight from each
 * adapter's getView, so clicks reach the adapter's handlers without laying out the ListView. The
 * expected words and counts depend on the dictionary data the tests run against.
 */
package com.raldabex.englishbangladictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @After
    public void tearDown() {
        App.reset();
    }

    /**
     * A fresh row from getView with no recycled view; it carries the listeners the adapter sets,
     * so performClick on it acts like a tap.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Opens a MultiActivity section from MainActivity, then idles again so its fragment has
     * loaded.
     */
    private static MultiActivity open(MainActivity main, String button) {
        App.tap(main.getWindow().getDecorView(), button);
        MultiActivity multi = (MultiActivity) App.next(main);
        App.idle(0);
        return multi;
    }

    @Test
    public void thesaurusListsRecordsOfEachIndexEntryAndOpensDetail() {
        MultiActivity multi = open(App.start(), "Thesaurus");
        ThesaurusFragment thesaurus = multi.thesaurusFragment;
        assertEquals(3, thesaurus.mRecords_lv.getAdapter().getCount());
        assertEquals("anger", text(row(thesaurus.mRecords_lv, 0), android.R.id.text1));

        // Selecting index entry 1 reloads the records in the background, and the idle lets that
        // load deliver.
        row(thesaurus.mEngIndex_lv, 1).performClick();
        App.idle(0);
        assertEquals(2, thesaurus.mRecords_lv.getAdapter().getCount());
        row(thesaurus.mRecords_lv, 0).performClick();
        WordDetailActivity detail = (WordDetailActivity) App.next(multi);
        assertEquals("bird", detail.mWord_txtv.getText().toString());
        assertEquals("পাখি", detail.mMeaning_txtv.getText().toString());
    }

    @Test
    public void thesaurusRowOpensTheShownRecordWhileTheNextEntryLoads() {
        MultiActivity multi = open(App.start(), "Thesaurus");
        ThesaurusFragment thesaurus = multi.thesaurusFragment;
        // Loads go through AsyncTask; capturing their runnables lets the test run them in its own
        // order.
        List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        row(thesaurus.mEngIndex_lv, 1).performClick();
        row(thesaurus.mEngIndex_lv, 2).performClick();
        // Entry 1's load runs and is delivered; entry 2's load then runs but is not delivered
        // before the tap, so the tap must open the record the row shows, bird, not one from the
        // newer load.
        loads.get(0).run();
        App.idle(0);
        loads.get(1).run();

        row(thesaurus.mRecords_lv, 0).performClick();
        WordDetailActivity detail = (WordDetailActivity) App.next(multi);
        assertEquals("bird", detail.mWord_txtv.getText().toString());
    }

    @Test
    public void banglaThesaurusListsBanglaIndexAndLeadsWithBangla() {
        MultiActivity multi = open(App.start(), "Thesaurus");
        // Filter position 1 switches the thesaurus to Bangla.
        multi.mFiltersSpinner.setSelection(1);
        App.idle(0);
        ThesaurusFragment thesaurus = multi.thesaurusFragment;
        assertEquals(View.VISIBLE, thesaurus.mUrduIndex_lv.getVisibility());
        assertEquals("অ", thesaurus.mUrduIndex_lv.getAdapter().getItem(0));
        assertEquals(3, thesaurus.mRecords_lv.getAdapter().getCount());

        row(thesaurus.mRecords_lv, 0).performClick();
        WordDetailActivity detail = (WordDetailActivity) App.next(multi);
        // In Bangla mode, the detail screen shows the Bangla word as the word and the English one
        // as its meaning.
        assertEquals("অতিথি", detail.mWord_txtv.getText().toString());
        assertEquals("guest", detail.mMeaning_txtv.getText().toString());
    }

    @Test
    public void favoritesShowEmptyMessageThenTheSavedWord() {
        MainActivity main = App.start();
        // This first visit comes before any save, so the empty message shows.
        MultiActivity empty = open(main, "Favorites");
        assertEquals(View.VISIBLE, empty.favoritesFragment.mNoFavorite_txtv.getVisibility());
        assertEquals("No favorite words yet", empty.favoritesFragment.mNoFavorite_txtv.getText().toString());

        App.pick(main.acTvEng, "ap", 0);
        // main is still alive, because next destroys only finishing activities, so it can be used
        // again; a new Favorites screen then reads the saved word.
        main.favorite_imgbtn.performClick();
        MultiActivity favorites = open(main, "Favorites");
        ListView list = favorites.favoritesFragment.mRecords_lv;
        assertEquals(1, list.getAdapter().getCount());
        row(list, 0).performClick();
        WordDetailActivity detail = (WordDetailActivity) App.next(favorites);
        assertEquals("apple", detail.mWord_txtv.getText().toString());
    }

    @Test
    public void recentShowsDeleteMenuOnlyWithRowsAndClearsHistory() {
        MainActivity main = App.start();
        MultiActivity empty = open(main, "Recent");
        // The delete item is absent while history is empty.
        assertNull(empty.mToolbar.getMenu().findItem(R.id.action_delete));

        // Picking a word records it in history, so the new Recent screen offers delete.
        App.pick(main.acTvEng, "ap", 0);
        MultiActivity recent = open(main, "Recent");
        assertNotNull(recent.mToolbar.getMenu().findItem(R.id.action_delete));
        shadowOf(recent).clickMenuItem(R.id.action_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming clears the history; the empty message then shows, the menu item goes and a
        // toast confirms.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle(0);

        assertEquals(View.VISIBLE, recent.historyFragment.mNoHistory_txtv.getVisibility());
        assertNull(recent.mToolbar.getMenu().findItem(R.id.action_delete));
        assertEquals("History cleared", ShadowToast.getTextOfLatestToast());
    }
}
