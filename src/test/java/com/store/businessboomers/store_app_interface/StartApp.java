/*
 * Prints the text of each visible TextView under the splash window, and under the dialog window
 * too when a dialog opened. The screenshot is of the dialog's window if there is one, else of the
 * splash window.
 */
package com.store.businessboomers.store_app_interface;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The README's start command (not a test: surefire runs it only when named): starts the store
 * server stand-in, launches Splash_View, turns the looper until the splash settles, prints what
 * the screen shows and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun.server();
        Splash_View splash = Robolectric.buildActivity(Splash_View.class).setup().get();
        // The result of AppRun.until is ignored, so a splash that never opens a dialog is still
        // printed and shot, from its own window.
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null ? dialog.getWindow().getDecorView() : splash.getWindow().getDecorView();
        System.out.println("The screen shows:");
        print(splash.getWindow().getDecorView());
        if (dialog != null) {
            print(screen);
        }
        // AT_MOST caps the view at 720 by 1280 pixels while letting wrap_content content, such as
        // a dialog, take less.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
        // Math.max(1, ...) keeps the bitmap at least 1 by 1, since Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width or height.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, so a target folder must exist there or
        // FileOutputStream throws; PNG is lossless and ignores the quality of 100.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /**
     * Walks the tree depth-first; a view that is not VISIBLE is skipped with all its children, and
     * only TextViews with non-empty text, buttons included, are printed, indented by two spaces.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
