/*
 * Binds a list of CountriesList items to rows built from a single layout. The same layout serves
 * both the closed spinner and its drop-down.
 */
package com.store.businessboomers.store_app_interface.comman.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.services.models.CountriesList;

import java.util.List;

/**
 * Phone-code spinner: each row shows the country's flag (the drawable named by getFlag(), none
 * when the app has no such drawable) and its phone code.
 */
public class Countries_Adapter extends ArrayAdapter<CountriesList> {
    /**
     * Layout inflated for every row. It must contain country_flag as an ImageView and country_code
     * as a TextView, or the casts and setters in getCustomView fail.
     */
    private final int resource;

    public Countries_Adapter(Context context, int resource, List<CountriesList> countries) {
        super(context, resource, countries);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both the closed view and the drop-down go through getCustomView, so a picked row looks
        // the same as it did in the list.
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so each of its views is set again below and nothing from
        // its previous item may be left unset.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        CountriesList country = getItem(position);
        // getIdentifier returns 0 when no drawable has that name, and a null flag is also mapped
        // to 0. setImageResource(0) then clears the image, which stops a recycled row from keeping
        // another country's flag; for example, a flag "flag_a" resolves only if res/drawable holds
        // flag_a.
        int flag = country.getFlag() == null ? 0
                : getContext().getResources().getIdentifier(country.getFlag(), "drawable", getContext().getPackageName());
        ((ImageView) row.findViewById(R.id.country_flag)).setImageResource(flag);
        ((TextView) row.findViewById(R.id.country_code)).setText(country.getCode());
        return row;
    }
}
