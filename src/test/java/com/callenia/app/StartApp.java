/*
 * Opens the launcher screen, follows it to the main tabs, then prints the main screen's class name
 * and visible texts and draws its window into a bitmap saved as target/start-screen.png. Native
 * graphics mode makes the draw produce real pixels.
 */
package com.callenia.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.callenia.app.ui.AppStartActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The README's start command: the app from its launcher to the main tabs, printed and saved as a picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        AppStartActivity start = start(AppStartActivity.class);
        // start() runs only what is already due, so the looper clock is moved 2.5 seconds on
        // before the launcher's start of the main tabs can be read.
        idleFor(2500);
        MainTabActivity main = next(start, MainTabActivity.class);
        View screen = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getName());
        System.out.println("Shows: " + texts(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }
}
