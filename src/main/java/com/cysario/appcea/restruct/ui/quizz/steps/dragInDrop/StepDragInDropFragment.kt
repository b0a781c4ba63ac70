/*
 * A quiz step in which the user drags items from a grid onto three image slots, and taps a filled
 * slot to send its item back to the grid. A long press on a grid cell stores the dragged item's
 * data and grid position in fields, then starts a platform drag whose clip text is the cell's tag.
 * Each slot's drop handler reads those fields to show the item, lock the slot, remove the item
 * from the grid, record it and pass the clip text to the view model. selectedValues and firstItem,
 * secondItem and thirdItem are kept in step by slot index 0 to 2.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.dragInDrop

import android.content.ClipData
import android.content.ClipDescription
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.DragEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentStepDragInDropBinding
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.quizz.BaseStepMissionsFragment
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.restruct.util.extensions.view.loadImageFromImageResponse
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepDragInDropFragment : BaseStepMissionsFragment(R.layout.fragment_step_drag_in_drop) {

    private val binding by viewBinding(FragmentStepDragInDropBinding::bind)

    private val dragDropViewModel: StepDragInDropViewModel by viewModel()

    /**
     * One flag per slot (0 for img_1, 1 for img_2, 2 for img_3). A flag is true while its slot
     * holds a dropped item, and removeItens acts only while it is set.
     */
    private val selectedValues = arrayListOf<Boolean>(false, false, false)

    private lateinit var adapterItems: GridAdapter

    /**
     * Each is assigned by defItemSelected on a drop into its slot. The click lambdas read it when
     * the click happens, so a slot that was emptied and refilled returns its latest item.
     */
    lateinit var firstItem: QuizzFieldItemsResult
    lateinit var secondItem: QuizzFieldItemsResult
    lateinit var thirdItem: QuizzFieldItemsResult

    /**
     * Read on first use from the arguments written by newInstance. requireArguments throws if the
     * fragment was built without them.
     */
    private val data by lazy { requireArguments().getSerializable(QUIZZ_DATA) as QuizzResult }

    /**
     * dataItem and listPosition are written by the long press and read by the next drop, which
     * links the dragged grid cell to the slot that receives it.
     */
    var dataItem : QuizzFieldItemsResult? = null

    var mDragResourceId: Drawable? = null

    /**
     * The drop handler unwraps this with !!, so a drop with no long press before it in this
     * fragment throws.
     */
    var listPosition : Int? = null

    /**
     * Puts the drag listener on every slot and leaves them non-clickable until an item fills them.
     */
    private fun components() {
        configImageView(binding.img1)
        configImageView(binding.img2)
        configImageView(binding.img3)
    }

    private fun configAdapter(items: ArrayList<QuizzFieldItemsResult>) {
        adapterItems = GridAdapter().apply {
            setListItems(items)
        }
    }

    /**
     * Only the items of the first field fill the grid. If fields or items is null, the grid starts
     * empty.
     */
    private fun configGrid() {
        val list: ArrayList<QuizzFieldItemsResult> = ArrayList()
        data.fields?.get(0)?.items?.let {
            it.forEach {
                list.add(it)
            }
        }
        configAdapter(list)
        configGridView()
    }

    private fun configGridView() {
        binding.viewDinamic.run {
            adapter = adapterItems
            onItemLongClickListener = myOnItemLongClickListener
        }
    }

    // Starts dragging the long-pressed grid item, remembering its drawable, position and data
    private var myOnItemLongClickListener = AdapterView.OnItemLongClickListener { parent, view, position, id ->
        val linearLayout: LinearLayout = view as LinearLayout
        val picture = linearLayout.findViewById<ImageView>(R.id.picture) as ImageView
        mDragResourceId = picture.drawable
        listPosition = position
        dataItem = adapterItems.getItem(position)

        // The cell's tag must be a CharSequence, or this cast throws. It becomes both the clip
        // label and the single text item that the drop reads back.
        val item = ClipData.Item(linearLayout.tag as CharSequence)

        val myClipData = ClipData(linearLayout.tag as CharSequence, arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN), item)

        val myShadow = View.DragShadowBuilder(view)

        // No local state is passed and the flags are 0, so the drop gets the item only through the
        // clip text and the fields set above.
        view.startDrag(myClipData, myShadow, null, 0)


        return@OnItemLongClickListener true
    }

    private fun configImageView(img: ImageView) {
        img.setOnDragListener(onDragListener)
        img.isClickable = false
    }

    /**
     * Returning true for ACTION_DRAG_STARTED lets the slot receive the rest of the drag's events.
     * Actions not matched here fall through to false.
     */
    private val onDragListener = View.OnDragListener { imgView, event ->
        val img = imgView as ImageView
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                img.id.toString()
                return@OnDragListener true
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                return@OnDragListener true
            }

            DragEvent.ACTION_DRAG_LOCATION ->
                return@OnDragListener true

            DragEvent.ACTION_DRAG_EXITED -> {
                return@OnDragListener true
            }

            // The order matters: show the image, lock the slot, remove the item from the grid,
            // record it for this slot, then attach the tap that removes it.
            DragEvent.ACTION_DROP -> {
                val id = img.id.toString()
                val item = event.clipData.getItemAt(0)
                val dragData = item.text.toString()

                img.loadImageFromImageResponse(dataItem?.images)

                configImageViewFromDrag(img)

                // Removes by the position captured at the long press, not by matching the item.
                adapterItems.removeImage(listPosition!!)

                defItemSelected(dragData, img.id)
                verifyImage(img)
                return@OnDragListener true
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                return@OnDragListener true
            }
            else -> {

            }
        }
        return@OnDragListener false
    }

    /**
     * A filled slot becomes clickable, gets the filled background and loses its drag listener, so
     * it rejects further drops until removeItens installs the listener again.
     */
    private fun configImageViewFromDrag(imgConf: ImageView) {
        if (imgConf.id == R.id.img_1) {
            binding.img1.apply {
                isClickable = true
                background = this@StepDragInDropFragment.resources.getDrawable(R.drawable.bg_item_drag_drop)
                setOnDragListener(null)
            }
        } else if (imgConf.id == R.id.img_2) {
            binding.img2.apply {
                isClickable = true
                background = this@StepDragInDropFragment.resources.getDrawable(R.drawable.bg_item_drag_drop)
                setOnDragListener(null)
            }
        } else if (imgConf.id == R.id.img_3) {
            binding.img3.apply {
                isClickable = true
                background = this@StepDragInDropFragment.resources.getDrawable(R.drawable.bg_item_drag_drop)
                setOnDragListener(null)
            }

        }
    }

    /**
     * Maps the slot id to its index. Any other id changes nothing. The view model gets only the
     * clip text, never which slot received it.
     */
    private fun defItemSelected(value:String, i:Int) {
        if (i == R.id.img_1) {
            firstItem = dataItem as QuizzFieldItemsResult
            dragDropViewModel.setSelectedItem(value)
            selectedValues[0] = true
        } else if (i == R.id.img_2) {
            secondItem = dataItem as QuizzFieldItemsResult
            dragDropViewModel.setSelectedItem(value)
            selectedValues[1] = true
        } else if (i == R.id.img_3) {
            thirdItem = dataItem as QuizzFieldItemsResult
            dragDropViewModel.setSelectedItem(value)
            selectedValues[2] = true
        }
    }

    /**
     * The click listener stays on the slot after it is emptied, so the flag check stops a repeat
     * tap from adding the item twice. For example, the first tap on img_2 appends secondItem to
     * the grid and clears selectedValues[1], and a second tap does nothing.
     */
    private fun removeItens(img: ImageView, position: Int, item: QuizzFieldItemsResult) {
        if (selectedValues[position]) {
            adapterItems.addImage(item)
            img.setImageResource(R.drawable.place_holder)
            img.setBackgroundResource(0)
            selectedValues[position] = false
            img.setOnDragListener(onDragListener)
        }
    }

    /**
     * Installed after every drop, so it replaces any earlier click listener on the same slot.
     */
    private fun verifyImage(img: ImageView) {
        if (img.id == R.id.img_1) {
            img.setOnClickListener {
                removeItens(img, 0, firstItem)
            }
        } else if (img.id == R.id.img_2) {
            img.setOnClickListener {
                removeItens(img, 1, secondItem)
            }
        } else if (img.id == R.id.img_3) {
            img.setOnClickListener {
                removeItens(img, 2, thirdItem)
            }
        }
    }


    /**
     * One view model fills both base roles, so the base class and this step act on the same state.
     */
    override val baseViewModel: BaseViewModel get() = dragDropViewModel


    override val baseStepViewModel: BaseStepViewModel get() = dragDropViewModel

    /**
     * The title and the visibility of the previous button come from the first field, and are set
     * only when currentField is non-null. INVISIBLE keeps the button's space in the layout.
     */
    override fun configureData() {
        binding.nextNewOnboard.setOnClickListener {
            dragDropViewModel.nextClick()
        }
        binding.previousNewOnboard.setOnClickListener {
            dragDropViewModel.previousClick()
        }
        data.currentField?.toLong()?.let {
            data.fields?.get(0)?.let {
                binding.stepTopTitle.text = it.title
                binding.previousNewOnboard.visibility =
                    if (it.showPreviousClick.orFalse()) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    override fun configureComponents() {
        configureToolbar()
    }

    /**
     * myContext must be a GamificationMainActivity, or either cast throws. The activity's own
     * action bar is hidden in favour of this toolbar.
     */
    override fun configureToolbar() {
        binding.toolbar.apply {
            title = ""
            setNavigationIcon(R.drawable.close_icon)
            (myContext as GamificationMainActivity).supportActionBar?.hide()
            setNavigationOnClickListener {
                (myContext as GamificationMainActivity).onBackPressed()
            }
        }
    }

    /**
     * Every emission replaces all the indicator views rather than adding to the ones already
     * shown.
     */
    override fun indicatorView(indicators: List<View>) {
        binding.indicators.removeAllViews()
        indicators.forEach {
            binding.indicators.addView(it)
        }
    }

    /**
     * Observers are bound before the view model is started, and the slots and grid are wired
     * before the buttons and toolbar.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUi()
        dragDropViewModel.start(
            data
        )

        components()
        configGrid()
        configureData()
        configureComponents()
    }

    /**
     * Links the view model's fragment change, quiz end and indicator streams to their handlers,
     * after the bindings made by the base class.
     */
    override fun subscribeUi() {
        super.subscribeUi()
        dragDropViewModel.apply {
            bind(currentFragment, ::onFragmentChange)
            bind(finishQuizz, ::finishQuizz)
            bind(indicators, ::indicatorView)
        }
    }

    companion object {
        const val DEFAULT_ITEM = "selecione"

        /**
         * data goes in the arguments, so a fragment the system recreates keeps it.
         */
        fun newInstance(data: QuizzResult): BaseFragment {
            return StepDragInDropFragment().apply {
                arguments = bundleOf(QUIZZ_DATA to data)
            }
        }
    }
}
