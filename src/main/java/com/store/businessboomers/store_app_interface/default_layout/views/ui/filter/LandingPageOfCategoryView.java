/*
 * Landing screen for a category. It shows the IMAGE_PATH image or a default drawable, and has two
 * buttons: track broadcasts track_orderquick, and place broadcasts a MoriCategory intent built
 * from the fragment's arguments. A shared 500 ms guard drops rapid repeat taps, and the back key
 * pops the back stack and resets the title to Home.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.filter;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.databinding.FragmentLandingPageOfCategoryViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;

import java.util.Objects;

public class LandingPageOfCategoryView extends Fragment {
    FragmentLandingPageOfCategoryViewBinding binding;
    /**
     * Shared by both buttons, so a tap on either blocks both for 500 ms. elapsedRealtime counts
     * from boot and ignores wall-clock changes.
     */
    private long mLastClickTime = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_landing_page_of_category_view, container, false);
        return  binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();

        // Without arguments the image keeps its layout default.
        if (args != null) {
            String category_Image = args.getString("IMAGE_PATH");
            // A missing path falls back to the bundled cart_background drawable.
            if(category_Image==null){
                Picasso.get().load(R.drawable.cart_background).into(binding.image);
        }else{                Picasso.get().load(category_Image).into(binding.image);
            }
        }
        binding.track.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example: taps at 10000 and 10300 ms drop the second, since 300 < 500; a tap at
                // 10600 passes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                BroadcastHelper.sendInform(getActivity(), "track_orderquick");
            }
        });
        binding.place.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Argument keys are renamed in the extras: product_code to code, tittle to title,
                // IMAGE_PATH to img.
                Intent intent = new Intent("MoriCategory");

                intent.putExtra("code", args.getString("product_code"));
                intent.putExtra("title", args.getString("tittle"));
                intent.putExtra("img", args.getString("IMAGE_PATH"));


                BroadcastHelper.sendInform(getActivity(), "MoriCategoryquick", intent);

            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Same back handling as the category list, but the title is reset to the Home string.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (getFragmentManager().getBackStackEntryCount() == 0) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        getFragmentManager().popBackStack();

                    }
                    ((MainActivityView) Objects.requireNonNull(getActivity())).setTittle(getResources().getString(R.string.Home));

                    return true;
                }

            }
            return false;
        });
    }
}
