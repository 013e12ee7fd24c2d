/*
 * Profile screen that fills the user's name, email and phone from stored preferences and shows one
 * of two profile image views depending on the build type. Taps on the edit and settings buttons
 * either send an edit-profile broadcast or open the settings activity. Both taps pass through one
 * shared 500 ms debounce. Each time the fragment resumes, it hides the host activity's container
 * view.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.profile;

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
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentFrMyProfileViewBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.One_AcSettingsView;

import java.util.Objects;

import store_app_interface.Constant;

//app interface template one
public class One_FrMyProfileView extends Fragment implements View.OnClickListener {
    //Region
    private OneFragmentFrMyProfileViewBinding binding;
    /**
     * Time of the last accepted tap, in elapsedRealtime milliseconds; starting at 0 lets the first
     * tap through.
     */
    private long mLastClickTime = 0;
    //End Region

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false for attach leaves adding the returned root to the fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fragment_fr_my_profile_view, container, false);

        PreferenceHelper helper = new PreferenceHelper(getActivity());
        // First and last name are joined by one space, so "Ann" and "Lee" show as "Ann Lee".
        binding.tvUserName.setText(helper.getFirst_Name() + " " + helper.getLast_Name());
        binding.tvEmail.setText(helper.getEmail());
        binding.tvMobileNum.setText(helper.getPhone());
        // Only one of the two image views becomes visible; the b84 type gets its own view.
        if (Constant.type == ConstantEnum.Type.b84)
            binding.ivProfileImageb84.setVisibility(View.VISIBLE);
        else
            binding.ivProfileImage.setVisibility(View.VISIBLE);
        if (Constant.type == ConstantEnum.Type.cocacola) {
            binding.ivProfileImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            binding.ivProfileImage.setBackgroundColor(getResources().getColor(R.color.splashScreenColor));
        }

        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here because the binding was created in onCreateView.
        binding.ibutSetting.setOnClickListener(this);
        binding.ibEditProfile.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivProfileImage:
            case R.id.ibEditProfile: {
                // With the last tap at 1000 ms, a tap at 1300 ms is ignored and one at 1600 ms
                // goes through; the timer is shared, so a quick tap on the other button is ignored
                // too.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                BroadcastHelper.sendInform(getActivity(), "EditProfileFragment");
                break;
            }
            case R.id.ibutSetting: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getActivity(), One_AcSettingsView.class);
                startActivity(intent);
                break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // This throws if the fragment has no activity, and the cast fails if the host is not
        // One_AcProfileView.
        Objects.requireNonNull((One_AcProfileView) getActivity()).findViewById(R.id.container).setVisibility(View.GONE);
    }
    //EndRegion

}
