/*
 * Shows the recently viewed products stored in a local database as a RecyclerView list, with an
 * empty-state layout and a button that wipes the stored history. onCreateView inflates the
 * binding, and onResume registers a broadcast receiver once before calling initViews. initViews
 * sets up the list and calls Retrieve, and the receiver calls Retrieve again on an update
 * broadcast. onClick clears arrayList and recentViewAdapter, which only Retrieve creates, so
 * Retrieve must have run first.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_recent_view.DBRecentViewAdapter;
import com.store.businessboomers.store_app_interface.comman.services.models.RecentViewModel;
import com.store.businessboomers.store_app_interface.databinding.OneFrRecentViewedViewBinding;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_RecentViewAdapter;

import java.util.ArrayList;

//app interface template one
public class One_FrRecentViewedView extends Fragment implements View.OnClickListener {
    //Region
    private OneFrRecentViewedViewBinding binding;
    private One_RecentViewAdapter recentViewAdapter;
    private ArrayList<RecentViewModel> arrayList;
    private Receiver receiver;
    /**
     * Lets onDestroy skip unregistering when onResume never registered the receiver.
     */
    private boolean isReciverRegistered = false;
    /**
     * Time of the last accepted clear tap, read from elapsedRealtime, used for the 500 ms debounce
     * in onClick.
     */
    private long mLastClickTime = 0;
    //EndRegion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fr_recent_viewed_view, container, false);
        return binding.getRoot();
    }


    /**
     * Called on every resume, so the list is reloaded from the database each time the fragment
     * returns to the foreground.
     */
    private void initViews() {
        binding.rvRecentView.setHasFixedSize(true);
        binding.rvRecentView.setLayoutManager(new LinearLayoutManager(getContext()));
        Retrieve();
        binding.btnClear.setOnClickListener(this);
    }

    //Region
    private void Retrieve() {

        DBRecentViewAdapter dbHelper = new DBRecentViewAdapter(getContext());


        // Each call builds a new list and then a new adapter around it, replacing whatever the
        // RecyclerView showed before.
        arrayList = new ArrayList<>();
        dbHelper.openDB();
        Cursor cursor = dbHelper.getAllData();
        arrayList.clear();
        while (cursor.moveToNext()) {
            RecentViewModel recentViewModel = new RecentViewModel();
            // Columns are read by position 2 through 7, so the table's column order must match
            // these indexes.
            recentViewModel.setCode(cursor.getString(2));
            recentViewModel.setName(cursor.getString(3));
            // Prices are stored as text and rounded to whole numbers, e.g. "149.6" becomes "150"
            // and "149.4" becomes "149"; text that is not a number throws NumberFormatException.
            recentViewModel.setPriceAfter(String.valueOf(Math.round(Double.parseDouble(cursor.getString(4)))));
            recentViewModel.setPriceBefor(String.valueOf(Math.round(Double.parseDouble(cursor.getString(5)))));
            recentViewModel.setImagePath(cursor.getString(6));
            recentViewModel.setRate(cursor.getString(7));
            arrayList.add(recentViewModel);
        }
        if (arrayList.size() > 0) {

            recentViewAdapter = new One_RecentViewAdapter(getContext(), arrayList);
            binding.noItemsLayout.setVisibility(View.GONE);
            binding.rvRecentView.setAdapter(recentViewAdapter);
            dbHelper.close();

        } else {

            // An adapter is attached even when the list is empty, so onClick still has one to
            // notify.
            recentViewAdapter = new One_RecentViewAdapter(getContext(), arrayList);
            binding.noItemsLayout.setVisibility(View.VISIBLE);
            binding.rvRecentView.setAdapter(recentViewAdapter);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClear:
                // Taps at 1000 ms and 1300 ms differ by 300, which is under 500, so the second tap
                // is ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                // Deletes the whole database, then empties the in-memory list and refreshes the
                // adapter so the screen matches without re-reading.
                getActivity().deleteDatabase("myrecentview");
                arrayList.clear();
                recentViewAdapter.notifyDataSetChanged();
                binding.noItemsLayout.setVisibility(View.VISIBLE);
                break;


        }
    }


    //Region Reciver
    private class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("r", "receive " + intent.getStringExtra("@string/mn"));
            String action = intent.getStringExtra("@string/mn");
            // Broadcasts without this extra, or with an empty value, are ignored.
            if (action == null || action.length() <= 0) {
                return;
            }
            Log.v("receive", action);
            switch (action) {
                case "check_recent_update":
                    Retrieve();
                    break;
                default:
                    break;
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check limits registration to once per fragment instance, although onResume runs
        // many times.
        if (this.receiver == null) {
            receiver = new Receiver();
            IntentFilter filter = new IntentFilter("@string/bc");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
            getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
        initViews();
    }

    @Override
    public void onDestroy() {
        // Unregisters only when onResume has registered a receiver.
        if (isReciverRegistered && this.receiver != null) {
            getActivity().unregisterReceiver(this.receiver);
        }

        super.onDestroy();

    }
    //EndRegion

}
