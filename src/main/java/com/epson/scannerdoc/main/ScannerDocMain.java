/*
 * Runs one scan from the command line and reports the result as a JSON-style string through the
 * logger. main creates the shared static scan parameters and empties a working folder under the
 * system temp directory. It then overwrites parameter defaults with up to thirteen positional
 * arguments. In mock mode it reports a bundled sample PDF. Otherwise it passes the parameters and
 * folder to the JPEG or PDF saver, reads the saved files back as Base64, and logs them, or logs an
 * error object when nothing was saved.
 */
package com.epson.scannerdoc.main;

import com.epson.scannerdoc.epsonservice.EScanLibrary;
import com.epson.scannerdoc.epsonservice.ScanSaveJPEG;
import com.epson.scannerdoc.epsonservice.ScanSavePDF;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;

public class ScannerDocMain {

    private static final Logger LOG = Logger.getLogger(ScannerDocMain.class.getName());
    /**
     * Shared by every helper; main must create it before validateParams writes into it and before
     * getResult reads numScan.
     */
    private static EScanLibrary.EslParamScanBasic eScanParams;
    /**
     * Set only by argument 12; the default false means a real scan.
     */
    private static boolean isMock = false;

    public static void main(String[] args) {
        try {
            // Created before the arguments are parsed, so any argument that is absent or rejected
            // keeps this object's default value.
            eScanParams = new EScanLibrary.EslParamScanBasic();
            // The folder is emptied before scanning, so getResult later sees only files written by
            // this run.
            String tmpdir = getFileDirectory();
            validateParams(args);

            if (isMock) {
                LOG.log(Level.INFO, "isMock: {0}", isMock);
                List<String> result = getResultMock();
                LOG.log(Level.INFO, "{0}", formatResult(result));
            } else {
                LOG.log(Level.INFO, "VALUES: {0}", eScanParams);
                // Any file type other than JPG, case-insensitively, falls through to the PDF
                // saver.
                if ("JPG".equalsIgnoreCase(eScanParams.getFileType())) {
                    LOG.info("JPG");
                    ScanSaveJPEG scanSaveJPEG = new ScanSaveJPEG(eScanParams, tmpdir);
                    LOG.log(Level.INFO, "Result {0}", scanSaveJPEG.execute());
                } else {
                    LOG.info("PDF");
                    ScanSavePDF scanSavePDF = new ScanSavePDF(eScanParams, tmpdir);

                    LOG.log(Level.INFO, "Result {0}", scanSavePDF.execute());
                }

                List<String> result = getResult(tmpdir);

                if (result.isEmpty()) {
                    LOG.log(Level.INFO, "{0}", formatError("No Document scanned"));
                } else {
                    LOG.log(Level.INFO, "{0}", formatResult(result));
                }
            }
        } catch (UnsatisfiedLinkError | Exception ex) {
            // Objects.toString falls back to the exception's toString when getMessage is null.
            LOG.log(Level.WARNING, formatError(Objects.toString(ex.getMessage(), ex.toString())));
        }
    }

    /**
     * Builds the array by appending each entry as "entry", and then drops the final comma. For
     * example, ["QUJD","REVG"] becomes {"scannerDoc": ["QUJD","REVG"]}, with a tab before the key.
     */
    private static String formatResult(List<String> scannerDoc) {
        StringBuilder jsonArray = new StringBuilder()
                .append("[");

        for (String document : scannerDoc) {
            jsonArray.append("\"")
                    .append(document)
                    .append("\"")
                    .append(",");
        }

        jsonArray.deleteCharAt(jsonArray.length() - 1);
        jsonArray.append("]");
        return "{\n"
                + "	\"scannerDoc\": " + jsonArray.toString().replaceAll(System.lineSeparator(), "") + "\n}";
    }

    /**
     * Line separators are removed from the message so the error text stays on one line inside the
     * quotes.
     */
    private static String formatError(String message) {
        return "{\n"
                + "	\"Error\": \"" + message.replaceAll(System.lineSeparator(), "") + "\"\n"
                + "}";
    }

    /**
     * If the folder cannot be created or cleaned, cleanDirectory throws an IOException, which main
     * catches and logs as an error object.
     */
    private static String getFileDirectory() throws IOException {
        String tmpdir = System.getProperty("java.io.tmpdir") + "ESCANLIB";
        File tmpDir = new File(tmpdir);
        if (!tmpDir.exists()) {
            boolean created = tmpDir.mkdirs();
            if (created) {
                LOG.info("Creando directorio ..\\AppData\\Local\\Temp\\ESCANLIB");
            }
        }
        LOG.info("Limpiando directorio ..\\AppData\\Local\\Temp\\ESCANLIB");
        // Deletes any files left from earlier runs, whether or not the folder was just created.
        FileUtils.cleanDirectory(new File(tmpdir));
        return tmpdir;
    }

    /**
     * The scanned document(s), read from a temporary folder.
     *
     * @param tmpdir The temporary folder.
     * @return List of strings, each string represent a document(Base64).
     * @throws IOException If an I/O error is thrown when accessing the file(s).
     */
    private static List<String> getResult(String tmpdir) throws IOException {
        List<String> result = new ArrayList<>();
        File directory = new File(tmpdir);
        List<File> files;

        // A numScan of 0 means every file in the folder. Any other value takes that many of the
        // newest files; for example, numScan 3 with 5 saved files returns the 3 most recent.
        if (0 == eScanParams.numScan) {
            files = getAllFileFromDir(directory);
        } else {
            files = getLatestFileFromDir(directory, eScanParams.numScan);
        }

        if (!files.isEmpty()) {
            for (File file : files) {
                // Each file is read whole and encoded with the basic Base64 encoder, so each list
                // entry is one document with no line breaks.
                byte[] fileContent = Files.readAllBytes(file.toPath());
                result.add(Base64.getEncoder().encodeToString(fileContent));
            }
            return result;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * The sample scanned document shipped with the program, for mock mode; the scan library is not
     * used.
     *
     * @return List with one string, the sample document (Base64).
     * @throws IOException If the sample document cannot be read.
     */
    private static List<String> getResultMock() throws IOException {
        try (InputStream sample = ScannerDocMain.class.getResourceAsStream("/sample-scan.pdf")) {
            // The stream is closed by try-with-resources after the bytes are read.
            return Collections.singletonList(Base64.getEncoder().encodeToString(sample.readAllBytes()));
        }
    }

    /**
     * Get list of files from a directory sorted decreasing by last modified.
     *
     * @param directory The directory from where the File(s) are taken.
     * @param n The number of elements to return.
     * @return List of files.
     */
    public static List<File> getLatestFileFromDir(File directory, int n) {
        File[] files = directory.listFiles();

        // listFiles returns null when the path is not a readable directory; both null and an empty
        // folder yield an empty list.
        if (null == files || files.length == 0) {
            return Collections.emptyList();
        }

        // Sorts newest first, so limit(n) keeps the n most recent files. If n exceeds the file
        // count, all files are returned.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        return Arrays.stream(files).limit(n).collect(Collectors.toList());
    }

    /**
     * Get list of all files from a directory.
     *
     * @param directory The directory from where the File(s) are taken.
     * @return List of files.
     */
    public static List<File> getAllFileFromDir(File directory) {
        File[] files = directory.listFiles();

        if (null == files || files.length == 0) {
            return Collections.emptyList();
        }

        // The order is whatever listFiles returns; no sorting is applied.
        return Arrays.stream(files).collect(Collectors.toList());
    }

    // Arguments are positional: indexes 0-6 and 7-12 are handled by separate setters.
    private static void validateParams(String[] args) {
        int index = 0;

        // Arguments beyond index 12 reach the default case and are ignored. Fewer arguments leave
        // the remaining fields at their defaults.
        for (String arg : args) {
            if (index < 7) {
                setFirstValues(arg, index);
            } else {
                setSecValues(arg, index);
            }

            index++;
        }
    }

    private static void setFirstValues(String arg, int index) {
        switch (index) {
            case 0:
                eScanParams.setDeviceName(arg);
                break;
            case 1: {
                // The argument is kept in its given case only if it matches an allowed type
                // case-insensitively; otherwise the current type stays.
                boolean result = Constants.FILE_TYPE.stream().anyMatch(arg::equalsIgnoreCase);
                eScanParams.setFileType(result ? arg : eScanParams.getFileType());
                break;
            }
            case 2: {
                int docSource = parseInt(arg);
                boolean result = Constants.DOC_SOURCE.contains(docSource);
                eScanParams.docSource = result ? docSource : eScanParams.docSource;
                break;
            }
            case 3: {
                int imgType = parseInt(arg);
                boolean result = Constants.IMG_TYPE.contains(imgType);
                eScanParams.imgType = result ? imgType : eScanParams.imgType;
                break;
            }
            case 4: {
                short resolution = parseShort(arg);
                boolean result = Constants.RESOLUTION.contains(resolution);
                eScanParams.resolution = result ? resolution : eScanParams.resolution;
                break;
            }
            case 5: {
                // The document size is looked up by name. An unknown name gives null and keeps the
                // current size.
                Integer result = Constants.DOC_SIZE.get(arg);
                eScanParams.docSize = (null != result) ? result : eScanParams.docSize;
                break;
            }
            case 6: {
                int docRotate = parseInt(arg);
                boolean result = Constants.DOC_ROTATE.contains(docRotate);
                eScanParams.docRotate = result ? docRotate : eScanParams.docRotate;
                break;
            }
            default:
                break;
        }
    }

    private static void setSecValues(String arg, int index) {
        switch (index) {
            case 7: {
                int brightness = parseInt(arg);
                // An unparsable value becomes -110 from parseInt, which lies outside -100 to 100
                // and so keeps the current brightness.
                brightness = (brightness < -100 || brightness > 100) ? eScanParams.brightness : brightness;
                eScanParams.brightness = brightness;
                break;
            }
            case 8: {
                int contrast = parseInt(arg);
                contrast = (contrast < -100 || contrast > 100) ? eScanParams.contrast : contrast;
                eScanParams.contrast = contrast;
                break;
            }
            case 9: {
                int threshold = parseInt(arg);
                // Only 100 to 300 inclusive is accepted. The -110 from a bad number fails this
                // check, so the current threshold stays.
                threshold = (threshold < 100 || threshold > 300) ? eScanParams.threshold : threshold;
                eScanParams.threshold = threshold;
                break;
            }
            case 10: {
                Integer result = Constants.COLOR_FILTER.get(arg);
                eScanParams.colorFilter = (null != result) ? result : eScanParams.colorFilter;
                break;
            }
            case 11: {
                short numScan = parseShort(arg);
                // Accepts 0 to 10; 0 later means reading every saved file. The -1 from an
                // unparsable value fails the check, so the current value stays.
                numScan = (numScan < 0 || numScan > 10) ? eScanParams.numScan : numScan;
                eScanParams.numScan = numScan;
                break;
            }
            case 12: {
                // Boolean.parseBoolean gives true only for "true" in any case; any other text
                // gives false.
                isMock = Boolean.parseBoolean(arg);
                break;
            }
            default:
                break;
        }
    }

    private static int parseInt(String arg) {
        try {
            return Integer.parseInt(arg);
        } catch (NumberFormatException ex) {
            // Returns -110 instead of throwing, so each caller's range or set check decides
            // whether the current value is kept.
            return -110;
        }
    }

    private static short parseShort(String arg) {
        try {
            return Short.parseShort(arg);
        } catch (NumberFormatException ex) {
            // Returns -1 instead of throwing, so the caller's range or set check decides whether
            // the current value is kept.
            return -1;
        }
    }

}
