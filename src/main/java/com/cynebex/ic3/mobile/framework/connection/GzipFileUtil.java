package com.cynebex.ic3.mobile.framework.connection;

import static com.brinoren.AppLog.e;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipFileUtil {
	
	private final static String TAG = GzipFileUtil.class.getSimpleName();
	static byte[] buffer = null;
	/**
	 * Decompresses a gzip file into the given output file, creating the output file's parent folder if needed.
	 * 
	 * @param unzippedFolderName
	 *            :-path of the gzip file to decompress
	 * @param zipFileName
	 *            :-path of the file to write the decompressed data to
	 **/
	public static void unzipFile(String unzippedFolderName, String zipFileName) throws IOException {
		
		File gZipFile = new File(unzippedFolderName);
		if(!gZipFile.exists()){
			e(TAG, "unZipFile Failed, File Not Found");
			// A missing source is logged and the method returns normally without throwing.
			return;
		}
		
		File unzippedFile = new File(zipFileName);
		boolean folderCreated = false;
		// A destination with no parent path leaves folderCreated false, so nothing is written and
		// only an error is logged.
		if( unzippedFile.getParentFile() != null && unzippedFile.getParentFile().exists()){
			folderCreated = true;
		}else if(unzippedFile.getParentFile() != null && !unzippedFile.getParentFile().exists()){
			folderCreated = unzippedFile.getParentFile().mkdirs();
		}
		
		if(folderCreated){			
			// A source that is not gzip makes the GZIPInputStream constructor throw an IOException
			// to the caller.
			FileInputStream inputFile = new FileInputStream(unzippedFolderName);
			GZIPInputStream inputZipFile;
			try {
				inputZipFile = new GZIPInputStream(inputFile);
			} catch (IOException ex) {
				inputFile.close();
				throw ex;
			}
			FileOutputStream outputFile;
			try {
				outputFile = new FileOutputStream(unzippedFile);
			} catch (IOException ex) {
				inputZipFile.close();
				throw ex;
			}
	
	    	byte[] buf =new byte[1024];  
	    	
		    int len = 0;  
		    try {
				// read returns -1 at the end, and only the bytes read are written; a final read of
				// 300 bytes writes buf[0..299].
				while ((len = inputZipFile.read(buf)) > 0){
					outputFile.write(buf, 0, len);
				}
			} catch (IOException e1) {
				// Read or write failures are logged, both streams closed, and the failure thrown on,
				// so the caller does not take a partial output file for the whole.
				e(TAG, "Exception in reading / writing file: " + unzippedFolderName);
				inputZipFile.close();
				outputFile.close();
				throw e1;
			}
			inputZipFile.close();  
			outputFile.close();  
		}else{
			e(TAG, "Failed to create the file path for: " + zipFileName);
		}

	}
	
}
