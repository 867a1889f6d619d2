package com.cyneno.psychology_pack.dao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.cyneno.psychology_pack.model.Competition;
import com.cyneno.psychology_pack.model.ToastsCategoryModel;
import com.cyneno.psychology_pack.model.ToastsModel;

import java.util.ArrayList;
import java.util.List;

public class ToastsDaoImpl implements ToastsDaoI {
    /**
     * The favorite write and the recount of category 24 run in one transaction. Returns true only
     * if neither throws SQLException.
     */
    public boolean updateFavoriteToast(SQLiteDatabase db, int id, int is_Favorite){
        String favoriteSql;
        Boolean result = false;
        try {
            db.beginTransaction();
            try {
                favoriteSql = "update items set favorite=? where _id=?;";
                db.execSQL(favoriteSql, new String[]{String.valueOf(is_Favorite), String.valueOf(id)});
                // setCategoryAmount opens a nested transaction, which commits or rolls back together
                // with this outer one.
                setCategoryAmount(db, 24, getFavoriteToastsAmount(db));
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
     * Stores is_read for one item in its own transaction. Returns false on SQLException.
     */
    public boolean markToastRead(SQLiteDatabase db, int id, int is_Read ){
        String favoriteSql;
        Boolean result = false;
        try {
            db.beginTransaction();
            try {
                favoriteSql = "update items set is_read=? where _id=?;";
                db.execSQL(favoriteSql, new String[]{String.valueOf(is_Read), String.valueOf(id)});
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
     * Returns the number of rows with favorite=1. The loop returns on the first row, and a missing
     * row or an SQLException yields 0.
     */
    public int getFavoriteToastsAmount(SQLiteDatabase db){
        String favoritesAmp = "Select count(*) from items where favorite=?;";
        try {
            Cursor jokes_Cursor = db.rawQuery(favoritesAmp, new String[]{String.valueOf(1)});
            try {
                if (jokes_Cursor.moveToFirst()) {
                    do {
                        return jokes_Cursor.getInt(0);
                    } while (jokes_Cursor.moveToNext());
                }
            }
            catch (SQLException e){
            }
            finally {
                jokes_Cursor.close();
            }
            return 0;
        }
        catch (SQLException e){
        }
        return 0;
    }


    /**
     * Categories are ordered by amount, largest first. Categories with amount 0 or less are left
     * out, and any exception yields an empty array.
     */
    public ToastsCategoryModel[] getCategories(SQLiteDatabase db){
        List<ToastsCategoryModel> models = new ArrayList<>();
        ToastsCategoryModel mResult[]={};

        try {
            String topicsSql = "Select _id, name, amount from category order by amount desc";
            Cursor constraints_Cursor = db.rawQuery(topicsSql, new String[]{  });

            if(constraints_Cursor != null && constraints_Cursor.moveToFirst()) {
                do {
                    ToastsCategoryModel constraint = new ToastsCategoryModel();
                    constraint.setId(constraints_Cursor.getInt(0));
                    constraint.setCategoryName(constraints_Cursor.getString(1));
                    constraint.setCount(constraints_Cursor.getInt(2));
                    if(constraints_Cursor.getInt(2)>0){
                        models.add(constraint);
                    }
                } while (constraints_Cursor.moveToNext());
            }
            mResult = models.toArray(new ToastsCategoryModel[models.size()]);
            constraints_Cursor.close();
        }
        catch (Exception e){
        }
        return  mResult;
    }

    /**
     * Category 24 lists favorites from all categories. Any other id filters on the category
     * column. The name field holds the item title, and only is_read equal to 1 counts as read.
     */
    public ToastsCategoryModel[] getCategoryTitles(SQLiteDatabase db, int category_id){
        List<ToastsCategoryModel> models = new ArrayList<>();
        ToastsCategoryModel mResult[]={};

        try {
            Cursor constraints_Cursor;
            if(category_id==24){
                String favToastsTitles = "Select _id, title,is_read  from items where favorite=1;";
                constraints_Cursor = db.rawQuery(favToastsTitles, new String[]{});
            }
            else {
                String categoryToastsTitles = "Select _id, title,is_read from items where category=? ;";
                constraints_Cursor = db.rawQuery(categoryToastsTitles, new String[]{String.valueOf(category_id)});
            }
            if(constraints_Cursor != null && constraints_Cursor.moveToFirst()) {
                do {
                    ToastsCategoryModel constraint = new ToastsCategoryModel();
                    constraint.setId(constraints_Cursor.getInt(0));
                    constraint.setCategoryName(constraints_Cursor.getString(1));
                    constraint.setRead(constraints_Cursor.getInt(2)==1);
                    models.add(constraint);
                } while (constraints_Cursor.moveToNext());
            }
            mResult = models.toArray(new ToastsCategoryModel[models.size()]);
            constraints_Cursor.close();
        }
        catch (Exception e){
        }
        return  mResult;
    }






    /**
     * Returns null only when the cursor is null. With no matching row, the model has no jokes
     * list.
     */
    public ToastsModel getJokesPortion(SQLiteDatabase db, int category, int jokeId){
        String jokesSql;
        Cursor jokes_Cursor;
        if(category==24) {
            jokesSql = "Select text,_id, favorite, title, is_read from items where _id=?;";
            jokes_Cursor = db.rawQuery(jokesSql, new String[]{String.valueOf(jokeId)});
        }
        else {
            jokesSql = "Select text,_id, favorite, title,is_read from items where _id=? and category=? limit ?;";
            // A jokeId of -1 is queried as 0, and limit 1 returns at most one row.
            jokes_Cursor = db.rawQuery(jokesSql, new String[]{String.valueOf(jokeId==-1?0:jokeId),
                    String.valueOf(category),String.valueOf(1)});
        }
        Competition joke = new Competition();
        ToastsModel jokesModel = null;
        List<Competition> jokes=new ArrayList<Competition>();
        if(jokes_Cursor != null ) {
            jokesModel=new ToastsModel();
            if(jokes_Cursor.moveToFirst()) {
                boolean check = false;
                do {
                    joke = new Competition();
                    // The text column is read as bytes and decoded with the platform default
                    // charset.
                    joke.setCompetition(new String(jokes_Cursor.getBlob(0)));
                    joke.setId(jokes_Cursor.getInt(1));
                    joke.setFavorite(jokes_Cursor.getInt(2) == 1 ? true : false);
                    joke.setTitle(jokes_Cursor.getString(3));
                    joke.setRead(jokes_Cursor.getInt(4)==1);
                    jokes.add(joke);
                    if (!check) {
                        // The pointer is the first row's id minus one. For example, id 57 gives
                        // 56.
                        jokesModel.setJoke_pointer(jokes_Cursor.getInt(1) - 1);
                        check = true;
                    }

                } while (jokes_Cursor.moveToNext());
                jokesModel.setJokes(jokes);
            }
            if (category==24 && !jokes.isEmpty()) {
                // For favorites the pointer becomes the last row's id without the minus one, so id
                // 57 stays 57.
                int pointer = jokes.get(jokes.size() - 1).getId();

                jokesModel.setJoke_pointer(pointer);
            }
            jokes_Cursor.close();
        }
        return jokesModel;
    }

    /**
     * Writes the amount for one category in its own transaction. getCategories hides categories
     * whose amount is 0.
     */
    public boolean setCategoryAmount(SQLiteDatabase db, int category_id, int count){
        String countSql;
        Boolean result = false;
        try {
            db.beginTransaction();
            try {
                countSql = "Update category Set amount=? where _id=?;";
                db.execSQL(countSql,new String[]{String.valueOf(count), String.valueOf(category_id)});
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
