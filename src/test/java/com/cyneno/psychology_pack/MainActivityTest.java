/*
 * Checks a first start: the category rows shown and the state of the installed items table.
 */
package com.cyneno.psychology_pack;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.cyneno.psychology_pack.activity.MainActivity;
import com.cyneno.psychology_pack.dao.DataBaseHelper;

import org.junit.Test;

import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void firstStartInstallsTheContentAndListsTheCategories() {
        MainActivity main = startMain();

        // ordered by amount; the empty favourites category is hidden
        assertEquals(List.of("Emotions (4)", "Perception (3)", "Memory (2)"), rows(main.findViewById(R.id.categories)));
        // Nine items, matching 4 + 3 + 2 in the rows, and an is_read sum of 0 means none starts as
        // read.
        try (Cursor read = DataBaseHelper.getSqlLiteConnection(main)
                .rawQuery("select count(*), sum(is_read) from items", null)) {
            read.moveToFirst();
            assertEquals(9, read.getInt(0));
            assertEquals(0, read.getInt(1));
        }
    }
}
