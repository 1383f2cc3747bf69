/*
 * Runs the main dictionary search screen, where the user picks a word from an autocomplete list
 * and sees its English and Bangla text with favorite, speak and copy buttons. A filter spinner
 * switches between the English search field and the other-language field, which is fed by the
 * in-app keyboard. A picked word is stored in currentWord and an interstitial ad is requested. The
 * detail panel is filled only afterwards, from the ad-closed or ad-failed callback. Showing a word
 * also writes it to history on a background task, and the lifecycle methods stop speech, reload
 * ads and release the keyboard, database and speech engine.
 */
package com.raldabex.englishbangladictionary;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.selmelor.inAppKeyboard.InAppKeyboard;
import com.selmelor.uiHelper.CustomAutoCompleteTextView;
import com.raldabex.helper.AdManager;
import com.raldabex.helper.AppUtils;
import com.raldabex.helper.DialogHelper;
import com.raldabex.helper.WordDatabase;

import dictionary.app.listeners.AdListener;
import dictionary.app.listeners.ChoiceCallback;
import dictionary.app.listeners.DialogCallback;
import dictionary.app.models.Record;
import shared.common.prefs.AppPreferences;

import shared.speech.AdsInitializer;

import java.util.HashMap;
import java.util.Locale;

public class MainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, AdListener {

	@BindView(R.id.toolbar) Toolbar mToolbar;
	@BindView(R.id.adplaceholder_fl) FrameLayout mAdPlaceHolder_fl;
	@BindView(R.id.inapp_keyboard) InAppKeyboard mInAppKeyboard;

	@BindView(R.id.filters_spinner) Spinner filtersSpinner;
	@BindView(R.id.rl_detail) RelativeLayout rlDetail;
	@BindView(R.id.layout_other_search) RelativeLayout layoutUrduSearch;
	@BindView(R.id.layout_eng_search) RelativeLayout layoutEngSearch;
	@BindView(R.id.et_eng_search) AutoCompleteTextView acTvEng;
	@BindView(R.id.et_other_search) CustomAutoCompleteTextView acTvOther;
	@BindView(R.id.tv_eng_word) TextView tvEngWord;
	@BindView(R.id.tv_urdu_word) TextView tvUrduWord;
	@BindView(R.id.favorite_imgbtn) ImageButton favorite_imgbtn;
	@BindView(R.id.top_speaker_imgbtn) ImageButton top_speaker_imgbtn;
	@BindView(R.id.bottom_speaker_imgbtn) ImageButton bottom_speaker_imgbtn;
	@BindView(R.id.top_copy_imgbtn) ImageButton topCopy_imgbtn;
	@BindView(R.id.bottom_copy_imgbtn) ImageButton bottomCopy_imgbtn;
	@BindView(R.id.progress_bar) ProgressBar progressBar;

	/**
	 * Speaker whose icon setSpeakerIcon updates: 0 before any speaker is pressed, 1 for the top
	 * (English) button, 2 for the bottom (bengaliLocale) button.
	 */
	private int activeSpeaker = 0;
	/**
	 * False while spinner position 0 is selected and true for any other position; it also decides
	 * the is_urdu column written to favorites and history.
	 */
	private boolean urduSearch = false;
	private boolean dailyNotify = true;
	private Record currentWord;
	/**
	 * Set when a dropdown item is picked and cleared by whichever ad callback runs first, so
	 * showWordDetail runs once per pick.
	 */
	private boolean wordPicked = false;
	/**
	 * Set in onPause and cleared in onResume, so onAdFailed does not reload ads while the screen
	 * is in the background.
	 */
	private boolean paused = false;
	/**
	 * Mirrors whether currentWord is in the favorites table; it is refreshed in showWordDetail and
	 * flipped by toggleFavorite only when the database call succeeds.
	 */
	private boolean favorited = false;

	private Locale bengaliLocale;

	@Override
	protected void onPreCreate(Bundle savedInstanceState) {
		// Daily notifications count as on until the user turns them off in showNotificationDialog.
		dailyNotify = AppPreferences.getInstance().getBoolean("is_daily", true);

		// Each of these flag checks runs its alarm call once per install: after the flag is stored
		// as true, later launches skip the call.
		if (!AppPreferences.getInstance().getBoolean("cancel_old_alarm", false)) {
			AppUtils.getInstance().cancelOldAlarms(context);
			AppPreferences.getInstance().putBoolean("cancel_old_alarm", true);
		}

		if (!AppPreferences.getInstance().getBoolean("is_alarms_set", false)) {
			AppUtils.getInstance().setAlarms(context);
			AppPreferences.getInstance().putBoolean("is_alarms_set", true);
		}

		bengaliLocale = new Locale("bn", "BD");
		// Starts speech engine initialization early with no locale or text, so onReady has nothing
		// to speak and the engine is ready by the first tap.
		if (!AdsInitializer.getInstance().isReady()) {
			speakWhenReady(null, null);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
			if (getSupportActionBar() != null)
				getSupportActionBar().setTitle(null);
		}

		// This activity is the ad listener, so the ad callbacks below decide when a picked word is
		// shown.
		adManager = new AdManager(this, mAdPlaceHolder_fl);
		adManager.setInterstitialId(getString(R.string.admob_interstitial_id));
		adManager.setAdListener(this);

		//Analytics
		Bundle params = new Bundle();
		params.putString("item_name", "Main Screen");
		((Global) getApplication()).analytics.logEvent("view_item", params);

		setupFilterSpinner();
		setupAutoComplete();

		favorite_imgbtn.setOnClickListener(this);
		top_speaker_imgbtn.setOnClickListener(this);
		bottom_speaker_imgbtn.setOnClickListener(this);
		topCopy_imgbtn.setOnClickListener(this);
		bottomCopy_imgbtn.setOnClickListener(this);

		acTvEng.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				rlDetail.setVisibility(View.INVISIBLE);
			}
			@Override
			public void afterTextChanged(Editable s) {}
		});

		acTvOther.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				rlDetail.setVisibility(View.INVISIBLE);
			}
			@Override
			public void afterTextChanged(Editable s) {}
		});

		// A notification launch carries the word id in INDEX (0 when absent) and opens that word's
		// detail screen directly.
		int wordID = getIntent().getIntExtra("INDEX", 0);
		if (getIntent().getBooleanExtra("FROM_NOTIF", false)) {
			Record record = WordDatabase.getInstance().getWord(wordID);
			if (record != null) {
				// The analytics bundle is reused here, so item_name travels to WordDetailActivity
				// along with these extras.
				params.putBoolean("URDU", true);
				params.putBoolean("FROM_NOTIF", true);
				params.putParcelable("WORD", record);
				openActivity(WordDetailActivity.class, params);
			}
		}
	}

	@Override
	public void onAdClosed() {
		// Shows the word picked before the ad, then requests the next ad.
		if (wordPicked) {
			wordPicked = false;
			showWordDetail();
		}
		adManager.loadAd(false);

	}

	@Override
	public void onAdFailed() {
		// Retries loading only while the screen is in the foreground; a picked word is still
		// shown, so a failed ad never blocks the result.
		if (!paused)
			adManager.loadAd(false);

		if (wordPicked) {
			wordPicked = false;
			showWordDetail();
		}
	}


	@Override
	public void onAdLoaded() {
	}

	/**
	 * Initializes the speech engine and, once ready, speaks text only when both locale and text
	 * are given; passing null only warms up the engine.
	 */
	private void speakWhenReady(final Locale locale, final String text) {
		AdsInitializer.getInstance().init(context, new AdsInitializer.InitListener() {
			@Override
			public void onReady() {
				if (locale != null && !TextUtils.isEmpty(text)) {
					speak(locale, text);
				}
			}

			@Override
			public void onError() {
				AppUtils.getInstance().showToast(MainActivity.this.context, "Error occurred in Text To Speech!");
			}
		});
	}

	//Tts helper
	AdsInitializer.UtteranceListener ttsListener = new AdsInitializer.UtteranceListener() {
		@Override
		public void onStart(String utteranceId) {
			setSpeakerIcon(R.drawable.ic_speaker_selected);
		}

		@Override
		public void onDone(String utteranceId) {
			setSpeakerIcon(R.drawable.ic_speaker);
		}

		@Override
		public void onError(String utteranceId) {
			setSpeakerIcon(R.drawable.ic_speaker);
		}
	};

	/**
	 * Posted to the UI thread because utterance callbacks may arrive elsewhere; when activeSpeaker
	 * is 0 only the progress bar is hidden and no icon changes.
	 */
	private void setSpeakerIcon(final int resId) {
		runOnUiThread(() -> {
			progressBar.setVisibility(View.GONE);
			if (activeSpeaker == 1) {
				top_speaker_imgbtn.setImageResource(resId);
			} else if (activeSpeaker == 2) {
				bottom_speaker_imgbtn.setImageResource(resId);
			}
		});
	}

	/**
	 * Any current utterance is stopped first, so a new request always replaces the old one instead
	 * of queueing behind it.
	 */
	private void speak(Locale locale, String text) {
		AdsInitializer.getInstance().stop();
		if (!AdsInitializer.getInstance().isReady()) {
			speakWhenReady(locale, text);
		} else {
			AdsInitializer.getInstance().setLanguage(locale, true, false);
			AdsInitializer.getInstance().speak(text);
		}
	}

	/**
	 * Adds or removes currentWord depending on favorited, and leaves the flag unchanged when the
	 * database reports no change, so the icon always matches the stored state.
	 */
	private void toggleFavorite() {
		if (favorited) {
			if (WordDatabase.getInstance().removeFavorite(currentWord.id))
				favorited = false;
		} else {
			ContentValues cv = new ContentValues();
			cv.put("word_id", currentWord.id);
			cv.put("urdu_word", currentWord.urduWord);
			cv.put("eng_word", currentWord.engWord);
			// Stores 1 when the English search is active and 0 when the other-language search is
			// active.
			cv.put("is_urdu", urduSearch ? 0 : 1);
			// word_id is passed as the match key for the insert-or-update.
			long count = WordDatabase.getInstance().insertOrUpdate("favorites", null, cv,
					"word_id = ?", new String[]{String.valueOf(currentWord.id)});
			if (count > 0)
				favorited = true;
		}

		updateFavoriteIcon();
	}

	private void updateFavoriteIcon() {
		if (favorited)
			favorite_imgbtn.setImageResource(R.drawable.ic_favrt_h);
		else
			favorite_imgbtn.setImageResource(R.drawable.ic_favrt_r);
	}

	/**
	 * Empties both fields, which also hides the detail panel through the text watchers, and hides
	 * both keyboards.
	 */
	private void clearSearch() {
		acTvOther.setText("");
		acTvEng.setText("");
		hideKeyboard();
		AppUtils.getInstance().hideSoftKeyboard(this, acTvEng);
	}

	/**
	 * The in-app keyboard is bound before the early return, so the other-language field still gets
	 * input when no word list is loaded.
	 */
	private void setupAutoComplete() {
		bindKeyboard(acTvOther);
		// With no loaded words neither field gets an adapter, so no suggestions appear and no word
		// can be picked.
		if (SearchState.words == null || SearchState.words.size() <= 0) return;
		ArrayAdapter<Record> adapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, SearchState.words);
		acTvEng.setAdapter(adapter);
		// Suggestions start after the first typed character.
		acTvEng.setThreshold(1);
		// Picking only stores the word and requests an ad; the detail panel is filled later by
		// onAdClosed or onAdFailed.
		acTvEng.setOnItemClickListener((adapterView, view, i, l) -> {
			currentWord = (Record) adapterView.getAdapter().getItem(i);
			wordPicked = true;
			adManager.showAd(false);
		});

		ArrayAdapter<Record> adapter2 = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, SearchState.words);
		acTvOther.setAdapter(adapter2);
		acTvOther.setThreshold(1);
		acTvOther.setOnItemClickListener((adapterView, view, i, l) -> {
			currentWord = (Record) adapterView.getAdapter().getItem(i);
			wordPicked = true;
			adManager.showAd(false);
		});
	}

	/**
	 * Routes keyboard input to the field, and on tap shows the in-app keyboard while hiding the
	 * system one, so only one keyboard is on screen.
	 */
	public void bindKeyboard(CustomAutoCompleteTextView editText) {
		mInAppKeyboard.setInputConnection(editText);
		editText.setOnClickListener(v -> {
			showKeyboard();
			AppUtils.getInstance().hideSoftKeyboard(this, editText);
		});
	}

	private void setupFilterSpinner() {
		final String[] filters = getResources().getStringArray(R.array.filter_values);
		ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_header_item, filters);
		adapter.setDropDownViewResource(R.layout.spinner_child_item);
		filtersSpinner.setAdapter(adapter);
		filtersSpinner.setOnItemSelectedListener(this);
	}

	private void showRateOrExitDialog() {
		// Until the user opens the store page from this dialog, back press offers rating; after
		// that it becomes an exit confirmation.
		boolean rateUs = AppPreferences.getInstance().getBoolean("show_rate_us", true);
		String dialogTitle, dialogContent;
		if (rateUs) {
			dialogTitle = getString(R.string.rate_title);
			dialogContent = getString(R.string.rate_message_1);
		} else {
			dialogTitle = getString(R.string.confirm_exit_title);
			dialogContent = getString(R.string.rate_message_2);
		}

		String positiveText = getString(rateUs ? R.string.rate_us : R.string.not_now);
		String negativeText = getString(R.string.exit);

		HashMap<String, String> dialogData = DialogHelper.getInstance().getAlertStrings(positiveText, negativeText, dialogTitle, dialogContent);
		DialogHelper.getInstance().showAlertDialog(context, true, dialogData, new DialogCallback() {
			@Override
			public void onNegativeClick() {
				MainActivity.this.finish();
			}

			@Override
			public void onPositiveClick() {
				// Only the rate variant acts on the positive button; the flag is cleared only when
				// a network is present, so an offline tap keeps offering the rating.
				if (rateUs) {
					if (AppUtils.getInstance().isNetworkAvailable(context)) {
						AppPreferences.getInstance().putBoolean("show_rate_us", false);
						AppUtils.getInstance().openStorePage(context, getPackageName());
					} else {
						AppUtils.getInstance().showToast(MainActivity.this.context, getString(R.string.internet_required));
					}
				}
			}
		});
	}

	public void showNotificationDialog() {
		String[] choices = new String[]{"ON", "OFF"};
		// Choice index 0 is ON and 1 is OFF, matching the choices array.
		int defValue = dailyNotify ? 0 : 1;

		DialogHelper.getInstance().showChoiceDialog(context,
				true,
				true,
				"Daily English Bangla Dictionary Notification",
				defValue,
				choices,
				new ChoiceCallback() {
					@Override
					public void onChoiceClicked(int which) {
					}

					@Override
					public void onChoiceConfirmed(int which) {
						// Nothing happens unless the choice differs from the current setting; for
						// example, confirming ON while already on skips the alarm and analytics
						// calls.
						boolean selectedValue = which == 0;
						if (selectedValue != dailyNotify) {
							dailyNotify = selectedValue;
							AppPreferences.getInstance().putBoolean("is_daily", dailyNotify);

							String content = "";
							if (dailyNotify) {
								AppUtils.getInstance().setAlarms(MainActivity.this);
								content = "On";
							} else {
								AppUtils.getInstance().cancelAlarms(MainActivity.this);
								content = "Off";
							}

							Bundle params = new Bundle();
							params.putString("content_type", content);
							((Global) getApplication()).analytics.logEvent("select_content", params);
						}
					}

					@Override
					public void onDismissed() {

					}
				});
	}

	private void showKeyboard() {
		if (mInAppKeyboard.getVisibility() == View.GONE) {
			mInAppKeyboard.setVisibility(View.VISIBLE);
		}
	}

	public void hideKeyboard() {
		if (mInAppKeyboard.getVisibility() == View.VISIBLE) {
			mInAppKeyboard.setVisibility(View.GONE);
		}
	}

	/**
	 * Needs currentWord set; it hides both keyboards, starts the history save, then fills the
	 * panel and reads the favorite state for the icon.
	 */
	private void showWordDetail() {
		hideKeyboard();
		AppUtils.getInstance().hideSoftKeyboard(this, acTvEng);

		//Save to history
		saveHistoryAsync();

		rlDetail.setVisibility(View.VISIBLE);
		tvEngWord.setText(currentWord.engWord);
		tvUrduWord.setText(currentWord.urduWord);
		favorited = WordDatabase.getInstance().isFavorite(currentWord.id);
		updateFavoriteIcon();
	}

	/**
	 * The empty-string argument is ignored by the task.
	 */
	public void saveHistoryAsync() {
		new SaveHistoryTask().execute("");
	}

	@SuppressLint("StaticFieldLeak")
	private class SaveHistoryTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				// Any exception is printed and swallowed, so a failed history write never reaches
				// the UI.
				saveToHistory();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return "";
		}

		@Override
		protected void onPostExecute(String result) {

		}
	}

	/**
	 * Uses the same columns and word_id match key as the favorites write, but on the history
	 * table.
	 */
	private void saveToHistory() {
		//save to history
		ContentValues cv = new ContentValues();
		cv.put("word_id", currentWord.id);
		cv.put("urdu_word", currentWord.urduWord);
		cv.put("eng_word", currentWord.engWord);
		cv.put("is_urdu", urduSearch ? 0 : 1);
		WordDatabase.getInstance().insertOrUpdate("history", null, cv,
				"word_id = ?", new String[]{String.valueOf(currentWord.id)});
	}

	@Override
	public void onBackPressed() {
		// Back first closes the in-app keyboard; only a second press reaches the rate-or-exit
		// dialog.
		if (mInAppKeyboard.getVisibility() == View.VISIBLE) {
			hideKeyboard();
		} else {
			showRateOrExitDialog();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.favorite_imgbtn:
				toggleFavorite();
				break;
			case R.id.top_speaker_imgbtn:
				// A repeat tap on the same speaker toggles: it stops if speaking, otherwise it
				// speaks. Example: bottom is speaking and top is tapped, so play is false, speech
				// stops and the bottom icon resets because activeSpeaker is still 2. Since
				// activeSpeaker is not 1, play becomes true, English is spoken and activeSpeaker
				// becomes 1.
				if (activeSpeaker == 0) activeSpeaker = 1;
				boolean play = !AdsInitializer.getInstance().isSpeaking();
				if (!play) {
					AdsInitializer.getInstance().stop();
					setSpeakerIcon(R.drawable.ic_speaker);
				}

				// switching from the other speaker always speaks, the same one toggles
				if (activeSpeaker != 1) play = true;

				if (play) {
					speak(Locale.US, currentWord.engWord);
				}
				activeSpeaker = 1;
				break;
			case R.id.bottom_speaker_imgbtn:
				if (activeSpeaker == 0) activeSpeaker = 2;
				play = !AdsInitializer.getInstance().isSpeaking();
				if (!play) {
					AdsInitializer.getInstance().stop();
					setSpeakerIcon(R.drawable.ic_speaker);
				}

				// switching from the other speaker always speaks, the same one toggles
				if (activeSpeaker != 2) play = true;

				if (play) {
					speak(bengaliLocale, currentWord.urduWord);
				}
				activeSpeaker = 2;
				break;
			case R.id.top_copy_imgbtn:
				// Copies the text shown in the panel rather than currentWord, and reports when it
				// is empty.
				String dataToCopy = tvEngWord.getText().toString();
				if (!TextUtils.isEmpty(dataToCopy)) {
					AppUtils.getInstance().copyToClipboard(this.context, "copy_en", dataToCopy);
				} else {
					AppUtils.getInstance().showToast(this.context, "Nothing to copy!");
				}
				break;
			case R.id.bottom_copy_imgbtn:
				dataToCopy = tvUrduWord.getText().toString();
				if (!TextUtils.isEmpty(dataToCopy)) {
					AppUtils.getInstance().copyToClipboard(this.context, "copy_ur", dataToCopy);
				} else {
					AppUtils.getInstance().showToast(this.context, "Nothing to copy!");
				}
				break;
		}
	}

	public void onClickAbout(View view) {
		openActivity(AboutActivity.class);
	}

	public void onClickFavorites(View view) {
		String title = getString(R.string.favorites);
		Bundle params = new Bundle();
		// MultiActivity receives F_INDEX 1 here, 2 from Recent and 0 from Thesaurus.
		params.putInt("F_INDEX", 1);
		params.putString("TITLE", title);
		openActivity(MultiActivity.class, params);
		// Clears the search after launching, so this screen returns empty.
		clearSearch();
	}


	public void onClickMore(View view) {
		AppUtils.getInstance().openUrl(context, "https://play.google.com/store/apps/developer?id=Example+Developer");
	}

	public void onClickNotification(View view) {
		showNotificationDialog();
	}

	public void onClickRate(View view) {
		AppUtils.getInstance().openStorePage(context, getPackageName());
	}

	public void onClickRecent(View view) {
		String title = getString(R.string.recent);
		Bundle params = new Bundle();
		params.putInt("F_INDEX", 2);
		params.putString("TITLE", title);
		openActivity(MultiActivity.class, params);
		clearSearch();
	}

	public void onClickShare(View view) {
		AppUtils.getInstance().shareText(context,
				"English Bangla Dictionary",
				"English Bangla Dictionary\nDownload Free Now\nhttps://play.google.com/store/apps/details?id="
						+ "com.example.app");
	}


	public void onClickThesaurus(View view) {
		String title = getString(R.string.thesaurus);
		Bundle params = new Bundle();
		params.putInt("F_INDEX", 0);
		params.putString("TITLE", title);
		openActivity(MultiActivity.class, params);
		clearSearch();
	}

	@Override
	protected void onDestroy() {
		// The database and speech engine are shared instances closed here, so they are unusable
		// after this screen is destroyed.
		super.onDestroy();
		mInAppKeyboard.release();
		WordDatabase.getInstance().close();
		AdsInitializer.getInstance().shutdown();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 selects English search; every other position selects the other-language
		// search.
		urduSearch = !(position == 0);
		switchSearchLayout();
	}

	public void switchSearchLayout() {
		acTvOther.setText("");
		acTvEng.setText("");
		hideKeyboard();
		AppUtils.getInstance().hideSoftKeyboard(this, acTvEng);
		// Assigns urduSearch to the shared SearchState flag and then tests it, so both stay in
		// step.
		if (SearchState.urduSearch = urduSearch) {
			acTvOther.requestFocus();
			layoutEngSearch.setVisibility(View.GONE);
			layoutUrduSearch.setVisibility(View.VISIBLE);
		} else {
			layoutUrduSearch.setVisibility(View.GONE);
			layoutEngSearch.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops speech and hides both keyboards when leaving the foreground.
		paused = true;
		AdsInitializer.getInstance().stop();
		hideKeyboard();
		AppUtils.getInstance().hideSoftKeyboard(this, acTvEng);
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;

		// Requests an ad only when none is loaded, and re-registers the utterance listener each
		// time the screen returns.
		if (!adManager.isAdLoaded())
			adManager.loadAd(false);

		AdsInitializer.getInstance().setUtteranceListener(this, ttsListener);
	}
}
