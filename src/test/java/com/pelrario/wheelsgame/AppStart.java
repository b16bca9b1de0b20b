/*
 * Launches the app in Robolectric the way a device launcher would, then reports what came up.
 * start resolves the launcher activity from the manifest and builds it. It hands the window's
 * decor view first to print, which walks the visible tree depth first, and then to a bitmap saved
 * as a PNG. NATIVE graphics mode is what makes draw render real pixels.
 */
package com.pelrario.wheelsgame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part of starting the app, run by the README's start command and not by the tests:
 * starts the manifest's launcher activity, prints its visible views and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line then throws a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so the window is
        // attached before it is printed and drawn.
        View window = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
        print(window, "");

        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: target/start.png");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids at or below 0xffffff are NO_ID (-1) or generated ids, which have no resource entry
        // name, so only real resource ids are looked up.
        String id = view.getId() <= 0xffffff ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
