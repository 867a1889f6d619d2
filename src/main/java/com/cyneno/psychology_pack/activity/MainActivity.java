/*
 * Starts the app: it restores the saved look into static Constants fields, copies the bundled
 * database into place when needed, registers the notification channel, subscribes to the push
 * topic and starts ads, then lists the categories. The list is built in onResume rather than
 * onCreate, and a tap passes the category's id and name as extras to ToastsContainerActivity,
 * which reads them back by the same keys. The settings restored here are what
 * ToastsContainerActivity.refresh draws with until the user changes them.
 */
package com.cyneno.psychology_pack.activity;

import android.app.Activity;
import android.app.NotificationChannel;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ListView;

import com.appodeal.ads.Appodeal;
import com.cyneno.psychology_pack.R;
import com.cyneno.psychology_pack.adapter.ListCategoryArrayAdapter;
import com.cyneno.psychology_pack.dao.DataBaseHelper;
import com.cyneno.psychology_pack.model.ToastsCategoryModel;
import com.cyneno.psychology_pack.utils.Constants;
import com.google.ads.consent.ConsentStatus;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The launcher: installs the bundled database, restores the saved settings and lists the
 * categories. Tapping one opens ToastsContainerActivity for it.
 */
public class MainActivity extends Activity {
    /**
     * Kept as a field because onResume sets a new adapter on it after onCreate has found it.
     */
    private ListView categoriesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Constants.assetManager = getAssets();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Runs before any screen is drawn, so the first refresh in ToastsContainerActivity already
        // uses the stored colours and fonts; a key with no stored value keeps the field's current
        // value.
        restoreSettings(settings);
        installDataBase();
        createNotificationChannel();
        FirebaseMessaging.getInstance().subscribeToTopic(Constants.TOPIC_NAME);
        // With no stored ad type, the name of ConsentStatus.UNKNOWN is passed.
        Constants.setAdvType(settings.getString(Constants.ADVERTISE_TYPE, ConsentStatus.UNKNOWN.name()));
        Appodeal.initialize(this, Constants.appKey, Appodeal.INTERSTITIAL, Constants.isPersonalizedAdv);

        categoriesView = findViewById(R.id.categories);
        categoriesView.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter's items are ToastsCategoryModel objects; the id and name become the
            // extras ToastsContainerActivity reads in onCreate, where a missing id falls back to
            // FAVORITE_CATEGORY_ID.
            ToastsCategoryModel category = (ToastsCategoryModel) parent.getItemAtPosition(position);
            Intent intent = new Intent(this, ToastsContainerActivity.class);
            intent.putExtra(ToastsContainerActivity.CATEGORY_ID, category.getId());
            intent.putExtra(ToastsContainerActivity.CATEGORY_NAME, category.getCategoryName());
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listed again each time, so a changed favourites count shows on return.
        ToastsCategoryModel[] categories = DataBaseHelper.getJokesDAO()
                .getCategories(DataBaseHelper.getSqlLiteConnection(this));
        categoriesView.setAdapter(new ListCategoryArrayAdapter(this, categories, Color.BLACK));
    }

    private void restoreSettings(SharedPreferences settings) {
        Constants.textColor = settings.getString(Constants.TEXT_COLOR, Constants.textColor);
        Constants.backgroundColor = settings.getString(Constants.BACKGROUND_COLOR, Constants.backgroundColor);
        Constants.nightTextColor = settings.getString(Constants.NIGHT_TEXT_COLOR, Constants.nightTextColor);
        Constants.nightBackgroundColor = settings.getString(Constants.NIGHT_BACKGROUND_COLOR, Constants.nightBackgroundColor);
        Constants.currentFontSelected = settings.getInt(Constants.FONT_SETTING, Constants.currentFontSelected);
        Constants.currentFontStyleSelected = settings.getInt(Constants.FONT_STYLE_SETTING, Constants.currentFontStyleSelected);
    }

    private void installDataBase() {
        DataBaseHelper helper = new DataBaseHelper(this);
        // When createDataBase returns true the file is left as it is; otherwise the stream from
        // returnOpenedBD is written over the database path.
        if (helper.createDataBase()) {
            return;
        }
        // The shared connection is closed before its file is replaced; the next
        // getSqlLiteConnection opens the copy and upgrades it.
        DataBaseHelper.getSqlLiteConnection(this).close();
        try (InputStream in = helper.returnOpenedBD();
             OutputStream out = new FileOutputStream(getDatabasePath(Constants.DB_NAME))) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read, e.g. 8192, 8192, then a last 3000 for a 19384-byte file.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A failed copy is only logged: start-up carries on and onResume still queries
            // whatever database file is there.
            Log.e("MainActivity", "the database could not be installed", e);
        }
    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26); earlier versions skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(Constants.CHANNEL_ID, Constants.CHANNEL_NAME,
                    android.app.NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(Constants.CHANNEL_DESCRIPTION);
            getSystemService(android.app.NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
