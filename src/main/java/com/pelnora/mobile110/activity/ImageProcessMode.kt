/*
 * Plain enum of four image processing modes with no values or behaviour attached.
 */
package com.pelnora.mobile110.activity

enum class ImageProcessMode {
    One,
    Two,
    Ori,
    DeBlocking
}
