/*
 * Binds each Competition in a list to a row that shows a bold-italic title followed by the
 * HTML-rendered body, with copy, share and favorite buttons. Both constructors pick the legacy or
 * current clipboard service by SDK level and open the shared writable database through
 * DataBaseHelper. getView inflates a new row on every call and wires three click listeners, each
 * reading the list entry at the captured position. Copying writes to the clipboard, shows a toast,
 * logs an analytics event and may show an Appodeal interstitial. Favoriting flips the flag in the
 * database through the DAO and then in the in-memory Competition. Analytics failures are caught
 * and ignored, so they cannot stop a button's action.
 */
package com.cyneno.psychology_pack.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.cyneno.psychology_pack.R;
import com.cyneno.psychology_pack.dao.DataBaseHelper;
import com.cyneno.psychology_pack.model.Competition;
import com.cyneno.psychology_pack.utils.Constants;
import com.cyneno.psychology_pack.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class ListCompetitionArrayAdapter extends ArrayAdapter<Competition> {
    /**
     * The SDK level is read once per adapter. It decides which clipboard field the constructor
     * fills and which one the copy listener uses, so the two checks must stay in step.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private Context context;
    private ClipboardManager clipboardOld;
    private android.content.ClipboardManager clipboardNew;
    private List<Competition> jokesList;
    private float textSize;
    private SQLiteDatabase openConnection;
    private Activity activity;
    /**
     * This is a text colour used only in night mode. The value -1 means no colour was given, and
     * getView then falls back to Constants.textColor.
     */
    private int color = -1;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * These message keys are passed to Constants.getString, each paired with an English fallback
     * at the call site.
     */
    String clipboardMessage="\u00d0\u00a1\u00d0\u00ba\u00d0\u00be\u00d0\u00bf\u00d0\u00b8\u00d1\u0080\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd\u00d0\u00be \u00d0\u00b2 \u00d0\u00b1\u00d1\u0083\u00d1\u0084\u00d0\u00b5\u00d1\u0080 \u00d0\u00be\u00d0\u00b1\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00b0!";
    String favoriteSavedMessage="\u00d0\u0094\u00d0\u00be\u00d0\u00b1\u00d0\u00b0\u00d0\u00b2\u00d0\u00bb\u00d0\u00b5\u00d0\u00bd\u00d0\u00be \u00d0\u00b2 \u00d0\u00b8\u00d0\u00b7\u00d0\u00b1\u00d1\u0080\u00d0\u00b0\u00d0\u00bd\u00d0\u00bd\u00d0\u00be\u00d0\u00b5!";
    String favoriteRemovedMessage ="\u00d0\u00a3\u00d0\u00b4\u00d0\u00b0\u00d0\u00bb\u00d0\u00b5\u00d0\u00bd\u00d0\u00be \u00d0\u00b8\u00d0\u00b7 \u00d0\u00b8\u00d0\u00b7\u00d0\u00b1\u00d1\u0080\u00d0\u00b0\u00d0\u00bd\u00d0\u00bd\u00d0\u00be\u00d0\u00b3\u00d0\u00be!";


    /**
     * clipboard arrives untyped. Below Honeycomb it is cast to android.text.ClipboardManager,
     * otherwise to android.content.ClipboardManager, so a mismatched object throws
     * ClassCastException here. toastcolor becomes the night-mode text colour.
     */
    public ListCompetitionArrayAdapter(Context context, Activity activity, List<Competition> jokesList, float textSize, int toastcolor, Object clipboard, FirebaseAnalytics analytics) {
        super(context, -1, jokesList);
        this.context = context;
        this.jokesList = jokesList;
        this.textSize = textSize;
        this.activity = activity;
        this.color = toastcolor;
        mFirebaseAnalytics = analytics;

        if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
            clipboardOld = (ClipboardManager) clipboard;
        } else {
            clipboardNew = (android.content.ClipboardManager) clipboard;
        }
        openConnection = DataBaseHelper.getSqlLiteConnection(context);
    }

    /**
     * This constructor takes no colour and sets color to -1, so every row uses
     * Constants.textColor.
     */
    public ListCompetitionArrayAdapter(Context context, Activity activity, List<Competition> jokesList, float textSize, Object clipboard, FirebaseAnalytics analytics) {
        super(context, -1, jokesList);
        this.context = context;
        this.jokesList = jokesList;
        this.activity = activity;
        this.color = -1;
        mFirebaseAnalytics = analytics;
        if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
            clipboardOld = (ClipboardManager) clipboard;
        } else {
            clipboardNew = (android.content.ClipboardManager) clipboard;
        }
        this.textSize = textSize;
        openConnection = DataBaseHelper.getSqlLiteConnection(context);
    }

    /**
     * convertView is never reused, so each call inflates a fresh row and attaches new listeners.
     * The font file is looked up in Constants.fontsList by Constants.currentFontSelected.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // создаем объект для создания и управления видами
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // получаем инфлейтер и распаковываем в  наш сконструированный view
        // а также раздуваем в корневой вью
        final View rowView = inflater.inflate(R.layout.joke_items, parent, false);
        TextView textView = rowView.findViewById(R.id.jokesItemText);
        ViewUtils.setFonts(textView, Constants.assetManager, "fonts/" + Constants.fontsList.get(Constants.currentFontSelected));
        ImageButton clipboard_button = rowView.findViewById(R.id.copy_button);
        ImageButton sharing_button = rowView.findViewById(R.id.share_button);
        ImageButton favorite_button = rowView.findViewById(R.id.save_to_favorite_button);
        // присваиваем размер текста в поле
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The supplied colour wins only when one was given and night mode is on; otherwise the
        // configured colour string is parsed.
        if(color != -1&&Constants.contextContainer.isNightModeOn()){
            textView.setTextColor(color);
        }
        else{
            textView.setTextColor(Color.parseColor(Constants.textColor));
        }
        // The "]" marker exists so its index gives the title's length for the span, and it is
        // removed before display. Example: the title "Game" becomes "Game] \n", indexOf("]") is 4,
        // and the span covers "Game" in "Game \n".
        final String title=jokesList.get(position).getTitle()+"] \n";
        Spannable styledTitle = new SpannableString(title.replace("]",""));

        styledTitle.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, title.indexOf("]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(styledTitle);
        // The body is stored as HTML and appended as styled text after the title.
        Spanned body = Html.fromHtml(jokesList.get(position).getCompetition());
        textView.append(body);

        //COPY BUTTON
        clipboard_button.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                ClipData clip;
                Bundle params;
                // Below Honeycomb, the title string built above is copied. Otherwise, the raw body
                // string is copied as plain text under the label "anekdot".
                if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    clipboardOld.setText(title);
                } else {
                    clip = ClipData.newPlainText("anekdot",
                            jokesList.get(position).getCompetition());
                    clipboardNew.setPrimaryClip(clip);
                }
                // If showing the localized toast throws, the outer catch shows the English text
                // instead. The inner try keeps an analytics failure from reaching that catch.
                try {
                    Toast.makeText(context, Constants.getString(clipboardMessage,"Copied to the clipboard!"), Toast.LENGTH_SHORT)
                            .show();

                    try {
                        Bundle b1 = new Bundle();
                        b1.putString(FirebaseAnalytics.Param.ITEM_ID, "copyToClipboard");
                        b1.putString(FirebaseAnalytics.Param.ITEM_NAME, "usedClipboardButton");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, b1);
                    } catch (Exception e) {
                    }

                } catch (Exception e) {

                    Toast.makeText(context, "Copied to the clipboard!", Toast.LENGTH_SHORT)
                            .show();
                }
                finally {
                    // This block runs after either toast branch. The ad is shown only when it is
                    // loaded and Constants.isDisabled is false, but the ad analytics event is
                    // logged whenever an interstitial is loaded.
                    if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                        if(!Constants.isDisabled) {
                            Appodeal.show(activity, Appodeal.INTERSTITIAL);
                        }
                        try {
                            params = new Bundle();
                            params.putString(FirebaseAnalytics.Param.ITEM_ID, "AdvertiseCopyToClipboardJoke");
                            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "AdvertiseCopyToClipboardJoke");
                            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ClipboardCopyJokeAdvertise");
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        //SHARING BUTTON
        sharing_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("*/*");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, jokesList.get(position).getCompetition());
                try {
                    Bundle b1 = new Bundle();
                    b1.putString(FirebaseAnalytics.Param.ITEM_ID, "sharingIntent");
                    b1.putString(FirebaseAnalytics.Param.ITEM_NAME, "usedSharingButton");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, b1);
                } catch (Exception e) {
                }
                // Starting the chooser through the adapter's context.
                context.startActivity(Intent.createChooser(sharingIntent, "Share using"));
            }
        });

        favorite_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The new state is the inverse of the in-memory flag. The model is updated after
                // the database call whatever that call returns, so the next tap computes its
                // toggle from the new value.
                boolean boolean_favorite = !jokesList.get(position).isFavorite();

                int int_favorite = boolean_favorite ? 1 : 0;

                DataBaseHelper.getJokesDAO().updateFavoriteToast(openConnection, jokesList.get(position).getId(), int_favorite);
                jokesList.get(position).setFavorite(boolean_favorite);

                // The message is chosen by the new state: 1 gives the saved text, 0 the removed
                // text.
                Toast.makeText(context, Constants.getString(
                        int_favorite != 0 ? favoriteSavedMessage : favoriteRemovedMessage,
                        int_favorite != 0 ? "Saved to favorite!" : " Will be removed from favorites!")
                            , Toast.LENGTH_SHORT).show();

                try {
                    Bundle b1 = new Bundle();
                    b1.putString(FirebaseAnalytics.Param.ITEM_ID, "addedToFavorite");
                    b1.putString(FirebaseAnalytics.Param.ITEM_NAME, "usedAddToFasvoriteButton");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, b1);
                } catch (Exception e) {
                }
            }
        });
        return rowView;
    }
}
