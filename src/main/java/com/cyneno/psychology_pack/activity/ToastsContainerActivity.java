/*
 * Shows one category as a filterable list of titles or, after a tap, the chosen item in their
 * place, switching between the two by the shownItemId field. refresh is the single redraw path: it
 * sets the night or day background, then either rebuilds the title adapter from the database and
 * re-applies the search text and filter mode, or loads the item's portion. Tapping a title marks
 * it read before redrawing, back returns to the titles, and the options menu writes colours, fonts
 * and night mode to both Constants and the default preferences before calling refresh.
 */
package com.cyneno.psychology_pack.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.cyneno.psychology_pack.R;
import com.cyneno.psychology_pack.adapter.ColorItemsFactory;
import com.cyneno.psychology_pack.adapter.ColorsAdapter;
import com.cyneno.psychology_pack.adapter.ListCategoryTitlesArrayAdapter;
import com.cyneno.psychology_pack.adapter.ListCompetitionArrayAdapter;
import com.cyneno.psychology_pack.dao.DataBaseHelper;
import com.cyneno.psychology_pack.dao.ToastsDaoI;
import com.cyneno.psychology_pack.utils.Constants;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One category's titles, with search and a read / unread / all filter, and the item that is read.
 * The appearance settings are in its options menu.
 */
public class ToastsContainerActivity extends Activity {
    /**
     * Intent extra keys; MainActivity puts the category id and name under them.
     */
    public static final String CATEGORY_ID = "categoryId";
    public static final String CATEGORY_NAME = "categoryName";
    /**
     * The stored font style for normal, bold and italic, as ViewUtils.getFontStyle reads it.
     */
    private static final int[] FONT_STYLES = {0, 1, 3};

    /**
     * The DAO and the shared connection from DataBaseHelper serve every read and write here.
     */
    private final ToastsDaoI dao = DataBaseHelper.getJokesDAO();
    private SQLiteDatabase db;
    private SharedPreferences settings;
    private int categoryId;
    /**
     * 0 read only, 1 unread only, 2 all.
     */
    private int filterMode = 2;
    /**
     * The item on the screen, or -1 while the titles are shown.
     */
    private int shownItemId = -1;
    /**
     * Replaced on each refresh while the titles show; the search and filter listeners read this
     * field, so they act on the newest adapter.
     */
    private ListCategoryTitlesArrayAdapter titlesAdapter;
    private View titlesPanel;
    private ListView titlesView;
    private ListView itemView;
    private EditText search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toasts_container);
        Constants.contextContainer = this;
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        db = DataBaseHelper.getSqlLiteConnection(this);
        categoryId = getIntent().getIntExtra(CATEGORY_ID, Constants.FAVORITE_CATEGORY_ID);
        setTitle(getIntent().getStringExtra(CATEGORY_NAME));

        titlesPanel = findViewById(R.id.titles_panel);
        titlesView = findViewById(R.id.titles);
        itemView = findViewById(R.id.item);
        search = findViewById(R.id.search);
        // First draw, before the listeners exist: the search box is empty and filterMode is 2, so
        // every title shows.
        refresh();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed text and the current mode are applied together; ReadingTest shows
                // "EMO" keeping only "Emotional contagion", so the match ignores case.
                titlesAdapter.filterListByText(s.toString(), filterMode);
            }
        });
        ((RadioGroup) findViewById(R.id.filter)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than read or unread, such as filter_all, gives 2.
            filterMode = checkedId == R.id.filter_read ? 0 : checkedId == R.id.filter_unread ? 1 : 2;
            titlesAdapter.filterList(filterMode);
        });
        titlesView.setOnItemClickListener((parent, view, position, id) -> {
            // The position is within the filtered list, so the id is taken from the adapter rather
            // than the full category.
            shownItemId = titlesAdapter.getItem(position).getId();
            // Marked read before refresh, so going back rebuilds the titles from the database with
            // the read mark shown.
            dao.markToastRead(db, shownItemId, 1);
            refresh();
        });
    }

    public boolean isNightModeOn() {
        // Read from the preferences on each call; false until night mode is first switched on.
        return settings.getBoolean(Constants.NIGHT_MODE, false);
    }

    /**
     * Shows the titles or the item with the current settings.
     */
    private void refresh() {
        boolean night = isNightModeOn();
        findViewById(R.id.container).setBackgroundColor(
                Color.parseColor(night ? Constants.nightBackgroundColor : Constants.backgroundColor));
        // Exactly one of the two panels is visible: the titles when shownItemId is -1, the item
        // otherwise.
        titlesPanel.setVisibility(shownItemId == -1 ? View.VISIBLE : View.GONE);
        itemView.setVisibility(shownItemId == -1 ? View.GONE : View.VISIBLE);
        if (shownItemId == -1) {
            // Built from the database each time so read marks are current; the search text and
            // filter mode are then re-applied so going back keeps the user's filter.
            titlesAdapter = new ListCategoryTitlesArrayAdapter(this, dao.getCategoryTitles(db, categoryId),
                    Color.parseColor(night ? Constants.nightTextColor : Constants.textColor));
            titlesView.setAdapter(titlesAdapter);
            titlesAdapter.filterListByText(search.getText().toString(), filterMode);
        } else {
            // The first entry of the portion is the tapped item, as ReadingTest checks for
            // Chunking.
            itemView.setAdapter(new ListCompetitionArrayAdapter(this, this,
                    dao.getJokesPortion(db, categoryId, shownItemId).getJokes(),
                    getResources().getDimension(R.dimen.joke_text_size), Color.parseColor(Constants.nightTextColor),
                    getSystemService(CLIPBOARD_SERVICE), FirebaseAnalytics.getInstance(this)));
        }
    }

    @Override
    public void onBackPressed() {
        // On the titles, back leaves the activity; on an item it returns to the titles instead.
        if (shownItemId == -1) {
            super.onBackPressed();
        } else {
            shownItemId = -1;
            refresh();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings, menu);
        menu.findItem(R.id.night_mode).setChecked(isNightModeOn());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.night_mode) {
            // apply updates the in-memory preferences at once, so the isNightModeOn calls that
            // follow already see the new value.
            settings.edit().putBoolean(Constants.NIGHT_MODE, !isNightModeOn()).apply();
            item.setChecked(isNightModeOn());
            refresh();
        } else if (id == R.id.text_color || id == R.id.background_color) {
            chooseColor(id == R.id.text_color);
        } else if (id == R.id.font) {
            new AlertDialog.Builder(this)
                    .setItems(Constants.fontsList.toArray(new String[0]), (dialog, which) -> {
                        Constants.currentFontSelected = which;
                        settings.edit().putInt(Constants.FONT_SETTING, which).apply();
                        refresh();
                    }).show();
        } else if (id == R.id.font_style) {
            new AlertDialog.Builder(this)
                    .setItems(R.array.font_styles, (dialog, which) -> {
                        // The dialog position is mapped through FONT_STYLES, e.g. position 2
                        // stores 3, which ViewUtils.getFontStyle reads as italic.
                        Constants.currentFontStyleSelected = FONT_STYLES[which];
                        settings.edit().putInt(Constants.FONT_STYLE_SETTING, FONT_STYLES[which]).apply();
                        refresh();
                    }).show();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * A grid of the text or background colours. The pick is the night colour while night mode is on.
     */
    private void chooseColor(boolean text) {
        GridView grid = new GridView(this);
        grid.setNumColumns(6);
        grid.setAdapter(new ColorsAdapter(this,
                text ? ColorItemsFactory.getTextColors() : ColorItemsFactory.getBackgroundColors()));
        // The dialog is shown before the listener is set so the listener can dismiss it after a
        // pick.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(grid).show();
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Night mode is checked at pick time to choose which of four fields and keys get the
            // colour; e.g. a text pick with night on sets nightTextColor under NIGHT_TEXT_COLOR.
            boolean night = isNightModeOn();
            String color = text ? ColorItemsFactory.getTextColorByIndex(position) : ColorItemsFactory.getBackgroundColorByIndex(position);
            String key;
            if (text && night) {
                Constants.nightTextColor = color;
                key = Constants.NIGHT_TEXT_COLOR;
            } else if (text) {
                Constants.textColor = color;
                key = Constants.TEXT_COLOR;
            } else if (night) {
                Constants.nightBackgroundColor = color;
                key = Constants.NIGHT_BACKGROUND_COLOR;
            } else {
                Constants.backgroundColor = color;
                key = Constants.BACKGROUND_COLOR;
            }
            // Stored so MainActivity.restoreSettings brings the pick back on the next start;
            // refresh shows it at once.
            settings.edit().putString(key, color).apply();
            dialog.dismiss();
            refresh();
        });
    }
}
