package app.host

import tech.pritafen.eitri.android.EitriMachine
import tech.pritafen.eitri.android.publicModels.TabViewLayout

/**
 * What the bottom-tab screen shows: the host's menu layout and one item per tab.
 */
data class TabViewActivityInput(
    val layout: TabViewLayout,
    val itemList: Array<TabViewActivityItem>
)

/**
 * One tab: its replica machine and the frame (mini app or error screen) it shows.
 */
data class TabViewActivityItem(
    val eitriMachine: EitriMachine,
    val eitriAppFrame: EitriAppFrame
)
