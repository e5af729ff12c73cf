package com.garnerex.app.android.bravevel

/**
 * Band width units of the band-pass, band-reject and equalizer filters, in spinner order; the
 * ordinal travels in the dialog results and symbol() is the filter's width_type letter.
 */
enum class BandWidthType(private val symbol: Char) {
    HZ('h'),
    OCTAVE('o'),
    Q_FACTOR('q'),
    SLOPE('s');

    fun symbol(): Char = symbol
}
