/*
 * Maps positions 0 until indexCount to the styleable indexes of the attributes actually present in
 * the TypedArray.
 */
package com.melrinia.mobile.vestochka.utils.component

import android.content.res.TypedArray

internal class TypedArrayIndexMapper(private val array: TypedArray) : (Int) -> Int {
    override fun invoke(attrIndex: Int) = array.getIndex(attrIndex)
}
