/*
 * App identity sent with each event; AnalyticsService sets only slug.
 */
package analytics

data class EitriAppAnalyticsModel(
    var slug: String? = null,
    val title: String? = null,
    val name: String? = null,
    val publicKey: String? = null
)
