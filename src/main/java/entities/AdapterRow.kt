package entities

/**
 * One row of a sectioned list: its view type (0 a date header, 1 an item, as the adapters read it)
 * and the object the row shows.
 */
data class AdapterRow(val type: Int, val data: Any)
