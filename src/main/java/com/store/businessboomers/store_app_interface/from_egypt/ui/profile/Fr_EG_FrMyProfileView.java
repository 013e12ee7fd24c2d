/*
 * Fragment that shows the stored user's name, phone and country from preferences and picks which
 * profile image view is visible based on the build type in Constant.type. Taps on the settings
 * button open the settings activity. Taps on the edit button or the profile image send an
 * "EditProfileFragment" broadcast. The binding is created in onCreateView, and click listeners are
 * attached afterwards in onActivityCreated. All three taps share one 500 ms repeat-tap guard.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.profile;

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
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrMyProfileViewBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.Fr_EG_AcSettingsView;

import store_app_interface.Constant;

public class Fr_EG_FrMyProfileView extends Fragment implements View.OnClickListener {
    private FrEgFragmentFrMyProfileViewBinding binding;
    /**
     * One timestamp for all three buttons, so a tap on any of them within 500 ms of an accepted
     * tap on another is ignored too.
     */
    private long mLastClickTime = 0;

    public Fr_EG_FrMyProfileView() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_eg_fragment_fr_my_profile_view, container, false);
        PreferenceHelper helper=new PreferenceHelper(getActivity());
        // Preferences can hold the literal text "null". The full name is shown only when neither
        // part equals it; for example "Ali" and "null" gives a single space.
        if ((!helper.getFirst_Name().equals("null")) && (!helper.getLast_Name().equals("null")))
            binding.tvUserName.setText(helper.getFirst_Name()+" "+helper.getLast_Name());
        else
            binding.tvUserName.setText(" ");
        binding.tvMobileNum.setText(helper.getPhone());
        binding.tvCountry.setText(helper.getCountry_Name());
        // The b84 build shows the separate ivProfileImageb84 view; every other type shows
        // ivProfileImage.
        if (Constant.type== ConstantEnum.Type.b84) {
            binding.ivProfileImageb84.setVisibility(View.VISIBLE);
        } else {
            binding.ivProfileImage.setVisibility(View.VISIBLE);
        }
        // cocacola is not b84, so ivProfileImage is the visible view here and gets centred scaling
        // on the splash colour.
        if (Constant.type == ConstantEnum.Type.cocacola){
            binding.ivProfileImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            binding.ivProfileImage.setBackgroundColor(getResources().getColor(R.color.splashScreenColor));
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so binding is already set when the listeners are attached.
        binding.ibutSetting.setOnClickListener(this);
        binding.ibEditProfile.setOnClickListener(this);
        binding.ivProfileImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case repeats the same debounce check before acting; ids not listed here do nothing.
        switch (view.getId()){
            case R.id.ibutSetting:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(getActivity(), Fr_EG_AcSettingsView.class));
                break;
            case R.id.ibEditProfile:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                BroadcastHelper.sendInform(getActivity(),"EditProfileFragment");
                break;
            case R.id.ivProfileImage:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Same action as the edit button, so tapping the image and tapping edit lead to
                // the same screen.
                BroadcastHelper.sendInform(getActivity(),"EditProfileFragment");
                break;
        }
    }
}
