/*
 * Shows a product's options as a vertical list: each row names one option and holds a horizontal
 * list of that option's values that appear in at least one variant. Each bind rebuilds the row
 * from the option list, the variant list and the static sizeOfOptionRow array of
 * Fr_EG_FrProductDetailsView. When that array is null, no inner adapter is set. The listener given
 * to SetOnItemClickListener is handed to each inner Fr_EG_HorizontalOptionsRecyclerAdapter along
 * with the row position. Each row's horizontal scroll position is saved when its view is recycled
 * and restored when it is bound again, while the update methods swap both lists and refresh only
 * some rows.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.services.models.OptionValuesBean;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct.OptionsBean;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct.VariantsBeanX;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_FrProductDetailsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Fr_EG_VerticalOptionsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VariantsBeanX> variantsBean;
    private List<OptionsBean> optionsBeans;
    Fr_EG_FrProductDetailsView activity;
    private Fr_EG_HorizontalOptionsRecyclerAdapter.OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * Maps a row position to the first visible item of that row's horizontal list. It is written
     * in onViewRecycled and read in onBindViewHolder.
     */
    private SparseIntArray listPosition = new SparseIntArray();

    public Fr_EG_VerticalOptionsRecyclerAdapter(Fr_EG_FrProductDetailsView activity, List<OptionsBean> optionsBeans, List<VariantsBeanX> variantsBean) {
        this.optionsBeans = optionsBeans;
        this.activity = activity;
        this.variantsBean = variantsBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs it for the layout manager and the inner adapter.
        // RecyclerView creates a holder before binding it, so this is set by then.
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fr_eg_list_item_details_in_options, parent, false);
        RecyclerView.ViewHolder holder = new CellViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.getItemViewType();
        CellViewHolder cellHolder = (CellViewHolder) holder;
        cellHolder.tvOptionSize.setText(optionsBeans.get(position).getName());

        // Each bind gives the inner list a fresh horizontal layout manager, so no scroll state
        // carries over from the row this holder showed before. The saved position is reapplied at
        // the end of the bind.
        cellHolder.mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cellHolder.mRecyclerView.setLayoutManager(layoutManager);
        ArrayList<OptionValuesBean> beans1sizes;
        Fr_EG_HorizontalOptionsRecyclerAdapter adapter;
        // Both branches build the same list in the same order and differ only in how the option
        // code test and the value loop are nested. Which branch runs depends on whether this row's
        // sizeOfOptionRow entry equals its own position.
        if (Fr_EG_FrProductDetailsView.sizeOfOptionRow != null) {
            if (Fr_EG_FrProductDetailsView.sizeOfOptionRow.get(position) == position) {
                // bringing all option values on the basis of option codes into list
                beans1sizes = new ArrayList<OptionValuesBean>();


                //to filter out all option vales on the basis of their codes
                for (int var = 0; var < variantsBean.size(); var++) {
                    for (int i = 0; i < variantsBean.get(var).getOptionValues().size(); i++) {
                        // A variant's value belongs to this row when its option code equals the
                        // row's option code. It is kept only if its value code is one of the row's
                        // own option_values codes.
                        if (variantsBean.get(var).getOptionValues().get(i).getCode().equals(optionsBeans.get(position).getCode())) {
                            for (int j = 0; j < optionsBeans.get(position).getOption_values().size(); j++) {
                                if (optionsBeans.get(position).getOption_values().get(j).getCode().equals(variantsBean.get(var).getOptionValues().get(i).getValue().getCode())) {
                                    // Values are deduplicated by name, not by code. Example: with
                                    // variants A (color red) and B (color red, size M) and a color
                                    // row listing red and blue, red from A is added and red from B
                                    // is skipped because the name is already present. Blue is left
                                    // out because no variant carries it.
                                    if (!beans1sizes.isEmpty()) {
                                        boolean flag = false;
                                        for (int k = 0; k < beans1sizes.size(); k++) {
                                            if (variantsBean.get(var).getOptionValues().get(i).getValue().getName().equals(beans1sizes.get(k).getName())) {
                                                flag = true;
                                            }
                                        }
                                        if (!flag) {
                                            // The new bean takes its code and name from the
                                            // variant's value, but its translations come from the
                                            // variant's option value entry.
                                            OptionValuesBean bean = new OptionValuesBean();
                                            bean.setCode(variantsBean.get(var).getOptionValues().get(i).getValue().getCode());
                                            bean.setName(variantsBean.get(var).getOptionValues().get(i).getValue().getName());
                                            bean.setTranslations(variantsBean.get(var).getOptionValues().get(i).getTranslations());
                                            beans1sizes.add(bean);
                                        }
                                    } else {
                                        OptionValuesBean bean = new OptionValuesBean();
                                        bean.setCode(variantsBean.get(var).getOptionValues().get(i).getValue().getCode());
                                        bean.setName(variantsBean.get(var).getOptionValues().get(i).getValue().getName());
                                        bean.setTranslations(variantsBean.get(var).getOptionValues().get(i).getTranslations());
                                        beans1sizes.add(bean);

                                    }
                                }
                            }
                        }
                    }
                }
                // A new inner adapter is made on every bind, so the horizontal list reflects the
                // current option and variant lists. The listener attached is whatever
                // SetOnItemClickListener last stored, which may be null.
                adapter = new Fr_EG_HorizontalOptionsRecyclerAdapter(beans1sizes, mContext, position);
                cellHolder.mRecyclerView.setAdapter(adapter);
                adapter.SetOnItemClickListener(mItemClickListener);


            } else {
                // Same filtering as the branch above, with the option code test moved inside the
                // value loop.
                beans1sizes = new ArrayList<OptionValuesBean>();
                // bringing all option values on the basis of option codes into list
                //to filter out all option vales on the basis of their codes
                for (int var = 0; var < variantsBean.size(); var++) {
                    for (int i = 0; i < variantsBean.get(var).getOptionValues().size(); i++) {
                        for (int j = 0; j < optionsBeans.get(position).getOption_values().size(); j++) {
                            if (variantsBean.get(var).getOptionValues().get(i).getCode().equals(optionsBeans.get(position).getCode())) {
                                if (optionsBeans.get(position).getOption_values().get(j).getCode().equals(variantsBean.get(var).getOptionValues().get(i).getValue().getCode())) {
                                    if (!beans1sizes.isEmpty()) {
                                        boolean flag = false;
                                        for (int k = 0; k < beans1sizes.size(); k++) {
                                            if (variantsBean.get(var).getOptionValues().get(i).getValue().getName().equals(beans1sizes.get(k).getName())) {
                                                flag = true;
                                            }
                                        }
                                        if (!flag) {
                                            OptionValuesBean bean = new OptionValuesBean();
                                            bean.setCode(variantsBean.get(var).getOptionValues().get(i).getValue().getCode());
                                            bean.setName(variantsBean.get(var).getOptionValues().get(i).getValue().getName());
                                            bean.setTranslations(variantsBean.get(var).getOptionValues().get(i).getTranslations());
                                            beans1sizes.add(bean);
                                        }
                                    } else {
                                        OptionValuesBean bean = new OptionValuesBean();
                                        bean.setCode(variantsBean.get(var).getOptionValues().get(i).getValue().getCode());
                                        bean.setName(variantsBean.get(var).getOptionValues().get(i).getValue().getName());
                                        bean.setTranslations(variantsBean.get(var).getOptionValues().get(i).getTranslations());
                                        beans1sizes.add(bean);

                                    }
                                }
                            }
                        }
                    }
                }
                adapter = new Fr_EG_HorizontalOptionsRecyclerAdapter(beans1sizes, mContext, position);
                cellHolder.mRecyclerView.setAdapter(adapter);
                adapter.SetOnItemClickListener(mItemClickListener);


            }
        }
        // SparseIntArray returns 0 for rows with no saved position, so such rows start at their
        // first value.
        int horizontalPosition = listPosition.get(position, 0);
        // findFirstVisibleItemPosition can have saved -1 when no item was visible. That value is
        // skipped so no scroll is requested.
        if (horizontalPosition >= 0) {
            cellHolder.mRecyclerView.scrollToPosition(horizontalPosition);
        }

    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // remember the horizontal scroll position of this row for when it is bound again
        int verticalPosition = holder.getAdapterPosition();
        // The layout manager is the LinearLayoutManager set during bind. requireNonNull throws if
        // the holder has none.
        int horizontalPosition = Objects.requireNonNull((LinearLayoutManager) ((CellViewHolder) holder).mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        listPosition.put(verticalPosition, horizontalPosition);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null option list shows as an empty list.
        return optionsBeans == null ? 0 : optionsBeans.size();
    }

    /**
     * Only rows bound after this call hand the new listener to their inner adapters; rows already
     * on screen keep the one they got at bind time.
     */
    public void SetOnItemClickListener(final Fr_EG_HorizontalOptionsRecyclerAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Holds one option row: the option name label and the nested list of its values.
     */
    private class CellViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOptionSize;
        private RecyclerView mRecyclerView;

        CellViewHolder(View itemView) {
            super(itemView);
            tvOptionSize = itemView.findViewById(R.id.tvOptionSize);
            mRecyclerView = itemView.findViewById(R.id.rvProductOptions);
        }
    }

    /**
     * Replaces both lists but refreshes only rows whose sizeOfOptionRow entry is -1, taking index
     * i as the row position. Other rows keep showing values built from the old lists until they
     * are bound again.
     */
    public void updateVertical(List<OptionsBean> optionsBeans, List<VariantsBeanX> variantsBean, ArrayList<Integer> sizeOfOptionRow) {
        this.optionsBeans = optionsBeans;
        this.variantsBean = variantsBean;
        for (int i = 0; i < sizeOfOptionRow.size(); i++) {
            if (sizeOfOptionRow.get(i) == -1) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Replaces both lists and refreshes every index of sizeOfOptionRow except 0, so the first row
     * keeps its current values. The number of rows refreshed follows sizeOfOptionRow's size, not
     * the option list's.
     */
    public void updateVerticalForNullVariant(List<OptionsBean> optionsBeans, List<VariantsBeanX> variantsBean, ArrayList<Integer> sizeOfOptionRow) {
        this.optionsBeans = optionsBeans;
        this.variantsBean = variantsBean;
        for (int i = 0; i < sizeOfOptionRow.size(); i++) {
            if (i != 0) {
                notifyItemChanged(i);
            }
        }
    }
}
