package com.cyneno.psychology_pack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cyneno.psychology_pack.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start example, left out of the test run: the host's part of launching MainActivity. It
 * prints the rows the screen lists and saves a screenshot to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity main = startMain();
        rows(main.findViewById(R.id.categories)).forEach(System.out::println);

        View screen = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
