/*
 * Lists delivery time slots as "from - to" rows and passes the chosen slot back to the
 * confirmation screen. A tap on either the row or its text view writes the slot's bounds into
 * One_FrConfirmation's static from and to fields. It then calls the screen's callback with the
 * position and the same bounds.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.services.models.TimeSlots;
import com.store.businessboomers.store_app_interface.databinding.ListTimePickerBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_FrConfirmation;

import java.util.List;

public class One_TimePickerAdapter extends RecyclerView.Adapter<One_TimePickerAdapter.ViewHolder> {
    private List<TimeSlots.ResponseBean.DaysBean.DurationBean> items;
    private Context context;
    /**
     * The confirmation screen receives the slot selection through callback.
     */
    private One_FrConfirmation Ipresenter;
    private long mLastClickTime = 0;


    public One_TimePickerAdapter(List<TimeSlots.ResponseBean.DaysBean.DurationBean> items, Context context, One_FrConfirmation IPresenter) {
        this.context = context;
        this.items = items;
        this.Ipresenter = IPresenter;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListTimePickerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_time_picker, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Example: a slot with from "10:00" and to "12:00" is shown as "10:00 - 12:00".
        holder.binding.timeText.setText(items.get(position).getFrom() + " - " + items.get(position).getTo());

        holder.itemView.setOnClickListener(v -> {
            // The row and text listeners share one timestamp, so any two accepted taps across the
            // whole list are at least 500 ms apart.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The static fields are set before the callback, so the callback already sees the new
            // bounds when it runs.
            One_FrConfirmation.from = items.get(position).getFrom();
            One_FrConfirmation.to = items.get(position).getTo();
            Ipresenter.callback(position, items.get(position).getFrom(), items.get(position).getTo());
        });

        // The text view gets its own copy of the handler because a tap on it is consumed there and
        // does not reach the row's listener.
        holder.binding.timeText.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            One_FrConfirmation.from = items.get(position).getFrom();
            One_FrConfirmation.to = items.get(position).getTo();
            Ipresenter.callback(position, items.get(position).getFrom(), items.get(position).getTo());
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListTimePickerBinding binding;

        ViewHolder(ListTimePickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
