/*
 * Spinner adapter whose count, items and both row views are driven by values.getResponse(), not by
 * the list handed to the base ArrayAdapter. Each row's text is replaced with the bean's name.
 */
package com.store.businessboomers.store_app_interface.comman.legacy;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.store.businessboomers.store_app_interface.comman.services.models.Locales;

import java.util.List;

/**
 * Spinner adapter that shows locale names in black.
 */
public class One_SpinAdapter extends ArrayAdapter<Locales.ResponseBean> {
    private Context context;
    private Locales values;

    public One_SpinAdapter(Context context, int textViewResourceId,
                           Locales values) {
        super(context, textViewResourceId, (List) values);
        this.context = context;
        this.values = values;
    }
    @Override
    public int getCount() {
        // The response list alone decides how many entries appear.
        return values.getResponse().size();
    }

    @Override
    public Locales.ResponseBean getItem(int position) {
        return values.getResponse().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates the row from textViewResourceId, so that layout must be a
        // TextView for this cast.
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(values.getResponse().get(position).getName());
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // Same as getView for the drop-down row: the base adapter's text is replaced with the
        // name.
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(values.getResponse().get(position).getName());
        return label;
    }
}
