/*
 * Shows each time slot as "from - to" and reports a tapped slot back to the confirmation screen.
 * After a 500 ms debounce, a tap on the row or on its text view writes the slot's bounds into
 * Fr_EG_FrConfirmation's static from and to fields. It then calls callback on the confirmation
 * instance given to the constructor, passing the position and the same bounds. Both listeners
 * share one click stamp.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.services.models.TimeSlots;
import com.store.businessboomers.store_app_interface.databinding.FrEgListTimePickerBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.Fr_EG_FrConfirmation;

import java.util.List;

public class Fr_EG_TimePickerAdapter extends RecyclerView.Adapter<Fr_EG_TimePickerAdapter.ViewHolder> {

    public  class ViewHolder extends RecyclerView.ViewHolder {
        final FrEgListTimePickerBinding binding;

        ViewHolder(FrEgListTimePickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A slot with from "10:00" and to "12:00" shows as "10:00 - 12:00".
        holder.binding.timeText.setText(items.get(position).getFrom()+" - "+ items.get(position).getTo());

        holder.itemView.setOnClickListener(v -> {

            // Preventing multiple clicks, using threshold of 0.5 second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The static fields are filled before callback runs.
            Fr_EG_FrConfirmation.from = items.get(position).getFrom();
            Fr_EG_FrConfirmation.to = items.get(position).getTo();
            Ipresenter.callback(position, items.get(position).getFrom(), items.get(position).getTo());

        });

        // Setting a listener makes timeText clickable, so taps on it stop there; this copy gives
        // them the same effect as a row tap.
        holder.binding.timeText.setOnClickListener(v -> {
            // Preventing multiple clicks, using threshold of 0.5 second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                return;
            }
            // Same stamp as the row listener, so a tap on the text and then on the row within 500
            // ms counts once.
            mLastClickTime = SystemClock.elapsedRealtime();

            Fr_EG_FrConfirmation.from = items.get(position).getFrom();
            Fr_EG_FrConfirmation.to = items.get(position).getTo();
            Ipresenter.callback(position, items.get(position).getFrom(), items.get(position).getTo());

        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Slot list and confirmation screen are stored as given; callbacks go to this instance.
     */
    public Fr_EG_TimePickerAdapter(List<TimeSlots.ResponseBean.DaysBean.DurationBean> items, Context context, Fr_EG_FrConfirmation fr_eg_frConfirmation) {
        this.context = context;
        this.items = items;
        this.Ipresenter = fr_eg_frConfirmation;
    }

    private Context context;
    private List<TimeSlots.ResponseBean.DaysBean.DurationBean> items;
    private Fr_EG_FrConfirmation Ipresenter;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrEgListTimePickerBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_time_picker,parent,false);


        return new Fr_EG_TimePickerAdapter.ViewHolder(itemBinding);

    }

    /**
     * Shared by both listeners on every row, so the 500 ms window applies across the whole list.
     */
    private long mLastClickTime = 0;

}
