package com.epson.scannerdoc.epsonservice;

import com.sun.jna.ptr.IntByReference;

/**
 * Runs one scan and save pass that writes JPEG output under tmpdir, using the scan parameters
 * given by the caller.
 */
public class ScanSaveJPEG {
	
	private final EScanLibrary.EslParamScanBasic eScanParams;
	private final String tmpdir;
	
    /**
     * eScanParams is kept by reference and sent as is. tmpdir is copied into the save path field
     * on each run.
     */
    public ScanSaveJPEG(EScanLibrary.EslParamScanBasic eScanParams,String tmpdir) {
        this.eScanParams = eScanParams;
        this.tmpdir = tmpdir;
    }

    // delegate callback
    public static class UserCallback implements EScanLibrary.EslCallback {

        @Override
        public boolean invoke(EScanLibrary.EslCBDataHdr dataHdr, EScanLibrary.EslCBDataHdr extraHdr) {
            // callback event
        	return true;
        }
    }
	
	/**
	 * Returns errCode as the last library call that wrote it left it. When eslInit fails, it
	 * holds the status eslInit wrote.
	 */
	public int execute() {
		// eslInit writes the handle here, and every later call reads it with getValue.
		IntByReference instance = new IntByReference(0);
		IntByReference errCode = new IntByReference(0);
		boolean ret;
		UserCallback eslCallback = new UserCallback();

		/////////////////////////////////////////////////////////////////////////////
		// Scan Initialization                                                     //
		/////////////////////////////////////////////////////////////////////////////
		ret = EScanLibrary.INSTANCE.eslInit(instance, "This Library need to set licence key.", errCode);
		if (ret) {

			// The device name comes from the caller's scan parameters.
			EScanLibrary.ConnectInfo scanner = new EScanLibrary.ConnectInfo(EScanLibrary.CT_DEFAULT, eScanParams.getDeviceName(),"");

			/////////////////////////////////////////////////////////////////////////////
			// Fiind Scanner and Open                                                  //
			/////////////////////////////////////////////////////////////////////////////
			ret = EScanLibrary.INSTANCE.eslOpenScanner(instance.getValue(), scanner, errCode);
			// The close call runs only in this branch, after an open that succeeded. The free call
			// runs after it whenever eslInit succeeded.
			if (ret) {

				/////////////////////////////////////////////////////////////////////////////
				// Scan Property Settings(Basic)                                           //
				/////////////////////////////////////////////////////////////////////////////
				EScanLibrary.EslParamScanBasic infoParams = new EScanLibrary.EslParamScanBasic();
				ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_GET_DEFAULT, infoParams, errCode);
				if (ret) {

					// The caller's struct replaces the one just read, so every field sent with POT_SET
					// comes from the caller.
					infoParams = eScanParams;
					ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_SET, infoParams, errCode);
				}

				/////////////////////////////////////////////////////////////////////////////
				// Execute                                                                 //
				/////////////////////////////////////////////////////////////////////////////
				if (ret) {
					// A failed scan skips the save steps below.
					ret = EScanLibrary.INSTANCE.eslExecute(instance.getValue(), EScanLibrary.ET_SCAN_AND_STORE, eslCallback, 0, errCode);
				}

				/////////////////////////////////////////////////////////////////////////////
				// Get Image Save settings(Basic)                                               //
				/////////////////////////////////////////////////////////////////////////////
				EScanLibrary.EslParamSaveBasic saveParams = new EScanLibrary.EslParamSaveBasic();

				// The save settings are read only if the earlier steps succeeded.
				if (ret) {
					ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_GET_DEFAULT, saveParams, errCode);
				}
				if (ret) {

					/////////////////////////////////////////////////////////////////////////////
					// Image Save settings(Basic)                                              //
					/////////////////////////////////////////////////////////////////////////////
					saveParams.fileFormat = EScanLibrary.FF_JPEG;

					// StringCopy fills the fixed field in place. Fields not assigned here keep
					// what the POT_GET_DEFAULT read left in the struct.
					EScanLibrary.StringCopy(saveParams.filePath, tmpdir);
					
					EScanLibrary.StringCopy(saveParams.fileNamePrefix, "img");
					saveParams.fileTimeFormat = EScanLibrary.TF_YYYYMMDD_HHMMSS;
					saveParams.fileNumCounterDigits = 4;
					saveParams.fileNumStartCount = 1;

					ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_SET, saveParams, errCode);

				}

				/////////////////////////////////////////////////////////////////////////////
				// Get Image Save settings(JPEG)                                                 //
				/////////////////////////////////////////////////////////////////////////////
				EScanLibrary.EslParamSaveJPEG jpegParams = new EScanLibrary.EslParamSaveJPEG();

				// The JPEG settings are read only if the save settings were written.
				if (ret) {
					ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_GET_DEFAULT, jpegParams, errCode);
				}

				/////////////////////////////////////////////////////////////////////////////
				// Image Save settings(JPEG)                                                     //
				/////////////////////////////////////////////////////////////////////////////
				if (ret) {

					jpegParams.imgQuality = 50;
					jpegParams.encProgressive = false;

					ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_SET, jpegParams, errCode);
				}

				/////////////////////////////////////////////////////////////////////////////
				// Execute                                                                 //
				/////////////////////////////////////////////////////////////////////////////
				if (ret) {

					// Runs only if every JPEG step succeeded. The close below runs either way once
					// the scanner is open.
					EScanLibrary.INSTANCE.eslExecute(instance.getValue(), EScanLibrary.ET_SAVE_STORED_IMAGE, eslCallback, 0, errCode);
				}

				/////////////////////////////////////////////////////////////////////////////
				// Close Scanner                                                           //
				/////////////////////////////////////////////////////////////////////////////
				EScanLibrary.INSTANCE.eslCloseScanner(instance.getValue(), errCode);

			}

			/////////////////////////////////////////////////////////////////////////////
			// finalize scanning                                                       //
			/////////////////////////////////////////////////////////////////////////////
			EScanLibrary.INSTANCE.eslFree(instance.getValue(), errCode);
		}

		// error check
		return errCode.getValue();
	}
}
