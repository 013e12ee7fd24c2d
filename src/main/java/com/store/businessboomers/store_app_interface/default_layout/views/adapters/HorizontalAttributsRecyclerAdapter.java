/*
 * Lists the values of a product attribute as text rows, each showing the value's name in the
 * stored language. onBindViewHolder resolves the name from the value's translations and falls back
 * to its plain name. Each CellViewHolder registers itself as its row's click listener when it is
 * created. A tap goes to the listener set through SetOnItemClickListener, first with the view and
 * its layout position, then with the fixed string "value"; with no listener set, taps do nothing.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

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

public class HorizontalAttributsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference; a null list gives a count of zero.
     */
    private List<SingleProduct.AttributesBean.ValuesBean> attributeValuesBeans;
    private Context context;
    /**
     * Null until SetOnItemClickListener is called, and checked on every tap.
     */
    private OnItemClickListener mItemClickListener;

    HorizontalAttributsRecyclerAdapter(List<SingleProduct.AttributesBean.ValuesBean> attributeValuesBeans, Context context) {
        this.attributeValuesBeans = attributeValuesBeans;
        this.context = context;
    }

    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int type) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_in_option, parent, false);

        // The view type is ignored, and every row is a CellViewHolder.
        return new CellViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is not overridden, so each holder reports type 0 and this branch runs
        // for every row.
        if (holder.getItemViewType() == 0) {
            CellViewHolder cellHolder = (CellViewHolder) holder;


            PreferenceHelper preferenceHelper = new PreferenceHelper(context);
            // Serialized only to test which locale keys exist. Because nameProduct starts empty,
            // each += fallback yields just the plain name; for example, language en_US with no
            // en_US translation gives getName().
            String resJson = new Gson().toJson(attributeValuesBeans.get(position).getTranslations());
            String language;
            String nameProduct = "";
            if (preferenceHelper.getlanguage() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(resJson);
                    language = preferenceHelper.getlanguage();
                    switch (language) {
                        case "en_US":
                            if (hasKey(jsonObject, "en_US")) {
                                if (attributeValuesBeans.get(position).getTranslations().getEn_US().getName() != null)
                                    nameProduct = attributeValuesBeans.get(position).getTranslations().getEn_US().getName();
                            } else {
                                if (attributeValuesBeans.get(position).getName() != null)
                                    nameProduct += attributeValuesBeans.get(position).getName();
                            }
                            break;
                        case "ar_EG":
                            if (hasKey(jsonObject, "ar_EG")) {
                                if (attributeValuesBeans.get(position).getTranslations().getAr_EG().getName() != null)
                                    nameProduct = attributeValuesBeans.get(position).getTranslations().getAr_EG().getName();
                            } else {
                                if (attributeValuesBeans.get(position).getName() != null)
                                    nameProduct += attributeValuesBeans.get(position).getName();
                            }
                            break;
                        default:
                            if (attributeValuesBeans.get(position).getName() != null)
                                nameProduct += attributeValuesBeans.get(position).getName();

                            break;
                    }
                } catch (JSONException e) {
                    // If parsing fails, the option shows empty text.
                    e.printStackTrace();
                }
            } else {
                if (attributeValuesBeans.get(position).getName() != null)
                    nameProduct += attributeValuesBeans.get(position).getName();
            }


            cellHolder.tvOptionName.setText(nameProduct);
        }
    }

    @Override
    public int getItemCount() {
        if (attributeValuesBeans == null) {
            return 0;
        } else {
            return attributeValuesBeans.size();
        }
    }

    void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String assigned);


        void onItemClick(View view, int Position);
    }

    private class CellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvOptionName;


        CellViewHolder(View itemView) {
            super(itemView);
            tvOptionName = itemView.findViewById(R.id.tvOptionName);
            // The holder listens on its row view once, at creation, so rebinding adds no further
            // listeners.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getLayoutPosition() is the position in the latest layout and can differ from the
                // data position while updates are pending. Both overloads are called, in this
                // order.
                mItemClickListener.onItemClick(v, getLayoutPosition());
                mItemClickListener.onItemClick("value");
            }
        }
    }
}
