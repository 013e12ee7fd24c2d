package com.store.businessboomers.store_app_interface.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.theme.Dynamic_Theme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    private static LayoutInflater inflater() {
        return LayoutInflater.from(Robolectric.buildActivity(Dynamic_Theme.class).setup().get());
    }

    @Test
    public void checkedInBindingGetsTheViewsOfItsLayout() {
        FrShippingRowBinding row = DataBindingUtil.inflate(inflater(), R.layout.fr_shipping_row, null, false);

        assertTrue(row instanceof FrShippingRowBindingImpl);
        assertNotNull(row.descShipping);
        assertNotNull(row.priceStaticc);
        assertSame(row, DataBindingUtil.bind(row.getRoot()));
    }

    @Test
    @Config(qualifiers = "ar")
    public void arabicLayoutGetsTheArBinding() {
        FrShippingRowBinding row = DataBindingUtil.inflate(inflater(), R.layout.fr_shipping_row, null, false);
        PagesItemBinding page = PagesItemBinding.inflate(inflater());

        assertTrue(row instanceof FrShippingRowBindingArImpl);
        assertNotNull(row.shippingName);
        assertTrue(page instanceof PagesItemBindingArImpl);
        assertNotNull(page.categoryName);
    }

    @Test
    public void generatedBindingGetsTheViewsOfItsLayout() {
        PagesItemBinding page = PagesItemBinding.inflate(inflater());

        assertTrue(page instanceof PagesItemBindingImpl);
        assertNotNull(page.categoryName);
    }

    @Test
    public void screenLayoutOfEachTemplateBinds() {
        FragmentHomePageViewBinding home = FragmentHomePageViewBinding.inflate(inflater());
        FrEgFragmentHomePageViewBinding egHome = FrEgFragmentHomePageViewBinding.inflate(inflater());
        OneFragmentHomePageViewBinding oneHome = OneFragmentHomePageViewBinding.inflate(inflater());

        assertTrue(home instanceof FragmentHomePageViewBindingImpl);
        assertNotNull(home.BestSeller);
        assertTrue(egHome instanceof FrEgFragmentHomePageViewBindingImpl);
        assertNotNull(egHome.BestSeller);
        assertTrue(oneHome instanceof OneFragmentHomePageViewBindingImpl);
        assertNotNull(oneHome.Custom);
    }

    @Test
    @Config(qualifiers = "ar")
    public void arabicScreenLayoutOfEachTemplateBinds() {
        FragmentHomePageViewBinding home = FragmentHomePageViewBinding.inflate(inflater());
        FrEgFragmentHomePageViewBinding egHome = FrEgFragmentHomePageViewBinding.inflate(inflater());
        OneFragmentHomePageViewBinding oneHome = OneFragmentHomePageViewBinding.inflate(inflater());

        assertTrue(home instanceof FragmentHomePageViewBindingArImpl);
        assertNotNull(home.BestSeller);
        assertTrue(egHome instanceof FrEgFragmentHomePageViewBindingArImpl);
        assertNotNull(egHome.BestSeller);
        assertTrue(oneHome instanceof OneFragmentHomePageViewBindingArImpl);
        assertNotNull(oneHome.Custom);
    }
}
