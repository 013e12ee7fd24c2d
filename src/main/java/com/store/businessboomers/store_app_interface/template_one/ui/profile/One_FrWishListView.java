/*
 * Shows the user's saved wish list from the local wish-list database in a RecyclerView, and swaps
 * between online and offline display as connectivity changes. A NetworkStateReceiver is registered
 * when the view is first created and calls networkAvailable or networkUnavailable. A private
 * Receiver, registered on the first onResume, re-checks the empty state when it gets a list-update
 * message. Each onResume runs initialize, which rebuilds the list and adapter, decides the empty
 * view through check_list, and then loads rows with the online flag set to match the current
 * connection. Both receivers are unregistered in onDestroy.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_wishlist.DB_WishList_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.ConnectivityReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.NetworkStateReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.WishlistHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.WishList_Model;
import com.store.businessboomers.store_app_interface.databinding.OneFrWishListViewBinding;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_Ac_WishList_Adapter;

import java.util.ArrayList;
import java.util.Objects;

public class One_FrWishListView extends Fragment implements View.OnClickListener, NetworkStateReceiver.NetworkStateReceiverListener {

    private OneFrWishListViewBinding binding;
    /**
     * Set only after the private Receiver is registered in onResume, so onDestroy unregisters it
     * only if it was actually registered.
     */
    private boolean isReciverRegistered = false;
    private Receiver receiver;
    private RecyclerView recycler;
    private One_Ac_WishList_Adapter adapter;
    /**
     * Backing list for the adapter: initialize recreates it, and each Retrieve method clears it
     * before refilling it from the database.
     */
    private ArrayList<WishList_Model> arrayList;
    private NetworkStateReceiver networkStateReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fr_wish_list_view, container, false);

        // Registered on the first view creation only and unregistered in onDestroy, so later view
        // creations reuse the same registration.
        if (networkStateReceiver == null) {
            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            Objects.requireNonNull(getActivity()).registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        return binding.getRoot();
    }

    /**
     * Runs on every onResume, so the list, adapter and layout manager are rebuilt each time the
     * fragment comes back to the foreground.
     */
    private void initialize() {
        arrayList = new ArrayList<>();
        adapter = new One_Ac_WishList_Adapter(arrayList, getContext());
        recycler = binding.wishListRecycler;
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must run before the connectivity branch, because the online branch below overrides the
        // recycler visibility that check_list sets.
        check_list();

        // When online, the recycler is forced visible even if check_list hid it, and
        // Retrieve_online also hides the empty view.
        if (ConnectivityReceiver.isConnected()) {
            binding.offlineShow.setVisibility(View.GONE);
            binding.wishListRecycler.setVisibility(View.VISIBLE);
            Retrieve_online();
        } else {
            // When offline, the recycler keeps the visibility check_list chose, and the offline
            // banner and toast are shown on top of it.
            Retrieve();
            binding.offlineShow.setVisibility(View.VISIBLE);
            Toast.makeText(getContext(), getString(R.string.No_network_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the empty layout or the list depending on the wish-list IDs from WishlistHelper; a
     * null result is handled the same as an empty one.
     */
    public void check_list() {
        ArrayList<String> wishlistIdArrayList = new WishlistHelper().Get_DB_ID_Array(getContext());
        if (wishlistIdArrayList != null && !wishlistIdArrayList.isEmpty()) {
            binding.noItemsLayout.setVisibility(View.GONE);
            binding.wishListRecycler.setVisibility(View.VISIBLE);
        } else {
            binding.noItemsLayout.setVisibility(View.VISIBLE);
            binding.wishListRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Loads every saved row as an offline item; columns are read by position 1 through 9, so their
     * order must match the table layout.
     */
    private void Retrieve() {
        DB_WishList_Adapter db = new DB_WishList_Adapter(getContext());
        db.openDB();
        Cursor data = db.getAllData();
        arrayList.clear();
        while (data.moveToNext()) {
            WishList_Model model = new WishList_Model();
            model.setProdcut_id(data.getString(1));
            model.setProdcut_code(data.getString(2));
            model.setProdcut_name(data.getString(3));
            // Prices are stored as decimal text and shown as whole numbers; for example "199.6"
            // rounds to 200 and "12.5" rounds to 13. Columns 4, 5 and 8 must hold numeric text,
            // otherwise parsing throws and the load stops.
            String new_price = String.valueOf(Math.round(Double.parseDouble(data.getString(4))));
            String old_price = String.valueOf(Math.round(Double.parseDouble(data.getString(5))));
            model.setProdcut_new_price(new_price);
            model.setProdcut_old_price(old_price);
            model.setProdcut_image(data.getString(6));
            model.setProdcut_description(data.getString(7));
            model.setProduct_rating(Float.parseFloat(data.getString(8)));
            model.setProduct_size(data.getString(9));
            model.setOnline(false);
            arrayList.add(model);
        }
        // A new adapter is set after every load, so the recycler always shows the list that was
        // just filled.
        adapter = new One_Ac_WishList_Adapter(arrayList, getContext());
        recycler.setAdapter(adapter);
        db.close();
    }

    /**
     * Same row mapping as Retrieve, but each item is marked online and the empty layout is hidden
     * whatever the row count.
     */
    private void Retrieve_online() {
        DB_WishList_Adapter db = new DB_WishList_Adapter(getContext());
        db.openDB();
        Cursor data = db.getAllData();
        arrayList.clear();
        while (data.moveToNext()) {
            WishList_Model model = new WishList_Model();
            model.setProdcut_id(data.getString(1));
            model.setProdcut_code(data.getString(2));
            model.setProdcut_name(data.getString(3));
            String new_price = String.valueOf(Math.round(Double.parseDouble(data.getString(4))));
            String old_price = String.valueOf(Math.round(Double.parseDouble(data.getString(5))));
            model.setProdcut_new_price(new_price);
            model.setProdcut_old_price(old_price);
            model.setProdcut_image(data.getString(6));
            model.setProdcut_description(data.getString(7));
            model.setProduct_rating(Float.parseFloat(data.getString(8)));
            model.setProduct_size(data.getString(9));
            model.setOnline(true);
            arrayList.add(model);
        }
        adapter = new One_Ac_WishList_Adapter(arrayList, getContext());
        recycler.setAdapter(adapter);
        binding.noItemsLayout.setVisibility(View.GONE);
        db.close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Created only once, so later resumes do not register a second receiver.
        if (receiver == null) {
            receiver = new Receiver();
            IntentFilter filter = new IntentFilter("@string/bc");
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; only intents whose
            // action is exactly this literal text are matched.
            Objects.requireNonNull(getActivity()).registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
        initialize();
    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("r", "receive " + intent.getStringExtra("@string/mn"));
            String m = intent.getStringExtra("@string/mn");
            // Null and empty messages are ignored, and any other message is only logged.
            if (m != null && m.length() > 0) {
                Log.v("receive", m);
                switch (m) {
                    case "check_list_update":
                        check_list();
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (isReciverRegistered && receiver != null) {
            Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
        }
        super.onDestroy();
        // The network listener is detached before its receiver is unregistered from the activity.
        networkStateReceiver.removeListener(this);
        Objects.requireNonNull(getActivity()).unregisterReceiver(networkStateReceiver);
    }

    @Override
    public void networkAvailable() {
        Retrieve_online();
        binding.offlineShow.setVisibility(View.GONE);
        binding.wishListRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void networkUnavailable() {
        Retrieve();
        binding.offlineShow.setVisibility(View.VISIBLE);
    }
}
