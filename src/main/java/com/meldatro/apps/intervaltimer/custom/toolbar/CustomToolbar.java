/*
 * Toolbar that drops its content insets, takes its elevation from a dimension resource and picks
 * its navigation icon from an icon style name. The constructor reads the name from the first
 * custom attribute, falling back to "back", then updateBackKeyResId maps it to a drawable id in
 * backKeyResId. That id is shown only when setDisplayHomeAsUpEnabled(true) is called. Changing the
 * name with setBackButtonBackground does not change the id until updateBackKeyResId runs again.
 * setOnBackClickListener keeps a listener and attaches it to the navigation button and, when
 * present, to backButton.
 */
package com.meldatro.apps.intervaltimer.custom.toolbar;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import attrs.Styleable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public final class CustomToolbar extends Toolbar {
    public Context context;
    /**
     * Returned by getBackIb; setOnBackClickListener attaches its listener here only when this is
     * non-null.
     */
    public ImageButton backButton;
    public boolean backEnabled;
    /**
     * Icon style name, matched against the BackIcon names; starts as "back".
     */
    public String backButtonBackground;
    /**
     * Drawable resource id used as the navigation icon; derived from backButtonBackground by
     * updateBackKeyResId or set directly.
     */
    public int backKeyResId;
    public View.OnClickListener backClickListener;

    /**
     * Holds the icon style name constants, reached through BackIcon.names.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface BackIcon {
        /*백버튼 아이콘 종류*/
        final class BackIconNames {
            /**
             * Each string is the exact value the attribute or setBackButtonBackground must carry
             * for updateBackKeyResId to choose a matching icon.
             */
            public static String back, close, blackBack, whiteBack, whiteBgBlackBack, blackBgWhiteBack, blackClose, whiteClose, whiteBgBlackClose, blackBgWhiteClose;
            public static final BackIconNames INSTANCE;

            static {
                INSTANCE = new BackIconNames();
                back = "back";
                close = "close";
                blackBack = "black_back";
                whiteBack = "white_back";
                whiteBgBlackBack = "white_bg_black_back";
                blackBgWhiteBack = "black_bg_white_back";
                blackClose = "black_close";
                whiteClose = "white_close";
                whiteBgBlackClose = "white_bg_black_close";
                blackBgWhiteClose = "black_bg_white_close";
            }

            public final String getBack() { return back; }
            public final String getClose() { return close; }
            public final String getBlackBack() { return blackBack; }
            public final String getWhiteBack() { return whiteBack; }
            public final String getWhiteBgBlackBack() { return whiteBgBlackBack; }
            public final String getBlackBgWhiteBack() { return blackBgWhiteBack; }
            public final String getBlackClose() { return blackClose; }
            public final String getWhiteClose() { return whiteClose; }
            public final String getWhiteBgBlackClose() { return whiteBgBlackClose; }
            public final String getBlackBgWhiteClose() { return blackBgWhiteClose; }
        }/*END OF BackIconNames*/
        /**
         * Fields of an annotation type are implicitly static and final, so this is a constant
         * reference to the single BackIconNames instance.
         */
        final BackIconNames names  = BackIconNames.INSTANCE;
    }/*END OF BackIcon*/


    public CustomToolbar(Context context, AttributeSet attrs) {
        super (context, attrs);
        // The defaults are set before the attribute is read, so a layout without the attribute
        // keeps the "back" style and its id.
        this.backEnabled = true;
        this.backButtonBackground = CustomToolbar.BackIcon.names.getBack();
        this.backKeyResId = 2131230927;

        Objects.requireNonNull(context);
        this.context = context;

        // Clears the start and end insets and the gap beside the navigation icon, so content
        // begins at the toolbar's edge.
        setContentInsetsAbsolute(0, 0);
        setContentInsetStartWithNavigation(0);

        // getDimension returns pixels as a float; the int cast drops the fraction, so 10.5 becomes
        // 10 before being passed back as the elevation.
        float elevation = this.getResources().getDimension(2131166038);
        setElevation((int)elevation);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.customToolbarAttrs);
        // Index 0 is the first entry of Styleable.customToolbarAttrs. The default name stays
        // unless that string is null or blank. recycle runs in finally, so the TypedArray
        // is released even if reading throws.
        try { if(typedArray.getString(0) != null && !StringsKt.isBlank(typedArray.getString(0))) this.backButtonBackground = Objects.requireNonNull(typedArray.getString(0)); }
        finally { typedArray.recycle(); }
        // Runs after the attribute read so that the id matches the final style name.
        updateBackKeyResId(context);
    }

    /*백버튼 아이콘종류별 이미지 리소스 아이디 업데이트*/
    public final void updateBackKeyResId(Context context) {
        // Exact, case-sensitive comparison; a null name or one matching none of the ten, such as
        // "Back", leaves backKeyResId at its previous value.
        if(Objects.equals(backButtonBackground, CustomToolbar.BackIcon.names.getBack())) {
            backKeyResId = 2131230927;
        }
        else if(Objects.equals(backButtonBackground, CustomToolbar.BackIcon.names.getBlackBack())) {
            backKeyResId = 2131230928;
        }
        else if(Objects.equals(backButtonBackground, CustomToolbar.BackIcon.names.getWhiteBack())) {
            backKeyResId = 2131230929;
        }
        else if(Objects.equals(backButtonBackground, CustomToolbar.BackIcon.names.getWhiteBgBlackBack())) {
            backKeyResId = 2131231191;
        }
        else if(Objects.equals(backButtonBackground, CustomToolbar.BackIcon.names.getBlackBgWhiteBack())) {
            backKeyResId = 2131231132;
        }
        else if(Objects.equals(backButtonBackground, CustomToolbar.BackIcon.names.getClose())) {
            backKeyResId = 2131230932;
        }
        else if(Objects.equals(backButtonBackground, CustomToolbar.BackIcon.names.getBlackClose())) {
            backKeyResId = 2131230933;
        }
        else if(Objects.equals(backButtonBackground, BackIcon.names.getWhiteClose())) {
            backKeyResId = 2131230934;
        }
        else if(Objects.equals(backButtonBackground, CustomToolbar.BackIcon.names.getWhiteBgBlackClose())) {
            backKeyResId = 2131231192;
        }
        else if(Objects.equals(backButtonBackground, CustomToolbar.BackIcon.names.getBlackBgWhiteClose())) {
            backKeyResId = 2131231133;
        }
    }

    public final ImageButton getBackIb() {
        return this.backButton;
    }

    public final void setBack(boolean back) {
        // Only stored; nothing else here reads it.
        this.backEnabled = back;
    }

    public final void setBackButtonBackground(String backButtonBackground) {
        // The drawable id is not recomputed here; call updateBackKeyResId, then
        // setDisplayHomeAsUpEnabled(true), to show the new icon.
        this.backButtonBackground = backButtonBackground;
    }

    public final int getBackKeyResId() {
        return this.backKeyResId;
    }

    public final void setBackKeyResId(int backKeyResId) {
        // Overrides the mapping; a later updateBackKeyResId call with a matching name replaces
        // this value.
        this.backKeyResId = backKeyResId;
    }

    /*백버튼 설정*/
    public final void setDisplayHomeAsUpEnabled(boolean enabled) {
        if (enabled) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);

            try {
                // The icon is always loaded from backKeyResId with this view's context, whatever
                // the style attribute holds.
                this.setNavigationIcon(androidx.core.content.ContextCompat.getDrawable(this.getContext(), this.backKeyResId));
            } finally { typedArray.recycle(); }
        } else {
            // Passing null removes the navigation icon.
            this.setNavigationIcon(null);
        }
    }

    public final View.OnClickListener getOnBackClickListener() {
        return this.backClickListener;
    }

    /**
     * 백버튼 클릭 리스너를 저장하고 툴바의 내비게이션(백) 버튼에 연결한다. 백버튼이 있으면 그것에도 바로 연결한다
     *
     * @param listener Listener for click event
     */
    public final void setOnBackClickListener(View.OnClickListener listener) {
        // Kept so getOnBackClickListener can return it.
        this.backClickListener = listener;
        // A null listener clears the navigation button's click handling.
        setNavigationOnClickListener(listener);
        View button = this.backButton;
        if (button != null) {
            button.setOnClickListener(listener);

        }

    }
}
