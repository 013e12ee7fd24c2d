/*
 * Lists the products stored in the local recent-view database and lets the user clear them.
 * onCreate only colors the screen and sets up the toolbar. Every onResume registers the broadcast
 * receiver once and rebuilds the list through initViews and Retrieve, so the screen shows the
 * database as it stands on each return. Retrieve copies cursor rows into RecentViewModel objects,
 * attaches a new adapter and toggles the empty-state layout. The clear button deletes the database
 * and empties the shown list in place, and a broadcast carrying the check_recent_update action
 * reloads the rows.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.profile;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_recent_view.DBRecentViewAdapter;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.services.models.RecentViewModel;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcRecentViewedViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.RecentViewAdapter;

import java.util.ArrayList;

public class AcRecentViewedView extends AppCompatActivity implements View.OnClickListener {

    /**
     * Backs the current adapter; onClick clears it in place so the adapter picks up the change
     * through notifyDataSetChanged.
     */
    private ArrayList<RecentViewModel> arrayList;
    private RecentViewAdapter recentViewAdapter;
    private ActivityAcRecentViewedViewBinding binding;
    private boolean isReciverRegistered = false;
    private Receiver myReceiver;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_recent_viewed_view);
        if (GlobalClass.isOnline){
            binding.btnClear.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.appBar.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        }else {
            binding.btnClear.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
            binding.appBar.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
        }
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
    private void initToolBar(){
        Toolbar toolbar =(Toolbar) binding.appBar.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTittle =  binding.appBar.findViewById(R.id.toolbarTittle);
        toolbarTittle.setText(getResources().getString(R.string.recent_viewed));
        View btnBack=binding.appBar.findViewById(R.id.btnBack);
        btnBack.setOnClickListener((view)->{
            // Same 500 ms guard as onClick: a second tap less than 500 ms after an accepted one is
            // dropped, so finish runs once.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            finish();

        });

    }
    /**
     * Runs on every resume, so the layout manager, adapter and click listener are set again each
     * time; setHasFixedSize tells the RecyclerView that its size does not depend on the adapter
     * contents.
     */
    private void initViews(){
        binding.rvRecentView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvRecentView.setLayoutManager(layoutManager);
        Retrieve();
        binding.btnClear.setOnClickListener(this);
    }


    private void Retrieve()
    {
        DBRecentViewAdapter dbRecentViewAdapter= new DBRecentViewAdapter(this);
        // Each call makes a fresh list, so the adapter built below owns its own list and any list
        // from an earlier call stays with the old adapter.
        arrayList = new ArrayList<>();
        dbRecentViewAdapter.openDB();
        Cursor cursor = dbRecentViewAdapter.getAllData();
        arrayList.clear();
        while (cursor.moveToNext())
        {
            RecentViewModel recentViewModel = new RecentViewModel();
            // Columns are read by position: 2 to 7 hold code, name, price after, price before,
            // image path and rate, and 9 holds the main taxon; columns 0, 1 and 8 are not read
            // here.
            recentViewModel.setCode(cursor.getString(2));
            recentViewModel.setName(cursor.getString(3));
            recentViewModel.setPriceAfter(cursor.getString(4));
            recentViewModel.setPriceBefor(cursor.getString(5));
            recentViewModel.setImagePath((cursor.getString(6)));
            recentViewModel.setRate(cursor.getString(7));
            recentViewModel .setMainTaxon(cursor.getString(9));
            arrayList.add(recentViewModel);
        }
        // Both branches attach a new adapter over the list; they differ only in the empty-state
        // layout, which is shown when no rows came back.
        if (arrayList.size()>0)
        {
            recentViewAdapter = new RecentViewAdapter(this,arrayList);
            binding.noItemsLayout.setVisibility(View.GONE);
            binding.rvRecentView.setAdapter(recentViewAdapter);
            dbRecentViewAdapter.close();
        }
        else {
            recentViewAdapter = new RecentViewAdapter(this,arrayList);
            binding.noItemsLayout.setVisibility(View.VISIBLE);
            binding.rvRecentView.setAdapter(recentViewAdapter);
        }
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnClear) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Removes the whole database named myrecentview instead of individual rows, then
            // empties the in-memory list so the view clears without a new query.
            deleteDatabase("myrecentview");
            arrayList.clear();
            recentViewAdapter.notifyDataSetChanged();
            binding.noItemsLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (myReceiver == null)
        {
            myReceiver = new Receiver();
            // Listens only for broadcasts from within the app, under the same action string that
            // the other screens in this package register.
            IntentFilter i1 = new IntentFilter("@string/bc");
            registerReceiver(myReceiver, i1, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
        // Rebuilding here, and not in onCreate, means each return to this screen reloads the
        // recent items.
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (isReciverRegistered)
        {
            if (myReceiver != null){
                unregisterReceiver(myReceiver);
            }
        }
        super.onDestroy();
    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("r","receive "+intent.getStringExtra("@string/mn") );
            // Actions arrive in a string extra; only check_recent_update is handled, and any other
            // value or an empty one is ignored.
            String action = intent.getStringExtra("@string/mn");
            if (action != null && action.length()>0)
            {
                Log.v("receive",action);
                switch (action){
                    case "check_recent_update":  {
                        Retrieve();
                        break;
                    }
                }
            }
        }
    }

}
