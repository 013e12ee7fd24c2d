/*
 * Spinner adapter that inflates fresh rows for both the closed view and the drop-down list, using
 * sp_row_nopadding and sp_row respectively. Text is filled only when flagClass is "other", and
 * then it comes from the list passed to the second constructor.
 */
package com.store.businessboomers.store_app_interface.comman.legacy;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.store.businessboomers.store_app_interface.R;

import java.util.ArrayList;

public class One_SPAdapter extends ArrayAdapter<Object> {
    Activity activity;
    String[] strings;
    ArrayList<Object> data;
    String flagClass;
    Context context;

    /**
     * Array form: the base adapter holds the strings and counts them.
     */
    public One_SPAdapter(Activity activity, int resource, String[] strings, String flagClass) {
        super(activity, resource, strings);
        this.activity = activity;
        this.strings = strings;
        this.flagClass = flagClass;
    }

    /**
     * List form: when the flag is "other", rows show each object's toString().
     */
    public One_SPAdapter(Activity activity, int resource, ArrayList<Object> data, String flagClass) {
        super(activity, resource, data);
        this.activity = activity;
        this.data = data;
        this.flagClass = flagClass;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View row = activity.getLayoutInflater().inflate(R.layout.sp_row, parent, false);
        TextView textView = row.findViewById(R.id.st_tv);

        // With any other flag the row keeps whatever text its layout defines.
        if (flagClass.equals("other")) {
            textView.setText(data.get(position).toString());
        }
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Used by getView to build the closed spinner's row without padding.
     */
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = activity.getLayoutInflater().inflate(R.layout.sp_row_nopadding, parent, false);
        TextView textView = row.findViewById(R.id.st_tv_no);

        if (flagClass.equals("other")) {
            textView.setText(data.get(position).toString());
        }

        return row;
    }
}
