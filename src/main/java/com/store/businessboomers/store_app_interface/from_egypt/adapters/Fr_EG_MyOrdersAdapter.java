/*
 * Lists a customer's orders, one row per CustomerOrdersV2.ItemsBean. Each row shows the order
 * number, the delivery and checkout times, and a status line. Banners and progress segments are
 * first reset, then shown according to the shipping state. A nested RecyclerView holds the order's
 * items. Every bind parses the tracking states stored as JSON under "orderTrackingStatus" into
 * orderTrackingLog. A tap looks up the order's shipping code in that list, stores the matching
 * index as "orderTrackingPosition" for Fr_EG_OrderTrackingAdapter to read, and then hands the
 * order to the fragment's getOrderInformation, with the same 500 ms shared tap guard as the menu
 * adapter.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrdersV2;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemInMyOrdersBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.my_orders.Fr_EG_FrListOfOrdersView;

import java.util.ArrayList;
import java.util.List;

public class Fr_EG_MyOrdersAdapter extends RecyclerView.Adapter<Fr_EG_MyOrdersAdapter.MyOrdersViewHolder> {

    /**
     * Taken from ordersV2Objects in the constructor and may be null, which getItemCount turns into
     * an empty list.
     */
    private List<CustomerOrdersV2.ItemsBean> items;
    /**
     * Replaced on every bind, so click handlers read whatever the most recent bind parsed from
     * preferences.
     */
    private ArrayList<CustomerOrdersV2.TrackingStatesBean> orderTrackingLog;
    public Context context;
    Fr_EG_FrListOfOrdersView fragment;
    CustomerOrdersV2 ordersV2Objects;
    private boolean isBlue;

    public Fr_EG_MyOrdersAdapter(Context context, Fr_EG_FrListOfOrdersView fragment, CustomerOrdersV2 ordersV2Objects) {
        this.context = context;
        this.fragment = fragment;
        this.ordersV2Objects = ordersV2Objects;
        this.items = ordersV2Objects.getItems();
        this.orderTrackingLog = new ArrayList<>();
    }

    @Override
    public MyOrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrEgListItemInMyOrdersBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_in_my_orders, parent, false);
        return new MyOrdersViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyOrdersViewHolder holder, int position) {

        // Created per bind and captured by this row's click listener, which writes the tracking
        // position through it.
        PreferenceHelper helper = new PreferenceHelper(context);
        //--------------------------- Delivered date ---------------------------
        if (items.get(position).getDeliveryTime() != null) {
            // deliveryy is the container and delivery the text, so a null delivery time hides the
            // whole block rather than showing an empty value.
            holder.binding.deliveryy.setVisibility(View.VISIBLE);
            holder.binding.delivery.setText(items.get(position).getDeliveryTime());
        } else {
            holder.binding.deliveryy.setVisibility(View.GONE);
        }
        // A null order number falls back to the generic R.string.order label.
        if (items.get(position).getNumber() != null) {
            holder.binding.tvOrderNum.setText(items.get(position).getNumber());
        } else {
            holder.binding.tvOrderNum.setText(context.getString(R.string.order));
        }
        if (items.get(position).getCheckoutCompletedAt() == null) {
            holder.binding.tvOrderDate.setText("");
        } else {
            holder.binding.tvOrderDate.setText(items.get(position).getCheckoutCompletedAt());
        }
        Gson gson = new Gson();
        // Starting from an empty list means a missing "orderTrackingStatus" entry leaves the
        // click-time search with nothing to match.
        orderTrackingLog = new ArrayList<>();
        if (helper.getData("orderTrackingStatus") != null) {
            orderTrackingLog = gson.fromJson(helper.getData("orderTrackingStatus"), new TypeToken<List<CustomerOrdersV2.TrackingStatesBean>>() {
            }.getType());

        }

        // Every banner and segment is put back to its default here, because a recycled row may
        // still show the previous order's state.
        holder.binding.layoutNotDeliver.setVisibility(View.VISIBLE);
        holder.binding.layoutcanel.setVisibility(View.GONE);
        holder.binding.layoutDeliverd.setVisibility(View.GONE);
        holder.binding.layoutunnDeliverd.setVisibility(View.GONE);
        holder.binding.layoutProgress.setVisibility(View.GONE);
        holder.binding.viewHalfSelected.setVisibility(View.GONE);
        holder.binding.layoutShipping.setVisibility(View.GONE);
        holder.binding.viewHalfDeliver.setVisibility(View.GONE);
        // The layout's status colour, which the cancelled state turns red.
        holder.binding.tvOrderStatus.setTextColor(0xFF388E3C);
        // A null shipping state keeps the reset layout above and skips both the status text and
        // the nested items list.
        if (items.get(position).getShipping() != null) {
            holder.binding.tvOrderStatus.setText(items.get(position).getShipping());

            // Each state only sets views to VISIBLE, apart from layoutNotDeliver being hidden, after
            // the banners and progress segments are reset above for a recycled row. "pending" shows
            // none.
            if (items.get(position).getShipping().equals("cancelled")) {
                holder.binding.layoutNotDeliver.setVisibility(View.GONE);
                holder.binding.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.red_400));
                holder.binding.layoutcanel.setVisibility(View.VISIBLE);

                holder.binding.layoutProgress.setVisibility(View.VISIBLE);

                holder.binding.viewHalfSelected.setVisibility(View.VISIBLE);

                holder.binding.layoutShipping.setVisibility(View.VISIBLE);

                holder.binding.viewHalfDeliver.setVisibility(View.VISIBLE);

            } else if (items.get(position).getShipping().equals("pending")) {

            } else if (items.get(position).getShipping().equals("ready")) {
                holder.binding.layoutProgress.setVisibility(View.VISIBLE);

            } else if (items.get(position).getShipping().equals("picked")) {
                holder.binding.layoutProgress.setVisibility(View.VISIBLE);
                holder.binding.viewHalfSelected.setVisibility(View.VISIBLE);
                holder.binding.layoutShipping.setVisibility(View.VISIBLE);

            } else if (items.get(position).getShipping().equals("shipped")) {
                holder.binding.layoutProgress.setVisibility(View.VISIBLE);
                holder.binding.viewHalfSelected.setVisibility(View.VISIBLE);
                holder.binding.layoutShipping.setVisibility(View.VISIBLE);
                holder.binding.viewHalfDeliver.setVisibility(View.VISIBLE);

            } else if (items.get(position).getShipping().equals("delivered")) {
                holder.binding.layoutDeliverd.setVisibility(View.VISIBLE);

                holder.binding.layoutProgress.setVisibility(View.VISIBLE);
                holder.binding.viewHalfSelected.setVisibility(View.VISIBLE);
                holder.binding.layoutShipping.setVisibility(View.VISIBLE);
                holder.binding.viewHalfDeliver.setVisibility(View.VISIBLE);

            } else if (items.get(position).getShipping().equals("undelivered")) {
                holder.binding.layoutNotDeliver.setVisibility(View.GONE);
                holder.binding.layoutunnDeliverd.setVisibility(View.VISIBLE);

                holder.binding.layoutProgress.setVisibility(View.VISIBLE);
                holder.binding.viewHalfSelected.setVisibility(View.VISIBLE);
                holder.binding.layoutShipping.setVisibility(View.VISIBLE);
                holder.binding.viewHalfDeliver.setVisibility(View.VISIBLE);

            }
            //-------------------------------------------- list Of Items in order ---------------------------------
            if (items.get(position).getOrderItems() != null && items.get(position).getOrderItems().size() > 0) {

                // A new item adapter is built on each bind, so the nested list always reflects
                // this position's order.
                Fr_EG_order_item eg_order_item = new Fr_EG_order_item(items.get(position).getOrderItems());
                holder.binding.rvMyOrders.setAdapter(eg_order_item);
            }
        }
        // position is fixed at bind time, and both the shipping lookup and the order handed to the
        // fragment use it.
        holder.itemView.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The search runs only when the order has a shipping code and a state list was parsed.
            if (orderTrackingLog != null && items.get(position).getShipping() != null) {

                for (int i = 0; i < orderTrackingLog.size(); i++) {
                    // Example: if the stored states' codes are pending, ready, picked, then a
                    // "picked" order stores index 2. Only the first match is stored, and with no
                    // match the previous stored value stays in place.
                    if (items.get(position).getShipping().toString().equals(orderTrackingLog.get(i).getCode())) {
                        helper.addData("orderTrackingPosition", i);
                        break;
                    }
                }
            }

            // The tracking position is written before this call, so whatever the fragment opens
            // can already read it.
            fragment.getOrderInformation(ordersV2Objects.getItems().get(position));
        });

        // Applies the binding changes at once, so the row is measured with this order's data and
        // not the previous one.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private long mLastClickTime = 0L;

    /**
     * Static because it needs only the generated binding, which holds every view the bind step
     * touches.
     */
    static class MyOrdersViewHolder extends RecyclerView.ViewHolder {
        final FrEgListItemInMyOrdersBinding binding;

        MyOrdersViewHolder(FrEgListItemInMyOrdersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
