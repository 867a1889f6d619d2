/*
 * Applies the chosen typeface and a style to a TextView, taking the style from
 * Constants.currentFontStyleSelected.
 */
package com.cyneno.psychology_pack.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

public class ViewUtils {
    public static final void setFonts(TextView toastView, AssetManager assetManager, String fontString) {
        // Only the exact string "fonts/default" selects the system font. Any other string is
        // loaded as an asset path, and createFromAsset throws if that file is missing.
        if ("fonts/default".equals(fontString)) {
            toastView.setTypeface(Typeface.DEFAULT, getFontStyle());
        } else {
            toastView.setTypeface(Typeface.createFromAsset(assetManager, fontString), getFontStyle());
        }
    }

    public static int getFontStyle() {
        switch (Constants.currentFontStyleSelected) {
            case 0:
                return Typeface.NORMAL;
            case 1:
                return Typeface.BOLD;
            // Value 2 has no case, so like any unknown value it falls through to NORMAL.
            case 3:
                return Typeface.ITALIC;
            default:
                return Typeface.NORMAL;
        }
    }
}
