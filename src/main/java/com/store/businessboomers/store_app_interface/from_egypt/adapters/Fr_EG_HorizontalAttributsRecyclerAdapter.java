/*
 * Shows a product attribute's values as a list of text cells, each labelled with the name
 * translated for the saved language when that translation exists. Binding serializes a value's
 * translations with Gson to find which languages are present. It then chooses the en_US or ar_EG
 * translation, or else the plain name. Taps go to a listener registered through
 * SetOnItemClickListener; the adapter keeps no selection state.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_HorizontalAttributsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SingleProduct.AttributesBean.ValuesBean> attributeValuesBeans;
    /**
     * Null until SetOnItemClickListener is called; until then taps do nothing.
     */
    private OnItemClickListener mItemClickListener;

    Fr_EG_HorizontalAttributsRecyclerAdapter(List<SingleProduct.AttributesBean.ValuesBean> attributeValuesBeans, Context context) {
        this.attributeValuesBeans = attributeValuesBeans;
        this.context = context;
    }

    /**
     * A null object counts as having no keys, so callers need no separate null check.
     */
    private boolean hasKey(JSONObject json, String key) {
        return json != null && json.has(key);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fr_eg_list_item_in_option, parent, false);
        return new CellViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // There is one view type, so every row takes the default branch.
        switch (holder.getItemViewType()) {
            default:
                CellViewHolder cellHolder = (CellViewHolder) holder;
                PreferenceHelper preferenceHelper = new PreferenceHelper(context);
                String name = "";
                // Default Gson skips null fields, so an unset translation produces no key, and the
                // checks below then use the plain name instead of reading the missing translation.
                String translations = new Gson().toJson(attributeValuesBeans.get(position).getTranslations());
                if (preferenceHelper.getlanguage() != null) {
                    //If language has been defined
                    try {
                        JSONObject jsonObject = new JSONObject(translations);
                        // Language codes other than en_US and ar_EG fall to the default branch and
                        // show the untranslated name.
                        switch (preferenceHelper.getlanguage()) {
                            case "en_US":
                                //If language is English
                                if (hasKey(jsonObject, "en_US")) {
                                    // If the translation exists but its name is null, name stays
                                    // empty rather than falling back to the plain name.
                                    if (attributeValuesBeans.get(position).getTranslations().getEn_US().getName() != null) {
                                        name = attributeValuesBeans.get(position).getTranslations().getEn_US().getName();
                                    }
                                } else {
                                    if (attributeValuesBeans.get(position).getName() != null) {
                                        name = attributeValuesBeans.get(position).getName() + "";
                                    }
                                }

                                break;
                            case "ar_EG":
                                //If language is Arabic
                                if (hasKey(jsonObject, "ar_EG")) {
                                    if (attributeValuesBeans.get(position).getTranslations().getAr_EG().getName() != null) {
                                        name = attributeValuesBeans.get(position).getTranslations().getAr_EG().getName();
                                    }
                                } else {
                                    if (attributeValuesBeans.get(position).getName() != null) {
                                        name = attributeValuesBeans.get(position).getName() + "";
                                    }
                                }
                                break;
                            default:
                                if (attributeValuesBeans.get(position).getName() != null) {
                                    name = attributeValuesBeans.get(position).getName() + "";
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        // On a parse failure name keeps its empty starting value, so the cell
                        // shows blank text.
                        e.printStackTrace();
                    }
                } else {
                    //Will get default name
                    if (attributeValuesBeans.get(position).getName() != null) {
                        name = attributeValuesBeans.get(position).getName() + "";
                    }
                }

                // Text is set on every bind, so a recycled cell never keeps the previous row's
                // label.
                cellHolder.tvOptionName.setText(name);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (attributeValuesBeans == null) return 0;
        return attributeValuesBeans.size();
    }

    void SetOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    /**
     * For one tap, implementers receive both calls, first the view and position, then the string
     * form.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemClick(String option_id);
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
                // getLayoutPosition gives the row's place in the current layout, which can differ
                // from its adapter position while updates are pending.
                mItemClickListener.onItemClick(view, getLayoutPosition());
                // This call always passes the fixed string "value", not an id read from the tapped
                // row.
                mItemClickListener.onItemClick("value");
            }
        }

    }
}
