/*
 * Changes the look through the options menu while an item is shown and checks the screen after
 * each change, then drops the singletons and starts again to check that MainActivity restores the
 * stored values. A separate test checks how stored font style numbers map to typeface styles.
 */
package com.cyneno.psychology_pack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;
import android.widget.TextView;

import com.cyneno.psychology_pack.activity.ToastsContainerActivity;
import com.cyneno.psychology_pack.utils.Constants;
import com.cyneno.psychology_pack.utils.ViewUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsTest extends AppTest {

    @Test
    public void settingsShowAtOnceAndAreRestoredAtStart() throws Exception {
        ToastsContainerActivity perception = openCategory(startMain(), "Perception");
        read(perception, "The Ponzo illusion");
        // Text colour 2, background colour 1, font 4 and style 2 are picked in turn; each pick
        // redraws at once.
        shadowOf(perception).clickMenuItem(R.id.text_color);
        pickColor(2);
        shadowOf(perception).clickMenuItem(R.id.background_color);
        pickColor(1);
        shadowOf(perception).clickMenuItem(R.id.font);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(perception).clickMenuItem(R.id.font_style);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);

        assertScreen(perception, "#f7fcfb", "#5e5753");
        assertEquals(Typeface.ITALIC, item(perception).getTypeface().getStyle());
        // Turning night mode on switches to the night colours, which the day picks above did not
        // change.
        shadowOf(perception).clickMenuItem(R.id.night_mode);
        assertScreen(perception, "#000000", "#20c829");
        // while night mode is on, a pick sets the night colour
        shadowOf(perception).clickMenuItem(R.id.text_color);
        pickColor(9);
        assertScreen(perception, "#000000", "#0bfd9c");

        // a new process: the settings come back from what MainActivity restores
        Constants.textColor = Constants.backgroundColor = "#123456";
        Constants.currentFontSelected = Constants.currentFontStyleSelected = 0;
        newProcess();
        ToastsContainerActivity again = openCategory(startMain(), "Perception");
        read(again, "The Ponzo illusion");
        // Night mode is still on, so the night colours show, while the day values are read
        // straight from Constants.
        assertScreen(again, "#000000", "#0bfd9c");
        assertEquals("#5e5753", Constants.textColor);
        assertEquals("#f7fcfb", Constants.backgroundColor);
        assertEquals("dejavusansmono.ttf", Constants.fontsList.get(Constants.currentFontSelected));
        assertEquals(Typeface.ITALIC, item(again).getTypeface().getStyle());
    }

    @Test
    public void storedFontStylesMapToTypefaceStyles() {
        // Stored 0 and 2 give NORMAL, 1 gives BOLD and 3 gives ITALIC, matching FONT_STYLES {0, 1,
        // 3} in ToastsContainerActivity.
        int[] expected = {Typeface.NORMAL, Typeface.BOLD, Typeface.NORMAL, Typeface.ITALIC};
        for (int stored = 0; stored < expected.length; stored++) {
            Constants.currentFontStyleSelected = stored;
            assertEquals(expected[stored], ViewUtils.getFontStyle());
        }
    }

    private static void pickColor(int position) {
        // The latest dialog is the colour grid; clicking a position runs chooseColor's item
        // listener.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((GridView) shadowOf(dialog).getView()).performItemClick(null, position, position);
    }

    private static TextView item(ToastsContainerActivity container) {
        return shownItem(container).findViewById(R.id.jokesItemText);
    }

    private static void assertScreen(ToastsContainerActivity container, String background, String text) {
        assertEquals(Color.parseColor(background),
                ((ColorDrawable) container.findViewById(R.id.container).getBackground()).getColor());
        assertEquals(Color.parseColor(text), item(container).getCurrentTextColor());
    }
}
