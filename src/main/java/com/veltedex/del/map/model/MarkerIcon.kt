/*
 * Declares an empty class with no members or behaviour.
 */
package com.veltedex.del.map.model

class MarkerIcon
