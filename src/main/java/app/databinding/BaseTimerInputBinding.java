/*
 * Declares the views and binding variables of the timer entry screen: a toolbar and title, two
 * text fields each in a TextInputLayout, title, detail and summary rows, value views for rest
 * time, work time and sets, a done button, and a scroll view with its arrow. The constructor
 * assigns every view once, so these fields are final. fragment and viewModel are mutable and are
 * set later through TimerInputBindingImpl's setters. The fragment is looked up at click time, so
 * its value when a tap arrives decides which object receives the callback.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.intervaltimer.custom.toolbar.CustomToolbar;
import com.meldatro.apps.intervaltimer.ui.main.timer.TimerInputFragment;
import com.meldatro.apps.intervaltimer.view.ScrollArrowView;
import com.google.android.material.textfield.TextInputLayout;

import viewmodel.IntervalViewModel;

public abstract class BaseTimerInputBinding extends ViewDataBinding {

    /**
     * Null until setFragment runs; taps made before then are ignored by the click dispatcher.
     */
    public TimerInputFragment fragment;

    /**
     * Set without marking the binding dirty, so changing it schedules no rebind.
     */
    public IntervalViewModel viewModel;

    public final RelativeLayout actionView;

    public final CoordinatorLayout coordinatorLayout;

    public final AppCompatImageButton doneView;

    public final AppCompatEditText inputField;

    public final TextInputLayout inputLayout;

    public final LinearLayout optionsLayout;

    public final TextView titleLabel;

    public final RelativeLayout titleLayout;

    public final AppCompatTextView restTimeView;

    public final TextView detailLabel;

    public final RelativeLayout detailLayout;

    public final AppCompatTextView setsView;

    public final ConstraintLayout contentLayout;

    public final ScrollArrowView arrowView;

    public final NestedScrollView scrollView;

    public final AppCompatEditText secondInputField;

    public final TextInputLayout secondInputLayout;

    public final CardView cardView;

    public final CustomToolbar toolbar;

    public final TextView titleView;

    public final TextView summaryLabel;

    public final RelativeLayout summaryLayout;

    public final AppCompatTextView workTimeView;

    /**
     * Twenty-three views follow the three ViewDataBinding arguments. Their order differs from the
     * field order, so a subclass must pass them exactly as listed here.
     */
    public BaseTimerInputBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout actionView, CoordinatorLayout coordinatorLayout, AppCompatEditText inputField, TextInputLayout inputLayout, LinearLayout optionsLayout, AppCompatImageButton doneView, TextView titleLabel, RelativeLayout titleLayout, AppCompatTextView restTimeView, TextView detailLabel, RelativeLayout detailLayout, AppCompatTextView setsView, ConstraintLayout contentLayout, ScrollArrowView arrowView, NestedScrollView scrollView, AppCompatEditText secondInputField, TextInputLayout secondInputLayout, CardView cardView, CustomToolbar toolbar, TextView titleView, TextView summaryLabel, RelativeLayout summaryLayout, AppCompatTextView workTimeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.coordinatorLayout = coordinatorLayout;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.optionsLayout = optionsLayout;
        this.doneView = doneView;
        this.titleLabel = titleLabel;
        this.titleLayout = titleLayout;
        this.restTimeView = restTimeView;
        this.detailLabel = detailLabel;
        this.detailLayout = detailLayout;
        this.setsView = setsView;
        this.contentLayout = contentLayout;
        this.arrowView = arrowView;
        this.scrollView = scrollView;
        this.secondInputField = secondInputField;
        this.secondInputLayout = secondInputLayout;
        this.cardView = cardView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.summaryLabel = summaryLabel;
        this.summaryLayout = summaryLayout;
        this.workTimeView = workTimeView;
    }
}
