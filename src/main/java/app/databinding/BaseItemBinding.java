/*
 * Holds final references to an item layout's image view and its left and right layouts.
 * ItemBindingImpl supplies them once through the constructor, and there rightLayout is the root at
 * slot 0.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final RelativeLayout leftLayout;

    public final RelativeLayout rightLayout;

    public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, RelativeLayout leftLayout, RelativeLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
