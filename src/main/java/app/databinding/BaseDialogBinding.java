/*
 * Holds typed references to the views of a dialog layout: a root constraint layout, a text field
 * inside a text input layout, and a clear button. DialogBindingImpl fills these final fields once,
 * through the constructor, from the views it maps.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseDialogBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatEditText inputField;

    public final ImageButton clearButton;

    public final TextInputLayout textLayout;

    /**
     * The first three arguments go straight to ViewDataBinding, and each view is stored exactly as
     * passed.
     */
    public BaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatEditText inputField, ImageButton clearButton, TextInputLayout textLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.clearButton = clearButton;
        this.textLayout = textLayout;
    }
}
