package ir.eldeza.atma.utils

/**
 * A width and height in pixels.
 */
class Size(var width: Int, var height: Int)
