/*
 * Runs one scan-and-store pass, then saves the stored images, on the default scanner with library
 * default settings. Each step runs only if the one before it returned true. The scanner is closed
 * whenever it opened, and the handle is freed whenever eslInit succeeded.
 */
package com.epson.scannerdoc.epsonservice;

import com.sun.jna.ptr.IntByReference;

public class sample_ScanStoreSaveDefault {
	
	public sample_ScanStoreSaveDefault() {

	}

	// Callback
	public static class UserCallback implements EScanLibrary.EslCallback{
		/**
		 * Returns true for every callback and ignores both headers.
		 */
		public boolean invoke( EScanLibrary.EslCBDataHdr dataHdr ,EScanLibrary.EslCBDataHdr extraHdr){
			return true;
		}
	}
	
	/**
	 * Returns errcode, which every call shares, so it holds whatever the last call wrote.
	 */
	public int execute(){
	    IntByReference handle = new IntByReference(0) ;
	    IntByReference errcode = new IntByReference(0) ;
	    UserCallback eslCallback = new UserCallback();
	    boolean ret;
		
	    // initialize
		ret = EScanLibrary.INSTANCE.eslInit( handle, "This Library need to set licence key.", errcode );
        // eslInit fills handle, and every later call reads it. On failure nothing else runs.
        if( ret ){
        	
			// open scanner
        	EScanLibrary.ConnectInfo scanner = new EScanLibrary.ConnectInfo( EScanLibrary.CT_DEFAULT , EScanLibrary.DEVICE_NAME , "" );
        	ret = EScanLibrary.INSTANCE.eslOpenScanner( handle.getValue(), scanner, errcode );
        	if( ret ){
        		
    			//scan
            	ret = EScanLibrary.INSTANCE.eslExecute( handle.getValue(), EScanLibrary.ET_SCAN_AND_STORE, eslCallback, 0, errcode );
            	// The save step needs a successful scan, but the scanner is closed either way.
            	if( ret ){
            		//store
            		ret = EScanLibrary.INSTANCE.eslExecute( handle.getValue(), EScanLibrary.ET_SAVE_STORED_IMAGE, eslCallback, 0, errcode );
            	}
            	
            	// close scanner
            	EScanLibrary.INSTANCE.eslCloseScanner( handle.getValue(), errcode );
            	
        	}
		
            // free
            EScanLibrary.INSTANCE.eslFree( handle.getValue(), errcode );
        }

        return errcode.getValue();
	}

}
