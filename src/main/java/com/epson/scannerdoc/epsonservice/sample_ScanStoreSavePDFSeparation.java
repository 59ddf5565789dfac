package com.epson.scannerdoc.epsonservice;

import com.sun.jna.ptr.IntByReference;

public class sample_ScanStoreSavePDFSeparation {
		
	/**
	 * Kept by reference; the caller's struct itself goes to both eslCtrlParameter calls.
	 */
	private final EScanLibrary.EslParamScanBasic eScanParams;

	public sample_ScanStoreSavePDFSeparation( EScanLibrary.EslParamScanBasic eScanParams ) {
		this.eScanParams = eScanParams;
	}

	// Callback
	public static class UserCallback implements EScanLibrary.EslCallback{
		public boolean invoke(EScanLibrary.EslCBDataHdr dataHdr, EScanLibrary.EslCBDataHdr extraHdr) {
			return true;
		}
	}

	/**
	 * errcode is shared by every call, eslInit, eslCloseScanner and eslFree included, so the
	 * returned value is the last one written.
	 */
	public int execute(){

	    IntByReference handle = new IntByReference(0) ;
	    IntByReference errcode = new IntByReference(0) ;
	    UserCallback eslCallback = new UserCallback();
	    boolean ret;
	    
		// initialize
		ret = EScanLibrary.INSTANCE.eslInit( handle, "This Library need to set licence key." ,  errcode );
        if( ret ){
			// open scanner
	    	EScanLibrary.ConnectInfo scanner = new EScanLibrary.ConnectInfo( EScanLibrary.CT_DEFAULT , EScanLibrary.DEVICE_NAME , "" );
	    	ret = EScanLibrary.INSTANCE.eslOpenScanner( handle.getValue(), scanner, errcode );
	    	// Once open succeeds, eslCloseScanner runs regardless of later failures; its result
	    	// replaces ret, which is not read again.
	    	if( ret ){
	    	    
	    		//set parameter to scan.
	        	ret = EScanLibrary.INSTANCE.eslCtrlParameter( handle.getValue(),  EScanLibrary.POT_GET_DEFAULT , this.eScanParams,errcode );
	        	if( ret ){
	        		ret = EScanLibrary.INSTANCE.eslCtrlParameter( handle.getValue(),  EScanLibrary.POT_SET , this.eScanParams,errcode );
	        	}
	        	
	        	//set parameter to save image.
	        	EScanLibrary.EslParamSaveBasic save_params = new EScanLibrary.EslParamSaveBasic();
            	// The save settings are read only if the scan-parameter calls succeeded.
            	if(ret){
	            	ret =EScanLibrary.INSTANCE.eslCtrlParameter( handle.getValue(), EScanLibrary.POT_GET_DEFAULT, save_params, errcode ) ;
            	}
            	if(ret){
	            	// Fields are changed only after the POT_GET_DEFAULT read of the same struct succeeds,
	            	// and are sent by the POT_SET call below.
	            	save_params.fileFormat = EScanLibrary.FF_MULTITIFF ;																// The image format at save time
	            	EScanLibrary.StringCopy( save_params.filePath, "c:\\Debug" ); 								// Saved image folder
					EScanLibrary.StringCopy( save_params.fileNamePrefix, "img" );								// The file name prefix when "Add a number to a file name" is enabled 	
					save_params.fileTimeFormat = EScanLibrary.TF_YYYYMMDD_HHMMSS ; 															// Date and time format (using the file name) 
	    			save_params.fileNumCounterDigits = 4 ; 														// Number of digits for a number to add to a file name 
	    			save_params.fileNumStartCount = 1; 															// The starting number of numbers to be added to a file name
	            	// These later assignments win: fileTimeFormat TF_YYYYMMDD and fileNumStartCount 3
	            	// are sent, not TF_YYYYMMDD_HHMMSS and 1.
	            	save_params.fileTimeFormat = EScanLibrary.TF_YYYYMMDD  ; 															// Date and time format (using the file name) 
	            	save_params.fileNumStartCount = 3 ; 														// The starting number of numbers to be added to a file name
	            	ret =EScanLibrary.INSTANCE.eslCtrlParameter( handle.getValue(), EScanLibrary.POT_SET, save_params, errcode ) ;
            	}
            	
            	//set parameter to save pdf file.
            	EScanLibrary.EslParamSavePDF pdf_params = new EScanLibrary.EslParamSavePDF();
            	if(ret){
	            	ret = EScanLibrary.INSTANCE.eslCtrlParameter( handle.getValue(), EScanLibrary.POT_GET_DEFAULT, pdf_params, errcode ) ;
            	}
            	if(ret){
            		pdf_params.pdfType = EScanLibrary.PT_NORMAL; 																	//PDF type 
            		pdf_params.addOcrText = false; 																// whether adds a transparent text to an OCR result to a PDF file
            		pdf_params.ocrLanguage = EScanLibrary.OL_EN; 																//language for transparent text to add for a PDF file
	            	ret =EScanLibrary.INSTANCE.eslCtrlParameter( handle.getValue(), EScanLibrary.POT_SET, pdf_params, errcode ) ;
            	}
            	
            	
    			//scan
            	if(ret){
	            	ret = EScanLibrary.INSTANCE.eslExecute( handle.getValue(),  EScanLibrary.ET_SCAN_AND_STORE, eslCallback, 0, errcode );
            	}
            	
            	//store
            	if(ret){
            		ret = EScanLibrary.INSTANCE.eslExecute( handle.getValue(),  EScanLibrary.ET_SAVE_STORED_IMAGE, eslCallback, 0, errcode );
            	}
                	
            	// close scanner
            	ret = EScanLibrary.INSTANCE.eslCloseScanner( handle.getValue(), errcode );
            	
        	}
	        // free
	        EScanLibrary.INSTANCE.eslFree( handle.getValue(), errcode );
        }
		
	    
        return errcode.getValue();
	}
	
}
