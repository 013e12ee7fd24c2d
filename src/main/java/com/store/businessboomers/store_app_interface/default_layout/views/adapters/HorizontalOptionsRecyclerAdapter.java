/*
 * Shows one horizontal row of option values as tappable text cells and tracks which cell in that
 * row is selected. Binding reads the value list and the adapter's own selectedPosition. A tap
 * reports the value's code, this row's index and the value's name to the registered listener. It
 * then stores the tapped position and rebinds every cell, so only that cell keeps the chosen look.
 * An empty list is shown as a single placeholder cell that also sends a broadcast.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.OptionValuesBean;

import java.util.List;

/**
 * Adapter for one row of option values. Each instance highlights its own selected cell.
 */
public class HorizontalOptionsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OptionValuesBean> optionValuesBeans;
    /**
     * Row index handed back with every click, so one listener shared by several row adapters can
     * tell which row was tapped.
     */
    private int horizentalPositionRow;
    private int selectedPosition = -1;
    private HorizontalOptionsRecyclerAdapter.OnItemClickListener mItemClickListener;
    private Context context;

    HorizontalOptionsRecyclerAdapter(List<OptionValuesBean> optionValuesBeans, Context context, int horizontalPosition) {
        this.optionValuesBeans = optionValuesBeans;
        this.horizentalPositionRow = horizontalPosition;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_in_option, parent, false);
        return new CellViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        holder.getItemViewType();
        CellViewHolder cellViewHolder = (CellViewHolder) holder;

        // Reached only for an empty, non-null list, because getItemCount then reports one cell;
        // that cell shows the no-option text and broadcasts "clear_array_case" each time it is
        // bound.
        if (optionValuesBeans.size() < 1){
            cellViewHolder.tvOptionName.setText(context.getResources().getString(R.string.no_item_option));
            cellViewHolder.tvOptionName.setBackground(context.getResources().getDrawable(R.drawable.proud_free));
            cellViewHolder.tvOptionName.setTextColor(context.getResources().getColor(R.color.white));
            BroadcastHelper.sendInform(context,"clear_array_case");
        }else {
            cellViewHolder.tvOptionName.setText(optionValuesBeans.get(position).getName()+ "");
            // The highlight follows this adapter's own selection. With -1, no cell matches.
            if (position == selectedPosition) {
                cellViewHolder.tvOptionName.setBackground(context.getResources().getDrawable(R.drawable.proud_chose));
                cellViewHolder.tvOptionName.setTextColor(context.getResources().getColor(R.color.white));

            } else {
                cellViewHolder.tvOptionName.setBackground(context.getResources().getDrawable(R.drawable.prod_blue));
                cellViewHolder.tvOptionName.setTextColor(context.getResources().getColor(R.color.black));

            }
            // The listener must be registered through SetOnItemClickListener before a bound cell
            // is tapped, since it is called here without a null check.
            cellViewHolder.itemView.setOnClickListener(view -> {
                mItemClickListener.onItemClick(optionValuesBeans.get(position).getCode(), horizentalPositionRow,optionValuesBeans.get(position).getName());
                selectedPosition = position;
                // Rebinding all cells clears the old highlight: with cell 2 selected, tapping cell
                // 0 sets selectedPosition to 0, and cell 2 falls back to the blue background and
                // black text.
                notifyDataSetChanged();

            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no cells; an empty list gives one cell so the placeholder branch in
        // onBindViewHolder can run.
        if (optionValuesBeans == null)
            return 0;
        else if (optionValuesBeans.size() == 0)
            return 1;
        else
            return optionValuesBeans.size();

    }

    /**
     * Declares two methods, so it is not a lambda target and implementers must provide both.
     */
    public interface OnItemClickListener {
        public void onItemClick(String view, int position , String value);
        void onItemClick(View view, int position);
    }

    void SetOnItemClickListener(HorizontalOptionsRecyclerAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private class CellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvOptionName;

        CellViewHolder(View itemView) {
            super(itemView);
            tvOptionName = itemView.findViewById(R.id.tvOptionName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getLayoutPosition());
                mItemClickListener.onItemClick("value",0,"name");
            }
        }
    }
}
