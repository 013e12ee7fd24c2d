/*
 * Draws the tracking timeline for one order: each row shows a state's name, an icon chosen by the
 * state's code, and a marker whose look depends on the order's shipping code. For "cancelled" and
 * "undelivered", the marker layout is fixed by row position. For any other code, the row index is
 * compared with the "orderTrackingPosition" preference, which One_MyOrdersAdapter writes when the
 * order's row is tapped. That index only lines up with these rows if statesBeans is in the same
 * order as the cached list it came from.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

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

public class One_OrderTrackingAdapter extends RecyclerView.Adapter<One_OrderTrackingAdapter.ViewHolder> {
    private List<CustomerOrdersV2.TrackingStatesBean> statesBeans;
    private Context context;
    /**
     * Reloaded from preferences on every bind, so the -1 start value is replaced before it is
     * compared.
     */
    int orderTrackingPosition = -1;
    private PreferenceHelper helper;
    private CustomerOrdersV2.ItemsBean itemsBean;

    public One_OrderTrackingAdapter(List<CustomerOrdersV2.TrackingStatesBean> statesBeans, CustomerOrdersV2.ItemsBean itemsBean, Context context) {
        this.statesBeans = statesBeans;
        this.context = context;
        this.itemsBean = itemsBean;
        this.helper = new PreferenceHelper(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemOrderTrackingBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_order_tracking, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvLabel.setText(statesBeans.get(position).getName());
        // Read per row, so the value stored by the orders list at tap time is the one used.
        orderTrackingPosition = helper.getInt("orderTrackingPosition");
        // A cancelled order shows its last row with the unselected layout on a red background, and
        // every other row with the selected layout but without the check icon.
        if (itemsBean.getShipping().equals("cancelled")) {
            if (position == statesBeans.size() - 1) {
                holder.binding.layoutSelected.setVisibility(View.GONE);
                holder.binding.ivSelected.setVisibility(View.GONE);
                holder.binding.layoutUnSelected.setVisibility(View.VISIBLE);
                holder.binding.ivUnselected.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unselect));
                holder.binding.layoutUnSelected.setBackground(context.getResources().getDrawable(R.drawable.circle_background_reddd));
            } else {
                holder.binding.layoutSelected.setVisibility(View.VISIBLE);
                holder.binding.ivSelected.setVisibility(View.GONE);
            }
        } else if (itemsBean.getShipping().equals("undelivered")) {
            // An undelivered order marks rows 0 to 3 as done with the check icon and shows the
            // last row with the unselected layout on green; in a five-state list the last row is
            // index 4, outside the first block.
            if (position == 0 || position == 1 || position == 2 || position == 3) {
                holder.binding.layoutSelected.setVisibility(View.VISIBLE);
                holder.binding.ivSelected.setVisibility(View.VISIBLE);
                holder.binding.layoutUnSelected.setVisibility(View.GONE);
            }
            if (position == statesBeans.size() - 1) {
                holder.binding.layoutUnSelected.setVisibility(View.VISIBLE);
                holder.binding.layoutUnSelected.setBackground(context.getResources().getDrawable(R.drawable.circle_background_green));
                holder.binding.layoutSelected.setVisibility(View.GONE);
            }
        } else {
            // Example: with states pending, ready, picked, shipped and delivered, shipping
            // "picked" and a stored index of 2, rows 0 and 1 get the check icon. Row 2 matches the
            // code and shows the green unselected layout, and rows 3 and 4 show the selected
            // layout without the check.
            if (position <= orderTrackingPosition) {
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

        // Maps each known state code to its icon; any other code leaves the icon as the layout or
        // a recycled row left it.
        if (statesBeans.get(position).getCode().equals("pending")) {
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pending));
        } else if (statesBeans.get(position).getCode().equals("ready")) {
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ready));
        } else if (statesBeans.get(position).getCode().equals("picked")) {
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_picked));
        } else if (statesBeans.get(position).getCode().equals("shipped")) {
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_shipped));
        } else if (statesBeans.get(position).getCode().equals("delivered")) {
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_delivered));
        } else if (statesBeans.get(position).getCode().equals("undelivered")) {
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_undelivered));
        } else if (statesBeans.get(position).getCode().equals("cancelled")) {
            holder.binding.ivStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_canceled));
        }

        // Only the last index, statesBeans.size() - 1, hides viewLast.
        if (position == statesBeans.size() - 1) {
            holder.binding.viewLast.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return statesBeans.size();
    }

    /**
     * Holds the row binding; the binding root serves as the item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ListItemOrderTrackingBinding binding;

        public ViewHolder(ListItemOrderTrackingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
