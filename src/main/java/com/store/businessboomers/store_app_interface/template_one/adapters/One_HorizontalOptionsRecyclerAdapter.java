/*
 * Shows the values of one option as a row of selectable text cells and reports a chosen value to a
 * listener, together with the row index given at construction. The selection is held in
 * selectedPosition. A tap stores the bound index and calls notifyDataSetChanged, so every cell
 * rebinds and only the stored index gets the chosen style. An empty value list still gives one
 * cell with a no-option message, and binding that cell broadcasts clear_array_case through
 * BroadcastHelper.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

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
 * Shows option values as selectable cells; each instance keeps its own selected index.
 */
public class One_HorizontalOptionsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<OptionValuesBean> optionValuesBeans;
    /**
     * Index of this options row inside the outer list; it is passed back with every selection so
     * the listener knows which option the value belongs to.
     */
    private int horizentalPositionRow;
    /**
     * -1 means nothing is chosen: no index matches it, so every cell starts with the unselected
     * blue style.
     */
    private int selectedPosition = -1;

    private OnItemClickListener mItemClickListener;

    /**
     * Constructor initilize the main {@link #optionValuesBeans} and {@link #context}.
     */
    One_HorizontalOptionsRecyclerAdapter(List<OptionValuesBean> optionValuesBeans, Context context, int horizentalPositionRow) {
        this.optionValuesBeans = optionValuesBeans;
        this.horizentalPositionRow = horizentalPositionRow;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View sView;

        sView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_in_option, parent, false);
        return new CellViewHolder(sView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        holder.getItemViewType();

        // Reached through the single placeholder cell that getItemCount counts for an empty list;
        // the broadcast is sent again each time that cell is bound.
        if (optionValuesBeans.size() < 1) {
            ((CellViewHolder) holder).tvOptionName.setText(context.getResources().getString(R.string.no_item_option));
            ((CellViewHolder) holder).tvOptionName.setBackground(context.getResources().getDrawable(R.drawable.one_prod_free));
            ((CellViewHolder) holder).tvOptionName.setTextColor(context.getResources().getColor(R.color.white));
            BroadcastHelper.sendInform(context, "clear_array_case");
        } else {

            ((CellViewHolder) holder).tvOptionName.setText("" + optionValuesBeans.get(position).getName());


            // The highlight compares the index with this adapter's own selection.
            if (position == selectedPosition) {
                ((CellViewHolder) holder).tvOptionName.setBackground(context.getResources().getDrawable(R.drawable.one_prod_choose));
                ((CellViewHolder) holder).tvOptionName.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                ((CellViewHolder) holder).tvOptionName.setBackground(context.getResources().getDrawable(R.drawable.one_prod_blue));
                ((CellViewHolder) holder).tvOptionName.setTextColor(context.getResources().getColor(R.color.black));

            }

            ((CellViewHolder) holder).itemView.setOnClickListener(view -> {
                // This listener is set at bind time and replaces the one the holder installed in
                // its constructor, so a tap on a filled row reports code, row index and name. The
                // captured position is the bind-time index. For example, tapping index 2 while
                // index 0 was chosen sets selectedPosition to 2, and the full rebind turns cell 0
                // back to blue and cell 2 to the chosen style.
                mItemClickListener.onItemClick(optionValuesBeans.get(position).getCode(), horizentalPositionRow, optionValuesBeans.get(position).getName());
                selectedPosition = position;
                // A full refresh is needed because the previously highlighted cell, wherever it
                // is, has to be rebound to lose its style.
                notifyDataSetChanged();

            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, unlike an empty list, which shows the placeholder cell.
        if (null == optionValuesBeans) {
            return 0;
        }

        // an empty list still shows one cell with the "no option" message
        if (optionValuesBeans.size() == 0) {
            return 1;
        }

        return optionValuesBeans.size();
    }


    private class CellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvOptionName;

        CellViewHolder(View itemView) {
            super(itemView);
            tvOptionName = (TextView) itemView.findViewById(R.id.tvOptionName);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Runs for a holder whose listener was not replaced during bind, such as the
            // placeholder cell of an empty list. It reports the layout position and then fixed
            // values.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getLayoutPosition());
                mItemClickListener.onItemClick("value", 0, "name");
            }

        }
    }


    void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemClick(String option, int optionId, String optionName);
    }
}
