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
		public boolean invoke(EScanLibrary.EslCBDataHdr paramEsl, EScanLibrary.EslCBDataHdr esl) {
			return true;
		}
	};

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
	    	EScanLibrary.ConnectInfo scanner = new EScanLibrary.ConnectInfo( 0 , "DS-530" , "" );
	    	ret = EScanLibrary.INSTANCE.eslOpenScanner( handle.getValue(), scanner, errcode );
	    	// Once open succeeds, eslCloseScanner runs regardless of later failures; its result
	    	// replaces ret, which is not read again.
	    	if( ret ){
	    	    
	    		//set parameter to scan.
	        	ret = EScanLibrary.INSTANCE.eslCtrlParameter( handle.getValue(),  2 , this.eScanParams,errcode );
	        	if( ret ){
	        		ret = EScanLibrary.INSTANCE.eslCtrlParameter( handle.getValue(),  0 , this.eScanParams,errcode );
	        	}
	        	
	        	//set parameter to save image.
	        	EScanLibrary.EslParamSaveBasic save_params = new EScanLibrary.EslParamSaveBasic();
            	// The save settings are read only if the scan-parameter calls succeeded.
            	if(ret){
	            	ret =EScanLibrary.INSTANCE.eslCtrlParameter( handle.getValue(), 2, save_params, errcode ) ;
            	}
            	if(ret){
	            	// Fields are changed only after the call with 2 on the same struct succeeds,
	            	// and are sent by the call with 0 below.
	            	save_params.fileFormat = 3 ;																// The image format at save time
	            	EScanLibrary.StringCopy( save_params.filePath, "c:\\Debug" ); 								// Saved image folder
					EScanLibrary.StringCopy( save_params.fileNamePrefix, "img" );								// The file name prefix when "Add a number to a file name" is enabled 	
					save_params.fileTimeFormat = 4 ; 															// Date and time format (using the file name) 
	    			save_params.fileNumCounterDigits = 4 ; 														// Number of digits for a number to add to a file name 
	    			save_params.fileNumStartCount = 1; 															// The starting number of numbers to be added to a file name
	            	// These later assignments win: fileTimeFormat 1 and fileNumStartCount 3 are
	            	// sent, not 4 and 1.
	            	save_params.fileTimeFormat = 1  ; 															// Date and time format (using the file name) 
	            	save_params.fileNumStartCount = 3 ; 														// The starting number of numbers to be added to a file name
	            	ret =EScanLibrary.INSTANCE.eslCtrlParameter( handle.getValue(), 0, save_params, errcode ) ;
            	}
            	
            	//set parameter to save pdf file.
            	EScanLibrary.EslParamSavePDF pdf_params = new EScanLibrary.EslParamSavePDF();
            	if(ret){
	            	ret = EScanLibrary.INSTANCE.eslCtrlParameter( handle.getValue(), 2, pdf_params, errcode ) ;
            	}
            	if(ret){
            		pdf_params.pdfType = 0; 																	//PDF type 
            		pdf_params.addOcrText = false; 																// whether adds a transparent text to an OCR result to a PDF file
            		pdf_params.ocrLanguage = 16; 																//language for transparent text to add for a PDF file
	            	ret =EScanLibrary.INSTANCE.eslCtrlParameter( handle.getValue(), 0, pdf_params, errcode ) ;
            	}
            	
            	
    			//scan
            	if(ret){
	            	ret = EScanLibrary.INSTANCE.eslExecute( handle.getValue(),  1, eslCallback, 0, errcode );
            	}
            	
            	//store
            	if(ret){
            		ret = EScanLibrary.INSTANCE.eslExecute( handle.getValue(),  2, eslCallback, 0, errcode );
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
