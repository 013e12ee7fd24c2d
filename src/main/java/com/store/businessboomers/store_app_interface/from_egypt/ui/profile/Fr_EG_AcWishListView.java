/*
 * Shows the saved wish list in a RecyclerView, loading rows from a local wish-list database with
 * one of two queries chosen by network state. onResume calls initialize on every resume, which
 * rebuilds the list, attaches a fresh adapter, and picks Retrieve_online or Retrieve based on
 * ConnectivityReceiver. While the screen lives, a NetworkStateReceiver registered in onCreate
 * switches between the same two loaders through networkAvailable and networkUnavailable. A private
 * broadcast receiver registered in onResume re-runs check_list when told the list changed. The
 * back and cart buttons send an inform broadcast and finish, sharing one 500 ms debounce
 * timestamp.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_wishlist.DB_WishList_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ConnectivityReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.NetworkStateReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.WishlistHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.WishList_Model;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcWishListViewBinding;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_Ac_WishList_Adapter;

import java.util.ArrayList;

public class Fr_EG_AcWishListView extends AppCompatActivity implements View.OnClickListener, NetworkStateReceiver.NetworkStateReceiverListener {
    private NetworkStateReceiver networkStateReceiver;
    private Fr_EG_Ac_WishList_Adapter adapter;
    private ArrayList<WishList_Model> arrayList;
    private RecyclerView recycler;
    private FrEgActivityAcWishListViewBinding binding;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds, shared by the back button,
     * the cart button and the system back key, so a press on one also blocks the others for 500
     * ms.
     */
    private long mLastClickTime = 0;
    private Receiver receiver;
    /**
     * Set once the broadcast receiver is registered in onResume; onDestroy unregisters only when
     * this is true and the receiver exists.
     */
    private boolean isReciverRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= DataBindingUtil.setContentView(Fr_EG_AcWishListView.this,R.layout.fr_eg_activity_ac_wish_list_view);
        // On API 21 and up, lays the window out without limits and hides the navigation bar in
        // immersive mode.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        // Touching the content area re-applies the same immersive flags so the navigation bar is
        // hidden again after the user reveals it; returning false lets the touch continue to child
        // views.
        binding.layoutData.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
                }
                return false;
            }
        });
        // Registered here and unregistered in onDestroy; it reports connectivity changes to
        // networkAvailable and networkUnavailable.
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        changeStatusBarColor();
    }

    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = Fr_EG_AcWishListView.this.getWindow();
            // Draw the status bar background ourselves instead of leaving it translucent
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Both branches use the same color id and differ only in where it is read: the
            // application's shared Resources when GlobalClass.isOnline is true, this activity's
            // own resources otherwise.
            if (GlobalClass.isOnline)
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            else
                window.setStatusBarColor(getResources().getColor(R.color.DefaultPrimaryDark));
        }
    }

    /**
     * Runs from onResume, so the list, adapter and visibility are rebuilt each time the screen
     * returns to the foreground.
     */
    private void initialize() {

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        // Same resource choice as the status bar: shared application Resources when online, the
        // activity's resources otherwise.
        if (GlobalClass.isOnline)
            binding.next.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        else
            binding.next.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));

        binding.back.setOnClickListener(this);
        binding.card.setOnClickListener(this);
        // Retrieve and Retrieve_online both refill this list and attach their own adapter built
        // over it.
        arrayList = new ArrayList<>();
        adapter = new Fr_EG_Ac_WishList_Adapter(arrayList, Fr_EG_AcWishListView.this, this);
        recycler = binding.wishListRecycler;
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Sets the empty-state layout first; the connected branch then sets the recycler visible
        // itself, while the offline branch keeps what check_list chose.
        check_list();

        // Connectivity decides the loader: online reads the EG query with the stock columns,
        // offline reads the general query and also shows a long toast.
        if (ConnectivityReceiver.isConnected()) {
            binding.offlineShow.setVisibility(View.GONE);
            binding.wishListRecycler.setVisibility(View.VISIBLE);
            Retrieve_online();

        } else {
            Retrieve();
            binding.offlineShow.setVisibility(View.VISIBLE);
            Toast.makeText(this, getString(R.string.No_network_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * super.onBackPressed finishes the activity first; the home_back broadcast follows only if at
     * least 500 ms passed since the last accepted click, so a last click at 10,000 ms and back at
     * 10,300 ms returns without broadcasting.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // mis-clicking prevention, using threshold of 500 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        BroadcastHelper.sendInform(Fr_EG_AcWishListView.this, "home_back");
    }

    /**
     * Shows the empty-state layout when the id array from WishlistHelper is null or empty, and the
     * recycler otherwise; it only switches visibility and does not reload rows.
     */
    public void check_list() {
        ArrayList<String> product_id = new WishlistHelper().Get_DB_ID_Array(Fr_EG_AcWishListView.this);
        if (product_id == null || product_id.isEmpty()) {
            binding.noItemsLayout.setVisibility(View.VISIBLE);
            binding.wishListRecycler.setVisibility(View.GONE);
        } else {
            binding.noItemsLayout.setVisibility(View.GONE);
            binding.wishListRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offline loader: reads every row from getAllData, maps columns 1 to 9 into a WishList_Model
     * and marks each item offline.
     */
    private void Retrieve() {
        DB_WishList_Adapter wishListAdapter = new DB_WishList_Adapter(this);
        wishListAdapter.openDB();
        Cursor cursor = wishListAdapter.getAllData();
        // Clearing first keeps repeated calls from resumes or network callbacks from duplicating
        // rows.
        arrayList.clear();
        while (cursor.moveToNext()) {
            WishList_Model wishListModel = new WishList_Model();
            wishListModel.setProdcut_id(cursor.getString(1));
            wishListModel.setProdcut_code(cursor.getString(2));
            wishListModel.setProdcut_name(cursor.getString(3));
            // Prices are stored as text, parsed as double and rounded to a whole number, so
            // "149.6" becomes "150" and "149.4" becomes "149"; non-numeric text throws
            // NumberFormatException and null throws NullPointerException.
            wishListModel.setProdcut_new_price(String.valueOf(Math.round(Double.parseDouble(cursor.getString(4)))));
            wishListModel.setProdcut_old_price(String.valueOf(Math.round(Double.parseDouble(cursor.getString(5)))));
            wishListModel.setProdcut_image(cursor.getString(6));
            wishListModel.setProdcut_description(cursor.getString(7));
            // The rating text must parse as a float, such as "4.5", or parsing throws.
            wishListModel.setProduct_rating(Float.parseFloat(cursor.getString(8)));
            wishListModel.setProduct_size(cursor.getString(9));
            wishListModel.setOnline(false);
            arrayList.add(wishListModel);
        }
        // A fresh adapter over the refilled list is attached, replacing whatever adapter the
        // recycler held before.
        adapter = new Fr_EG_Ac_WishList_Adapter(arrayList, Fr_EG_AcWishListView.this, this);
        recycler.setAdapter(adapter);
        wishListAdapter.close();

    }

    /**
     * Online loader: same column mapping as Retrieve but from getAllData_EG, also passing columns
     * 12 and 13 to setSimple and setStockSize and marking each item online.
     */
    private void Retrieve_online() {
        DB_WishList_Adapter wishListAdapter = new DB_WishList_Adapter(this);
        wishListAdapter.openDB();
        Cursor cursor = wishListAdapter.getAllData_EG();
        arrayList.clear();
        while (cursor.moveToNext()) {
            WishList_Model wishListModel = new WishList_Model();
            wishListModel.setProdcut_id(cursor.getString(1));
            wishListModel.setProdcut_code(cursor.getString(2));
            wishListModel.setProdcut_name(cursor.getString(3));
            wishListModel.setProdcut_new_price(String.valueOf(Math.round(Double.parseDouble(cursor.getString(4)))));
            wishListModel.setProdcut_old_price(String.valueOf(Math.round(Double.parseDouble(cursor.getString(5)))));
            wishListModel.setProdcut_image(cursor.getString(6));
            wishListModel.setProdcut_description(cursor.getString(7));
            wishListModel.setProduct_rating(Float.parseFloat(cursor.getString(8)));
            wishListModel.setProduct_size(cursor.getString(9));
            wishListModel.setSimple(cursor.getString(12));
            wishListModel.setStockSize(cursor.getString(13));

            wishListModel.setOnline(true);

            arrayList.add(wishListModel);
        }
        adapter = new Fr_EG_Ac_WishList_Adapter(arrayList, Fr_EG_AcWishListView.this, this);
        recycler.setAdapter(adapter);
        wishListAdapter.close();

    }

    /**
     * Both buttons share the 500 ms debounce on mLastClickTime, then send a different inform
     * keyword before finishing: home_back for back, to_cart for the card.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            BroadcastHelper.sendInform(Fr_EG_AcWishListView.this, "home_back");
            finish();
        } else if (id == R.id.card) {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            BroadcastHelper.sendInform(Fr_EG_AcWishListView.this, "to_cart");
            finish();
        }
    }

    /**
     * The receiver is created and registered only while still null, so repeated resumes do not
     * register it twice; initialize then reloads the list on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (receiver == null) {
            receiver = new Receiver();
            // The action is this literal text, so only broadcasts sent with exactly the same
            // action string arrive; RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from
            // reaching it.
            IntentFilter intentFilter = new IntentFilter("@string/bc");
            this.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
        initialize();
    }

    /**
     * Unregisters the private receiver only if onResume registered it, then detaches and
     * unregisters the network receiver registered in onCreate.
     */
    @Override
    protected void onDestroy() {

        if (isReciverRegistered) {
            if (receiver != null)
                this.unregisterReceiver(receiver);
        }

        super.onDestroy();
        networkStateReceiver.removeListener(this);
        this.unregisterReceiver(networkStateReceiver);
    }

    /**
     * Called by NetworkStateReceiver when a connection appears; reloads through the online query
     * and hides the offline banner.
     */
    @Override
    public void networkAvailable() {
        Retrieve_online();
        binding.offlineShow.setVisibility(View.GONE);
        binding.wishListRecycler.setVisibility(View.VISIBLE);

    }

    /**
     * Reloads from the offline query and shows the offline banner, leaving the recycler visibility
     * unchanged.
     */
    @Override
    public void networkUnavailable() {
        Retrieve();
        binding.offlineShow.setVisibility(View.VISIBLE);

    }

    /**
     * Re-applies the same no-limits and immersive flags used in onCreate; it changes window flags
     * only.
     */
    public void hideBackButton() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Reads the keyword extra under the literal key and acts only on check_list_update; null,
     * empty or other keywords cause no action beyond logging.
     */
    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("r", "receive " + intent.getStringExtra("@string/mn"));
            String keyword = intent.getStringExtra("@string/mn");

            if (keyword != null && keyword.length() > 0) {
                Log.v("receive", keyword);
                switch (keyword) {
                    case "check_list_update":
                        check_list();
                        break;
                }
            }
        }
    }

}
