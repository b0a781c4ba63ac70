/*
 * Generic DiffUtil callback that uses equals for both identity and content checks, so items match
 * only when fully equal.
 */
package ela.cea.app.common.base

import androidx.recyclerview.widget.DiffUtil

@Suppress("KDocMissingDocumentation")
class BaseDiffUtil<T : Any> : DiffUtil.ItemCallback<T>() {

    private fun compare(oldItem: T, newItem: T) = oldItem == newItem
    override fun areItemsTheSame(oldItem: T, newItem: T) = compare(oldItem, newItem)
    override fun areContentsTheSame(oldItem: T, newItem: T) = compare(oldItem, newItem)
}
