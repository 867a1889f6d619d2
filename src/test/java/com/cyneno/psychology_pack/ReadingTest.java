/*
 * Drives reading through the screens: opening a category, reading an item, filtering, copying and
 * sharing its body, and adding and removing favourites; then checks the DAO's item portions and
 * how its writes fail. Each test starts from a fresh install, so read and favourite marks don't
 * carry from one test into another.
 */
package com.cyneno.psychology_pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyneno.psychology_pack.activity.MainActivity;
import com.cyneno.psychology_pack.activity.ToastsContainerActivity;
import com.cyneno.psychology_pack.dao.DataBaseHelper;
import com.cyneno.psychology_pack.dao.ToastsDaoI;
import com.cyneno.psychology_pack.model.ToastsModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class ReadingTest extends AppTest {
    /**
     * The stored body with its HTML tags: copy and share hand it out unchanged, while the screen
     * shows it rendered after the title.
     */
    private static final String PONZO = "<p>Two equal lines look <i>different in length</i> when placed between converging lines.</p>";

    @Test
    public void readItemShowsTitleAndBodyAndMarksItRead() {
        ToastsContainerActivity perception = openCategory(startMain(), "Perception");
        // Titles keep the order the DAO returns; none carries the ✔ read mark yet.
        assertEquals(List.of("Change blindness", "The Ponzo illusion", "Selective attention"), rows(titles(perception)));

        TextView text = read(perception, "The Ponzo illusion").findViewById(R.id.jokesItemText);
        assertEquals("The Ponzo illusion \nTwo equal lines look different in length when placed between converging lines.",
                text.getText().toString().trim());
        // The title at the start of the text carries a bold-italic span ending exactly where the
        // title ends.
        StyleSpan[] title = ((Spanned) text.getText()).getSpans(0, 1, StyleSpan.class);
        assertEquals(Typeface.BOLD_ITALIC, title[0].getStyle());
        assertEquals("The Ponzo illusion".length(), ((Spanned) text.getText()).getSpanEnd(title[0]));

        perception.onBackPressed();
        // Back rebuilds the titles from the database, so the item just read now shows ✔.
        assertEquals(List.of("Change blindness", "The Ponzo illusion ✔", "Selective attention"), rows(titles(perception)));
    }

    @Test
    public void searchAndReadFilters() {
        ToastsContainerActivity emotions = openCategory(startMain(), "Emotions");
        read(emotions, "Affect labelling");
        emotions.onBackPressed();

        EditText search = emotions.findViewById(R.id.search);
        // "EMO" matches "Emotional contagion", so the search ignores case.
        search.setText("EMO");
        assertEquals(List.of("Emotional contagion"), rows(titles(emotions)));
        search.setText("");
        ((RadioButton) emotions.findViewById(R.id.filter_read)).setChecked(true);
        assertEquals(List.of("Affect labelling ✔"), rows(titles(emotions)));
        // Text and mode combine: "a" appears in several titles, but only the read one is left.
        search.setText("a");
        assertEquals(List.of("Affect labelling ✔"), rows(titles(emotions)));
        search.setText("");
        ((RadioButton) emotions.findViewById(R.id.filter_unread)).setChecked(true);
        // The unread filter leaves the three titles not yet read, in their list order.
        assertEquals(List.of("Facial feedback", "Two-factor theory", "Emotional contagion"), rows(titles(emotions)));
        ((RadioButton) emotions.findViewById(R.id.filter_all)).setChecked(true);
        assertEquals(4, rows(titles(emotions)).size());
    }

    @Test
    public void copyPutsTheBodyOnTheClipboard() {
        ToastsContainerActivity perception = openCategory(startMain(), "Perception");
        read(perception, "The Ponzo illusion").findViewById(R.id.copy_button).performClick();

        ClipboardManager clipboard = (ClipboardManager) perception.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PONZO, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareStartsAChooserWithTheBody() {
        ToastsContainerActivity perception = openCategory(startMain(), "Perception");
        read(perception, "The Ponzo illusion").findViewById(R.id.share_button).performClick();

        Intent chooser = shadowOf(perception).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(PONZO, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouritesComeAndGoInTheCategoryList() {
        // The controller is kept so pause and resume can re-run MainActivity.onResume, which
        // relists the categories with fresh counts.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        read(openCategory(main.get(), "Memory"), "Chunking").findViewById(R.id.save_to_favorite_button).performClick();
        read(openCategory(main.get(), "Emotions"), "Affect labelling").findViewById(R.id.save_to_favorite_button).performClick();
        main.pause().resume();
        // Favourites appears only once it holds items, here last with 2.
        assertEquals(List.of("Emotions (4)", "Perception (3)", "Memory (2)", "Favourites (2)"),
                rows(main.get().findViewById(R.id.categories)));

        ToastsContainerActivity favourites = openCategory(main.get(), "Favourites");
        assertEquals(List.of("Chunking ✔", "Affect labelling ✔"), rows(titles(favourites)));
        // Pressing save again on a favourite removes it; back is needed in between because a title
        // can be tapped only while the titles are shown.
        read(favourites, "Chunking").findViewById(R.id.save_to_favorite_button).performClick();
        favourites.onBackPressed();
        read(favourites, "Affect labelling").findViewById(R.id.save_to_favorite_button).performClick();
        main.pause().resume();
        // With both removed, the empty favourites row is hidden again.
        assertEquals(List.of("Emotions (4)", "Perception (3)", "Memory (2)"), rows(main.get().findViewById(R.id.categories)));
    }

    @Test
    public void itemPortionPointsBeforeTheItemInACategoryAndAtItInFavourites() {
        SQLiteDatabase db = DataBaseHelper.getSqlLiteConnection(startMain());

        // In category 2 the portion for item 5 starts with Chunking and its pointer is 4, one
        // before the item's id; in favourites the pointer is the id itself, 5.
        ToastsModel chunking = DataBaseHelper.getJokesDAO().getJokesPortion(db, 2, 5);
        assertEquals("Chunking", chunking.getJokes().get(0).getTitle());
        assertEquals(4, chunking.getJoke_pointer());
        assertEquals(5, DataBaseHelper.getJokesDAO().getJokesPortion(db, 24, 5).getJoke_pointer());
        // an item asked for in a category it is not in
        assertNull(DataBaseHelper.getJokesDAO().getJokesPortion(db, 2, 1).getJokes());
        // a favourite asked for by an id that no item has
        assertNull(DataBaseHelper.getJokesDAO().getJokesPortion(db, 24, 99).getJokes());
    }

    @Test
    public void aFailedWriteReturnsFalseAndEndsItsTransaction() {
        // An in-memory database with no tables, so every write fails; each call must return false
        // and leave no transaction open.
        SQLiteDatabase empty = SQLiteDatabase.create(null);
        ToastsDaoI dao = DataBaseHelper.getJokesDAO();

        assertFalse(dao.markToastRead(empty, 1, 1));
        assertFalse(empty.inTransaction());
        assertFalse(dao.updateFavoriteToast(empty, 1, 1));
        assertFalse(empty.inTransaction());
        assertFalse(dao.setCategoryAmount(empty, 24, 0));
        assertFalse(empty.inTransaction());
    }
}
