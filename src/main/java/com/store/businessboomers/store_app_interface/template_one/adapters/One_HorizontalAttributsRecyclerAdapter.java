/*
 * Lists the values of one product attribute as text cells and picks each cell's label from the
 * language saved in preferences. On each bind, the value's translations are serialized with Gson
 * into a JSONObject. That object is only used to test whether a key for the current language
 * exists. If the key exists, the translated name is shown; otherwise the value's base name is
 * shown. Taps on a cell go to a listener registered through SetOnItemClickListener, and taps made
 * before one is set are ignored.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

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

public class One_HorizontalAttributsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * Backing list, read by position on every bind; a null list gives zero cells in getItemCount
     * instead of an error.
     */
    private List<SingleProduct.AttributesBean.ValuesBean> attributeValuesBeans;


    /**
     * Stays null until SetOnItemClickListener is called, so the holder checks it before reporting
     * a tap.
     */
    private OnItemClickListener mItemClickListener;


    /**
     * Constructor initilize the main {@link #attributeValuesBeans} and {@link #context}.
     */
    One_HorizontalAttributsRecyclerAdapter(List<SingleProduct.AttributesBean.ValuesBean> attributeValuesBeans, Context context) {
        this.attributeValuesBeans = attributeValuesBeans;
        this.context = context;
    }

    /**
     * Null-safe key test used to decide whether a translation exists for the saved language code.
     */
    private boolean hasKey(JSONObject obj, String key) {
        return obj != null && obj.has(key);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View sView;

        sView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_in_option, parent, false);
        return new CellViewHolder(sView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        holder.getItemViewType();

        PreferenceHelper preferenceHelper=new PreferenceHelper(context);

        // The name starts empty and stays empty if the JSON parse fails. It also stays empty when
        // a translation key exists but its name is null, because the base-name fallback is only in
        // the else branch.
        String name = "";
        Gson gson = new Gson();
        // The translations object is turned into JSON only so its keys can be checked by language
        // code. For example, with language ar_EG and translations holding only en_US, hasKey fails
        // and the base name is shown.
        String json = gson.toJson(attributeValuesBeans.get(position).getTranslations());

        if (preferenceHelper.getlanguage()!=null) {
            try {
                JSONObject obj = new JSONObject(json);
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":
                        if (hasKey(obj,"en_US")) {
                            if (attributeValuesBeans.get(position).getTranslations().getEn_US().getName() != null) {
                                name = attributeValuesBeans.get(position).getTranslations().getEn_US().getName();

                            }
                        } else if (attributeValuesBeans.get(position).getName() != null) {
                            name ="" + attributeValuesBeans.get(position).getName();
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(obj,"ar_EG")) {
                            if (attributeValuesBeans.get(position).getTranslations().getAr_EG().getName() != null) {
                                name = attributeValuesBeans.get(position).getTranslations().getAr_EG().getName();

                            }
                        } else if (attributeValuesBeans.get(position).getName() != null) {
                            name ="" + attributeValuesBeans.get(position).getName();
                        }
                        break;
                    // Any saved language other than en_US or ar_EG shows the base name directly.
                    default:
                        if (attributeValuesBeans.get(position).getName() != null) {
                            name ="" + attributeValuesBeans.get(position).getName();
                        }
                        break;
                }
            } catch (JSONException err) {
                err.printStackTrace();

            }

        } else if (attributeValuesBeans.get(position).getName() != null) {
            // With no saved language, the base name is shown when it is non-null.
            name ="" + attributeValuesBeans.get(position).getName();
        }
        ((CellViewHolder) holder).tvOptionName.setText(name);
    }

    @Override
    public int getItemCount() {
        return (null != attributeValuesBeans ? attributeValuesBeans.size() : 0);
    }


    private class CellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvOptionName;

        CellViewHolder(View itemView) {
            super(itemView);
            tvOptionName = (TextView) itemView.findViewById(R.id.tvOptionName);
            // The whole row is clickable, not only the text view.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // Reports one tap twice: first with the view and its layout position, then through
                // the string overload with a fixed value.
                mItemClickListener.onItemClick(view, getLayoutPosition());
                mItemClickListener.onItemClick("value");
            }

        }
    }



    /**
     * Replaces any earlier listener; every holder reads the adapter's field at tap time, so the
     * change reaches all rows.
     */
    void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemClick(String option);


    }
}
