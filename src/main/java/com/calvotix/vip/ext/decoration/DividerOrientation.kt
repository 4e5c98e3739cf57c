/*
 * Enumerates three divider orientations, a grid mode beside the two linear directions.
 */
package com.calvotix.vip.ext.decoration

enum class DividerOrientation {
    VERTICAL,
    HORIZONTAL,
    GRID
}
