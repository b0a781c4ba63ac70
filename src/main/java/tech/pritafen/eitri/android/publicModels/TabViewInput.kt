/*
 * Combines one tab layout with an array of tab items, each of which wraps its own RunInput.
 */
package tech.pritafen.eitri.android.publicModels

data class TabViewInput(val tabViewLayout: TabViewLayout, val tabViewItemList: Array<TabViewItem>)
