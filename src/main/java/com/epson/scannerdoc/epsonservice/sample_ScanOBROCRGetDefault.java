/*
 * Drives one scanner session through the native library: eslInit yields a handle in instance, then
 * open, parameter reads and writes, the four executes, close and free all take
 * instance.getValue(). Each step runs only while ret stays true, but eslCloseScanner runs whenever
 * the open succeeded, and eslFree whenever init succeeded. The scan, OCR and OBR settings each go
 * through the same cycle: a POT_GET_CURRENT read, a few field changes, then a POT_SET write.
 * errCode is shared by every call and may be overwritten by each one. Only UserCallback looks at
 * the data the library hands back.
 */
package com.epson.scannerdoc.epsonservice;

import com.sun.jna.ptr.IntByReference;

/**
 * Reads the default parameters and changes only a few fields. It then runs ET_SCAN_AND_STORE,
 * followed by ET_GET_OBR_DATA, ET_GET_OCR_DATA and ET_GET_STORED_IMAGE in that order, and logs
 * every callback to standard output.
 */
public class sample_ScanOBROCRGetDefault {
	
	/**
	 * Caller-owned struct that serves as the buffer for both the read and the write-back of the
	 * scan settings. No copy is taken.
	 */
	private final EScanLibrary.EslParamScanBasic eScanParams;
	
    /**
     * execute fills this object in place with the values from the POT_GET_CURRENT read, so the
     * caller's fields are overwritten.
     */
    public sample_ScanOBROCRGetDefault(EScanLibrary.EslParamScanBasic eScanParams) {
        this.eScanParams = eScanParams;
    }

    // delegate callback
    public static class UserCallback implements EScanLibrary.EslCallback {

        /**
         * The same UserCallback object is passed to all four eslExecute calls. Each invocation
         * dispatches on the header's type field and prints the matching fields.
         */
        @Override
        public boolean invoke(EScanLibrary.EslCBDataHdr dataHdr, EScanLibrary.EslCBDataHdr extraHdr) {
            // ここにコールバックイベントを実装

            int cancelReqfromApp = 0;
        	
            // Each path returns this value except the early false in the scan-status case.
            boolean ret = true;			//	callback return value

            // A null header is accepted silently: nothing is logged and true is returned.
            if (dataHdr == null) {

                return ret;
            }

            // pData is used only to read type. Each case then builds its own type-specific struct
            // from the same pointer, dataHdr.getPointer(), rather than from pData.
            EScanLibrary.EslCBDataHdr pData = new EScanLibrary.EslCBDataHdr(dataHdr.getPointer());

            // Handled types are scan status, image file, image memory, OBR data and OCR data. Any
            // other type is logged as an error but still gets the same true result.
            switch (pData.type){
                case EScanLibrary.CBDT_STATUS_SCAN:
                    EScanLibrary.EslCBDataScanStatus pstatus = new EScanLibrary.EslCBDataScanStatus(dataHdr.getPointer());
                    // Only progress and page-end statuses are recognised. Any other status is
                    // logged as an error, and control still reaches the cancel check below.
                    switch (pstatus.status) {
                        case EScanLibrary.STATUS_SCAN_UPDATE_PROGRESS:
                            System.out.println("[INFO]STATUS_SCAN_UPDATE_PROGRESS");
                            System.out.println("[INFO]count:" + pstatus.count);
                            System.out.println("[INFO]Progress:" + pstatus.progress);
                            break;
                        case EScanLibrary.STATUS_SCAN_PAGE_END:
                            System.out.println("[INFO]STATUS_SCAN_PAGE_END");
                            System.out.println("[INFO]count:" + pstatus.count);
                            break;

                        default:
                            System.out.println("[ERROR]Invalid CallbackData Status(" + pstatus.status + ")");
                            break;
                    }

                    // cancelReqfromApp is a local that starts at 0 on each call. To return false,
                    // it must be set to 1 within this same invocation before this point.
                    if (cancelReqfromApp == 1) {
                        return false;
                    }

                	break;

                // CBDT_IMAGE_FILE is accepted without reading or logging anything.
                case EScanLibrary.CBDT_IMAGE_FILE:
                	break;

                // Only the image's dimensions, format and data size are printed. The image bytes
                // themselves are not touched.
                case EScanLibrary.CBDT_IMAGE_MEMORY:
                    EScanLibrary.EslCBDataImageMemory pImageMemory = new EScanLibrary.EslCBDataImageMemory(dataHdr.getPointer());
                    System.out.println("[INFO]CBDT_IMAGE_MEMORY");
                    System.out.println("[INFO]img_width:" + pImageMemory.img_width);
                    System.out.println("[INFO]img_height:" + pImageMemory.img_height);
                    System.out.println("[INFO]img_resolution:" + pImageMemory.img_resolution);
                    System.out.println("[INFO]img_channel_per_pixel:" + pImageMemory.img_channel_per_pixel);
                    System.out.println("[INFO]img_bits_per_channel:" + pImageMemory.img_bits_per_channel);
                    System.out.println("[INFO]img_data_size:" + pImageMemory.img_data_size);
                	break;

                case EScanLibrary.CBDT_DATA_OBR:
                    EScanLibrary.EslCBDataOBRData pObrData = new EScanLibrary.EslCBDataOBRData(dataHdr.getPointer());
                    // Only STATUS_DATA_OBR_RESULT prints the decoded fields: symbol type, length,
                    // string and orientation. Other statuses print an error line.
                    switch (pObrData.status) {
                        case EScanLibrary.STATUS_DATA_OBR_RESULT:
                            System.out.println("[INFO]STATUS_DATA_OBR_RESULT");
                            System.out.println("[INFO]count:" + pObrData.count);
                            System.out.println("[INFO]index:" + pObrData.index);
                            System.out.println("[INFO]symbolType:" + pObrData.symbolType);
                            System.out.println("[INFO]dataLength:" + pObrData.dataLength);
                            System.out.println("[INFO]dataString:" + pObrData.dataString);
                            System.out.println("[INFO]orientation:" + pObrData.orientation);
                            break;

                        default:
                            System.out.println("[ERROR]Invalid OBR CallbackData Status(" + pObrData.status + ")");
                            break;

                    }
                    break;

                case EScanLibrary.CBDT_DATA_OCR:
                    EScanLibrary.EslCBDataOCRData pOcrData = new EScanLibrary.EslCBDataOCRData(dataHdr.getPointer());
                    // The OCR case mirrors the OBR one, printing count, length and string only for
                    // STATUS_DATA_OCR_RESULT.
                    switch (pOcrData.status) {
                        case EScanLibrary.STATUS_DATA_OCR_RESULT:
                            System.out.println("[INFO]STATUS_DATA_OCR_RESULT");
                            System.out.println("[INFO]count:" + pOcrData.count);
                            System.out.println("[INFO]dataLength:" + pOcrData.dataLength);
                            System.out.println("[INFO]dataString:" + pOcrData.dataString);
                            break;

                        default:
                            System.out.println("[ERROR]Invalid OCR CallbackData Status(" + pOcrData.status + ")");
                            break;
                    }
                    break;

                // An unknown type is only logged. The method still returns true, as for the
                // handled types.
                default:
                    System.out.println("[ERROR]Invalid CallbackData Type(" + pData.type + ")");
                    break;
            }

            // Always true here. Only the branch in case CBDT_STATUS_SCAN can return false.
            return ret;
        }
    }
	
	/**
	 * Returns errCode as the last library call that wrote it left it. When eslInit fails, it
	 * holds the status eslInit wrote.
	 */
	public int execute() {
		// Receives the handle written by eslInit. Every later call takes its value, so eslInit has
		// to come first.
		IntByReference instance = new IntByReference(0);
		// A single status slot that each library call may overwrite. Its final content is what
		// execute returns, so a later call such as eslFree can replace an earlier failure code.
		IntByReference errCode = new IntByReference(0);
		boolean ret;
		UserCallback eslCallback = new UserCallback();

		/////////////////////////////////////////////////////////////////////////////
		// Scan Initialization                                                     //
		/////////////////////////////////////////////////////////////////////////////
		ret = EScanLibrary.INSTANCE.eslInit(instance, "This Library need to set licence key.", errCode);
		// If init fails, no open, close or free is attempted, and errCode holds what eslInit
		// wrote.
		if (ret) {

			// The device name comes from EScanLibrary.DEVICE_NAME, not from the caller's struct as
			// in ScanSaveJPEG and ScanSavePDF.
			EScanLibrary.ConnectInfo scanner = new EScanLibrary.ConnectInfo(EScanLibrary.CT_DEFAULT, EScanLibrary.DEVICE_NAME,"");

			/////////////////////////////////////////////////////////////////////////////
			// Fiind Scanner and Open                                                  //
			/////////////////////////////////////////////////////////////////////////////
			ret = EScanLibrary.INSTANCE.eslOpenScanner(instance.getValue(), scanner, errCode);

			// Once the open has succeeded, the close at the end of this block runs even if a later
			// setting or execute step fails.
			if (ret) {

				/////////////////////////////////////////////////////////////////////////////
				// Get Default Scanning Property                                           //
				// (only in case of getting default values)                                //
				/////////////////////////////////////////////////////////////////////////////
				if (ret) {

					// The POT_GET_CURRENT read fills eScanParams. Only docSource is changed before
					// the struct is written back with POT_SET.
					ret = EScanLibrary.INSTANCE.eslCtrlParameter
							(instance.getValue(), EScanLibrary.POT_GET_CURRENT, eScanParams, errCode);

					// A failed read leaves docSource unchanged and sets ret to false, which skips
					// the OCR, OBR and execute steps.
					if (ret) {

						/////////////////////////////////////////////////////////////////////////////
						// Scanning Property Settings (Document source)                            //
						/////////////////////////////////////////////////////////////////////////////
						eScanParams.docSource = EScanLibrary.SRC_FEEDER_SIMPLEX;

						ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_SET, eScanParams, errCode);
					}
				}


				/////////////////////////////////////////////////////////////////////////////
				// Get Default parameters for OCR                                          //
				/////////////////////////////////////////////////////////////////////////////
				if (ret) {
					// Each step uses a fresh struct, reads it with POT_GET_CURRENT and writes it back
					// with POT_SET. Unassigned fields keep the values that were read.
					EScanLibrary.EslParamOCRBasic ocrParam = new EScanLibrary.EslParamOCRBasic();
					// The current OCR settings are read first, so the POT_SET write below changes
					// only ocrLanguage.
					ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_GET_CURRENT, ocrParam, errCode);
					if (ret) {

						/////////////////////////////////////////////////////////////////////////////
						// OCR Language Setting                                                    //
						/////////////////////////////////////////////////////////////////////////////
						ocrParam.ocrLanguage = EScanLibrary.OL_EN;

						// The OCR settings are applied before the OBR settings and before any
						// execute call.
						ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_SET, ocrParam, errCode);
					}
				}

				/////////////////////////////////////////////////////////////////////////////
				// Get Default parameters for Barcode Recognition                          //
				/////////////////////////////////////////////////////////////////////////////
				if (ret) {
					// A fresh struct is used for the OBR settings. As with the OCR step, it is
					// read before being changed.
					EScanLibrary.EslParamOBRBasic obrParam = new EScanLibrary.EslParamOBRBasic();
					ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_GET_CURRENT, obrParam, errCode);
					if (ret) {

						/////////////////////////////////////////////////////////////////////////////
						// Barcode Recognition Setting                                             //
						/////////////////////////////////////////////////////////////////////////////
						obrParam.symbolType = 127;
						obrParam.orientation = 0;
						obrParam.numDecode = 5;

						// The OBR settings are written back with three fields replaced:
						// symbolType, orientation and numDecode.
						ret = EScanLibrary.INSTANCE.eslCtrlParameter(instance.getValue(), EScanLibrary.POT_SET, obrParam, errCode);
					}
				}

				/////////////////////////////////////////////////////////////////////////////
				// Execute Settings                                                        //
				/////////////////////////////////////////////////////////////////////////////

				/////////////////////////////////////////////////////////////////////////////
				// Scanning(Now)   														   //
				/////////////////////////////////////////////////////////////////////////////
				if (ret) {
					// ET_SCAN_AND_STORE comes first. Each following execute runs only if the
					// previous one returned true, so a failed scan skips recognition and the image
					// fetch.
					ret = EScanLibrary.INSTANCE.eslExecute(instance.getValue(), EScanLibrary.ET_SCAN_AND_STORE, eslCallback, 0, errCode);
				}

				/////////////////////////////////////////////////////////////////////////////
				// Barcode Recognition(Now)                                                //
				/////////////////////////////////////////////////////////////////////////////
				if (ret) {
					// Barcode recognition follows the scan. Its results arrive through the
					// callback as CBDT_DATA_OBR events.
					ret = EScanLibrary.INSTANCE.eslExecute(instance.getValue(), EScanLibrary.ET_GET_OBR_DATA, eslCallback, 0, errCode);
				}

				/////////////////////////////////////////////////////////////////////////////
				// OCR(Now)                                                         //
				/////////////////////////////////////////////////////////////////////////////
				if (ret) {
					// OCR runs next. Its results arrive through the callback as CBDT_DATA_OCR
					// events.
					ret = EScanLibrary.INSTANCE.eslExecute(instance.getValue(), EScanLibrary.ET_GET_OCR_DATA, eslCallback, 0, errCode);
				}

				/////////////////////////////////////////////////////////////////////////////
				// Save(Now)                                                          //
				/////////////////////////////////////////////////////////////////////////////
				if (ret) {
					// The image fetch runs last, after both recognition passes have returned true.
					ret = EScanLibrary.INSTANCE.eslExecute(instance.getValue(), EScanLibrary.ET_GET_STORED_IMAGE, eslCallback, 0, errCode);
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
