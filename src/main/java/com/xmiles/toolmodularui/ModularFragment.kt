/*
 * Sets up the page in a fixed order: onInflate reads the class name, and onViewCreated gets that
 * model from the activity. It then wires the list, the retry view and two observers before
 * starting the load. Module lists flow from the model's list holder into the adapter. Clicked
 * entries go into linkLiveData, whose observer opens the route with ARouter.
 */
package com.xmiles.toolmodularui

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.xmiles.toolmodularui.adapter.ModularUiAdapter
import unnamed.ModularFragmentClickListener
import unnamed.ModularItemClickListener5

// The maker's module-page library (com.xmiles.toolmodularui, not served), written from its callers:
// the module page. Its layout tag names the page's view model (attribute modularViewModel); it
// loads the modules of the page id its activity was started with and opens the route of a
// clicked module or entry whose linkType is "1". When no modules came, a tap on the retry view
// asks again (handleClick).
class ModularFragment : Fragment() {

    var viewModel: ModularViewModel? = null
    /**
     * Null when the attribute is absent or when the fragment was not inflated from a layout;
     * ModularViewModel itself is used then.
     */
    private var viewModelClass: String? = null
    private val adapter = ModularUiAdapter()

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val a = context.obtainStyledAttributes(attrs, R.styleable.ModularFragment)
        viewModelClass = a.getString(R.styleable.ModularFragment_modularViewModel)
        a.recycle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.modular_fragment, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val type = viewModelClass?.let { Class.forName(it) as Class<out ViewModel> } ?: ModularViewModel::class.java
        // The named class must extend ModularViewModel, or this cast throws. Because the activity
        // keeps the model, it is shared with the activity and outlives the view.
        val model = ViewModelProvider(requireActivity()).get(type) as ModularViewModel
        viewModel = model
        val list = view.findViewById<RecyclerView>(R.id.modular_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.setOnItemClickListener(ModularItemClickListener5(this))
        // Only the entry of the clicked pair is used, and entries whose linkType is not "1" do
        // nothing here.
        adapter.onItemClick = { (inner, _) ->
            if (inner.linkType == "1") {
                model.linkLiveData.value = inner.linkPath
            }
        }
        val retry = view.findViewById<View>(R.id.modular_retry)
        retry.setOnClickListener(ModularFragmentClickListener(this))
        // Bound to the view's lifecycle, so observers go away with the view and do not stack up
        // when it is made again. An empty list shows the retry view.
        model.listHolder.getPrimaryModules().observe(viewLifecycleOwner) {
            adapter.setNewData(it.toMutableList())
            retry.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        model.linkLiveData.observe(viewLifecycleOwner) { ARouter.getInstance().build(it).navigation(requireActivity()) }
        model.loadModules(requireActivity().intent.getStringExtra("id"))
    }

    fun handleClick() {
        // Does nothing until onViewCreated has set viewModel, and reloads with the same id as the
        // first load.
        viewModel?.loadModules(requireActivity().intent.getStringExtra("id"))
    }
}
