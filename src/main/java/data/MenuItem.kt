package data

/**
 * One row of the more menu. type 1 is a section title, 2 a tappable row whose value is the code
 * the menu acts on and whose icon is a drawable name, 3 the version row.
 */
class MenuItem(
    @JvmField var type: Int,
    @JvmField var title: String?,
    @JvmField var value: String?,
    @JvmField var icon: String?
) {
    companion object {
        fun create(type: Int, title: String?, value: String?, icon: String?): MenuItem =
            MenuItem(type, title, value, icon)
    }
}
