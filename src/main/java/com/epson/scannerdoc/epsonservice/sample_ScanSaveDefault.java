package com.epson.scannerdoc.epsonservice;

import com.sun.jna.ptr.IntByReference;

/**
 * Reads the default scan and save settings, changes docSource and the save path, then runs one
 * execute.
 */
public class sample_ScanSaveDefault {
	private final EScanLibrary.EslParamScanBasic eScanParams;
	
    /**
     * execute overwrites this object with the values read with POT_GET_CURRENT.
     */
    public sample_ScanSaveDefault(EScanLibrary.EslParamScanBasic eScanParams) {
        this.eScanParams = eScanParams;
    }

    // delegate callback
    public static class UserCallback implements EScanLibrary.EslCallback {

        @Override
        public boolean invoke(EScanLibrary.EslCBDataHdr dataHdr, EScanLibrary.EslCBDataHdr extraHdr) {
            // ここにコールバックイベントを実装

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

			// The connection data is fixed here.
			EScanLibrary.ConnectInfo scanner = new EScanLibrary.ConnectInfo(EScanLibrary.CT_DEFAULT, EScanLibrary.DEVICE_NAME,"");

			/////////////////////////////////////////////////////////////////////////////
			// Fiind Scanner and Open                                                  //
			/////////////////////////////////////////////////////////////////////////////
			ret = EScanLibrary.INSTANCE.eslOpenScanner(instance.getValue(), scanner, errCode);
			// The close call runs only after an open that succeeded. The free call follows it
			// whenever eslInit succeeded.
			if (ret) {

				/////////////////////////////////////////////////////////////////////////////
				// Scanning Property Settings                                              //
				/////////////////////////////////////////////////////////////////////////////
                ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_GET_CURRENT, eScanParams, errCode);
				// docSource is the only scan field that differs from what the POT_GET_CURRENT read
				// returned.
				if(ret) {
					eScanParams.docSource = EScanLibrary.SRC_FEEDER_SIMPLEX;

					ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_SET, eScanParams, errCode);
				}

				/////////////////////////////////////////////////////////////////////////////
				// Image Save Settings                                                     //
				/////////////////////////////////////////////////////////////////////////////
				if(ret) {
	                EScanLibrary.EslParamSaveBasic infoSave = new EScanLibrary.EslParamSaveBasic();

					// Only filePath changes before the write with POT_SET. The other save fields keep
					// the values that were read.
					ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_GET_CURRENT, infoSave, errCode);
					if(ret) {

						// The backslash is escaped in the Java literal, so the path holds a single
						// backslash.
						EScanLibrary.StringCopy(infoSave.filePath, "c:\\Debug");

						ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_SET, infoSave, errCode);
					}
				}

				/////////////////////////////////////////////////////////////////////////////
				// Execute Settings                                                        //
				/////////////////////////////////////////////////////////////////////////////
				if(ret) {

					// Runs only when both settings were written. The close below runs either way.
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
