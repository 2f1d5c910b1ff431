/*
 * Holds an Item array built once, when the class loads.
 */
package pririlio

import a2.o_2
import lf.i_2
import lf.l_2
import md.q_2

class ItemArrayHolder {
    companion object {
       @JvmField
       val items: Array<Item> = q_2.I(l_2.O(i_2.z(o_2.a()))).toTypedArray()
    }
}
