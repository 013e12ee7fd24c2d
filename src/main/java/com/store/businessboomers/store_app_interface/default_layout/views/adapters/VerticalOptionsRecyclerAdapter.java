/*
 * Shows a vertical list of product options, each row holding the option name and a nested
 * horizontal list of values built on every bind from the product's variants. A value is listed
 * only if some variant carries it for this option's code and it also appears in the option's own
 * option_values, with duplicates removed by name. The branch used depends on the static
 * FrProductDetailsView.sizeOfOptionRow list. The update methods swap in new option and variant
 * lists and refresh selected rows, and per-row horizontal scroll positions are saved on recycle
 * and restored on bind. The listener from SetOnItemClickListener is passed to each nested adapter
 * at bind time.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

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
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.FrProductDetailsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

    public class VerticalOptionsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SingleProduct.OptionsBean> optionsBeans;
    private HorizontalOptionsRecyclerAdapter.OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * Outer row position mapped to the first visible item of that row's nested list, written in
     * onViewRecycled and read in onBindViewHolder.
     */
    private SparseIntArray listPosition = new SparseIntArray();
    FrProductDetailsView activity;
    /**
     * Source of the values shown in every row; replaced by both update methods, so rows bound
     * afterwards reflect the new variants.
     */
    private List<SingleProduct.VariantsBeanX> variantsBean;

    public VerticalOptionsRecyclerAdapter(FrProductDetailsView activity, List<SingleProduct.OptionsBean> optionsBeans, List<SingleProduct.VariantsBeanX> variantsBean) {
        this.optionsBeans = optionsBeans;
        this.activity = activity;
        this.variantsBean=variantsBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here for use in onBindViewHolder, which RecyclerView always calls after
        // creating the holder.
        mContext=parent.getContext();
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_details_in_options, parent, false);
        return new CellViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.getItemViewType();
        CellViewHolder cellView = (CellViewHolder) holder;
        // The option name is shown as given, without the translation lookup used for attribute
        // rows.
        cellView.tvOptionSize.setText(optionsBeans.get(position).getName());
        cellView.mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        cellView.mRecyclerView.setLayoutManager(layoutManager);
        HorizontalOptionsRecyclerAdapter adapter;
        // Rows whose entry in sizeOfOptionRow equals their own position take this branch, which
        // checks the variant's option code before scanning option_values; the other branch tests
        // both conditions inside its innermost loop.
        if (FrProductDetailsView.sizeOfOptionRow.get(position)==position) {
            ArrayList<OptionValuesBean> optionValuesBeans=new ArrayList<>();
            for(int v1=0;v1<variantsBean.size();v1++){
                for(int i=0;i<variantsBean.get(v1).getOptionValues().size();i++){
                    if(variantsBean.get(v1).getOptionValues().get(i).getCode().equals(optionsBeans.get(position).getCode())){
                        for(int j=0;j<optionsBeans.get(position).getOption_values().size();j++){
                            // Example: variants red/S, red/M and blue/S with this option's values
                            // red and blue give the list [red, blue], since the second red is
                            // already present.
                            if(optionsBeans.get(position).getOption_values().get(j).getCode().equals(variantsBean.get(v1).getOptionValues().get(i).getValue().getCode())){
                                if(optionValuesBeans.isEmpty()){
                                    OptionValuesBean OptionValuesBean=new OptionValuesBean();
                                    OptionValuesBean.setCode(variantsBean.get(v1).getOptionValues().get(i).getValue().getCode());
                                    OptionValuesBean.setName(variantsBean.get(v1).getOptionValues().get(i).getValue().getName());
                                    // Translations are taken from the variant's option entry, not
                                    // from its value.
                                    OptionValuesBean.setTranslations(variantsBean.get(v1).getOptionValues().get(i).getTranslations());
                                    optionValuesBeans.add(OptionValuesBean);
                                }else{
                                    boolean valueFound=false;
                                    // Duplicates are detected by value name only, so two values
                                    // with different codes but the same name appear once, keeping
                                    // the first code seen.
                                    for(int f=0;f<optionValuesBeans.size();f++){
                                        if(variantsBean.get(v1).getOptionValues().get(i).getValue().getName().equals(optionValuesBeans.get(f).getName())){
                                            valueFound=true;
                                        }
                                    }
                                    if(!valueFound){
                                        OptionValuesBean OptionValuesBean=new OptionValuesBean();
                                        OptionValuesBean.setCode(variantsBean.get(v1).getOptionValues().get(i).getValue().getCode());
                                        OptionValuesBean.setName(variantsBean.get(v1).getOptionValues().get(i).getValue().getName());
                                        OptionValuesBean.setTranslations(variantsBean.get(v1).getOptionValues().get(i).getTranslations());
                                        optionValuesBeans.add(OptionValuesBean);
                                    }
                                }
                            }
                        }
                    }
                }
            }
             // The row position is passed to the nested adapter along with the collected values.
             adapter = new HorizontalOptionsRecyclerAdapter(optionValuesBeans, mContext, position);
        }else{
            ArrayList<OptionValuesBean> optionValuesBeans=new ArrayList<>();
            for(int v1=0;v1<variantsBean.size();v1++){
                for(int i=0;i<variantsBean.get(v1).getOptionValues().size();i++){
                    for(int j=0;j<optionsBeans.get(position).getOption_values().size();j++){
                        if(variantsBean.get(v1).getOptionValues().get(i).getCode().equals(optionsBeans.get(position).getCode()) && optionsBeans.get(position).getOption_values().get(j).getCode().equals(variantsBean.get(v1).getOptionValues().get(i).getValue().getCode())){
                            if(optionValuesBeans.isEmpty()){
                                OptionValuesBean OptionValuesBean=new OptionValuesBean();
                                OptionValuesBean.setCode(variantsBean.get(v1).getOptionValues().get(i).getValue().getCode());
                                OptionValuesBean.setName(variantsBean.get(v1).getOptionValues().get(i).getValue().getName());
                                OptionValuesBean.setTranslations(variantsBean.get(v1).getOptionValues().get(i).getTranslations());
                                optionValuesBeans.add(OptionValuesBean);
                            }else{
                                boolean valueFound=false;
                                for(int f=0;f<optionValuesBeans.size();f++){
                                    if(variantsBean.get(v1).getOptionValues().get(i).getValue().getName().equals(optionValuesBeans.get(f).getName())){
                                        valueFound=true;
                                    }
                                }
                                if(!valueFound){

                                    OptionValuesBean OptionValuesBean=new OptionValuesBean();
                                    OptionValuesBean.setCode(variantsBean.get(v1).getOptionValues().get(i).getValue().getCode());
                                    OptionValuesBean.setName(variantsBean.get(v1).getOptionValues().get(i).getValue().getName());
                                    OptionValuesBean.setTranslations(variantsBean.get(v1).getOptionValues().get(i).getTranslations());
                                    optionValuesBeans.add(OptionValuesBean);
                                }
                            }
                        }
                    }
                }
            }
            // Same collection rule as the first branch, with the option-code test moved into the
            // innermost condition.
            adapter = new HorizontalOptionsRecyclerAdapter(optionValuesBeans, mContext, position);
        }
        ((CellViewHolder) holder).mRecyclerView.setAdapter(adapter);
        adapter.SetOnItemClickListener(mItemClickListener);
        // Defaults to 0 for unsaved rows; a saved -1, returned when no item was visible, is not
        // scrolled to.
        int extraScrollPosition = listPosition.get(position, 0);
        if (extraScrollPosition >= 0) {
            ((CellViewHolder) holder).mRecyclerView.scrollToPosition(extraScrollPosition);
        }

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        int startScrollPosition = 0;
        // holder is your ViewHolder
        LinearLayoutManager layoutManager = (LinearLayoutManager) ((CellViewHolder) holder).mRecyclerView.getLayoutManager();
         // Throws if the nested list has no layout manager; every bind sets one before this can
         // run.
         startScrollPosition = Objects.requireNonNull(layoutManager).findFirstVisibleItemPosition();

        listPosition.put(adapterPosition, startScrollPosition);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return optionsBeans == null ? 0 : optionsBeans.size();
    }

    public void SetOnItemClickListener(final HorizontalOptionsRecyclerAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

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
     * Replaces both lists and refreshes only rows whose entry in sizeOfOptionRowList is -1; for
     * example [0, -1, -1] rebinds rows 1 and 2, while row 0 keeps its old values until it is next
     * bound.
     */
    public void updateVertical(List<SingleProduct.OptionsBean> filteredList,List<SingleProduct.VariantsBeanX> array, ArrayList<Integer> sizeOfOptionRowList){
    this.optionsBeans=filteredList;
        this.variantsBean=array;
        for(int i=0;i<sizeOfOptionRowList.size();i++){
            if(sizeOfOptionRowList.get(i)==-1){
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Replaces both lists and refreshes every index of sizeOfOptionRowList except 0, so the first
     * row keeps its current binding.
     */
    public void updateVerticalForNullVariant(List<SingleProduct.OptionsBean> filteredList,List<SingleProduct.VariantsBeanX> array, ArrayList<Integer> sizeOfOptionRowList){
        this.optionsBeans=filteredList;
        this.variantsBean=array;
        for(int i=0;i<sizeOfOptionRowList.size();i++){
            if(i!=0) {
                notifyItemChanged(i);
            }
        }
    }
}
