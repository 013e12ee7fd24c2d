/*
 * Draws one order's tracking timeline, one row per TrackingStatesBean. Each row shows the state's
 * name, an icon chosen by the state's code, and a marker whose look depends on the order's
 * shipping state. Cancelled orders mark the last row in red. Undelivered orders check the first
 * four rows and mark the last in green. Otherwise the rows up to "orderTrackingPosition", which
 * Fr_EG_MyOrdersAdapter stores when an order is tapped, are checked, and the row matching the
 * current state gets the green marker. The last row also hides its trailing connector.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrdersV2;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemOrderTrackingBinding;

import java.util.List;

public class Fr_EG_OrderTrackingAdapter extends RecyclerView.Adapter<Fr_EG_OrderTrackingAdapter.ViewHolder> {
    private List<CustomerOrdersV2.TrackingStatesBean> statesBeans;
    private Context context;
    private CustomerOrdersV2.ItemsBean itemsBean;
    private PreferenceHelper helper;
    /**
     * Overwritten from preferences on every bind, so the -1 start value is never what a bind
     * compares against.
     */
    int orderTrackingPosition = -1;

    public Fr_EG_OrderTrackingAdapter(List<CustomerOrdersV2.TrackingStatesBean> statesBeans, CustomerOrdersV2.ItemsBean itemsBean, Context context) {
        this.statesBeans = statesBeans;
        this.context = context;
        this.itemsBean = itemsBean;
        this.helper = new PreferenceHelper(context);

    }

    @Override
    public Fr_EG_OrderTrackingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrEgListItemOrderTrackingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_item_order_tracking, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(Fr_EG_OrderTrackingAdapter.ViewHolder holder, int position) {

        holder.binding.tvLabel.setText(statesBeans.get(position).getName());


        // Re-read for each row, so every row of one bind pass compares against the same stored
        // index unless it changes mid-pass.
        orderTrackingPosition = helper.getInt("orderTrackingPosition");

        // itemsBean's shipping must be non-null here, since equals is called on it directly.
        if (itemsBean.getShipping().equals("cancelled")){
            // The last state row gets the red unselected marker.
            if (position == statesBeans.size() - 1) {
                holder.binding.layoutSelected.setVisibility(View.GONE);
                holder.binding.ivSelected.setVisibility(View.GONE);
                holder.binding.layoutUnSelected.setVisibility(View.VISIBLE);
                holder.binding.ivUnselected.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unselect));


                holder.binding.layoutUnSelected.setBackground(context.getResources().getDrawable(R.drawable.circle_background_reddd));
            } else {
                // Rows before the last show the selected layout without the check icon.
                holder.binding.layoutSelected.setVisibility(View.VISIBLE);
                holder.binding.ivSelected.setVisibility(View.GONE);
            }
        } else{
            // Undelivered orders use fixed positions rather than the stored tracking index.
            if (itemsBean.getShipping().equals("undelivered")){
                // Rows 0 to 3 show the check icon.
                if (position == 0 || position == 1 || position == 2 || position == 3){
                    holder.binding.layoutSelected.setVisibility(View.VISIBLE);
                    holder.binding.ivSelected.setVisibility(View.VISIBLE);
                    holder.binding.layoutUnSelected.setVisibility(View.GONE);

                }
                // The last row turns green and hides the selected layout. With four or fewer
                // states the last row is also one of rows 0 to 3, and these settings win because
                // they run second.
                if (position == statesBeans.size() - 1) {
                    holder.binding.layoutUnSelected.setVisibility(View.VISIBLE);
                    holder.binding.layoutUnSelected.setBackground(context.getResources().getDrawable(R.drawable.circle_background_green));
                    holder.binding.layoutSelected.setVisibility(View.GONE);
                }

            } else {
                // Example: with a stored index of 2 and shipping "picked" at index 2, rows 0 and 1
                // get checks, row 2 the green current marker, and rows 3 onward the plain selected
                // layout. With an index of -1 every row takes the plain branch.
                if (position <= orderTrackingPosition){
                    // The row whose code matches the order's shipping state is drawn as the
                    // current step, in green.
                    if (itemsBean.getShipping().equals(statesBeans.get(position).getCode())){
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
                    // Rows after the stored index show the selected layout without the check icon.
                    holder.binding.layoutSelected.setVisibility(View.VISIBLE);
                    holder.binding.layoutUnSelected.setVisibility(View.GONE);
                    holder.binding.ivSelected.setVisibility(View.GONE);
                }
            }

        }

        // getCode must be non-null. A code outside these seven leaves the icon the view already
        // had.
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

        // Only the final row hides viewLast.
        if (position == statesBeans.size() - 1) {
            holder.binding.viewLast.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return statesBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        FrEgListItemOrderTrackingBinding binding;

        public ViewHolder(FrEgListItemOrderTrackingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
