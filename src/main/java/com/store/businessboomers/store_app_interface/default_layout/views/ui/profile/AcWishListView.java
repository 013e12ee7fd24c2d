/*
 * Shows the wish list stored in the local database and switches between an online and an offline
 * presentation as connectivity changes. A NetworkStateReceiver registered in onCreate calls
 * networkAvailable or networkUnavailable, which reload the rows through Retrieve_online or
 * Retrieve. Those two methods read the same columns and differ only in the online flag they set on
 * each WishList_Model. Each onResume registers an app-internal receiver once and runs initialize,
 * which rebuilds the adapter, updates the empty-state layout through check_list and loads rows
 * according to ConnectivityReceiver.isConnected. onDestroy unregisters both receivers.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.profile;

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
import com.store.businessboomers.store_app_interface.comman.helpers.ConnectivityReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.NetworkStateReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.WishlistHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.WishList_Model;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcWishListViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.Ac_WishList_Adapter;

import java.util.ArrayList;

public class AcWishListView extends AppCompatActivity implements View.OnClickListener,
        NetworkStateReceiver.NetworkStateReceiverListener {
    private ActivityAcWishListViewBinding binding;
    private RecyclerView recycler;
    private Ac_WishList_Adapter adapter;
    private ArrayList<WishList_Model> arrayList;
    private boolean isReciverRegistered = false;
    private Receiver myReceiver;
    private long mLastClickTime = 0;
    private NetworkStateReceiver networkStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_wish_list_view);

        if (GlobalClass.isOnline){
            binding.toolbar.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        }else {
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
        }

        // register for connectivity change
        networkStateReceiver = new NetworkStateReceiver();
        // This activity receives the networkAvailable and networkUnavailable callbacks; onDestroy
        // removes the listener and unregisters the receiver.
        networkStateReceiver.addListener(this);
        // CONNECTIVITY_ACTION is the platform's connectivity broadcast; this registration lasts
        // from onCreate to onDestroy, so callbacks can arrive while the activity is in the
        // background.
        this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        changeStatusBarColor();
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
     * Runs on every resume: a new list and adapter replace the previous ones before any rows load,
     * and check_list decides whether the empty-state layout or the list is shown.
     */
    private void initialize() {
        binding.btnBack.setOnClickListener(this);
        arrayList = new ArrayList<>();
        adapter = new Ac_WishList_Adapter(arrayList,this);
        recycler = binding.wishListRecycler;
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        check_list();
        // When connected, the offline banner is hidden and rows are tagged online; otherwise rows
        // still come from the same local database, tagged offline, with the banner and a long
        // toast.
        if (ConnectivityReceiver.isConnected()){
            binding.offlineShow.setVisibility(View.GONE);
            binding.wishListRecycler.setVisibility(View.VISIBLE);
            Retrieve_online();
        }else {
            Retrieve();
            binding.offlineShow.setVisibility(View.VISIBLE);
            Toast.makeText(this, getString(R.string.No_network_connection), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Uses the IDs that WishlistHelper returns for this context and treats a null list and an
     * empty list alike: both show the no-items layout and hide the recycler, and any entry
     * reverses that.
     */
    public void check_list(){
        WishlistHelper wishlistHelper = new WishlistHelper();
        ArrayList list = wishlistHelper.Get_DB_ID_Array(this);
        if (list == null || list.isEmpty())
        {
            binding.noItemsLayout.setVisibility(View.VISIBLE);
            binding.wishListRecycler.setVisibility(View.GONE);
        }else {
            binding.noItemsLayout.setVisibility(View.GONE);
            binding.wishListRecycler.setVisibility(View.VISIBLE);
        }
    }

    private void Retrieve()
    {
        DB_WishList_Adapter dbWishListAdapter= new DB_WishList_Adapter(this);
        dbWishListAdapter.openDB();
        Cursor cursor = dbWishListAdapter.getAllData();
        // The shared list is cleared and refilled, then wrapped in a new adapter, so the new
        // adapter replaces any earlier one over the same list.
        arrayList.clear();
        while (cursor.moveToNext())
        {
            WishList_Model wishList_model = new WishList_Model();
            wishList_model.setProdcut_id(cursor.getString(1));
            wishList_model.setProdcut_code(cursor.getString(2));
            wishList_model.setProdcut_name(cursor.getString(3));
            // Prices are read as strings and rounded to whole numbers: "12.5" parses to 12.5,
            // Math.round gives 13 and the model gets "13". A null or non-numeric value makes the
            // parse throw.
            wishList_model.setProdcut_new_price(String.valueOf(Math.round(Double.parseDouble(cursor.getString(4)))));
            wishList_model.setProdcut_old_price(String.valueOf(Math.round(Double.parseDouble(cursor.getString(5)))));
            wishList_model.setProdcut_image(cursor.getString(6));
            wishList_model.setProdcut_description(cursor.getString(7));
            // The rating is also read as a string, so "4.5" becomes 4.5f; column 10 is not read
            // here.
            wishList_model.setProduct_rating(Float.parseFloat(cursor.getString(8)));
            wishList_model.setProduct_size(cursor.getString(9));
            wishList_model.setMainTaxon(cursor.getString(11));
            // false marks rows built while offline; Retrieve_online is the same copy loop with
            // true.
            wishList_model.setOnline(false);
            arrayList.add(wishList_model);
        }
        adapter = new Ac_WishList_Adapter(arrayList,this);
        recycler.setAdapter(adapter);
        dbWishListAdapter.close();


    }
    private void Retrieve_online()
    {
        DB_WishList_Adapter dbWishListAdapter= new DB_WishList_Adapter(this);
        dbWishListAdapter.openDB();
        Cursor cursor = dbWishListAdapter.getAllData();
        arrayList.clear();
        while (cursor.moveToNext())
        {
            WishList_Model wishList_model = new WishList_Model();
            wishList_model.setProdcut_id(cursor.getString(1));
            wishList_model.setProdcut_code(cursor.getString(2));
            wishList_model.setProdcut_name(cursor.getString(3));
            wishList_model.setProdcut_new_price(String.valueOf(Math.round(Double.parseDouble(cursor.getString(4)))));
            wishList_model.setProdcut_old_price(String.valueOf(Math.round(Double.parseDouble(cursor.getString(5)))));
            wishList_model.setProdcut_image(cursor.getString(6));
            wishList_model.setProdcut_description(cursor.getString(7));
            wishList_model.setProduct_rating(Float.parseFloat(cursor.getString(8)));
            wishList_model.setProduct_size(cursor.getString(9));
            wishList_model.setMainTaxon(cursor.getString(11));
            // This flag is the only difference from Retrieve; Ac_WishList_Adapter receives it on
            // each row.
            wishList_model.setOnline(true);
            arrayList.add(wishList_model);
        }
        adapter = new Ac_WishList_Adapter(arrayList,this);
        recycler.setAdapter(adapter);
        dbWishListAdapter.close();


    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            // Same 500 ms debounce as the other screens: a tap 300 ms after an accepted one is
            // dropped, and a tap 600 ms after goes through.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard registers the receiver only once per instance, even though onResume runs many
        // times.
        if (myReceiver == null)
        {
            myReceiver = new Receiver();
            IntentFilter i1 = new IntentFilter("@string/bc");
            registerReceiver(myReceiver, i1, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
        // Reloading here means each return to this screen re-reads the database.
        initialize();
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
        // unregister connectivity receiver
        networkStateReceiver.removeListener(this);
        this.unregisterReceiver(networkStateReceiver);
    }



    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("r","receive "+intent.getStringExtra("@string/mn") );
            String action = intent.getStringExtra("@string/mn");
            if (action != null && action.length()>0)
            {
                Log.v("receive",action);
                // Only check_list_update is handled; it refreshes visibility through check_list
                // without re-reading the rows.
                switch (action){
                case "check_list_update":  {
                        check_list();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void networkAvailable() {
        // Reloads the rows tagged online, then hides the offline banner and shows the list.
        Retrieve_online();
        binding.offlineShow.setVisibility(View.GONE);
        binding.wishListRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void networkUnavailable() {
        // Reloads the rows tagged offline and shows the banner; the recycler's visibility is left
        // as it was.
        Retrieve();
        binding.offlineShow.setVisibility(View.VISIBLE);
    }
}
