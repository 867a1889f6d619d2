/*
 * A contract for reading categories, titles and pages of items, and for writing the favorite flag,
 * the read flag and category counts. Every method works on a SQLiteDatabase the caller has already
 * opened.
 */
package com.cyneno.psychology_pack.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyneno.psychology_pack.model.ToastsCategoryModel;
import com.cyneno.psychology_pack.model.ToastsModel;

public interface ToastsDaoI  {
    boolean updateFavoriteToast(SQLiteDatabase db, int id, int isFavorite);
    int getFavoriteToastsAmount(SQLiteDatabase db);
    boolean markToastRead(SQLiteDatabase db, int id, int isRead );
    ToastsCategoryModel[] getCategories(SQLiteDatabase db);
    ToastsCategoryModel[] getCategoryTitles(SQLiteDatabase db, int category_id);
    /**
     * jokeId is a paging pointer; the returned model carries the pointer for the next request.
     */
    ToastsModel getJokesPortion(SQLiteDatabase db, int category, int jokeId);
    boolean setCategoryAmount(SQLiteDatabase db, int category_id, int count);
}
