/*
 * Lists time slots as text rows of the form "from - to" and passes a tapped slot to an
 * FrConfirmation instance. A tap writes the slot's bounds into FrConfirmation's static from and to
 * fields, then calls its callback with the position and the same bounds. Taps are debounced by 500
 * ms through one timestamp shared by every row.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.services.models.TimeSlots;
import com.store.businessboomers.store_app_interface.databinding.ListTimePickerBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.FrConfirmation;

import java.util.List;

public class TimePickerAdapter extends RecyclerView.Adapter<TimePickerAdapter.ViewHolder>{
    private List<TimeSlots.ResponseBean.DaysBean.DurationBean> items;

    private Context context;
    /**
     * Receives the callback on each accepted tap, so it must not be null.
     */
    private FrConfirmation Ipresenter ;

    public TimePickerAdapter(List<TimeSlots.ResponseBean.DaysBean.DurationBean> items , Context context , FrConfirmation mIpresenter) {
        this.context = context;
        this.items = items;
        this.Ipresenter = mIpresenter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ListTimePickerBinding binding;

        ViewHolder(ListTimePickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Shared by both listeners of every row, so taps on any row or its text within 500 ms of each
     * other count once. Starting at 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    // In onCreateViewHolder, we initialize the binding class
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListTimePickerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_time_picker, parent, false);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Example: from "10:00" and to "11:00" are shown as "10:00 - 11:00".
        String contents = items.get(position).getFrom() +
                " - " +
                items.get(position).getTo();
        holder.binding.timeText.setText(contents);


        holder.itemView.setOnClickListener(v -> {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The static fields are set before the callback runs, so the callback can already read
            // the chosen bounds from them.
            FrConfirmation.from = items.get(position).getFrom();
            FrConfirmation.to = items.get(position).getTo();

            Ipresenter.callback(position, items.get(position).getFrom() , items.get(position).getTo());

        });

        // The text view gets the same handler because a clickable child receives the taps that
        // land on it. Both paths share the debounce and produce the same result.
        holder.binding.timeText.setOnClickListener(v -> {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            FrConfirmation.from = items.get(position).getFrom();
            FrConfirmation.to = items.get(position).getTo();

            Ipresenter.callback(position, items.get(position).getFrom() , items.get(position).getTo());

        });


    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor must not be null.
        return items.size();
    }
}
