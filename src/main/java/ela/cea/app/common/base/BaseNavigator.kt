/*
 * Empty marker interface with no members; BaseFragment implements it.
 */
package ela.cea.app.common.base

interface BaseNavigator
