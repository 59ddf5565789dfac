package com.epson.scannerdoc.epsonservice;

import com.sun.jna.ptr.IntByReference;

/**
 * Runs one scan and save pass that writes PDF output under tmpdir, using the scan parameters given
 * by the caller.
 */
public class ScanSavePDF {
	
	private final EScanLibrary.EslParamScanBasic eScanParams;
	private final String tmpdir;
	
    /**
     * eScanParams is kept by reference and sent as is. tmpdir is copied into the save path field
     * on each run.
     */
    public ScanSavePDF(EScanLibrary.EslParamScanBasic eScanParams,String tmpdir) {
        this.eScanParams = eScanParams;
        this.tmpdir = tmpdir;
    }

    // delegate callback
    public static class UserCallback implements EScanLibrary.EslCallback {

        @Override
        public boolean invoke(EScanLibrary.EslCBDataHdr dataHdr, EScanLibrary.EslCBDataHdr extraHdr) {
            // ここにコールバックイベントを実装
            // Implement callback event here
        	
        	//キャンセルの場合はfalseを返す処理を入れる。
        	//When canceling, insert a process that returns false.
        	
        	return true;
        }
    }
	
	/**
	 * Returns errCode as the last library call that wrote it left it. When eslInit fails, it
	 * holds the status eslInit wrote.
	 */
	public int execute() {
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
			// The close call runs only after an open that succeeded. The free call follows it
			// whenever eslInit succeeded.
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
					saveParams.fileFormat = EScanLibrary.FF_PDF;

					// tmpdir goes into the fixed field in place. Fields not assigned here keep
					// what the POT_GET_DEFAULT read left in the struct.
					EScanLibrary.StringCopy(saveParams.filePath, tmpdir);

					EScanLibrary.StringCopy(saveParams.fileNamePrefix, "img");
					saveParams.fileTimeFormat = EScanLibrary.TF_NONE;
					saveParams.fileNumCounterDigits = 4;
					saveParams.fileNumStartCount = 1;

					ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_SET, saveParams, errCode);

				}

				/////////////////////////////////////////////////////////////////////////////
				// Get Image Save settings(PDF)                                                  //
				/////////////////////////////////////////////////////////////////////////////
				EScanLibrary.EslParamSavePDF pdfParams = new EScanLibrary.EslParamSavePDF();

				// The PDF settings are read only if the save settings were written.
				if (ret) {
					ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_GET_DEFAULT, pdfParams, errCode);
				}

				/////////////////////////////////////////////////////////////////////////////
				// Image Save settings(PDF)                                                      //
				/////////////////////////////////////////////////////////////////////////////
				if (ret) {

					pdfParams.pdfType = EScanLibrary.PT_NORMAL;
					pdfParams.addOcrText = false;
					pdfParams.ocrLanguage = EScanLibrary.OL_EN;

					ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_SET, pdfParams, errCode);
				}

				/////////////////////////////////////////////////////////////////////////////
				// Execute                                                                 //
				/////////////////////////////////////////////////////////////////////////////
				if (ret) {

					// Runs only if every PDF step succeeded. The close below runs either way once
					// the scanner is open.
					EScanLibrary.INSTANCE.eslExecute(instance.getValue(), EScanLibrary.ET_SCAN_AND_SAVE, eslCallback, 0, errCode);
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
