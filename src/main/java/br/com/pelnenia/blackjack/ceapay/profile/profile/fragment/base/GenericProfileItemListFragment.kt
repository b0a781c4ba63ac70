/*
 * Base screen for profile sections that show a list of arrow-right rows built from enum items and
 * pass row taps to a subclass through onItemClick. initView sets up the toolbar, runs the subclass
 * hooks, subscribes before requesting items, and then sets the title. The subclass delivers its
 * items through handleResponse, which builds the adapter and keeps the items so a tapped row can
 * be mapped back to its source.
 */
package br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.base

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment.BaseUnicoCheckFragment
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onAppClosureRequested
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.databinding.GenericProfileListFragmentBinding
import br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.asEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.getItemDecorationForGenericArrowRightListItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setupLibExperience

abstract class GenericProfileItemListFragment<VM : BaseUnicoCheckViewModel> : BaseUnicoCheckFragment<VM>() {

    /**
     * Holds the items from the last handleResponse call and stays null until then; the click
     * handler ignores taps while it is null.
     */
    private var enumItems: Collection<GenericArrowRightListItem.EnumItem>? = null

    /**
     * Inflated once on first access, and NONE skips locking, so the binding must only be touched
     * from the main thread.
     */
    override val binding: GenericProfileListFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        GenericProfileListFragmentBinding.inflate(layoutInflater)
    }

    override val editFlow: EditFlow
        get() = EditFlow.EMPTY

    override val backStack: String
        get() = String.EMPTY

    abstract val screenTitle: Int

    /**
     * Inside HomeActivity the header keeps the library style and its close action asks the app to
     * close; in any other host the header is hidden and the standard action bar is set up instead.
     */
    private fun handleToolbar(): Any = binding.abHeaderActionBar.let {
        if (activity is HomeActivity) {
            it.setupLibExperience(true) {
                activity?.onAppClosureRequested()
            }
        } else {
            it.hide()
            setupActionBar(true)
        }
    }

    /**
     * Reads come from the RecyclerView itself, so the cast fails if the list holds no
     * CEAGenericAdapter; writes also attach the adapter to the list.
     */
    var adapter: CEAGenericAdapter = CEAGenericAdapter()
        get() = binding.rvItems.adapter as CEAGenericAdapter
        set(value) {
            field = value
            binding.rvItems.adapter = value
        }

    private fun makeAdapter(adaptedItems: List<GenericArrowRightListItem.EnumItem>): CEAGenericAdapter {
        return CEAGenericAdapter { clicked ->
            val item = clicked as? GenericArrowRightListItem ?: return@CEAGenericAdapter
            // Match the clicked row back to its source item by its displayed title
            val enumItem = enumItems?.find {
                // Titles are compared as resolved strings, so if two items resolve to the same
                // text, the first one in the collection wins.
                getString(it.titleRes) == item.title
            } ?: return@CEAGenericAdapter
            onItemClick(enumItem)
        }.apply {
            val list = adaptedItems.map {
                it.asEntity(requireContext())
            }
            setItems(ArrayList(list))
        }
    }

    abstract fun onItemClick(item: GenericArrowRightListItem.EnumItem)

    fun handleResponse(items: List<GenericArrowRightListItem.EnumItem>) {
        binding.rvItems.apply {
            // Stored before the adapter is built so the click lambda finds these items.
            enumItems = items
            val decorator = getItemDecorationForGenericArrowRightListItem(context)
            adapter = makeAdapter(items)
            addItemDecoration(decorator)
        }
    }

    open fun doAdditionalSetupTasks() {}

    open fun requestViewModelItems() {}

    open fun subscribeToViewModelResponses() {}

    override fun initView() {
        super.initView()
        handleToolbar()
        doAdditionalSetupTasks()
        // Subscription runs before the request so the observers are in place when results arrive.
        subscribeToViewModelResponses()
        requestViewModelItems()
        binding.tvTitle.text = getString(screenTitle)
    }

    override fun proceed(token: String) {}

    /**
     * Returns null when the fragment has no activity; otherwise the dialog's callback finishes the
     * host activity.
     */
    fun showGenericError(): Unit? = activity?.showErrorDialog {
        this@GenericProfileItemListFragment.activity?.finish()
    }
}
