/*
 * Resolves a layout id or a root tag to the binding class that DataBindingUtil builds. LAYOUT_IDS
 * and LAYOUT_NAMES are parallel arrays: index i names the same layout in both. That same i picks
 * the case in getDataBinder's switch, so all three must change together. BR_NAMES turns the
 * variable ids passed to setVariable back into names.
 */
package com.meldatro.apps.intervaltimer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.DialogBindingImpl;
import app.databinding.ItemBinding;
import app.databinding.ItemBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.NativeAdBindingImpl;
import app.databinding.NumberPickerBindingImpl;
import app.databinding.SettingBindingImpl;
import app.databinding.TimeTimerBindingImpl;
import app.databinding.TimerInputBindingImpl;
import app.databinding.WebViewBindingImpl;

/**
 * Maps each of the app's data-binding layouts to its binding class, as the data-binding compiler
 * would. A layout's root carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indexed by variable id: 1 is "activity", 2 "fragment" and 6 "viewModel", matching the ids
     * BaseActivity and BaseFragment pass to setVariable.
     */
    private static final String[] BR_NAMES = {"_all", "activity", "fragment", "item", "listener", "viewHolder", "viewModel"};

    private static final int[] LAYOUT_IDS = {R.layout.main, R.layout.lay_timer_input, R.layout.time_timer, R.layout.setting,
            R.layout.web_view, R.layout.dialog_input, R.layout.native_ad, R.layout.item, R.layout.item_image, R.layout.number_picker};

    private static final String[] LAYOUT_NAMES = {"main", "lay_timer_input", "time_timer", "setting",
            "web_view", "dialog_input", "native_ad", "item", "item_image", "number_picker"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (int i = 0; i < LAYOUT_IDS.length; i++) {
            if (LAYOUT_IDS[i] != layoutId) {
                continue;
            }
            Object tag = view.getTag();
            // A view inflated from another layout, or one with no tag, fails here instead of
            // getting a binding of the wrong class; for setting, index 3, the expected tag is
            // "layout/setting_0".
            if (!("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[i] + " is invalid. Received: " + tag);
            }
            switch (i) {
                case 0: return new MainBindingImpl(component, view);
                case 1: return new TimerInputBindingImpl(component, view);
                case 2: return new TimeTimerBindingImpl(component, view);
                case 3: return new SettingBindingImpl(component, view);
                case 4: return new WebViewBindingImpl(component, view);
                case 5: return new DialogBindingImpl(component, view);
                case 6: return new NativeAdBindingImpl(component, view);
                case 7: return new ItemBinding(component, view);
                case 8: return new ItemBindingImpl(component, view);
                // Index 9, number_picker: i always stays within the array, so only the last entry
                // reaches default.
                default: return new NumberPickerBindingImpl(component, view);
            }
        }
        // Null for a layout id that is not in LAYOUT_IDS.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                return LAYOUT_IDS[i];
            }
        }
        // Zero means no layout matched the tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
