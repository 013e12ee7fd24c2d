package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's default faces (DEFAULT, MONOSPACE, SERIF, SANS_SERIF) with a font
 * from the app's assets, so views that use that face draw with it.
 */
public final class FontsOverride {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // The asset is loaded before the field lookup, so a missing asset throws even when the
        // field name is right.
        Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            // A name that is not a static Typeface field only prints a stack trace and leaves
            // every face unchanged.
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, regular);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
