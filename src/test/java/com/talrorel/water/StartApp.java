/*
 * Starts StartActivity, lets 3000 ms of idle time pass, and checks that the Intent it launches
 * targets MainActivity. It then opens MainActivity with that Intent and gives it about two seconds
 * before reading its texts and drawing its window. NATIVE graphics mode makes the Canvas draw real
 * pixels into the bitmap.
 */
package com.talrorel.water;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.talrorel.water.avtivity.MainActivity;
import com.talrorel.water.avtivity.StartActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

/** The README's start: opens the app as a user does, prints the screen's texts and writes target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        StartActivity start = open(StartActivity.class, null);
        idle(3000);
        Intent intent = next(start);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = open(MainActivity.class, intent);
        // Each of the twenty rounds advances idle time by 100 ms and also sleeps 100 ms of
        // wall-clock time, for anything that idle() does not drive.
        for (int i = 0; i < 20; i++) {
            idle(100);
            Thread.sleep(100);
        }
        System.out.println("=== " + main.getClass().getSimpleName() + " ===\n" + texts(main));
        View decor = main.getWindow().getDecorView();
        // The decor view must already have a size, because a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so its target folder must exist or
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
