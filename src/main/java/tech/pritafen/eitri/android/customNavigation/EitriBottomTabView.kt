/*
 * Opens a bottom tab activity for a main machine. When the registry hands that activity to the
 * main machine's id, it fills the activity with one tab per input item, each running its app in a
 * frame on its own replica of the main machine. A failed run gets an error page whose retry reruns
 * the app later on the same replica. The callback can fire again for a recreated activity: tabs
 * are built only on the first call, while the pager, menu fragment, activity links and back
 * callback are set up on every call. Replicas and tab items stay in this object across those
 * calls.
 */
package tech.pritafen.eitri.android.customNavigation

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import app.bridge.MachineContextRegistry
import app.host.EitriAppFrame
import app.host.PagesAdapter
import app.host.TabViewActivityInput
import app.host.TabViewActivityItem
import app.host.TabViewErrorFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.pritafen.eitri.android.EitriMachine
import tech.pritafen.eitri.android.publicModels.RunInFrameOutput
import tech.pritafen.eitri.android.publicModels.RunInput
import tech.pritafen.eitri.android.publicModels.TabViewInput
import tech.pritafen.eitri.android.views.EitriBottomTabViewActivity
import tech.pritafen.eitri.eitri_android.R

/** Runs the items of a [TabViewInput] as tabs of an [EitriBottomTabViewActivity], one replica machine per tab. */
class EitriBottomTabView(private val mainEitriMachine: EitriMachine) {
    /**
     * Replicas created for the tabs; once non-empty, a further run throws.
     */
    private val eitriMachineList = arrayListOf<EitriMachine>()
    /**
     * Frame outputs of every successful tab run, including retries, in the order they succeeded.
     */
    private val frameList = arrayListOf<RunInFrameOutput>()
    /**
     * Tab items in input order; an item's index is its tab position, which retry relies on to
     * replace it in place.
     */
    private val eitriTabViewActivityItemList = arrayListOf<TabViewActivityItem>()
    /**
     * Latest activity passed to the callback; error-page retries prefer it over the activity
     * captured when the page was made.
     */
    private var currentActivity: EitriBottomTabViewActivity? = null

    /** Opens the bottom tab view activity and fills it with the tabs once it is available. */
    @Throws(Exception::class)
    suspend fun run(tabViewInput: TabViewInput) {
        // Replicas are added only inside the resolve callback, so this check applies once tabs
        // have started being built.
        if (eitriMachineList.size > 0) {
            throw Exception("EitriBottomTabView.already.initialized")
        }

        if (tabViewInput.tabViewItemList.isEmpty()) {
            throw Exception("EitriBottomTabView.empty.runInputList")
        }

        // Only the first item's context starts the activity; every item's context is later
        // replaced by the activity itself.
        val bottomTabViewInput = tabViewInput.tabViewItemList[0]
        val context = bottomTabViewInput.runInput.context
        // This id keys both the intent extra and the registry entry whose onResolved hook receives
        // the activity.
        val paramMainEitriMachineInstanceId = mainEitriMachine.instanceId()

        val intent = Intent(context, EitriBottomTabViewActivity::class.java)
        intent.putExtra(
            "paramMainEitriMachineInstanceId",
            paramMainEitriMachineInstanceId
        )
        // The activity starts asynchronously, so tab setup waits for the registry hook below.
        context.startActivity(intent)

        // Assigning onResolved replaces any earlier hook for this id; the work runs on the main
        // dispatcher because it touches views and fragment transactions.
        MachineContextRegistry.getOrCreateContext(paramMainEitriMachineInstanceId).onResolved =
            { activity ->
                CoroutineScope(Dispatchers.Main).launch {
                    // Any other activity type ends the callback with nothing set up.
                    val eitriBottomTabViewActivity =
                        activity as? EitriBottomTabViewActivity
                            ?: return@launch
                    currentActivity = eitriBottomTabViewActivity
                    // Existing items mean a recreated activity; saved tabs are reused without
                    // running the apps again.
                    val recreated = eitriTabViewActivityItemList.isNotEmpty()

                    if (eitriTabViewActivityItemList.isEmpty()) {
                        for (item in tabViewInput.tabViewItemList) {
                            // Each tab gets a fresh replica configured like the main machine and
                            // sharing its exposed native methods.
                            val tabEitriMachine = mainEitriMachine.createReplica()
                            eitriMachineList.add(tabEitriMachine)
                            // Only the context changes, to the tab activity, so the tab's fragment
                            // is created for it.
                            val runInputClone = item.runInput.copy(
                                context = eitriBottomTabViewActivity
                            )
                            try {
                                val runInFrameOutput =
                                    tabEitriMachine.runInFrame(runInputClone)
                                frameList.add(runInFrameOutput)
                                eitriTabViewActivityItemList.add(
                                    TabViewActivityItem(
                                        eitriMachine = tabEitriMachine,
                                        eitriAppFrame = EitriAppFrame(runInFrameOutput.fragment, true)
                                    )
                                )
                            } catch (ex: Exception) {
                                // Taken before adding, so it is this error item's position; for
                                // example a failing third tab gets index 2.
                                val index = eitriTabViewActivityItemList.size
                                eitriTabViewActivityItemList.add(
                                    TabViewActivityItem(
                                        eitriMachine = tabEitriMachine,
                                        eitriAppFrame = EitriAppFrame(
                                            TabViewErrorFragment {
                                                // If the activity was recreated since the failure,
                                                // the retry targets the current one.
                                                val current = currentActivity ?: eitriBottomTabViewActivity
                                                retry(current, index, runInputClone.copy(context = current))
                                            },
                                            false
                                        )
                                    )
                                )
                                println("EitriBottomTabView.runInFrame.error")
                                ex.printStackTrace()
                            }
                        }
                    }

                    // itemList is a new array built from the items; retry writes into this array
                    // through activity.tabs to keep the pager's pages in step.
                    val tabsData = TabViewActivityInput(
                        layout = tabViewInput.tabViewLayout,
                        itemList = eitriTabViewActivityItemList.toTypedArray()
                    )
                    eitriBottomTabViewActivity.tabs = tabsData
                    val adapter = PagesAdapter(
                        eitriBottomTabViewActivity.supportFragmentManager,
                        tabsData.itemList
                    )

                    // The non-null assertion throws if the layout lacks viewPager.
                    val pager = eitriBottomTabViewActivity.findViewById<ViewPager>(R.id.viewPager)!!
                    pager.adapter = adapter
                    // A recreated activity's pager takes back the pages the old one saved, and an error page taken back
                    // that way has lost its retry: error pages are dropped, so the pager builds them again from the tabs.
                    if (recreated) {
                        tabsData.itemList.forEachIndexed { i, tab ->
                            if (!tab.eitriAppFrame.success) adapter.destroyItem(pager, i, adapter.instantiateItem(pager, i))
                        }
                        adapter.finishUpdate(pager)
                    }
                    // Keeps up to ten pages on each side of the current one alive, so switching
                    // tabs does not tear their fragments down.
                    pager.offscreenPageLimit = 10

                    // The menu fragment receives the activity before it is placed in the bottom
                    // navigation frame.
                    tabsData.layout.menuFragment.receiveDelegate(eitriBottomTabViewActivity)

                    val transaction =
                        eitriBottomTabViewActivity.supportFragmentManager.beginTransaction()
                    transaction.replace(
                        R.id.bottomNavigationViewFrame,
                        tabsData.layout.menuFragment
                    )
                    transaction.commit()

                    // Every tab machine's registry context is linked to this activity, including
                    // tabs whose run failed.
                    tabsData.itemList.forEach { eitriTab ->
                        val eitriAppContext = MachineContextRegistry.getOrCreateContext(
                            eitriTab.eitriMachine.instanceId()
                        )
                        eitriAppContext.attachActivity(eitriBottomTabViewActivity)
                    }

                    // Back presses are routed to the activity's backPressCallback.
                    eitriBottomTabViewActivity.onBackPressedDispatcher.addCallback(
                        eitriBottomTabViewActivity.backPressCallback
                    )
                }
            }
    }

    /** Runs a failed tab's app again on its replica; once it runs, its frame takes the error screen's place. */
    private fun retry(activity: EitriBottomTabViewActivity, index: Int, runInput: RunInput) {
        // Runs on the main dispatcher because it starts the frame and updates the pager from the
        // error page's callback.
        CoroutineScope(Dispatchers.Main).launch {
            // The tab keeps its replica; only its frame changes, so the same machine runs the app
            // again.
            val tab = eitriTabViewActivityItemList[index]
            try {
                val runInFrameOutput = tab.eitriMachine.runInFrame(runInput)
                frameList.add(runInFrameOutput)
                // On success the item becomes a copy holding the new frame marked successful, so a
                // later recreation keeps this frame instead of an error page.
                eitriTabViewActivityItemList[index] = tab.copy(eitriAppFrame = EitriAppFrame(runInFrameOutput.fragment, true))
                // The activity's item list is the pager's pages: the tab's page is built again from it.
                activity.tabs?.itemList?.set(index, eitriTabViewActivityItemList[index])
                // Makes the pager rebuild from the updated array; if the run throws, the error
                // page stays and can be retried again.
                activity.findViewById<ViewPager>(R.id.viewPager)!!.adapter?.notifyDataSetChanged()
            } catch (ex: Exception) {
                println("EitriBottomTabView.runInFrame.error")
                ex.printStackTrace()
            }
        }
    }
}
