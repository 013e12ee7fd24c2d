/*
 * Renders the tracking steps of one order item as a list, each row showing the state's name, an
 * icon picked by its code and a marker whose look depends on the item's shipping value. Binding
 * follows one of three paths: shipping "cancelled", shipping "undelivered", or any other value. In
 * the last path each row's index is compared with a step index stored in PreferenceHelper under
 * "orderTrackingPosition", and the current step is the row whose code equals the shipping value.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrdersV2;
import com.store.businessboomers.store_app_interface.databinding.ListItemOrderTrackingBinding;

import java.util.List;

public class OrderTrackingAdapter extends RecyclerView.Adapter<OrderTrackingAdapter.ViewHolder> {
    private List<CustomerOrdersV2.TrackingStatesBean> statesBeans;
    private Context context;
    private CustomerOrdersV2.ItemsBean itemsBean;
    /**
     * Overwritten from preferences at the start of every bind before it is compared, so the
     * initial -1 never takes part in a comparison.
     */
    int orderTrackingPosition = -1;
    private PreferenceHelper helper;
    public OrderTrackingAdapter(List<CustomerOrdersV2.TrackingStatesBean> statesBeans, CustomerOrdersV2.ItemsBean itemsBean,Context context) {
        this.statesBeans = statesBeans;
        this.context = context;
        this.itemsBean = itemsBean;
        this.helper = new PreferenceHelper(context);
    }

    @Override
    public OrderTrackingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemOrderTrackingBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_item_order_tracking,
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderTrackingAdapter.ViewHolder holder, int position) {
        holder.binding.tvLabel.setText(statesBeans.get(position).getName());
        // Read again on each bind, so a new value stored in preferences shows on rows bound after
        // it is saved.
        orderTrackingPosition = helper.getInt("orderTrackingPosition");

        // getShipping() must be non-null because equals is called on it, and the comparisons are
        // case-sensitive.
        if (itemsBean.getShipping().equals("cancelled"))
        {
            // When cancelled, the last row shows the unselected layout with the ic_unselect icon
            // on the red background, and every earlier row shows the selected layout without its
            // tick; with 5 states, rows 0–3 are plain and row 4 is red.
            if (position == statesBeans.size()-1)
            {
                holder.binding.layoutSelected.setVisibility(View.GONE);
                holder.binding.ivSelected.setVisibility(View.GONE);
                holder.binding.layoutUnSelected.setVisibility(View.VISIBLE);
                holder.binding.ivUnselected.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unselect));
                holder.binding.layoutUnSelected.setBackground(context.getResources().getDrawable(R.drawable.circle_background_reddd));
            }else {
                holder.binding.layoutSelected.setVisibility(View.VISIBLE);
                holder.binding.ivSelected.setVisibility(View.GONE);
            }
        }else if (itemsBean.getShipping().equals("undelivered"))
        {
            // Rows 0 to 3 get the ticked selected layout whatever the list length.
            if (position == 0 || position == 1 || position == 2 || position == 3 )
            {
                holder.binding.layoutSelected.setVisibility(View.VISIBLE);
                holder.binding.ivSelected.setVisibility(View.VISIBLE);
                holder.binding.layoutUnSelected.setVisibility(View.GONE);
            }
            // This check runs after the one above, so the last row always ends green and
            // unselected; with exactly 4 states, row 3 first gets a tick and is then switched to
            // the green layout.
            if (position == statesBeans.size()-1)
            {
                holder.binding.layoutUnSelected.setVisibility(View.VISIBLE);
                holder.binding.layoutUnSelected.setBackground(context.getResources().getDrawable(R.drawable.circle_background_green));
                holder.binding.layoutSelected.setVisibility(View.GONE);
            }
        }else {
            // Rows up to the stored index count as reached; for example, with index 2 and shipping
            // "picked" at row 2, rows 0 and 1 are ticked, row 2 gets the green marker, and rows 3
            // and later show the selected layout without a tick.
            if (position <= orderTrackingPosition) {

                // The reached row whose code matches the shipping value is shown as the current
                // step, using the unselected layout on a green background.
                if (itemsBean.getShipping().equals(statesBeans.get(position).getCode())) {

                    holder.binding.layoutSelected.setVisibility(View.GONE);
                    holder.binding.layoutSelected.setBackground(context.getResources().getDrawable(R.drawable.circle_background_green));
                    holder.binding.ivSelected.setVisibility(View.GONE);
                    holder.binding.layoutUnSelected.setVisibility(View.VISIBLE);
                    holder.binding.layoutUnSelected.setBackground(context.getResources().getDrawable(R.drawable.circle_background_green));
                } else {
                    holder.binding.layoutSelected.setVisibility(View.VISIBLE);
                    holder.binding.ivSelected.setVisibility(View.VISIBLE);
                    holder.binding.layoutUnSelected.setVisibility(View.GONE);
                }
            } else {
                holder.binding.layoutSelected.setVisibility(View.VISIBLE);
                holder.binding.layoutUnSelected.setVisibility(View.GONE);
                holder.binding.ivSelected.setVisibility(View.GONE);
            }
        }

        // Only these seven codes set an icon; any other code leaves ivStatusIcon unchanged.
        if (statesBeans.get(position).getCode().equals("pending")){
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pending));
        }else if (statesBeans.get(position).getCode().equals("ready")){
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ready));
        }else  if (statesBeans.get(position).getCode().equals("picked")){
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_picked));
        }else if (statesBeans.get(position).getCode().equals("shipped")){
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_shipped));
        }else if (statesBeans.get(position).getCode().equals("delivered")){
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_delivered));
        }else if (statesBeans.get(position).getCode().equals("undelivered")){
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_undelivered));
        }else if (statesBeans.get(position).getCode().equals("cancelled")){
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_canceled));
        }



        // viewLast is hidden only on the final row, and no branch here makes it visible again.
        if (position == statesBeans.size()-1)
        {
            holder.binding.viewLast.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return statesBeans.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        ListItemOrderTrackingBinding binding;

        public ViewHolder(ListItemOrderTrackingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
