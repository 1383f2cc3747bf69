/*
 * Static fields, so every screen reads the same list and flag; words stays null until
 * WordDatabase.openDatabase assigns it.
 */
package com.raldabex.englishbangladictionary;

import dictionary.app.models.Record;

import java.util.ArrayList;

/**
 * Search data shared by the screens: every word of the dictionary, filled when the database
 * opens, and whether the Bangla search is active (Record.toString follows it).
 */
public class SearchState {
    public static ArrayList<Record> words;
    public static boolean urduSearch = false;
}
