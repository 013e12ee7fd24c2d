/*
 * Lists recently viewed products from the local recent-view database, showing an empty-state
 * layout when there are none. The list is reloaded on every onResume and again whenever a
 * "check_recent_update" broadcast arrives. The receiver is registered once and removed in
 * onDestroy. The cart card broadcasts "to_cart" and closes the screen, and back simply closes it;
 * both share one 500 ms debounce timestamp.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_recent_view.DBRecentViewAdapter;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.services.models.RecentViewModel;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcRecentViewedViewBinding;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_RecentViewAdapter;

import java.util.ArrayList;

public class Fr_EG_AcRecentViewedView extends AppCompatActivity implements View.OnClickListener {

    private FrEgActivityAcRecentViewedViewBinding binding;

    private Fr_EG_RecentViewAdapter recentViewAdapter;
    private ArrayList<RecentViewModel> arrayList;
    private Receiver receiver;
    private boolean isReciverRegistered = false;


    /**
     * Shared by the cart and back buttons, so a tap on either blocks both for 500 ms.
     */
    private long mLastClickTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.fr_eg_activity_ac_recent_viewed_view);

        changeStatusBarColor();
        initToolBar();
    }

    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (GlobalClass.isOnline){
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            }else {
                window.setStatusBarColor(getResources().getColor(R.color.DefaultPrimaryDark));
            }
        }
    }

    /**
     * Besides the window flags, this sets up the cart and back handlers; the list itself is filled
     * later from onResume.
     */
    private void initToolBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        if (GlobalClass.isOnline){
            binding.next.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        }else {
            binding.next.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
        }

        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Sends "to_cart" before finishing so a listener elsewhere can switch to the cart
                // as this screen closes.
                BroadcastHelper.sendInform(Fr_EG_AcRecentViewedView.this, "to_cart");
                finish();
            }
        });

        binding.back.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            finish();
        });
    }

    /**
     * Runs on every onResume, so returning to the screen always re-reads the database.
     */
    private void initViews() {

        binding.rvRecentView.setHasFixedSize(true);
        binding.rvRecentView.setLayoutManager(new LinearLayoutManager(Fr_EG_AcRecentViewedView.this));
        Retrieve();
    }

    /**
     * Builds a fresh list from getAllData_EG, then creates a new adapter in both cases. An empty
     * result still gets an adapter, with the empty-state layout shown over it.
     */
    private void Retrieve() {
        DBRecentViewAdapter adapter = new DBRecentViewAdapter(Fr_EG_AcRecentViewedView.this);

        RecentViewModel recentViewModel;
        arrayList = new ArrayList<>();
        adapter.openDB();
        Cursor C = adapter.getAllData_EG();
        arrayList.clear();

        while (C.moveToNext()) {
            recentViewModel = new RecentViewModel();
            // Columns are read by position (2–7, 10, 11), so these indexes must match the
            // recent-view table's column order.
            recentViewModel.setCode(C.getString(2));
            recentViewModel.setName(C.getString(3));
            recentViewModel.setPriceAfter(C.getString(4));
            recentViewModel.setPriceBefor(C.getString(5));
            recentViewModel.setImagePath(C.getString(6));
            recentViewModel.setRate(C.getString(7));
            recentViewModel.setIsSmpile(C.getString(10));
            recentViewModel.setStockSize(C.getString(11));

            arrayList.add(recentViewModel);
        }

        if (arrayList.size() > 0) {

            // Passes this activity as the click listener, whose onClick does nothing.
            recentViewAdapter = new Fr_EG_RecentViewAdapter(this, arrayList, this);
            binding.noItemsLayout.setVisibility(View.GONE);
            binding.rvRecentView.setAdapter(recentViewAdapter);

            adapter.close();
        } else {
            recentViewAdapter = new Fr_EG_RecentViewAdapter(this, arrayList, this);
            binding.noItemsLayout.setVisibility(View.VISIBLE);
            binding.rvRecentView.setAdapter(recentViewAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (receiver == null) {
            receiver = new Receiver();

            IntentFilter filter = new IntentFilter("@string/bc");

            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

            isReciverRegistered = true;
        }


        // Runs after receiver registration, so an update broadcast sent during or after this load
        // triggers another Retrieve.
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (isReciverRegistered && receiver != null) {
            unregisterReceiver(receiver);
        }


        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("r", "receive " + intent.getStringExtra("@string/mn"));
            String mn = intent.getStringExtra("@string/mn");
            // Only "check_recent_update" reloads the list. Null, empty or other names are ignored.
            if (mn != null && mn.length() > 0) {
                Log.v("receive", mn);
                switch (mn) {
                    case "check_recent_update":
                        Retrieve();
                        break;

                }
            }
        }
    }

    // hide back button
    public void hideBackButton(){
        // Applies the same no-limits layout and immersive hidden-navigation flags as initToolBar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
