package com.store.businessboomers.store_app_interface.comman.helpers.theme;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;

import com.store.businessboomers.store_app_interface.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class Dynamic_ThemeTest {

    @Test
    public void startsWithTheAppThemeAndEnglishText() {
        Dynamic_Theme activity = Robolectric.buildActivity(Dynamic_Theme.class).setup().get();
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(activity.getColor(R.color.DefaultPrimary), primary.data);
        assertEquals("Your cart is waiting", activity.getString(R.string.notf_title));
    }

    @Test
    @Config(qualifiers = "ar")
    public void readsArabicText() {
        Dynamic_Theme activity = Robolectric.buildActivity(Dynamic_Theme.class).setup().get();
        assertEquals("سلتك بانتظارك", activity.getString(R.string.notf_title));
    }
}
