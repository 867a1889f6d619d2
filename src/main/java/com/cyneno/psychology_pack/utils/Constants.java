/*
 * Holds app-wide preference keys, the database file location and size, SQL over the items and
 * category tables, and mutable static state that screens share: colors, the chosen font and style,
 * and consent and ad flags. Two helpers convert values. One re-decodes a string as UTF-8. The
 * other maps a consent status name to the personalized-ads flag.
 */
package com.cyneno.psychology_pack.utils;

import android.content.res.AssetManager;

import com.cyneno.psychology_pack.activity.ToastsContainerActivity;
import com.google.ads.consent.ConsentStatus;

import java.util.Arrays;
import java.util.List;

public class Constants {
    public final static String BACKGROUND_COLOR = "backgroundColor";
    public final static String TEXT_COLOR = "textColor";
    public final static String NIGHT_BACKGROUND_COLOR = "nightBackgroundColor";
    public final static String NIGHT_TEXT_COLOR = "nightTextColor";
    public final static String NIGHT_MODE = "nightMode";
    public final static String appKey = "YOUR_APP_KEY";
    public static final int DB_BYTES_PORTION = 5616128;
    /**
     * Exactly four times DB_BYTES_PORTION: 4 × 5616128 = 22464512.
     */
    public static final int DB_SIZE = 22464512;
    public static final String DB_NAME = "psychology_pack.db";
    /**
     * Ends with a slash, so appending DB_NAME gives a full file path.
     */
    public static final String DB_PATH = "/data/data/com.cyneno.psychology_pack/databases/";
    public static final int JOKES_AMOUNT_ON_PAGE = 1;
    public static final String CHANNEL_ID = "channel1";

    public static final int FAVORITE_CATEGORY_ID = 24;

    public static final String CHANNEL_NAME = "Simplified Notification";
    public static final String CHANNEL_DESCRIPTION = "test";
    public static final String TOPIC_NAME = "psychology_topic";
    public static final String CHECK_MARK = "\u2714";
    public static final String GET_COMPETITIONS_CATEGORIES_TITLES = "Select _id, title,is_read from items where category=? ;";
    public static final String GET_FAVORITE_COMPETITIONS_PORTION_FROM_POINTER = "Select text,_id, favorite, title, is_read from items where _id=?;";

    /**
     * The placeholders are bound in order: item _id, category, then the row limit.
     */
    public static final String GET_COMPETITIONS_PORTION_FROM_POINTER = "Select text,_id, favorite, title,is_read from items where _id=? and category=? limit ?;";
    public static final String GET_COMPETITIONS_CATEGORIES_TITLES_FAVORITE = "Select _id, title,is_read  from items where favorite=1;";
    /**
     * Sorting by amount descending lists the categories with the most items first.
     */
    public static final String GET_COMPETITION_CATEGORIES = "Select _id, name, amount from category order by amount desc";
    public static final String UPDATE_FAVORITE_TOAST = "update items set favorite=? where _id=?;";
    /**
     * Counts the rows whose favorite equals the bound value; binding 1 counts favorites, while
     * GET_COMPETITIONS_CATEGORIES_TITLES_FAVORITE has 1 fixed in its text.
     */
    public static final String GET_FAVORITE_TOASTS_AMOUNT = "Select count(*) from items where favorite=?;";
    public static final String UPDATE_TOAST_READ = "update items set is_read=? where _id=?;";
    public static final String SET_CATEGORIES_AMOUNT = "Update category Set amount=? where _id=?;";


    public static final String CURRENT_CATEGORY_LIST_POINTER = "fisrtVisiblePointer";
    /**
     * Entry 0, "default", is not a file; ViewUtils.setFonts treats the path "fonts/default" as the
     * system typeface.
     */
    public static List<String> fontsList = Arrays.asList("default", "anonymouspro.ttf", "azoftsans.ttf", "caviardreams.ttf", "dejavusansmono.ttf",
            "opensansondlight.ttf", "sansation.ttf", "robotolight.ttf", "newscycle.ttf", "poiretone.ttf", "raleway.ttf");
    public static AssetManager assetManager;
    public final static String FONT_STYLE_SETTING = "fontStyle";

    public final static String FONT_SETTING = "fontType";
    public static int currentFontSelected;
    /**
     * ViewUtils.getFontStyle maps this value to a Typeface style.
     */
    public static int currentFontStyleSelected;

    public final static String CONSENT_FORM_REQUIRED_TO_SHOW = "consentFormShows";
    public final static String SHOW_CONSENT_BUTTON = "showConsentButton";
    public static boolean isDisabled;
    public static boolean isConsentButtonVisible;
    /**
     * The colors are "#RRGGBB" hex strings; these are the day and night defaults.
     */
    public static String backgroundColor = "#ece4d1";
    public static String textColor = "#000000";
    public static String nightBackgroundColor = "#000000";
    public static String nightTextColor = "#20c829";


    /**
     * Starts true, so ads count as personalized until setAdvType is called with another status.
     */
    public static boolean isPersonalizedAdv = true;
    public final static String ADVERTISE_TYPE = "advertiseType";

    public final static String ITEM = "remove_advertise";
    public final static String CACHE_NAME = "categoryPointers";
    public static boolean billingChecked;
    public static ToastsContainerActivity contextContainer;


    // Re-reads an ISO-8859-1 decoded string as UTF-8; falls back to the second argument on failure.
    public static String getString(String newStr, String s) {
        try {
            // ISO-8859-1 maps each char from 0 to 255 to one byte, so text wrongly decoded as
            // Latin-1 gets back its original bytes. For example, the UTF-8 bytes C3 A9 read as two
            // chars return as "é"; chars above 255 become '?'.
            byte[] temp = newStr.getBytes("ISO-8859-1");
            String result = new String(temp, "UTF-8");
            return result;
        } catch (Exception e) {
            // A null newStr throws NullPointerException, which is caught here, so s is returned.
            return s;
        }
    }

    /**
     * PERSONALIZED and UNKNOWN both turn personalized ads on; any other name, such as
     * NON_PERSONALIZED, turns them off. A null type throws NullPointerException.
     */
    public static void setAdvType(String type) {
        if (type.equals(ConsentStatus.PERSONALIZED.name()) || type.equals(ConsentStatus.UNKNOWN.name())) {
            isPersonalizedAdv = true;
        } else isPersonalizedAdv = false;
    }


}
