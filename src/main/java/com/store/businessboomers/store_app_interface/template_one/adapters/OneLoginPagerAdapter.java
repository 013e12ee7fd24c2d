/*
 * Creates the sign-in or sign-up fragment for a pager position, with the page count fixed by the
 * constructor argument.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.store.businessboomers.store_app_interface.template_one.ui.sign_in.OnePagerSignInFr;
import com.store.businessboomers.store_app_interface.template_one.ui.sign_in.OnePagerSignUpFr;

/**
 * The sign-in pager: page 0 signs in, page 1 (shown only when registration is allowed) signs up.
 */
public class OneLoginPagerAdapter extends FragmentStatePagerAdapter {
    private final int mNumOfTabs;

    public OneLoginPagerAdapter(FragmentManager fm, int NumOfTabs) {
        // With this behavior only the visible page reaches the resumed state; the other pages stop
        // at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mNumOfTabs = NumOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 gets the sign-in page, so a count of 1 shows sign-in alone.
        if (position == 1) {
            return new OnePagerSignUpFr();
        }
        // A new instance is made each time the adapter asks; the state adapter saves and restores
        // page state itself.
        return new OnePagerSignInFr();
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
