package com.cyneno.psychology_pack;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyneno.psychology_pack.activity.MainActivity;
import com.cyneno.psychology_pack.activity.ToastsContainerActivity;
import com.cyneno.psychology_pack.dao.DataBaseHelper;
import com.cyneno.psychology_pack.messages.NotificationManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way a user does and reads its screens. Each test is a fresh install in a
 * fresh process: the singletons of an earlier test are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void newProcess() throws Exception {
        drop(DataBaseHelper.class, "instance");
        drop(NotificationManager.class, "mInstance");
    }

    private static void drop(Class<?> owner, String singleton) throws Exception {
        java.lang.reflect.Field field = owner.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The text of each row a list shows, its text views joined by spaces.
     */
    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(text(list.getAdapter().getView(i, null, list)).trim());
        }
        return rows;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /**
     * Taps the row that starts with the given text.
     */
    protected static void tap(ListView list, String row) {
        List<String> rows = rows(list);
        shadowOf(list).performItemClick(rows.indexOf(rows.stream()
                .filter(r -> r.startsWith(row)).findFirst().orElseThrow()));
    }

    protected static ToastsContainerActivity openCategory(MainActivity main, String name) {
        tap(main.findViewById(R.id.categories), name);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ToastsContainerActivity.class, intent).setup().get();
    }

    protected static ListView titles(ToastsContainerActivity container) {
        return container.findViewById(R.id.titles);
    }

    /**
     * Taps a title and returns the item row that shows it.
     */
    protected static View read(ToastsContainerActivity container, String title) {
        tap(titles(container), title);
        return shownItem(container);
    }

    protected static View shownItem(ToastsContainerActivity container) {
        ListView item = container.findViewById(R.id.item);
        return item.getAdapter().getView(0, null, item);
    }
}
