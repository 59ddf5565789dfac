/*
 * Immutable lookup tables pair command-line tokens with EScanLibrary constants, or list the
 * numeric values allowed for each scan setting. Each argument is checked against its table, either
 * by membership or by key. The class holds only static data and cannot be instantiated.
 */
package com.epson.scannerdoc.main;

import com.epson.scannerdoc.epsonservice.EScanLibrary;

import java.util.List;
import java.util.Map;

/**
 * The values ScannerDocMain accepts for each positional argument; anything else keeps the default.
 */
public final class Constants {

    /**
     * Only these two names are listed, yet ScannerDocMainTest sees "pDf" accepted, so the check
     * against this list ignores case.
     */
    public static final List<String> FILE_TYPE = List.of("JPG", "PDF");

    /**
     * List.of gives an immutable list that rejects null elements, so a membership check here can
     * never match a missing value.
     */
    public static final List<Integer> DOC_SOURCE = List.of(
            EScanLibrary.SRC_AUTO,
            EScanLibrary.SRC_FLATBED,
            EScanLibrary.SRC_FEEDER_SIMPLEX,
            EScanLibrary.SRC_FEEDER_DUPLEX);

    public static final List<Integer> IMG_TYPE = List.of(
            EScanLibrary.IT_AUTO,
            EScanLibrary.IT_COLOR,
            EScanLibrary.IT_GRAY,
            EScanLibrary.IT_MONO);

    /**
     * The elements are boxed Short values, so a parsed resolution must also be a Short for
     * contains to match; an Integer 300 is not equal to a Short 300.
     */
    public static final List<Short> RESOLUTION = List.of(
            (short) 100, (short) 150, (short) 200, (short) 300, (short) 400, (short) 600);

    // DS_USER is left out: the command line cannot give a user-defined size's bounds.
    public static final Map<String, Integer> DOC_SIZE = Map.of(
            "AUTO", EScanLibrary.DS_AUTO,
            "A3", EScanLibrary.DS_A3,
            "A4", EScanLibrary.DS_A4,
            "A5", EScanLibrary.DS_A5,
            "B4", EScanLibrary.DS_B4,
            "B5", EScanLibrary.DS_B5,
            "US_LEDGER", EScanLibrary.DS_US_LEDGER,
            "US_LEGAL", EScanLibrary.DS_US_LEGAL,
            "US_LETTER", EScanLibrary.DS_US_LETTER);

    /**
     * Membership is tested on boxed Integer values, as with DOC_SOURCE and IMG_TYPE.
     */
    public static final List<Integer> DOC_ROTATE = List.of(
            EScanLibrary.DR_AUTO,
            EScanLibrary.DR_NONE,
            EScanLibrary.DR_R90,
            EScanLibrary.DR_R180,
            EScanLibrary.DR_R270);

    /**
     * Map.ofEntries is used because the Map.of overloads stop at ten pairs, and this table has
     * seventeen. A duplicate key would throw IllegalArgumentException when the class is
     * initialised.
     */
    public static final Map<String, Integer> COLOR_FILTER = Map.ofEntries(
            Map.entry("NONE", EScanLibrary.CF_NONE),
            Map.entry("DROPOUT_RED", EScanLibrary.CF_DROPOUT_RED),
            Map.entry("DROPOUT_GREEN", EScanLibrary.CF_DROPOUT_GREEN),
            Map.entry("DROPOUT_BLUE", EScanLibrary.CF_DROPOUT_BLUE),
            Map.entry("DROPOUT_PINK", EScanLibrary.CF_DROPOUT_PINK),
            Map.entry("DROPOUT_PURPLE", EScanLibrary.CF_DROPOUT_PURPLE),
            Map.entry("DROPOUT_YELLOW", EScanLibrary.CF_DROPOUT_YELLOW),
            Map.entry("DROPOUT_ORANGE", EScanLibrary.CF_DROPOUT_ORANGE),
            Map.entry("DROPOUT_EXPBLACK", EScanLibrary.CF_DROPOUT_EXPBLACK),
            Map.entry("ENHANCE_RED", EScanLibrary.CF_ENHANCE_RED),
            Map.entry("ENHANCE_GREEN", EScanLibrary.CF_ENHANCE_GREEN),
            Map.entry("ENHANCE_BLUE", EScanLibrary.CF_ENHANCE_BLUE),
            Map.entry("ENHANCE_PINK", EScanLibrary.CF_ENHANCE_PINK),
            Map.entry("ENHANCE_PURPLE", EScanLibrary.CF_ENHANCE_PURPLE),
            Map.entry("ENHANCE_YELLOW", EScanLibrary.CF_ENHANCE_YELLOW),
            Map.entry("ENHANCE_ORANGE", EScanLibrary.CF_ENHANCE_ORANGE),
            Map.entry("ENHANCE_EXPBLACK", EScanLibrary.CF_ENHANCE_EXPBLACK));

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private Constants() {
    }
}
