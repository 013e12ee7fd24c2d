/*
 * Lists a customer's orders; each row shows the order number, checkout date, formatted total with
 * the channel currency, and a shipping status label, and a tap opens the order. Status labels come
 * from a tracking-state list stored as JSON in preferences under orderTrackingStatus. Each row's
 * shipping value is matched against each state's code: a cancelled match shows in red, any other
 * match in green. On tap, the index of the matching state is saved as orderTrackingPosition before
 * FrListOfOrdersView.getOrderInformation receives the order. expand, collapse and slideAnimator
 * animate a panel's height between zero and its measured content height.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrdersV2;
import com.store.businessboomers.store_app_interface.databinding.ListItemInMyOrdersBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.my_orders.FrListOfOrdersView;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.MyOrdersViewHolder> {

    /**
     * Taken from ordersV2Objects at construction; the click handler reads the order again through
     * ordersV2Objects.getItems().
     */
    private List<CustomerOrdersV2.ItemsBean> items;
    public Context context;
    FrListOfOrdersView fragment;
    CustomerOrdersV2 ordersV2Objects;
    /**
     * Replaced on every bind with the list parsed from preferences; click handlers read this field
     * when tapped, so they see the list from the most recent bind.
     */
    private ArrayList<CustomerOrdersV2.TrackingStatesBean> orderTrackingLog;

    /**
     * Selects the primary color for number and status text when true and green when false; its
     * default is false.
     */
    private boolean isBlue;

    public MyOrdersAdapter(Context mContext, FrListOfOrdersView fragment, CustomerOrdersV2 ordersV2Objects) {
        context = mContext;
        this.fragment = fragment;
        this.ordersV2Objects = ordersV2Objects;
        this.items = ordersV2Objects.getItems();
        orderTrackingLog = new ArrayList<>();

    }

    /**
     * Shared by all rows: a tap on any order within 500 ms of the last accepted tap is ignored.
     */
    private  long mLastClickTime = 0;

    @NonNull
    @Override
    public MyOrdersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemInMyOrdersBinding listItemInMyOrdersBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_in_my_orders, parent, false);

        return new MyOrdersViewHolder(listItemInMyOrdersBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrdersViewHolder holder, int position) {
        PreferenceHelper helper = new PreferenceHelper(context);

       // GlobalClass.isOnline picks where the primary color comes from: MyApplication.res when
       // true, the adapter's context otherwise. The isBlue block below sets these colors again,
       // and the status color can change a third time after a tracking match.
       if(GlobalClass.isOnline){
           holder.binding.tvOrderNum.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
           holder.binding.tvOrderStatus.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
       }
       else{
           holder.binding.tvOrderNum.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
           holder.binding.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
       }
        // With no number, the row shows only the order label string.
        if (items.get(position).getNumber()!=null){
            holder.binding.tvOrderNum.setText(context.getString(R.string.order)+" "+items.get(position).getNumber());
        }else {
            holder.binding.tvOrderNum.setText(context.getString(R.string.order));
        }

        if (items.get(position).getCheckoutCompletedAt()==null){
            holder.binding.tvOrderDate.setText("");
        }else {
            holder.binding.tvOrderDate.setText(items.get(position).getCheckoutCompletedAt());
        }

        // The total goes through Utils.PriceFormat and is followed by a space and the currency
        // saved in preferences.
        holder.binding.tvOrderPrice.setText(Utils.PriceFormat(items.get(position).getTotal())+(" ")+helper.getchannelCurrency());

        if (isBlue) {
            if (GlobalClass.isOnline) {
                holder.binding.tvOrderNum.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                holder.binding.tvOrderStatus.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            } else {
                holder.binding.tvOrderNum.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
                holder.binding.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            }
        } else {
            holder.binding.tvOrderNum.setTextColor(context.getResources().getColor(R.color.green));
            holder.binding.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.green));
        }

        Gson gson = new Gson();
        // Reset each bind; if the key is absent the list stays empty, and Gson returns null for a
        // stored JSON null, which the checks below handle.
        orderTrackingLog = new ArrayList<>();
        if (helper.getData("orderTrackingStatus") != null) {
            String jsonLanguage = helper.getData("orderTrackingStatus");
            orderTrackingLog = gson.fromJson(jsonLanguage, new TypeToken<List<CustomerOrdersV2.TrackingStatesBean>>() {
            }.getType());
        }

        // Cleared first so a recycled holder does not show the previous order's status.
        holder.binding.tvOrderStatus.setText("");
        if (items.get(position).getShipping() != null &&
                items.get(position).getShipping().toString() != null) {
            // The status text is set only when a tracking code matches the shipping value. With no
            // match, the status text stays empty.
            if (orderTrackingLog != null) {
                // First match wins. Example: shipping shipped against states [ready, shipped,
                // cancelled] stops at index 1 and shows that state's name in green; shipping
                // cancelled shows in red.
                for (int i = 0; i < orderTrackingLog.size(); i++) {
                    if (orderTrackingLog.get(i).getCode().equals(items.get(position)
                            .getShipping())) {
                        holder.binding.tvOrderStatus.setText(orderTrackingLog.get(i)
                                .getName().toString());
                        if (orderTrackingLog.get(i).getCode().equals("cancelled")) {
                            holder.binding.tvOrderStatus.setTextColor(context.getResources()
                                    .getColor(R.color.red_400));
                        } else {
                            holder.binding.tvOrderStatus.setTextColor(context.getResources()
                                    .getColor(R.color.green));
                        }
                        break;
                    }
                }
            } else {
                // Without a parsed tracking list, the raw shipping value is shown as the status.
                holder.binding.tvOrderStatus.setText(items.get(position)
                        .getShipping().toString());
            }
        }
        holder.itemView.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Searches again at tap time; with no match nothing is written, so
            // orderTrackingPosition keeps whatever value it held before.
            if (orderTrackingLog != null && items.get(position).getShipping() != null) {
                for (int i = 0; i < orderTrackingLog.size(); i++) {
                    if (items.get(position).getShipping().toString()
                            .equals(orderTrackingLog.get(i).getCode())) {
                        helper.addData("orderTrackingPosition", i);
                        break;
                    }
                }
            }

            // Passes the order at the position captured when the row was bound.
            fragment.getOrderInformation(ordersV2Objects.getItems().get(position));
        });
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Static, so it holds no reference to the adapter; it only wraps the generated binding.
     */
    static class MyOrdersViewHolder extends RecyclerView.ViewHolder {
        final ListItemInMyOrdersBinding binding;

        MyOrdersViewHolder(ListItemInMyOrdersBinding listItemInMyOrdersBinding) {
            super(listItemInMyOrdersBinding.getRoot());
            this.binding = listItemInMyOrdersBinding;
        }
    }


    /**
     * Makes the panel visible and measures its full content height, then animates its height from
     * 0 to that value and shows the up arrow at once. Example: content measuring 240 px animates 0
     * to 240, and the panel keeps a fixed 240 px height afterward.
     */
    private void expand(final LinearLayout v, ImageView image) {


        v.setVisibility(View.VISIBLE);

        image.setImageResource(R.drawable.ic_arrow_up);

        // UNSPECIFIED specs let the children report their natural size, regardless of the current
        // height, which may be 0 after a collapse.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);
        ValueAnimator mAnimator = slideAnimator(0, v.getMeasuredHeight(), v);
        mAnimator.start();

    }

    /**
     * Returns an unstarted animator that writes each integer frame value into the view's layout
     * height; callers add listeners and start it themselves.
     */
    private ValueAnimator slideAnimator(int start, int end, LinearLayout v) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(valueAnimator -> {
            //Update Height
            int value = (Integer) valueAnimator.getAnimatedValue();

            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.height = value;
            // Reassigning the params makes the view request a new layout, so the changed height
            // takes effect on the next frame.
            v.setLayoutParams(layoutParams);
        });
        return animator;
    }


    private void collapse(final LinearLayout v, ImageView image) {
        // Starts from the current on-screen height; a panel that has not been laid out reports 0,
        // so nothing visible moves before the end listener runs.
        int finalHeight = v.getHeight();
        ValueAnimator mAnimator = slideAnimator(finalHeight, 0, v);

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                //Nothing
            }

            // Runs after the final frame has set the height to 0, and also after a cancel, since
            // ValueAnimator calls onAnimationEnd following onAnimationCancel; the arrow flips only
            // here, unlike expand.
            @Override
            public void onAnimationEnd(Animator animator) {
                //Height=0, but it set visibility to GONE

                v.setVisibility(View.GONE);
                image.setImageResource(R.drawable.ic_arrow_down);

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                //Nothing
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                //Nothing
            }
        });
        mAnimator.start();

    }
}
