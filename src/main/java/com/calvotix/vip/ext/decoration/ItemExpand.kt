/*
 * Declares mutable state for an item: group position, expand flag and sublist.
 */
package com.calvotix.vip.ext.decoration

interface ItemExpand {

    var itemGroupPosition: Int

    var itemExpand: Boolean

    var itemSublist: List<Any>

}
