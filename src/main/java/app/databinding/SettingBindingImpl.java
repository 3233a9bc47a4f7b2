/*
 * Binds the settings screen layout by finding its views, wiring each tappable row or text to a
 * numbered click handler, and filling the language, version and theme texts. Setters and LiveData
 * changes only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then refreshes only the parts whose bits are set. Each
 * listener it attaches is a callback.ClickHandler carrying a source number, which
 * _internalCallbackOnClick maps to the matching SettingActivity method. The constructor must
 * finish with invalidateAll so the first pass sets all listeners and texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meldatro.apps.intervaltimer.custom.toolbar.CustomToolbar;
import com.meldatro.apps.intervaltimer.ui.setting.SettingActivity;
import com.google.android.material.slider.Slider;

public class SettingBindingImpl extends SettingBindingBase implements callback.ClickHandler.ClickListener {

    // view ids without bindings, mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bits: 1 = view model live data, 2 = activity, 4 = view model, 8 = full rebind
    public long mDirtyFlags = -1L;
    /**
     * Views that only this subclass reaches. The constructor assigns them from binding indices 1,
     * 2, 6, 8 and 10 through 17.
     */
    public final TextView removeAdsText;
    public final LinearLayout languageRow;
    public final TextView languageValueText;
    public final TextView moreAppsText;
    public final TextView ratingText;
    public final TextView shareText;
    public final TextView sendEmailText;
    public final TextView blogText;
    public final TextView privacyPolicyText;
    public final LinearLayout timerDirectionRow;
    public final LinearLayout alarmSoundRow;
    public final LinearLayout themeRow;
    /**
     * Fifteen listeners, each a ClickHandler built with a source number from 1 to 15. The field
     * suffix does not follow that number: for example, mCallback13 carries source 1 (remove ads).
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback8;

    static {
        // Indices 19 through 31 come from this id table. Indices 0 through 18 are the views that
        // carry bindings or listeners, and the constructor clears their tags.
        sViewsWithIds.put(2131362435, 19);
        sViewsWithIds.put(2131362436, 20);
        sViewsWithIds.put(2131362312, 21);
        sViewsWithIds.put(2131362377, 22);
        sViewsWithIds.put(2131362422, 23);
        sViewsWithIds.put(2131362429, 24);
        sViewsWithIds.put(2131362087, 25);
        sViewsWithIds.put(2131362255, 26);
        sViewsWithIds.put(2131361872, 27);
        sViewsWithIds.put(2131361873, 28);
        sViewsWithIds.put(2131361874, 29);
        sViewsWithIds.put(2131362465, 30);
        sViewsWithIds.put(2131362460, 31);
    }

    public SettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 32 is the size of the bindings array, one slot for each index from 0 to 31 that the
        // three-argument constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 1 or 6 returns false, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // variable ids: 1 = activity, 6 = view model
        if (1 == variableId) {
            setActivity((SettingActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 alone makes both blocks in executeBindings run
            // (0x8 is also part of the 0xd mask).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reached through onFieldChange for observable slot 0, the theme-text LiveData. Its return
     * value becomes onFieldChange's result.
     */
    public final boolean onChangeViewModelLiveData(androidx.lifecycle.LiveData ViewModelLiveData, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 lies inside the 0xd mask, so only the theme text is refreshed, not the
                // listeners, language or version.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public void setActivity(SettingActivity Activity) {
        // Bit 0x2 is outside both masks in executeBindings (0x2 & 0x8 = 0 and 0x2 & 0xd = 0), so a
        // new activity alone changes no view. The listeners pick up mActivity on each click
        // instead.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(setting.SettingViewModel ViewModel) {
        // Bit 0x4 makes the next pass re-read the theme text and observe the new model's LiveData.
        // For example, 0x4 & 0xd = 4 runs that block, while 0x4 & 0x8 = 0 skips the listener
        // block.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies mActivity into a local before the null check, so one read serves both
        // the test and the call. A null activity or an unknown source number does nothing.
        switch (sourceId) {
            case 1: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    // Source 1 comes from mCallback13, the listener on removeAdsText.
                    activity.onClickRemoveAds(callbackArg_0);
                }
                break;
            }
            case 2: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    // Source 2 comes from mCallback8, the listener on timerDirectionRow.
                    activity.onClickTimerDirection(callbackArg_0);
                }
                break;
            }
            case 3: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickTimerTimeShow(callbackArg_0);
                }
                break;
            }
            case 4: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickKeepScreenOn(callbackArg_0);
                }
                break;
            }
            case 5: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickPipMode(callbackArg_0);
                }
                break;
            }
            case 6: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickAlarmSound(callbackArg_0);
                }
                break;
            }
            case 7: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickVibrate(callbackArg_0);
                }
                break;
            }
            case 8: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickTheme(callbackArg_0);
                }
                break;
            }
            case 9: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickLanguage(callbackArg_0);
                }
                break;
            }
            case 10: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickMoreApps(callbackArg_0);
                }
                break;
            }
            case 11: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickRating(callbackArg_0);
                }
                break;
            }
            case 12: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickShare(callbackArg_0);
                }
                break;
            }
            case 13: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickSendEmail(callbackArg_0);
                }
                break;
            }
            case 14: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickBlog(callbackArg_0);
                }
                break;
            }
            case 15: {
                SettingActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickPrivacyPolicy(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Bits set while this pass runs stay in mDirtyFlags
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the registration and the value read below use the same view
        // model reference.
        setting.SettingViewModel viewModel = mViewModel;
        java.lang.String viewModelLiveDataValue = null;
        java.lang.String languageText = null;

        if ((dirtyFlags & 0x8L) != 0) {
            // The display language is fetched only on a full rebind; no other bit refreshes it.
            languageText = navigation.AppNavigator.instance.getDisplayLanguage();
        }
        // 0xd is 0x1 | 0x4 | 0x8, so a LiveData change, a new view model or a full rebind each
        // re-reads the theme text.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData<String> viewModelLiveData = null;
            if (viewModel != null) {
                viewModelLiveData = viewModel.getThemeText();
            }
            // Points observable slot 0 at the current LiveData, so later value changes return
            // through onFieldChange as localFieldId 0. It runs even when viewModel is null.
            updateLiveDataRegistration(0, viewModelLiveData);

            if (viewModelLiveData != null) {
                // Stays null when there is no view model, and setThemeText then receives null.
                viewModelLiveDataValue = viewModelLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached once per full rebind. They do not capture the activity, so a
            // later setActivity needs no re-attach.
            this.keepScreenOnRow.setOnClickListener(mCallback2);
            this.removeAdsText.setOnClickListener(mCallback13);
            this.languageRow.setOnClickListener(mCallback11);
            common.utils.ViewUtils.setLanguageText(this.languageValueText, languageText);
            this.moreAppsText.setOnClickListener(mCallback4);
            this.ratingText.setOnClickListener(mCallback1);
            this.shareText.setOnClickListener(mCallback10);
            this.sendEmailText.setOnClickListener(mCallback15);
            this.blogText.setOnClickListener(mCallback5);
            this.privacyPolicyText.setOnClickListener(mCallback3);
            this.timerDirectionRow.setOnClickListener(mCallback8);
            this.alarmSoundRow.setOnClickListener(mCallback12);
            this.themeRow.setOnClickListener(mCallback6);
            this.pipModeRow.setOnClickListener(mCallback7);
            this.timerTimeShowRow.setOnClickListener(mCallback14);
            // The version line is "ver " followed by the version name read from the root view's
            // context.
            TextViewBindingAdapter.setText(this.versionText, "ver " + common.utils.VersionUtils.getVersionName(getRoot().getContext()));
            this.vibrateRow.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            common.utils.ViewUtils.setThemeText(this.themeValueText, viewModelLiveDataValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 alone, even though that bit refreshes
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed, which matches the field count of 1 passed to the base
                // constructor. Any other slot returns false.
                return onChangeViewModelLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    public SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable field count. The casts map binding indices to base fields: for
        // example, index 4 becomes keepScreenOnRow and index 0 becomes rootLayout.
        super(bindingComponent, root, 1
            , (TextView) bindings[27]
            , (Slider) bindings[28]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[4]
            , (SwitchCompat) bindings[25]
            , (LinearLayout) bindings[5]
            , (SwitchCompat) bindings[26]
            , (ConstraintLayout) bindings[0]
            , (NestedScrollView) bindings[21]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[9]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[3]
            , (SwitchCompat) bindings[24]
            , (CustomToolbar) bindings[19]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[31]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[7]
            , (SwitchCompat) bindings[30]
            );
        // Clears the tag of each bound view once mapping is done; setRootTag then ties the root
        // view to this binding.
        this.keepScreenOnRow.setTag(null);
        this.removeAdsText = (TextView) bindings[1];
        this.removeAdsText.setTag(null);
        this.languageRow = (LinearLayout) bindings[10];
        this.languageRow.setTag(null);
        this.languageValueText = (TextView) bindings[11];
        this.languageValueText.setTag(null);
        this.moreAppsText = (TextView) bindings[12];
        this.moreAppsText.setTag(null);
        this.ratingText = (TextView) bindings[13];
        this.ratingText.setTag(null);
        this.shareText = (TextView) bindings[14];
        this.shareText.setTag(null);
        this.sendEmailText = (TextView) bindings[15];
        this.sendEmailText.setTag(null);
        this.blogText = (TextView) bindings[16];
        this.blogText.setTag(null);
        this.privacyPolicyText = (TextView) bindings[17];
        this.privacyPolicyText.setTag(null);
        this.timerDirectionRow = (LinearLayout) bindings[2];
        this.timerDirectionRow.setTag(null);
        this.alarmSoundRow = (LinearLayout) bindings[6];
        this.alarmSoundRow.setTag(null);
        this.themeRow = (LinearLayout) bindings[8];
        this.themeRow.setTag(null);
        this.pipModeRow.setTag(null);
        this.rootLayout.setTag(null);
        this.themeValueText.setTag(null);
        this.timerTimeShowRow.setTag(null);
        this.versionText.setTag(null);
        this.vibrateRow.setTag(null);
        setRootTag(root);
        // Source numbers follow the cases in _internalCallbackOnClick, not the field names. For
        // example, mCallback4 carries 10, which calls onClickMoreApps.
        mCallback4 = new callback.ClickHandler(this, 10);
        mCallback12 = new callback.ClickHandler(this, 6);
        mCallback5 = new callback.ClickHandler(this, 14);
        mCallback13 = new callback.ClickHandler(this, 1);
        mCallback1 = new callback.ClickHandler(this, 11);
        mCallback9 = new callback.ClickHandler(this, 7);
        mCallback2 = new callback.ClickHandler(this, 4);
        mCallback10 = new callback.ClickHandler(this, 12);
        mCallback6 = new callback.ClickHandler(this, 8);
        mCallback14 = new callback.ClickHandler(this, 3);
        mCallback3 = new callback.ClickHandler(this, 15);
        mCallback11 = new callback.ClickHandler(this, 9);
        mCallback7 = new callback.ClickHandler(this, 5);
        mCallback15 = new callback.ClickHandler(this, 13);
        mCallback8 = new callback.ClickHandler(this, 2);
        // Must run last, because executeBindings dereferences every view and listener field, and
        // all of them are assigned by this point.
        invalidateAll();
    }
}
