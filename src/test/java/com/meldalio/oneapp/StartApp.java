/*
 * Starts the program with AppStart.launch while a StandInServer is open. It prints the class of
 * the screen it lands on and each visible text, then draws that screen's decor view into a bitmap
 * and writes it as a PNG.
 */
package com.meldalio.oneapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The README's start command: starts the program against the stand-in server, prints the screen it
 * lands on with its visible texts, and saves a screenshot of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity screen = AppStart.launch();
            System.out.println("Landed on: " + screen.getClass().getName());
            for (String text : AppStart.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
            View root = screen.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a width or height of zero, so an unmeasured decor view
            // gives a 1×1 image instead of an exception.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, and FileOutputStream fails
            // if target does not exist there.
            File file = new File("target/start-screen.png");
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        }
    }
}
