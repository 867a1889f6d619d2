/*
 * Keeps one shared SQLiteOpenHelper for the database file named by Constants.DB_NAME and hands out
 * its writable connection, plus one lazily created DAO. The schema version is 4. onCreate adds
 * nothing, and every upgrade adds and resets an is_read column. createDataBase and checkDataBase
 * treat the file as present only when it exists and is at least Constants.DB_SIZE bytes, and
 * returnOpenedBD opens the bundled asset with the same name as a stream.
 */
package com.cyneno.psychology_pack.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyneno.psychology_pack.utils.Constants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DataBaseHelper extends SQLiteOpenHelper {
    private final Context myContext;
    /**
     * Raising this number makes existing installs run onUpgrade when they next open the database.
     */
    private static int db_version =4;
    private SQLiteDatabase myDataBase;
    private static DataBaseHelper instance;
    private static ToastsDaoI jokesDAO;
    private final String SET_IS_READ="update items set is_read=0;";
    private final String CREATE_IS_READ_COLUMN="alter table items add column is_read integer;";

    public DataBaseHelper(Context context) {

        super(context, Constants.DB_NAME, null, db_version);
        this.myContext = context;
    }


    /**
     * The helper is built with the first caller's context and reused on every later call, whatever
     * context is passed then.
     */
    public static SQLiteDatabase getSqlLiteConnection(Context myContext){
        if(null==instance){
            instance=new DataBaseHelper(myContext);
        }
        return instance.getWritableDatabase();
    }
    public static ToastsDaoI getJokesDAO(){
        if(jokesDAO==null){
            jokesDAO=new ToastsDaoImpl();
        }
        return jokesDAO;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * The same two statements run for every version step, whatever oldVersion is. If the column
     * already exists, the ALTER throws and the catch skips the reset as well.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL(CREATE_IS_READ_COLUMN);
            db.execSQL(SET_IS_READ);
        }catch(Exception e){

        }


    }


    /**
     * Returns whether a complete file was already there. When it was not, opening and closing a
     * readable database makes the helper create a file at that path.
     */
    public boolean createDataBase() {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // creates the database file if it is missing or too small
            this.getReadableDatabase();
            close();
        }
        return dbExist;
    }
    private boolean checkDataBase() {

        File dbFile = myContext.getDatabasePath(Constants.DB_NAME);

        // A file shorter than DB_SIZE is treated as absent.
        return dbFile.exists() && dbFile.length() >= Constants.DB_SIZE;
    }
    public InputStream returnOpenedBD() throws IOException {
        return myContext.getAssets().open(Constants.DB_NAME);
    }
    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }
}
