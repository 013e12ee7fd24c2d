/*
 * Fills a profile screen with the user's stored name, phone and country, and shows or hides parts
 * of it based on stored flags and the build-wide Constant.type. onCreateView must run first
 * because it creates the binding that onActivityCreated, onClick and onResume all use.
 * onActivityCreated routes every tappable view to the single onClick, which throttles repeat taps
 * and then opens an activity, sends a broadcast or shows a toast. onResume refreshes the host
 * activity's title and the wishlist count each time the screen comes back into view.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.MsgUtils;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.WishlistHelper;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrMyProfileViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.AcSettingsView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.my_orders.AcMyOrderView;

import java.util.Objects;

import store_app_interface.Constant;

/**
 * My Profile Page
 */
public class FrMyProfileView extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView and read by every later callback, so it is null until that method
     * has run.
     */
    private FragmentFrMyProfileViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fr_my_profile_view, container, false);


        // Each value shown below is read from stored preferences on every view creation, so edits
        // made elsewhere appear once the view is rebuilt.
        PreferenceHelper helper = new PreferenceHelper(getActivity());

        // set user information
        binding.tvUserName.setText(helper.getFirst_Name() + " " + helper.getLast_Name());
        binding.tvMobileNum.setText(helper.getPhone());
        binding.tvCountry.setText(helper.getCountry_Name());

        // Check on wishlist feature
        if (helper.getWISH_LIST() != null && !helper.getWISH_LIST().equals("")) {
            // Only "1" shows the wishlist row, and any other non-empty value such as "0" hides it.
            // A null or empty flag skips this block, leaving the row at the visibility the layout
            // gives it.
            if (helper.getWISH_LIST().equals("1")) { // Enabled
                // setVisibility proper view
                binding.layoutWishlist.setVisibility(View.VISIBLE);
            } else {
                binding.layoutWishlist.setVisibility(View.GONE);
            }
        }


        // Exactly one of the three profile image views is made visible, and the other two keep
        // whatever visibility the layout sets.
        if (Constant.type == ConstantEnum.Type.b84) {
            binding.ivProfileImageb84.setVisibility(View.VISIBLE);
        } else if (Constant.type == ConstantEnum.Type.raya) {
            binding.ivProfileNormal.setVisibility(View.VISIBLE);
        } else {
            binding.ivProfileImage.setVisibility(View.VISIBLE);
        }

        // lepacha falls into the final else above, so ivProfileImage is the visible image here and
        // gets tinted black.
        if (Constant.type == ConstantEnum.Type.lepacha) {
            binding.ivProfileImage.setColorFilter(getResources().getColor(R.color.black));
        }

        // cocacola also reaches the else branch, so these scale and background changes apply to
        // the image that is actually shown.
        if (Constant.type == ConstantEnum.Type.cocacola) {
            binding.ivProfileImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            binding.ivProfileImage.setBackgroundColor(getResources().getColor(R.color.splashScreenColor));
        }


        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Every listener points to this fragment, so adding a new clickable view also needs a
        // matching case in onClick.
        binding.ibutSetting.setOnClickListener(this);
        binding.ibEditProfile.setOnClickListener(this);
        binding.layoutMyOrders.setOnClickListener(this);
        binding.layoutMyAdresses.setOnClickListener(this);
        binding.layoutWishlist.setOnClickListener(this);
        binding.layoutRecentViews.setOnClickListener(this);
        binding.userInterests.setOnClickListener(this);
        binding.ivProfileImage.setOnClickListener(this);
        binding.address.setOnClickListener(this);

    }

    /**
     * One timestamp shared by all buttons, so a tap on any button blocks taps on the others for a
     * short time. Example: a tap at 1000 ms stores 1000, a second tap at 1300 ms is dropped
     * because 300 < 500, and a tap at 1600 ms goes through.
     */
    private long mLastClickTime = 0;

    // clicks of views
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.user_interests:
                // This branch uses a 400 ms window while every other branch uses 500 ms.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(getActivity(), MyInterestsActivity.class));
                break;
            case R.id.ivProfileImage: // Call EditProfile View
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Instead of starting an activity, this sends a broadcast tagged
                // "EditProfileFragment" for a receiver to handle. The ibEditProfile case sends the
                // same broadcast.
                BroadcastHelper.sendInform(getActivity(), "EditProfileFragment");
                break;
            case R.id.ibEditProfile: // Call EditProfile View
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                BroadcastHelper.sendInform(getActivity(), "EditProfileFragment");
                break;
            case R.id.ibutSetting: // Call settings activity, AcSettingsView
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(getActivity(), AcSettingsView.class));
                break;
            case R.id.layoutMyOrders: // Call AcMyOrderView
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(getActivity(), AcMyOrderView.class));
                break;
            case R.id.address: // Call AcAddressBookView
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(getActivity(), AcAddressBookView.class));
                break;
            case R.id.layoutMyAdresses:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Shows the Soon message as a long toast and does not open any screen.
                MsgUtils.showToast(getActivity(), 1, getResources().getString(R.string.Soon), MsgUtils.ToastLength.LONG);
                break;
            case R.id.layoutWishlist: // Call AcWishListView
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(getActivity(), AcWishListView.class));
                break;
            case R.id.layoutRecentViews: // Call AcRecentViewedView
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(getActivity(), AcRecentViewedView.class));
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Throws NullPointerException if the fragment is not attached, and ClassCastException if
        // the host activity is not an AcProfileView.
        Objects.requireNonNull((AcProfileView) getActivity()).setTittle(getResources().getString(R.string.my_profile));

        // Set proper wishlist count
        WishlistHelper helper = new WishlistHelper();
        // Recomputed on every resume so the count updates after returning from the wishlist
        // screen. It shows the size of the ID list that WishlistHelper returns, for example "3"
        // for three stored IDs.
        binding.profileWishList.setText(String.valueOf(helper.Get_DB_ID_Array(getActivity()).size()));

    }
}
