package com.epson.scannerdoc.epsonservice;

import com.sun.jna.ptr.IntByReference;

/**
 * Reads the extended save settings with POT_GET_DEFAULT, rewrites the naming fields and writes them
 * back with POT_SET, then runs one execute.
 */
public class sample_ScanSaveWithOBRFileName {
	// delegate callback
    public class UserCallback implements EScanLibrary.EslCallback {

        /**
         * This is a non-static inner class, so it can be built only from an instance, as execute
         * does. It prints on every event and always returns true.
         */
        @Override
        public boolean invoke(EScanLibrary.EslCBDataHdr dataHdr, EScanLibrary.EslCBDataHdr extraHdr) {
            // ここにコールバックイベントを実装
            // Implement callback event here
            System.out.println("Callback Function");
			return true;
        }
    }
	
	/**
	 * Returns errCode as the last library call that wrote it left it. When eslInit fails, it
	 * holds the status eslInit wrote. The ret from the close call is not read afterwards.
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

			EScanLibrary.ConnectInfo scanner = new EScanLibrary.ConnectInfo(EScanLibrary.CT_DEFAULT, EScanLibrary.DEVICE_NAME,"");

			/////////////////////////////////////////////////////////////////////////////
			// Fiind Scanner and Open                                                       //
			/////////////////////////////////////////////////////////////////////////////
			ret = EScanLibrary.INSTANCE.eslOpenScanner(instance.getValue(), scanner, errCode);
			if (ret) {

				/////////////////////////////////////////////////////////////////////////////
				// OBR Property Settings                                                    //
				/////////////////////////////////////////////////////////////////////////////
				EScanLibrary.EslParamSaveExV1 save_params = new EScanLibrary.EslParamSaveExV1();

				// The struct is read first, so fields not assigned below keep the values the
				// library returned.
				ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_GET_DEFAULT, save_params, errCode);
				if (ret) {

					save_params.fileFormat = EScanLibrary.FF_JPEG;

					// The backslash is escaped in the Java literal.
					EScanLibrary.StringCopy(save_params.filePath, "c:\\Debug");
					EScanLibrary.StringCopy(save_params.fileNamePrefix, "barcode_filename");

					save_params.fileNameType = EScanLibrary.FN_BARCODE;
					save_params.fileNumCounterDigits = 4;
					save_params.fileNumStartCount = 1;

					// 0xFF is 255, with all eight bits of the low byte set.
					save_params.fileBCType = 0xFF;			// all format

					ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_SET, save_params, errCode);
				}

				/////////////////////////////////////////////////////////////////////////////
				// Execute                                                                 //
				/////////////////////////////////////////////////////////////////////////////
				if (ret) {

					// Runs only when the save settings were written. The close below runs either
					// way once the scanner is open.
					ret = EScanLibrary.INSTANCE.eslExecute(instance.getValue(), EScanLibrary.ET_SCAN_AND_SAVE, eslCallback, 0, errCode);
				}

				/////////////////////////////////////////////////////////////////////////////
				// Close Scanner                                                           //
				/////////////////////////////////////////////////////////////////////////////
				ret = EScanLibrary.INSTANCE.eslCloseScanner(instance.getValue(), errCode);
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
