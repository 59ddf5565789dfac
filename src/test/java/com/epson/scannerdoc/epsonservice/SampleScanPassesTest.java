/*
 * Runs each sample scan routine against the scanning library and expects every one to stop with
 * the invalid-key error. It also drives the sample callback directly with hand-built native
 * structures and checks what it prints. Each structure is written to native memory and its pointer
 * is wrapped in a header view before the callback reads it. Captured standard output is compared
 * line by line, so the order of the callBack calls fixes the order of the expected lines.
 */
package com.epson.scannerdoc.epsonservice;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.jna.NativeLong;
import com.sun.jna.Structure;
import com.sun.jna.WString;

import java.util.function.IntSupplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.Named;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class SampleScanPassesTest {

    /**
     * Each sample is constructed when the stream is built, and its execute method is bound as an
     * IntSupplier. Named supplies the display name JUnit shows for each parameterised case.
     */
    static Stream<Named<IntSupplier>> samplePasses() {
        return Stream.of(
                Named.of("OBR and OCR", new sample_ScanOBROCRGetDefault(new EScanLibrary.EslParamScanBasic())::execute),
                Named.of("save default", new sample_ScanSaveDefault(new EScanLibrary.EslParamScanBasic())::execute),
                Named.of("save PDF", new sample_ScanSavePDF(new EScanLibrary.EslParamScanBasic())::execute),
                Named.of("OBR file name", new sample_ScanSaveWithOBRFileName()::execute),
                Named.of("OBR folder name", new sample_ScanSaveWithOBRFolderName()::execute),
                Named.of("store and save", new sample_ScanStoreSaveDefault()::execute),
                Named.of("store and save PDF separation",
                        new sample_ScanStoreSavePDFSeparation(new EScanLibrary.EslParamScanBasic())::execute));
    }

    @ParameterizedTest
    @MethodSource("samplePasses")
    void samplePassEndsAtTheLicenceCheck(IntSupplier samplePass) {
        // Every pass must return exactly ESL_ERR_INVALID_KEY; any other code, including success,
        // fails the case.
        assertEquals(EScanLibrary.ESL_ERR_INVALID_KEY, samplePass.getAsInt());
    }

    /** Hands the structure, written to native memory, to the callback as the library would. */
    private static boolean callBack(Structure data) {
        // write copies the Java fields into the structure's native memory; without it the header
        // built from the pointer would not see the values set below.
        data.write();
        // The callback gets only a header over the same memory, as the library would pass it, with
        // null as its second argument.
        return new sample_ScanOBROCRGetDefault.UserCallback().invoke(
                new EScanLibrary.EslCBDataHdr(data.getPointer()), null);
    }

    /**
     * Builds a scan-status record; the status decides which of count and progress the callback
     * prints.
     */
    private static EScanLibrary.EslCBDataScanStatus scanStatus(int status, int count, int progress) {
        EScanLibrary.EslCBDataScanStatus data = new EScanLibrary.EslCBDataScanStatus();
        data.type = EScanLibrary.CBDT_STATUS_SCAN;
        data.status = status;
        data.count = count;
        data.progress = progress;
        return data;
    }

    @Test
    void callbackPrintsWhatTheLibraryReports(CapturedOutput output) {
        // A progress update prints its status name, count and progress.
        assertTrue(callBack(scanStatus(EScanLibrary.STATUS_SCAN_UPDATE_PROGRESS, 1, 40)));
        // A page end prints its status name and count but no progress line.
        assertTrue(callBack(scanStatus(EScanLibrary.STATUS_SCAN_PAGE_END, 2, 100)));
        // Status 7 is not one the callback handles: it prints an error line with the number, yet
        // still returns true.
        assertTrue(callBack(scanStatus(7, 3, 0)));

        EScanLibrary.EslCBDataOBRData barcode = new EScanLibrary.EslCBDataOBRData();
        barcode.type = EScanLibrary.CBDT_DATA_OBR;
        barcode.status = EScanLibrary.STATUS_DATA_OBR_RESULT;
        barcode.count = 1;
        barcode.index = 2;
        barcode.symbolType = EScanLibrary.ESL_SYMBOL_QR;
        // dataLength 9 matches the nine characters of "INV-00042"; both are echoed in the expected
        // output.
        barcode.dataLength = new NativeLong(9);
        barcode.dataString = new WString("INV-00042");
        barcode.orientation = new NativeLong(1);
        assertTrue(callBack(barcode));

        EScanLibrary.EslCBDataOCRData text = new EScanLibrary.EslCBDataOCRData();
        text.type = EScanLibrary.CBDT_DATA_OCR;
        text.status = EScanLibrary.STATUS_DATA_OCR_RESULT;
        text.count = 1;
        text.dataLength = new NativeLong(5);
        text.dataString = new WString("Total");
        assertTrue(callBack(text));

        EScanLibrary.EslCBDataHdr unknown = new EScanLibrary.EslCBDataHdr();
        // 0x99 is 153 in decimal, which is how it appears in the expected error line.
        unknown.type = 0x99;
        assertTrue(callBack(unknown));
        // A null header also returns true and prints nothing, since the expected output ends with
        // the 153 error line.
        assertTrue(new sample_ScanOBROCRGetDefault.UserCallback().invoke(null, null));

        // containsExactly checks both order and count, so an extra or missing print in any branch
        // fails the test.
        assertThat(output.getOut().lines()).containsExactly(
                "[INFO]STATUS_SCAN_UPDATE_PROGRESS", "[INFO]count:1", "[INFO]Progress:40",
                "[INFO]STATUS_SCAN_PAGE_END", "[INFO]count:2",
                "[ERROR]Invalid CallbackData Status(7)",
                "[INFO]STATUS_DATA_OBR_RESULT", "[INFO]count:1", "[INFO]index:2", "[INFO]symbolType:32",
                "[INFO]dataLength:9", "[INFO]dataString:INV-00042", "[INFO]orientation:1",
                "[INFO]STATUS_DATA_OCR_RESULT", "[INFO]count:1", "[INFO]dataLength:5", "[INFO]dataString:Total",
                "[ERROR]Invalid CallbackData Type(153)");
    }
}
