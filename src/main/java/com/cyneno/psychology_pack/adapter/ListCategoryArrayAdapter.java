/*
 * Lists categories as rows that show each name with its item count in parentheses, both drawn in
 * the single text color given to the constructor. The constructor keeps the category array as a
 * list for getView and opens a database connection through DataBaseHelper. getView builds every
 * row from scratch from that list.
 */
package com.cyneno.psychology_pack.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyneno.psychology_pack.R;
import com.cyneno.psychology_pack.dao.DataBaseHelper;
import com.cyneno.psychology_pack.model.ToastsCategoryModel;

import java.util.Arrays;
import java.util.List;

public class ListCategoryArrayAdapter extends ArrayAdapter<ToastsCategoryModel> {

    private final int sdk = Build.VERSION.SDK_INT;
    private android.text.ClipboardManager clipboardOld;
    private ClipboardManager clipboardNew;
    private SQLiteDatabase openConnection;
    private Context context;
    private Activity activity;
    /**
     * Starts as white, but the constructor always overwrites it with the caller's color.
     */
    private int color = android.graphics.Color.WHITE;
    private float textSize;
    private List<ToastsCategoryModel> categoryList;

    String clipboardMessage = "\u00d0\u00a1\u00d0\u00ba\u00d0\u00be\u00d0\u00bf\u00d0\u00b8\u00d1\u0080\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd\u00d0\u00be \u00d0\u00b2 \u00d0\u00b1\u00d1\u0083\u00d1\u0084\u00d0\u00b5\u00d1\u0080 \u00d0\u00be\u00d0\u00b1\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00b0!";
    String favoriteSavedMessage = "\u00d0\u0094\u00d0\u00be\u00d0\u00b1\u00d0\u00b0\u00d0\u00b2\u00d0\u00bb\u00d0\u00b5\u00d0\u00bd\u00d0\u00be \u00d0\u00b2 \u00d0\u00b8\u00d0\u00b7\u00d0\u00b1\u00d1\u0080\u00d0\u00b0\u00d0\u00bd\u00d0\u00bd\u00d0\u00be\u00d0\u00b5!";
    String favoriteRemovedMessage = "\u00d0\u00a3\u00d0\u00b4\u00d0\u00b0\u00d0\u00bb\u00d0\u00b5\u00d0\u00bd\u00d0\u00be \u00d0\u00b8\u00d0\u00b7 \u00d0\u00b8\u00d0\u00b7\u00d0\u00b1\u00d1\u0080\u00d0\u00b0\u00d0\u00bd\u00d0\u00bd\u00d0\u00be\u00d0\u00b3\u00d0\u00be!";

    /**
     * color is an ARGB int applied as-is through setTextColor to both text views of every row.
     */
    public ListCategoryArrayAdapter(Context context, ToastsCategoryModel[] objects, int color) {
        super(context, -1, objects);
        this.context = context;
        // Arrays.asList wraps the array without copying, so the list is fixed-size. A later change
        // to an element of the caller's array also changes what getView shows.
        this.categoryList = Arrays.asList(objects);
        this.color = color;
        // The connection is opened once per adapter instance, at construction time.
        this.openConnection = DataBaseHelper.getSqlLiteConnection(this.context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each row is inflated anew with attachToRoot false, so the list view attaches it itself;
        // convertView is ignored.
        final View rowView = inflater.inflate(R.layout.category_items, parent, false);

        TextView textView = rowView.findViewById(R.id.categoryItemText);
        textView.setText(categoryList.get(position).getCategoryName());
        textView.setTextColor(color);

        TextView amountView = rowView.findViewById(R.id.categoryAmountText);
        // A count of 12 is shown as "(12)".
        amountView.setText("(" + String.valueOf(categoryList.get(position).getCount()) + ")");
        amountView.setTextColor(color);

        return rowView;
    }

}
