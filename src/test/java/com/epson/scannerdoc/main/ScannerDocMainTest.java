/*
 * Exercises ScannerDocMain.main with positional arguments by capturing its java.util.logging
 * output through a temporary handler. The tests check the parsed VALUES line, the licence-check
 * result, the final JSON message and that a leftover scan file is cleaned up. Mock mode must
 * return the bundled sample document as Base64. The directory helpers must list files newest first
 * and return empty lists for a plain file.
 */
package com.epson.scannerdoc.main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.epson.scannerdoc.epsonservice.EScanLibrary;
import com.jayway.jsonpath.JsonPath;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScannerDocMainTest {

    /** Runs main and returns what it logged, each message formatted with its parameters. */
    private static List<String> run(String... args) {
        List<String> messages = new ArrayList<>();
        SimpleFormatter formatter = new SimpleFormatter();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord logRecord) {
                // formatMessage fills in the {0}-style parameters without adding a timestamp or
                // level, so messages compare as plain strings.
                messages.add(formatter.formatMessage(logRecord));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger logger = Logger.getLogger(ScannerDocMain.class.getName());
        // INFO is set so that info-level messages reach the handler whatever the logging
        // configuration says.
        logger.setLevel(Level.INFO);
        logger.addHandler(handler);
        try {
            ScannerDocMain.main(args);
        } finally {
            // Removing the handler in finally keeps handlers from piling up across runs, which
            // would append later messages to earlier lists.
            logger.removeHandler(handler);
        }
        return messages;
    }

    private static String values(List<String> messages) {
        // orElseThrow fails the test with NoSuchElementException if main never logged a VALUES
        // line.
        return messages.stream().filter(m -> m.startsWith("VALUES: ")).findFirst().orElseThrow();
    }

    @Test
    void scanPassesEndAtTheLicenceCheckAndReturnNoLeftoverFile() throws IOException {
        Path leftover = Path.of(System.getProperty("java.io.tmpdir") + "ESCANLIB", "left-over.pdf");
        // Each pair holds the file-type token passed to main and the pass name main is expected to
        // log; "jpg" checks that lower case is accepted.
        for (String[] fileTypeAndPass : new String[][] {{"jpg", "JPG"}, {"PDF", "PDF"}}) {
            Files.createDirectories(leftover.getParent());
            // A stale file is planted before every run, and it must be gone once main returns.
            Files.writeString(leftover, "from an earlier run");

            List<String> messages = run("DS-530", fileTypeAndPass[0], "1", "0", "300", "A4", "0", "0", "0",
                    "110", "NONE", "0", "false");

            assertTrue(messages.contains(fileTypeAndPass[1]), messages::toString);
            assertFalse(messages.contains("JPG".equals(fileTypeAndPass[1]) ? "PDF" : "JPG"));
            assertTrue(messages.contains(MessageFormat.format("Result {0}", EScanLibrary.ESL_ERR_INVALID_KEY)),
                    messages::toString);
            // With no document scanned, the last message is a tab-indented JSON object holding
            // only the error.
            assertEquals("{\n\t\"Error\": \"No Document scanned\"\n}", messages.get(messages.size() - 1));
            assertFalse(Files.exists(leftover));
        }
    }

    @Test
    void mockModeLogsTheSampleDocument() throws IOException {
        // The final "true" turns on mock mode, so main returns a document without a real scan.
        List<String> messages = run("DS-530", "PDF", "1", "0", "300", "A4", "0", "0", "0", "110", "NONE", "1",
                "true");

        List<String> documents = JsonPath.read(messages.get(messages.size() - 1), "$.scannerDoc");
        assertEquals(1, documents.size());
        try (InputStream sample = ScannerDocMain.class.getResourceAsStream("/sample-scan.pdf")) {
            // The single scannerDoc entry must decode from Base64 to exactly the bytes of the
            // sample-scan.pdf resource.
            assertArrayEquals(sample.readAllBytes(), Base64.getDecoder().decode(documents.get(0)));
        }
    }

    @Test
    void acceptedArgumentsAtTheirBoundsAreTaken() {
        // Each numeric argument sits on an edge of its range: brightness -100, contrast 100,
        // threshold 300 and numScan 10.
        String values = values(run("DS-70000", "pDf", "2", "2", "600", "US_LETTER", "3", "-100", "100", "300",
                "DROPOUT_RED", "10", "false"));

        assertTrue(values.contains("deviceName='DS-70000', fileType='pDf', docSource=2, imgType=2, "
                + "resolution=600, docSize=35,"), values);
        assertTrue(values.contains("docRotate=3, brightness=-100, contrast=100, threshold=300, colorFilter=1, "
                + "numScan=10|"), values);
    }

    @Test
    void refusedArgumentsKeepTheirDefaults() {
        // Every value is unknown, unparseable or one step outside its range (101, -101, 99, 11),
        // and a fourteenth argument is added.
        String values = values(run("DS-530", "TIFF", "3", "x", "high", "LEGAL", "4", "101", "-101", "99", "RED",
                "11", "false", "extra"));

        // Refused values fall back to -1 for the source, image type and size, 300 for resolution,
        // 110 for threshold and 0 for numScan.
        assertTrue(values.contains("fileType='JPG', docSource=-1, imgType=-1, resolution=300, docSize=-1,"),
                values);
        assertTrue(values.contains("docRotate=0, brightness=0, contrast=0, threshold=110, colorFilter=0, "
                + "numScan=0|"), values);
    }

    @Test
    void filesAreReadBackNewestFirst(@TempDir Path dir) throws IOException {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = Files.writeString(dir.resolve("scan" + i + ".jpg"), "scan " + i).toFile();
            // The files are stamped one minute apart, and setLastModified is asserted because it
            // returns false when the time cannot be set.
            assertTrue(file.setLastModified(1_000_000_000_000L + i * 60_000L));
            // Inserting each newer file at index 0 leaves the expected list ordered newest first.
            files.add(0, file);
        }

        // A limit of 2 gives the two newest files; a limit of 5, above the file count, gives all
        // three.
        assertEquals(files.subList(0, 2), ScannerDocMain.getLatestFileFromDir(dir.toFile(), 2));
        assertEquals(files, ScannerDocMain.getLatestFileFromDir(dir.toFile(), 5));

        File notADirectory = files.get(0);
        // A plain file in place of a directory yields empty lists from both helpers rather than an
        // exception.
        assertTrue(ScannerDocMain.getLatestFileFromDir(notADirectory, 2).isEmpty());
        assertTrue(ScannerDocMain.getAllFileFromDir(notADirectory).isEmpty());
    }
}
