package entries

/**
 * A labelled entry of a picker list, identified by id.
 */
class ItemEntry(@JvmField val id: Int, @JvmField val label: String?)
