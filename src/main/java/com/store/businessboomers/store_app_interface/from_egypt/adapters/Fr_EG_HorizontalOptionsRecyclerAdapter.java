/*
 * Shows one row of option values as tappable text cells with single selection, or a placeholder
 * cell when the row has no values. getItemCount reports 1 for an empty list so onBindViewHolder
 * can draw the placeholder and broadcast clear_array_case. For a non-empty list, tapping a cell
 * reports its code, the row index given at construction and its name to the listener. It then
 * records that cell as selected and rebinds every cell so only that one stays highlighted.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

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

public class Fr_EG_HorizontalOptionsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OptionValuesBean> optionValuesBeans;
    private OnItemClickListener mItemClickListener;
    /**
     * Index of the row this adapter fills; it is passed back unchanged with each tap so the
     * listener knows which option group was used.
     */
    private int horizentalPositionRow;
    /**
     * -1 means nothing is selected, so on first display every cell gets the unselected style.
     */
    private int selectedPosition = -1;
    private Context context;

    /**
     * Each adapter keeps its own selected index.
     */
    Fr_EG_HorizontalOptionsRecyclerAdapter(List<OptionValuesBean> optionValuesBeans, Context context, int horizentalPositionRow) {
        this.optionValuesBeans = optionValuesBeans;
        this.horizentalPositionRow = horizentalPositionRow;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fr_eg_list_item_in_option, parent, false);
        return new CellViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            default:
                CellViewHolder cellHolder = (CellViewHolder) holder;
                //Check what is the size of the current option
                //If there is no option
                if (optionValuesBeans.size()<1){
                    cellHolder.tvOptionName.setText(context.getResources().getString(R.string.no_item_option));
                    cellHolder.tvOptionName.setBackground(context.getResources().getDrawable(R.drawable.proud_free));
                    cellHolder.tvOptionName.setTextColor(context.getResources().getColor(R.color.white));

                    //Inform that there is no option to select
                    BroadcastHelper.sendInform(context,"clear_array_case");
                }
                else {
                    cellHolder.tvOptionName.setText(optionValuesBeans.get(position).getName() + "");

                    // The highlight compares the index with this adapter's own selection.
                    if (position == selectedPosition) {
                        cellHolder.tvOptionName.setBackground(context.getResources().getDrawable(R.drawable.proud_chose));
                        cellHolder.tvOptionName.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        // Unselected cells are reset explicitly, since a recycled holder may still
                        // carry the selected style.
                        cellHolder.tvOptionName.setBackground(context.getResources().getDrawable(R.drawable.prod_blue));
                        cellHolder.tvOptionName.setTextColor(context.getResources().getColor(R.color.black));

                    }

                    ((CellViewHolder) holder).itemView.setOnClickListener(view -> {
                        // The listener is called with no null check here, so
                        // SetOnItemClickListener must be called before the first tap on a value.
                        mItemClickListener.onItemClick(optionValuesBeans.get(position).getCode(),horizentalPositionRow,optionValuesBeans.get(position).getName());
                        selectedPosition = position;
                        // Rebinding every cell clears the old highlight: with cell 2 selected,
                        // tapping cell 0 sets selectedPosition to 0 and both cells redraw with
                        // swapped styles.
                        notifyDataSetChanged();
                    });
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing at all, unlike an empty list, which shows the placeholder.
        if (optionValuesBeans == null) return 0;
        else
            //To show the view that there is no item, we report a size of 1 and handle this case when binding
            if (optionValuesBeans.size()==0){
                return 1;
            }
            else return optionValuesBeans.size();
    }

    void SetOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemClick(String option_id, int horizontal_position, String optionName);
    }

    private class CellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvOptionName;

        CellViewHolder(View v) {
            super(v);
            tvOptionName = v.findViewById(R.id.tvOptionName);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getLayoutPosition());
                // The second call passes fixed arguments rather than data from the row; this
                // listener still runs only on cells that have not been bound to a value.
                mItemClickListener.onItemClick("value",0,"name");
            }
        }

    }
}
