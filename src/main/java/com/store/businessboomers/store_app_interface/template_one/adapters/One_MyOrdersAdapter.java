/*
 * Binds a customer's order list into rows that show the order number, the completion date, the
 * total with the channel currency, and a shipping status name looked up in tracking states cached
 * as JSON under the "orderTrackingStatus" preference. Each bind parses that cache again into
 * orderTrackingLog. When a row is tapped, the adapter stores the index of the order's current
 * state under "orderTrackingPosition" and then hands the order to the fragment's
 * getOrderInformation. One_OrderTrackingAdapter reads that stored index to decide how far along
 * its timeline to mark states, so the preference has to be written before the tracking rows bind.
 * The expand, collapse and slideAnimator helpers animate a LinearLayout's height between zero and
 * its measured size.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrdersV2;
import com.store.businessboomers.store_app_interface.databinding.OneListItemInMyOrdersBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.my_orders.One_FrListOfOrdersView;

import java.util.ArrayList;
import java.util.List;

public class One_MyOrdersAdapter extends RecyclerView.Adapter<One_MyOrdersAdapter.MyOrdersViewHolder> {

    One_FrListOfOrdersView fragment;
    public Context context;
    /**
     * Taken from the response passed to the constructor; the click handler reads the same list
     * back through ordersV2Objects.getItems().
     */
    private List<CustomerOrdersV2.ItemsBean> items;
    CustomerOrdersV2 ordersV2Objects;
    /**
     * Chooses the row text colour in onBindViewHolder: primary when true, green when false.
     */
    private boolean isBlue;
    /**
     * Shared by every row, so the 500 ms guard in the click handler also drops a tap on a second
     * row made right after a tap on the first.
     */
    private long mLastClickTime = 0;
    /**
     * Replaced on every bind, so it holds whatever the most recently bound row parsed; the click
     * handler reads this field at tap time.
     */
    private ArrayList<CustomerOrdersV2.TrackingStatesBean> orderTrackingLog;

    public One_MyOrdersAdapter(Context baseActivity, One_FrListOfOrdersView categoriesFragment, CustomerOrdersV2 customerOrdersList) {
        this.context = baseActivity;
        fragment = categoriesFragment;
        ordersV2Objects = customerOrdersList;
        this.items = customerOrdersList.getItems();
        orderTrackingLog = new ArrayList<>();
    }


    @Override
    public MyOrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OneListItemInMyOrdersBinding myOrdersBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.one_list_item_in_my_orders, parent, false);
        return new MyOrdersViewHolder(myOrdersBinding);
    }

    @Override
    public void onBindViewHolder(MyOrdersViewHolder holder, final int position) {

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Takes the primary colour from MyApplication.res when GlobalClass.isOnline and from the
        // context's resources otherwise; the isBlue block and the status lookup below may
        // overwrite these colours.
        if (GlobalClass.isOnline) {
            holder.binding.tvOrderNum.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            holder.binding.tvOrderStatus.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        } else {
            holder.binding.tvOrderNum.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            holder.binding.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
        }
        // Without a number, the row shows only the localized "order" label.
        if (items.get(position).getNumber() != null)
            holder.binding.tvOrderNum.setText(context.getString(R.string.order) + " " + items.get(position).getNumber());
        else holder.binding.tvOrderNum.setText(context.getString(R.string.order));

        if (items.get(position).getCheckoutCompletedAt() == null)
            holder.binding.tvOrderDate.setText("");
        else
            holder.binding.tvOrderDate.setText(items.get(position).getCheckoutCompletedAt());
        Gson gson = new Gson();
        orderTrackingLog = new ArrayList<>();
        // When the key is absent, the empty list created just above is kept.
        if (preferenceHelper.getData("orderTrackingStatus") != null) {

            orderTrackingLog = gson.fromJson(preferenceHelper.getData("orderTrackingStatus"), new TypeToken<List<CustomerOrdersV2.TrackingStatesBean>>() {
            }.getType());
        }


        // Runs after the first colour assignment, so when isBlue is false both texts end up green
        // whatever isOnline is.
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

        // getTotal() is divided by 100 before display and followed by the channel currency read
        // from preferences.
        holder.binding.tvOrderPrice.setText(String.valueOf(items.get(position).getTotal() / 100) + " " + preferenceHelper.getchannelCurrency());

        // Cleared first because the view holder is recycled and may still show a previous order's
        // status.
        holder.binding.tvOrderStatus.setText("");
        if (items.get(position).getShipping() != null && items.get(position).getShipping().toString() != null) {
            // With no cached states the raw shipping code is shown; when states exist but none
            // matches, the status text stays empty.
            if (orderTrackingLog != null) {
                for (int i = 0; i < orderTrackingLog.size(); i++) {
                    // Matches the order's shipping code against each state's code. The first match
                    // supplies the display name, plus red for "cancelled" or green for any other
                    // state, and then the loop stops.
                    if (orderTrackingLog.get(i).getCode().equals(items.get(position).getShipping())) {
                        holder.binding.tvOrderStatus.setText(orderTrackingLog.get(i).getName().toString());
                        if (orderTrackingLog.get(i).getCode().equals("cancelled")) {
                            holder.binding.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.red_400));
                        } else {
                            holder.binding.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.green));
                        }
                        break;
                    }
                }
            } else {
                holder.binding.tvOrderStatus.setText(items.get(position).getShipping().toString());
            }
        }


        // The position is captured at bind time, so the tap acts on the order bound here.
        holder.itemView.setOnClickListener(v -> {

            // Ignores taps within 500 ms of the last accepted one; for example, a tap at 10,000 ms
            // followed by one at 10,300 ms gives 300 < 500, so the second returns early.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            if (orderTrackingLog != null) {
                for (int i = 0; i < orderTrackingLog.size(); i++) {
                    if (items.get(position).getShipping().toString().equals(orderTrackingLog.get(i).getCode())) {
                        // Stores the index of the order's state in the tracking list, which
                        // One_OrderTrackingAdapter reads back as orderTrackingPosition; if no
                        // state matches, the previously stored index stays.
                        preferenceHelper.addData("orderTrackingPosition", i);
                        break;
                    }
                }
            }
            // Runs only after the index is stored, so anything that reads the preference
            // afterwards sees the new value.
            fragment.getOrderInformation(ordersV2Objects.getItems().get(position));
        });
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    /**
     * Makes the layout visible and measures it with unspecified constraints to get its full
     * height. It then animates the height from 0 up to that value while showing the up arrow.
     */
    private void expand(final LinearLayout v, ImageView img) {
        v.setVisibility(View.VISIBLE);

        img.setImageResource(R.drawable.ic_arrow_up);

        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        ValueAnimator va = slideAnimator(0, targetHeight, v);
        va.start();
    }

    /**
     * Returns an unstarted integer animator from start to end. On every frame it writes the
     * current value into v's layout height and reapplies the params so the view lays out again.
     */
    private ValueAnimator slideAnimator(int start, int end, final LinearLayout v) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Animates from the view's current height down to 0, and only at the end hides the view and
     * switches to the down arrow, so the content stays visible while it shrinks.
     */
    private void collapse(final LinearLayout v, final ImageView img) {
        int finalHeight = v.getHeight();

        ValueAnimator mAnimator = slideAnimator(finalHeight, 0, v);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                v.setVisibility(View.GONE);
                img.setImageResource(R.drawable.ic_arrow_down);
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mAnimator.start();
    }


    /**
     * Keeps one row's data binding; the binding root becomes the item view.
     */
    static class MyOrdersViewHolder extends RecyclerView.ViewHolder {
        final OneListItemInMyOrdersBinding binding;

        MyOrdersViewHolder(OneListItemInMyOrdersBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
