/*
 * Implements the DAO over SQL strings kept in Constants, binding all values as positional string
 * arguments. Each write runs in its own transaction and returns false on SQLException. Reads map
 * cursor columns by position into models and return empty arrays when a query fails. Toggling a
 * favorite also recounts favorites and stores that count on the favorite category inside the same
 * transaction. getJokesPortion pages items from a pointer, with its own query and pointer rule for
 * the favorite category.
 */
package com.cyneno.psychology_pack.dao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.cyneno.psychology_pack.model.Competition;
import com.cyneno.psychology_pack.model.ToastsCategoryModel;
import com.cyneno.psychology_pack.model.ToastsModel;
import com.cyneno.psychology_pack.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ToastsDaoImpl implements ToastsDaoI {
    /**
     * The bind order is the flag first, then the id, so UPDATE_FAVORITE_TOAST's placeholders must
     * follow that order. true means no SQLException escaped the transaction.
     */
    public boolean updateFavoriteToast(SQLiteDatabase db, int id, int is_Favorite){
        boolean result = false;
        try {
            db.beginTransaction();
            try {
                db.execSQL(Constants.UPDATE_FAVORITE_TOAST, new String[]{String.valueOf(is_Favorite), String.valueOf(id)});
                // The recount runs on the same connection inside the open transaction, so it
                // already sees the flag written above. setCategoryAmount's own beginTransaction
                // nests inside this one, and it is committed only when the outer endTransaction
                // runs.
                setCategoryAmount(db, Constants.FAVORITE_CATEGORY_ID, getFavoriteToastsAmount(db));
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            result = true;
        }
        catch (SQLException e) {
        }
        return result;
    }

    /**
     * Same transaction pattern with a single statement; the bind order is the read flag, then the
     * id.
     */
    public boolean markToastRead(SQLiteDatabase db, int id, int is_Read ){
        boolean result = false;
        try {
            db.beginTransaction();
            try {
                db.execSQL(Constants.UPDATE_TOAST_READ, new String[]{String.valueOf(is_Read), String.valueOf(id)});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            result = true;
        }
        catch (SQLException e) {
        }
        return result;
    }

    /**
     * Binds 1 as the favorite value and returns the first column of the first row. The loop
     * returns on its first pass, and the method returns 0 when there is no row or the query throws
     * SQLException.
     */
    public int getFavoriteToastsAmount(SQLiteDatabase db){
        try {
            Cursor amountCursor = db.rawQuery(Constants.GET_FAVORITE_TOASTS_AMOUNT, new String[]{String.valueOf(1)});
            try {
                if (amountCursor.moveToFirst()) {
                    do {
                        return amountCursor.getInt(0);
                    } while (amountCursor.moveToNext());
                }
            }
            catch (SQLException e){
            }
            finally {
                amountCursor.close();
            }
            return 0;
        }
        catch (SQLException e){
        }
        return 0;
    }


    /**
     * The columns are read by position as id, name and count. Only categories whose count is above
     * zero are kept, and any exception yields an empty array.
     */
    public ToastsCategoryModel[] getCategories(SQLiteDatabase db){
        List<ToastsCategoryModel> models = new ArrayList<>();
        ToastsCategoryModel[] result = {};

        try {
            Cursor categoriesCursor = db.rawQuery(Constants.GET_COMPETITION_CATEGORIES, new String[]{  });

            if(categoriesCursor != null && categoriesCursor.moveToFirst()) {
                do {
                    ToastsCategoryModel category = new ToastsCategoryModel();
                    category.setId(categoriesCursor.getInt(0));
                    category.setCategoryName(categoriesCursor.getString(1));
                    category.setCount(categoriesCursor.getInt(2));
                    if(categoriesCursor.getInt(2)>0){
                        models.add(category);
                    }
                } while (categoriesCursor.moveToNext());
            }
            result = models.toArray(new ToastsCategoryModel[models.size()]);
            categoriesCursor.close();
        }
        catch (Exception e){
        }
        return  result;
    }

    /**
     * The favorite category uses its own query with no arguments; other categories bind their id.
     * A row counts as read only when column 2 equals 1.
     */
    public ToastsCategoryModel[] getCategoryTitles(SQLiteDatabase db, int category_id){
        List<ToastsCategoryModel> models = new ArrayList<>();
        ToastsCategoryModel[] result = {};

        try {
            Cursor titlesCursor;
            if(category_id==Constants.FAVORITE_CATEGORY_ID){
                titlesCursor = db.rawQuery(Constants.GET_COMPETITIONS_CATEGORIES_TITLES_FAVORITE, new String[]{});
            }
            else {
                titlesCursor = db.rawQuery(Constants.GET_COMPETITIONS_CATEGORIES_TITLES, new String[]{String.valueOf(category_id)});
            }
            if(titlesCursor != null && titlesCursor.moveToFirst()) {
                do {
                    ToastsCategoryModel title = new ToastsCategoryModel();
                    title.setId(titlesCursor.getInt(0));
                    title.setCategoryName(titlesCursor.getString(1));
                    title.setRead(titlesCursor.getInt(2)==1);
                    models.add(title);
                } while (titlesCursor.moveToNext());
            }
            result = models.toArray(new ToastsCategoryModel[models.size()]);
            titlesCursor.close();
        }
        catch (Exception e){
        }
        return  result;
    }






    /**
     * Unlike the other reads, exceptions propagate from here. null comes back only when the cursor
     * is null. An empty result gives a model with no jokes list set. For normal categories, a
     * jokeId of -1 is bound as 0, followed by the category and the page size.
     */
    public ToastsModel getJokesPortion(SQLiteDatabase db, int category, int jokeId){
        Cursor jokes_Cursor;
        if(category==Constants.FAVORITE_CATEGORY_ID) {
            jokes_Cursor = db.rawQuery(Constants.GET_FAVORITE_COMPETITIONS_PORTION_FROM_POINTER, new String[]{String.valueOf(jokeId)});
        }
        else {
            jokes_Cursor = db.rawQuery(Constants.GET_COMPETITIONS_PORTION_FROM_POINTER, new String[]{String.valueOf(jokeId==-1?0:jokeId),
                    String.valueOf(category),String.valueOf(Constants.JOKES_AMOUNT_ON_PAGE)});
        }
        ToastsModel jokesModel = null;
        List<Competition> jokes=new ArrayList<Competition>();
        if(jokes_Cursor != null ) {
            jokesModel=new ToastsModel();
            if(jokes_Cursor.moveToFirst()) {
                boolean check = false;
                do {
                    Competition joke = new Competition();
                    // The body column is a blob decoded with the platform default charset.
                    joke.setCompetition(new String(jokes_Cursor.getBlob(0)));
                    joke.setId(jokes_Cursor.getInt(1));
                    joke.setFavorite(jokes_Cursor.getInt(2) == 1);
                    joke.setTitle(jokes_Cursor.getString(3));
                    joke.setRead(jokes_Cursor.getInt(4)==1);
                    jokes.add(joke);
                    if (!check) {
                        // Only the first row sets this pointer, to its id minus one. Example: a
                        // first row with id 21 gives 20.
                        jokesModel.setJoke_pointer(jokes_Cursor.getInt(1) - 1);
                        check = true;
                    }

                } while (jokes_Cursor.moveToNext());
                jokesModel.setJokes(jokes);
            }
            // For favorites, the pointer is replaced by the last row's id. Example: ids 5, 9 and
            // 14 give 14.
            if (category==Constants.FAVORITE_CATEGORY_ID && !jokes.isEmpty()) {
                int pointer = jokes.get(jokes.size() - 1).getId();

                jokesModel.setJoke_pointer(pointer);
            }
            jokes_Cursor.close();
        }
        return jokesModel;
    }

    /**
     * Binds the count, then the category id. When called from updateFavoriteToast, this
     * transaction nests inside that one.
     */
    public boolean setCategoryAmount(SQLiteDatabase db, int category_id, int count){
        boolean result = false;
        try {
            db.beginTransaction();
            try {
                db.execSQL(Constants.SET_CATEGORIES_AMOUNT,new String[]{String.valueOf(count), String.valueOf(category_id)});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            result = true;
        } catch (SQLException e) {
        }
        return result;
    }

}
