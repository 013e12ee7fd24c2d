/*
 * Shows each product option as a row whose nested horizontal list holds only the values of that
 * option that occur in at least one variant, with duplicates removed by name. The options and
 * variants lists are set at construction and replaced by the two update methods, which then redraw
 * chosen rows. Binding scans every variant's option values, matches them by option code and value
 * code against the option's declared values, and hands the result to a new horizontal adapter. The
 * row index is passed to that adapter, and the click listener stored here is forwarded to it. As
 * in the attribute list, nested scroll positions are saved on recycle and restored on bind.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.services.models.OptionValuesBean;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_FrProductDetailsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class One_VerticalOptionsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Forwarded to each nested adapter at bind, so a listener set after rows are bound reaches
     * only rows bound afterwards.
     */
    private One_HorizontalOptionsRecyclerAdapter.OnItemClickListener mItemClickListener;
    private  Context mContext;
    private List<SingleProduct.OptionsBean> optionsBeans;
    private List<SingleProduct.VariantsBeanX> variantsBean;
    /**
     * Row index to the first visible item of that row's nested list; unsaved rows default to 0.
     */
    private SparseIntArray listPosition = new SparseIntArray();
    /**
     * Held here but not read by any method shown in this class.
     */
    One_FrProductDetailsView activity;

    public  One_VerticalOptionsRecyclerAdapter(One_FrProductDetailsView activity, List<SingleProduct.OptionsBean> optionsBean, List<SingleProduct.VariantsBeanX> variantsBean){

        this.optionsBeans= optionsBean;
        this.activity = activity;
        this.variantsBean=variantsBean;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // onBindViewHolder reuses this context for its layout manager and nested adapter, so it
        // must be set by a prior create.
        mContext=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_list_item_details_in_options, parent, false);
        return new OptionsCellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = holder.getItemViewType();
        final OptionsCellViewHolder optionsCellViewHolder = (OptionsCellViewHolder) holder;
        // The title is the option's base name; no language selection is applied here.
        optionsCellViewHolder.tvOptionSize.setText(optionsBeans.get(position).getName());
        optionsCellViewHolder.mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        optionsCellViewHolder.mRecyclerView.setLayoutManager(layoutManager);
        One_HorizontalOptionsRecyclerAdapter adapter ;
        // Collect the distinct values of this option that occur in the variants
        if ((One_FrProductDetailsView.sizeOfOptionRow.get(position)) ==position) {

            // Example: variants Red/S, Red/M and Blue/S with a colour option declaring Red, Green
            // and Blue give Red and Blue, in first-seen order; Green is dropped because no variant
            // uses it.
            ArrayList<OptionValuesBean> optionValuesBean = new ArrayList<>();
            for (int j = 0; j < variantsBean.size(); j++) {
                for (int k = 0; k < variantsBean.get(j).getOptionValues().size(); k++) {
                    // A variant's option value counts only when its option code equals this row's
                    // code and its value code is one the option declares.
                    if (variantsBean.get(j).getOptionValues().get(k).getCode().equals(optionsBeans.get(position).getCode()))
                        for (int m = 0; m < optionsBeans.get(position).getOption_values().size(); m++) {
                            if (optionsBeans.get(position).getOption_values().get(m).getCode().equals(variantsBean.get(j).getOptionValues().get(k).getValue().getCode())) {
                                // Duplicates are detected by value name, not code, so the first
                                // variant carrying a name supplies the stored code and
                                // translations.
                                if (!optionValuesBean.isEmpty()) {
                                    boolean hasName = false;
                                    for (int n = 0; n < optionValuesBean.size(); n++) {
                                        if (variantsBean.get(j).getOptionValues().get(k).getValue().getName().equals(optionValuesBean.get(n).getName())) {
                                            hasName = true;
                                        }
                                    }
                                    if (!hasName) {
                                        OptionValuesBean optionValueBean = new OptionValuesBean();
                                        optionValueBean.setCode(variantsBean.get(j).getOptionValues().get(k).getValue().getCode());
                                        optionValueBean.setName(variantsBean.get(j).getOptionValues().get(k).getValue().getName());
                                        // Translations come from the variant's option-value entry,
                                        // not from the nested value object that supplies the code
                                        // and name.
                                        optionValueBean.setTranslations(variantsBean.get(j).getOptionValues().get(k).getTranslations());
                                        optionValuesBean.add(optionValueBean);
                                    }
                                } else {
                                    OptionValuesBean optionValueBean = new OptionValuesBean();
                                    optionValueBean.setCode(variantsBean.get(j).getOptionValues().get(k).getValue().getCode());
                                    optionValueBean.setName(variantsBean.get(j).getOptionValues().get(k).getValue().getName());
                                    optionValueBean.setTranslations(variantsBean.get(j).getOptionValues().get(k).getTranslations());
                                    optionValuesBean.add(optionValueBean);
                                }
                            }
                        }

                }
            }
             adapter = new One_HorizontalOptionsRecyclerAdapter(optionValuesBean, mContext,position);

        }else {
            // Builds the same kind of list with the declared-value loop outside the option-code
            // test, so entries are collected in the same variant order.
            ArrayList<OptionValuesBean> optionValueBeans = new ArrayList<>();
            for(int l=0;l<variantsBean.size();l++){
                for (int i=0;i<variantsBean.get(l).getOptionValues().size();i++){
                    for(int b=0;b<optionsBeans.get(position).getOption_values().size();b++) {
                        if (variantsBean.get(l).getOptionValues().get(i).getCode().equals(optionsBeans.get(position).getCode())){
                            if (optionsBeans.get(position).getOption_values().get(b).getCode().equals(variantsBean.get(l).getOptionValues().get(i).getValue().getCode())) {
                                if (!optionValueBeans.isEmpty()) {
                                    boolean hasName = false;
                                    for (int n = 0; n < optionValueBeans.size(); n++) {
                                        if (variantsBean.get(l).getOptionValues().get(i).getValue().getName().equals(optionValueBeans.get(n).getName())) {
                                            hasName = true;
                                        }
                                    }
                                    if (!hasName) {
                                        OptionValuesBean optionValueBean = new OptionValuesBean();
                                        optionValueBean.setCode(variantsBean.get(l).getOptionValues().get(i).getValue().getCode());
                                        optionValueBean.setName(variantsBean.get(l).getOptionValues().get(i).getValue().getName());
                                        optionValueBean.setTranslations(variantsBean.get(l).getOptionValues().get(i).getTranslations());
                                        optionValueBeans.add(optionValueBean);
                                    }
                                } else {
                                    OptionValuesBean optionValueBean = new OptionValuesBean();
                                    optionValueBean.setCode(variantsBean.get(l).getOptionValues().get(i).getValue().getCode());
                                    optionValueBean.setName(variantsBean.get(l).getOptionValues().get(i).getValue().getName());
                                    optionValueBean.setTranslations(variantsBean.get(l).getOptionValues().get(i).getTranslations());
                                    optionValueBeans.add(optionValueBean);
                                }
                            }
                        }
                    }
                }
            }
            // The row index lets the nested adapter know which option its values belong to.
            adapter = new One_HorizontalOptionsRecyclerAdapter(optionValueBeans, mContext,position);


        }

        optionsCellViewHolder.mRecyclerView.setAdapter(adapter);
        // Set after setAdapter, so the listener is in place before the user can tap a value.
        adapter.SetOnItemClickListener(mItemClickListener);

        // A stored -1, from a nested list with nothing visible, skips the scroll.
        int pos = listPosition.get(position, 0);
        if (pos >= 0) {
            optionsCellViewHolder.mRecyclerView.scrollToPosition(pos);
        }

    }


    @Override
    public int getItemCount() {
        if (optionsBeans == null)
            return 0;
        return optionsBeans.size();
    }

    public void  SetOnItemClickListener(final One_HorizontalOptionsRecyclerAdapter.OnItemClickListener mItemClickListener){
        this.mItemClickListener=mItemClickListener;

    }


    private class OptionsCellViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOptionSize;
        private RecyclerView mRecyclerView;
        OptionsCellViewHolder(View view) {
            super(view);
            tvOptionSize = view.findViewById(R.id.tvOptionSize);
            mRecyclerView = view.findViewById(R.id.rvProductOptions);

        }
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        final int position = holder.getAdapterPosition();
        final OptionsCellViewHolder optionsCellViewHolder = (OptionsCellViewHolder) holder;
        final LinearLayoutManager layoutManager = (LinearLayoutManager) optionsCellViewHolder.mRecyclerView.getLayoutManager();
        // requireNonNull throws if the nested list has no layout manager; every bind installs one,
        // so a bound row always has it.
        int i = Objects.requireNonNull(layoutManager).findFirstVisibleItemPosition();

        listPosition.put(position, i);
        super.onViewRecycled(holder);
        }

    /**
     * Replaces both data lists but redraws only rows whose entry in the index list is -1; other
     * rows keep their earlier values until rebound.
     */
    public void updateVertical(List<SingleProduct.OptionsBean> optionsBeans,List<SingleProduct.VariantsBeanX> variantBeanX
            ,ArrayList<Integer> listOfSupportedOptionIndexes){
        this.optionsBeans=optionsBeans;
        this.variantsBean=variantBeanX;

        // Index i in the list is treated as row i, so the list is expected to follow the option
        // order.
        for (int i=0;i <listOfSupportedOptionIndexes.size();i++){
            if (listOfSupportedOptionIndexes.get(i) == -1){
                //notify
                notifyItemChanged(i);
            }
        }

    }


    /**
     * Replaces both data lists and redraws every row except the first, which keeps the values from
     * its last bind.
     */
    public void updateVerticalForNullVariant(List<SingleProduct.OptionsBean> optionsBeans,List<SingleProduct.VariantsBeanX> variantBeanX
            ,ArrayList<Integer> listOfSupportedOptionIndexes){
        this.optionsBeans=optionsBeans;
        this.variantsBean=variantBeanX;
        // Only the size of the index list is used here, to decide how many rows to refresh; its
        // contents are ignored.
        for (int i=0;i <listOfSupportedOptionIndexes.size();i++){
            if (i != 0){
                //notify
                notifyItemChanged(i);
            }
        }

    }
}
