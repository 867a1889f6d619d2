/*
 * Shows each Color from the given array as a swatch row: getView inflates the color_items layout
 * and paints its image view with the parsed hex string at that position.
 */
package com.cyneno.psychology_pack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.cyneno.psychology_pack.R;
import com.cyneno.psychology_pack.model.Color;

public class ColorsAdapter extends ArrayAdapter<Color> {
    private Context context;
    private Color[] colorObject;


    /**
     * Passes -1 as the row layout resource because getView is overridden and inflates its own
     * layout instead.
     */
    public ColorsAdapter(Context context, Color[] values) {
        super(context, -1, values);
        this.colorObject = values;
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is never reused, so each row starts
        // from the layout's defaults.
        final View rowView = inflater.inflate(R.layout.color_items, parent, false);
        final ImageView customPictureView = rowView.findViewById(R.id.current_color);
        // parseColor throws IllegalArgumentException if the stored string is not a color it can
        // parse.
        customPictureView.setBackgroundColor(android.graphics.Color.parseColor(colorObject[position].getColor()));
        return rowView;
    }
}
