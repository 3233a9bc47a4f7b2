/*
 * Inflates the subclass's layout in onCreateView, binding the fragment as variable 2 ("fragment"
 * in the mapper's names) and its view model as variable 6. It then calls onInitView once the view
 * exists. The binding lives only between onCreateView and onDestroyView and is null outside that
 * span, so subclass code reaches it with safe calls. setupToolbar routes a CustomToolbar's back
 * icon to the activity's back dispatcher.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldatro.apps.intervaltimer.custom.toolbar.CustomToolbar
import kotlin.reflect.KClass

/**
 * A fragment shown through its data-binding layout, with its view model as variable 6 and itself
 * as variable 2. Subclasses set up their views in onInitView.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes private val layoutRes: Int,
    private val viewModelClass: KClass<VM>
) : Fragment() {

    var binding: B? = null
    var viewModel: VM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this).get(viewModelClass.java)
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        // Uses the view's lifecycle, not the fragment's, so bound LiveData stops updating when the
        // view is destroyed while the fragment stays, as on the back stack.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setVariable(2, this)
        binding?.setVariable(6, viewModel)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitView(savedInstanceState)
    }

    open fun onInitView(savedInstanceState: Bundle?) {}

    /** Shows the toolbar's back icon, which acts as the back button; the title view keeps its text or takes the activity's title. */
    fun setupToolbar(toolbar: CustomToolbar?, titleView: TextView?) {
        toolbar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setOnBackClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        if (titleView != null && titleView.text.isNullOrEmpty()) {
            titleView.text = activity?.title
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy so a fragment kept on the back stack does not hold it; a later
        // onCreateView makes a new binding.
        binding = null
    }
}
