/*
 * Shows category titles with a check mark on read ones, and lets the screen filter them by read
 * state and by a search string. allTitles keeps the full set and categoryList holds the rows
 * currently visible; getCount, getItem and getView read only categoryList. Both filter methods
 * rebuild categoryList from allTitles and then call notifyDataSetChanged so the list view redraws
 * with the new subset.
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
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.cyneno.psychology_pack.R;
import com.cyneno.psychology_pack.dao.DataBaseHelper;
import com.cyneno.psychology_pack.model.ToastsCategoryModel;
import com.cyneno.psychology_pack.utils.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ListCategoryTitlesArrayAdapter extends BaseAdapter {

    private final int sdk = Build.VERSION.SDK_INT;
    private android.text.ClipboardManager clipboardOld;
    private ClipboardManager clipboardNew;
    private SQLiteDatabase openConnection;
    private Context context;
    private Activity activity;
    private int color = android.graphics.Color.WHITE;
    private float textSize;
    private List<ToastsCategoryModel> categoryList;
    /**
     * Never changed after construction, so every filter starts from the complete set rather than
     * from the previous result.
     */
    private List<ToastsCategoryModel> allTitles;

    String clipboardMessage = "\u00d0\u00a1\u00d0\u00ba\u00d0\u00be\u00d0\u00bf\u00d0\u00b8\u00d1\u0080\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd\u00d0\u00be \u00d0\u00b2 \u00d0\u00b1\u00d1\u0083\u00d1\u0084\u00d0\u00b5\u00d1\u0080 \u00d0\u00be\u00d0\u00b1\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00b0!";
    String favoriteSavedMessage = "\u00d0\u0094\u00d0\u00be\u00d0\u00b1\u00d0\u00b0\u00d0\u00b2\u00d0\u00bb\u00d0\u00b5\u00d0\u00bd\u00d0\u00be \u00d0\u00b2 \u00d0\u00b8\u00d0\u00b7\u00d0\u00b1\u00d1\u0080\u00d0\u00b0\u00d0\u00bd\u00d0\u00bd\u00d0\u00be\u00d0\u00b5!";
    String favoriteRemovedMessage = "\u00d0\u00a3\u00d0\u00b4\u00d0\u00b0\u00d0\u00bb\u00d0\u00b5\u00d0\u00bd\u00d0\u00be \u00d0\u00b8\u00d0\u00b7 \u00d0\u00b8\u00d0\u00b7\u00d0\u00b1\u00d1\u0080\u00d0\u00b0\u00d0\u00bd\u00d0\u00bd\u00d0\u00be\u00d0\u00b3\u00d0\u00be!";
    /**
     * ARGB black with alpha 0x8A.
     */
    private int grayTextColor = 0x8A000000;

    /**
     * Both lists are copied into new ArrayLists, so clearing or replacing categoryList never
     * touches allTitles or the caller's array.
     */
    public ListCategoryTitlesArrayAdapter(Context context, ToastsCategoryModel[] objects, int color) {
        this.context = context;
        this.categoryList = new ArrayList<>();
        this.categoryList.addAll(Arrays.asList(objects));
        this.allTitles = new ArrayList<>();
        this.allTitles.addAll(categoryList);
        this.color = color;
        this.openConnection = DataBaseHelper.getSqlLiteConnection(this.context);
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public ToastsCategoryModel getItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current filtered list, so the same title can get a different id
        // after a filter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rowView = inflater.inflate(R.layout.category_titles_items, parent, false);

        TextView textView = rowView.findViewById(R.id.categoryItemText);
        textView.setText(categoryList.get(position).getCategoryName());
        textView.setTextColor(color);

        // Only read titles get the check mark; unread rows keep the freshly inflated layout's
        // default text. This works because rows are never reused.
        if (categoryList.get(position).isRead()) {
            TextView underText = rowView.findViewById(R.id.readCheckMark);
            underText.setText(Constants.CHECK_MARK);
        }

        return rowView;
    }

    // filterMode: 0 - read only, 1 - unread only, 2 - all
    public void filterListByText(String search, int filterMode) {
        // The search and the names are both lowercased with the default locale, since
        // String.toLowerCase() uses it too, so matching ignores case. Any filterMode other than 0
        // and 2 behaves like 1 here, because the read test compares isRead against filterMode ==
        // 0.
        String lowerSearch = search.toLowerCase(Locale.getDefault());
        categoryList.clear();
        // With an empty search the name filter keeps everything, since every string contains "".
        // This branch therefore reduces to a pure read-state filter.
        if (search.length() == 0) {
            if (filterMode == 2) {
                categoryList.addAll(allTitles);
            } else {
                boolean flagRead = (filterMode == 0);
                categoryList = Stream.of(allTitles)
                        .filter(line -> line.isRead() == flagRead)
                        .filter(title->title.getCategoryName().toLowerCase().contains(lowerSearch))
                        .collect(Collectors.toList());
            }
        } else {
            // For example, take "Love" (read) and "Anger" (unread) with the search "an". Mode 2
            // keeps only "Anger", and mode 0 keeps nothing.
            categoryList = Stream.of(allTitles)
                    .filter(line -> filterMode == 2 || line.isRead() == (filterMode == 0))
                    .filter(title->title.getCategoryName().toLowerCase().contains(lowerSearch))
                    .collect(Collectors.toList());
        }
        // Without this call the list view would keep drawing the old rows and counts.
        notifyDataSetChanged();
    }


    /**
     * Unlike filterListByText, a mode outside 0 to 2 matches no case, so the list stays empty
     * after the clear.
     */
    public void filterList(int filterMode) {
        categoryList.clear();

        switch (filterMode) {
            case 0:
                // Replacing categoryList with a new list instead of editing it still works,
                // because getCount and getView read the field on each call.
                categoryList = Stream.of(allTitles).filter(line -> line.isRead()).collect(Collectors.toList());
                break;
            case 1:
                categoryList = Stream.of(allTitles).filter(line -> !line.isRead()).collect(Collectors.toList());
                break;
            case 2:
                categoryList.addAll(allTitles);
        }

        notifyDataSetChanged();
    }

}
