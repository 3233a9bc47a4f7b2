/*
 * Inflates the subclass's layout with data binding, binds the activity and its view model into it,
 * then calls the two subclass hooks in order. The view model comes from a ViewModelProvider scoped
 * to this activity, so it survives configuration changes. The same instance is returned on every
 * access.
 */
package base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * An activity shown through its data-binding layout, with its view model as variable 6 and itself
 * as variable 1. Subclasses start in onCreated and finish their setup in onPostCreated.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes private val layoutRes: Int,
    private val viewModelClass: KClass<VM>
) : AppCompatActivity() {

    lateinit var binding: B
        private set

    /**
     * First read when onCreate binds it, so the provider is only asked after super.onCreate has
     * run.
     */
    val viewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutRes)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.setVariable(1, this)
        binding.setVariable(6, viewModel)
        onCreated(savedInstanceState)
        onPostCreated(savedInstanceState)
    }

    open fun onCreated(savedInstanceState: Bundle?) {}

    open fun onPostCreated(savedInstanceState: Bundle?) {}
}
