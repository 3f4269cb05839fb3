/*
 * Acts as the single shared request manager for a direct connection. Each send goes through
 * obHandler's thread to LXRequestHandlerDirectConnect, and this class is the OkHttp callback for
 * the results. Responses arrive on OkHttp's thread and are posted back to the same handler thread,
 * so sending and response processing run one at a time in posting order. The first CONNECT
 * response starts a fixed-rate RETRIEVE_DIRECT poll, whose interval switches between active and
 * idle as the app moves to the foreground or background. readFromFile pulls a remote file in
 * ranged chunks into a stream and notifies a callback when it finishes. The publish methods wrap
 * data in an LXRequestModel and merge publish-type requests into LXModelManager before sending.
 */
package com.cynebex.ic3.mobile.framework.common;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.google.gson.JsonObject;
import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.connection.ConnectionCallback;
import com.cynebex.ic3.mobile.framework.constants.LXConstants;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants.HTTP_STATUS_CODES;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.framework.model.request.LXRequestModel;
import com.cynebex.ic3.mobile.framework.model.request.LXRequestModel.MessageType;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.utilities.DeviceUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LXRequestManagerDirectConnect implements LXRequestManager, Callback {

	private final static String TAG = LXRequestManagerDirectConnect.class.getSimpleName();
	/**
	 * The poll runs every 500 ms in the foreground and every 10,000 ms in the background. The
	 * executor reads obRetrieveInterval only when the task is scheduled, so a change needs a stop
	 * and a restart.
	 */
	private final static int RETRIEVE_INTERVAL_ACTIVE = 500;
	private final static int RETRIEVE_INTERVAL_IDLE = 1000 * 10;
	private static LXRequestManagerDirectConnect sInstance = null;
	
	// member variables
	private BigInteger obMessageIdSequence = BigInteger.ZERO;
	/**
	 * Runs on a dedicated HandlerThread. It is the one thread that runs sendRequestInternal,
	 * onResponseInternal and chunk continuation.
	 */
	private Handler obHandler;
	/**
	 * Holds the inclusive byte range of the current file chunk; the first range is 0-4095.
	 */
	private int obBytesEnd;
	private int obBytesStart;
	private ScheduledThreadPoolExecutor obExecutor;
	private FileOutputStream obTargetFileStream;
	private ConnectionCallback obFileReadListener;
	private LXRequestHandlerDirectConnect obRequestHandler;
	private LXResponseHandler obResponseHandler;
	/**
	 * Set when polling starts and cleared when it stops. It keeps CONNECT responses from starting
	 * a second poll, and it gates the interval switches.
	 */
	private boolean obStartedRetrieve = false;
	private int obRetrieveInterval = RETRIEVE_INTERVAL_ACTIVE;
	private String obSourceFileName;
	
	private LXRequestManagerDirectConnect() {
		super();
		AppLog.info(TAG, "LXRequestManagerDirectConnect() called");
		
		obRequestHandler = new LXRequestHandlerDirectConnect(this);
		obResponseHandler = new LXResponseHandler();

		// The thread must be started before getLooper() can return its looper for the Handler.
		HandlerThread lcRequestThread = new HandlerThread(TAG);
		lcRequestThread.start();
		obHandler = new Handler(lcRequestThread.getLooper());
	}
	
	/**
	 * Returns the shared instance, creating it on first use.
	 */
	public static synchronized LXRequestManagerDirectConnect instance() {
		
		// The method is synchronized, so concurrent first calls still create only one instance and
		// one handler thread.
		if (sInstance == null) {
			sInstance = new LXRequestManagerDirectConnect();
		}

		return sInstance;
	}
	
	//Handle OK/ERROR response for requests, and raw data response from the server
	final void onResponseInternal(com.squareup.okhttp.Response response) {

	    try {
	        
	        int lcHttpStatusCode = response.code();
	        // The request's tag is its REQUEST_TYPE, and every branch below is chosen by it.
	        LXRequestConstants.REQUEST_TYPE lcRequestType = (LXRequestConstants.REQUEST_TYPE)response.request().tag();
	        AppLog.debug(TAG, "onResponseInternal() called for request of type " + lcRequestType);
	        
	        // A poll answered with NOT_FOUND or OK_NO_RESPONSE is ignored: no handler is called
	        // and nothing is logged as an error.
	        if(lcRequestType == LXRequestConstants.REQUEST_TYPE.RETRIEVE_DIRECT && (lcHttpStatusCode == LXRequestConstants.HTTP_STATUS_CODES.NOT_FOUND.httpStatusCode() || lcHttpStatusCode == LXRequestConstants.HTTP_STATUS_CODES.OK_NO_RESPONSE.httpStatusCode())) {
	            //do nothing
	        } else {

	            String url = response.request().urlString();

	            // File reads accept OK or PARTIAL_CONTENT and pass the raw bytes on to continue or
	            // finish the chunked read.
	            if (lcRequestType == LXRequestConstants.REQUEST_TYPE.FILE_READ && (lcHttpStatusCode == LXRequestConstants.HTTP_STATUS_CODES.OK.httpStatusCode() || lcHttpStatusCode == LXRequestConstants.HTTP_STATUS_CODES.PARTIAL_CONTENT.httpStatusCode())) {
	                AppLog.debug(TAG, "Success for file read with URL " + url);

	                readFileResponse(response.body().bytes());
	            } else if (lcRequestType != LXRequestConstants.REQUEST_TYPE.FILE_READ && (lcHttpStatusCode == LXRequestConstants.HTTP_STATUS_CODES.OK.httpStatusCode() || lcHttpStatusCode == LXRequestConstants.HTTP_STATUS_CODES.OK_NO_RESPONSE.httpStatusCode())) {
	                AppLog.debug(TAG, "Success for request with URL " + url);

	                //call the response handler
	                String responseString = response.body().string();
	                
	                // The LXRequestInfo passed on carries only the request type; its content and
	                // codes stay unset.
	                LXRequestInfo lcRequestInfo = new LXRequestInfo();
	                lcRequestInfo.setRequestType(lcRequestType);
	                obResponseHandler.onResponse(response, responseString, lcRequestInfo);

	            } else {
	                AppLog.error(TAG, "Failure for request with URL " + url + " with error code " + lcHttpStatusCode + " and type " + lcRequestType);
	                // A failed chunk is treated as empty data, so readFileResponse closes the
	                // stream and notifies the listener instead of requesting more.
	                if (lcRequestType == LXRequestConstants.REQUEST_TYPE.FILE_READ) {
	                    readFileResponse(new byte[0]);
	                }
	            } 
	        }
	    } catch (Exception e) {
	        AppLog.error(TAG, "Exception thrown in onResponseInternal()");
	    } finally {
	        try {
	            // Runs on every path, including after an exception, so each response body is
	            // closed.
	            response.body().close();
	        } catch (Exception e) {
	            AppLog.error(TAG, "Exception closing the response body");
	        }
	    }
	}
	
	//Read the next chunk of data from the file, using a range header for the current byte range
	private void readFileChunk() {
		
	    // Builds the header value from the inclusive range, for example "bytes=0-4095".
	    String byteRange = "bytes=" +
	            Integer.toString(obBytesStart) + "-" +
	            Integer.toString(obBytesEnd);
	    
	    AppLog.debug(TAG, "Reading from the file " + obSourceFileName + " with range " + byteRange);
	    
	    // The range is set on the shared request handler before the request is queued. The file
	    // name is URI-encoded and sent as the HTTP content.
	    obRequestHandler.setRange(byteRange);
	    sendRequest(LXRequestConstants.REQUEST_TYPE.FILE_READ, Uri.encode(obSourceFileName));
	}
	
	//Process the data response for the file get request
	private void readFileResponse(byte[] data) {

	    int length = data.length;
	    
	    // Empty data, from an empty body or a failure, writes nothing but still goes through the
	    // finish check below.
	    if (length <= 0) {
	        //do nothing
	    } else {
	        try {
	            AppLog.debug(TAG, "Writing " + length + " bytes to the file");
	            obTargetFileStream.write(data);
	        } catch (IOException e) {
	            String trace = Log.getStackTraceString(e);
	            AppLog.error(TAG, "Error writing to the stream: " + trace);
	        }
	    }
	    
	    //Keep reading the next range while full 4 KB chunks arrive, up to 128 KB
	    if (length == LXConstants.GET_CHUNK_SIZE && obBytesEnd < LXConstants.GET_FILE_SIZE_MAX) {
	        // Both ends move by one chunk, so with a chunk size of 4096 the range 0-4095 becomes
	        // 4096-8191. The next read is posted to the handler rather than run inline, so the
	        // call stack does not grow with each chunk.
	        obBytesStart += LXConstants.GET_CHUNK_SIZE;
	        obBytesEnd += LXConstants.GET_CHUNK_SIZE;
	        
	        readFileChunk();
	    } else {
	        AppLog.info(TAG, "File read is completed");
	        
	        // Reached on a short or empty chunk or at the size cap. The stream is closed here, and
	        // the listener is notified even if closing fails.
	        try {
	            obTargetFileStream.close();
	        } catch (IOException e) {
	            String trace = Log.getStackTraceString(e);
	            AppLog.error(TAG, "Error closing the stream: " + trace);
	        }
	        
	        //Notify the listener that the file read is done
	        obFileReadListener.onConnectionEvent();
	    }
	}
	
	final void refreshData() {
		
		obHandler.post(new Runnable() {

			@Override
			public void run() {
			}
		});
	}

	final void retrieveRequest() {
		// Runs on the executor thread but only posts the request, so the actual send still happens
		// on the handler thread.
		sendRequest(LXRequestConstants.REQUEST_TYPE.RETRIEVE_DIRECT, this.getSenderId());
	}
	
	final void sendRequestInternal(LXRequestConstants.REQUEST_TYPE requestType, String httpContent) {
	    
		// Wraps the type and content in a fresh LXRequestInfo, whose retry count starts at 0, and
		// hands it to the request handler.
		LXRequestInfo requestInfo = new LXRequestInfo();
		requestInfo.setRequestType(requestType);
		requestInfo.setHttpContent(httpContent);
		obRequestHandler.sendRequest(requestInfo);
	}

    /**
     * Kicks off the scheduled data retrieval.
     */
    private void startScheduledRetrieval() {
    	AppLog.info(TAG, "starting the scheduled retrieval");
    	
    	// Any earlier executor is shut down first. A new executor then runs one poll immediately
    	// (delay 0) and repeats every obRetrieveInterval ms.
    	if(obExecutor != null) obExecutor.shutdown();
    	
    	obExecutor = new ScheduledThreadPoolExecutor(1);
    	obExecutor.scheduleAtFixedRate(new Runnable() { public void run() { retrieveRequest(); }}, 
    			0, obRetrieveInterval, TimeUnit.MILLISECONDS);
    	
    	obStartedRetrieve = true;
    }

	/**
	 * Stops the scheduled data retrieval.
	 */
	private void stopScheduledRetrieval() {
		AppLog.info(TAG, "stopping the scheduled retrieval");
		
		// Interrupts the poll only if the executor is still running. The flag is cleared in every
		// case, so a later CONNECT response or interval switch behaves as if polling never
		// started.
		if(obExecutor != null && !obExecutor.isTerminating() && !obExecutor.isShutdown()) {
			obExecutor.shutdownNow();
		}
		
		obStartedRetrieve = false;
	}

	/**
	 * DEALERS_SET_DEALER, ZONES_SET_FANMODE and ZONES_SET_AWAYMODE are never merged. Any other
	 * type whose URL equals PUBLISH's URL has its data merged into the local model for its target
	 * id. This runs on the caller's thread before the request is queued.
	 */
	private void updateModelManager(LXRequestConstants.REQUEST_TYPE requestType, LXRequestModel rm) {

		//Do not merge these messages into the model
		if(requestType == LXRequestConstants.REQUEST_TYPE.DEALERS_SET_DEALER || 
				requestType == LXRequestConstants.REQUEST_TYPE.ZONES_SET_FANMODE || 
				requestType == LXRequestConstants.REQUEST_TYPE.ZONES_SET_AWAYMODE) {
			
		} else if(requestType.getUrl().equals(LXRequestConstants.REQUEST_TYPE.PUBLISH.getUrl())) {
			LXModelManager.getInstance().mergeRootWithModel(rm.getTargetId(), rm.getData(), false);
		}
	}

	@Override
	public void addSmartAwaySystem(String minderId, double homeLatitude, double homeLongitude, double homeRadius) {
	}

	@Override
	public String getEmailAddress() { 
		return ""; 
	}
	
	/**
	 * Increments the sequence and formats it as 32 lowercase hex digits with zero padding: the
	 * first call yields 31 zeros and "1", and the tenth ends in "0a".
	 */
	@Override
	public String getMessageId() { 

		//increment the sequence
		obMessageIdSequence = obMessageIdSequence.add(BigInteger.ONE);
		
		//return hex string
		return String.format("%032x", obMessageIdSequence);
	}
	
	@Override
	public String getSenderId() { 
		// Prefixes the device id with "dca_". The poll sends this value as its content.
		return String.format("dca_%s", DeviceUtils.getDeviceId());
	}

	@Override
	public void goingToBackGround() {

		// Acts only when polling is running at the active rate. It restarts the poll at the idle
		// interval because the executor keeps the interval it was scheduled with.
		if (obStartedRetrieve && obRetrieveInterval == RETRIEVE_INTERVAL_ACTIVE) {
			AppLog.info(TAG, "Setting the retrieve interval to: " + RETRIEVE_INTERVAL_IDLE + " ms");
			obRetrieveInterval = RETRIEVE_INTERVAL_IDLE;            
			stopScheduledRetrieval();
			startScheduledRetrieval();
		}
	}

	@Override
	public void goingToForeground() {
	    
		// Mirrors goingToBackGround: it restores the 500 ms interval only if polling is running at
		// the idle rate.
		if (obStartedRetrieve && obRetrieveInterval == RETRIEVE_INTERVAL_IDLE) {
			AppLog.info(TAG, "Setting the retrieve interval to: " + RETRIEVE_INTERVAL_ACTIVE + " ms");
			obRetrieveInterval = RETRIEVE_INTERVAL_ACTIVE;
			stopScheduledRetrieval();
			startScheduledRetrieval();
		}
	}
	
	@Override
	public boolean hasInternetConnection(boolean checkOnline) {
		// Returns true for either value of checkOnline.
		return true;
	}
	
	@Override
	public void initManager() {
	}

	@Override
    public void onFailure(Request request, IOException e) {
	    
	    String trace = Log.getStackTraceString(e);
	    AppLog.error(TAG, "onFailure() called with tag " + request.tag() + " and exception " + e + " and stack trace " + trace);
	    // Only FILE_READ failures are acted on. They finish the chunked read on the handler thread
	    // through the same empty-data path; other failures are just logged.
	    if (request.tag() == LXRequestConstants.REQUEST_TYPE.FILE_READ) {
	        obHandler.post(new Runnable() {
	            @Override
	            public void run() {
	                readFileResponse(new byte[0]);
	            }
	        });
	    }
    }
	
	@Override
	public void onResponse(final Response response) {
	
	    // Poll responses arrive on every interval, so they are logged at debug level.
	    if ((LXRequestConstants.REQUEST_TYPE)response.request().tag() == LXRequestConstants.REQUEST_TYPE.RETRIEVE_DIRECT) {
            AppLog.debug(TAG, "onResponse: " + response.toString());            
        } else {
            AppLog.info(TAG, "onResponse: " + response.toString() + " with tag: " + response.request().tag());
        }

	    //Once the connect request gets a response, start the data retrieval.
	    if ((LXRequestConstants.REQUEST_TYPE)response.request().tag() == LXRequestConstants.REQUEST_TYPE.CONNECT && !obStartedRetrieve) {
	        // Any CONNECT response starts polling, whatever its status code, unless polling has
	        // already started.
	        startScheduledRetrieval();
	    }
	    
		// Moves the response onto the handler thread, so it is processed in order with queued
		// sends.
		obHandler.post(new Runnable() {
			@Override
			public void run() {
				onResponseInternal(response);
			}
		});
	}

	@Override
    public void publish(LXRequestConstants.REQUEST_TYPE requestType, JsonObject fullData, JsonObject additionalParamsObject, LXRequestModel.MessageType messageType, String senderId, String targetId) {

		// Each call takes a new message id. The caller supplies the sender id, the data and the
		// additional parameters unchanged.
		LXRequestModel requestModel = new LXRequestModel();
		requestModel.setMessageType(messageType.getStrValue());
		requestModel.setMessageId(getMessageId());
		requestModel.setTargetId(targetId);
		requestModel.setSenderId(senderId);
		requestModel.setData(fullData);
		requestModel.setAdditionalParamsObject(additionalParamsObject);

		sendRequest(requestType, requestModel);		
    }

	@Override
    public void publish(LXRequestConstants.REQUEST_TYPE requestType, LXRoot root, String jsonPath, LXRequestModel.MessageType messageType, String targetId) {
		
		LXRequestModel requestModel = new LXRequestModel();
		requestModel.setMessageType(messageType.getStrValue());
		requestModel.setMessageId(getMessageId());
		requestModel.setTargetId(targetId);
		requestModel.setSenderId(getSenderId());
		// The sender id always comes from getSenderId, and the data is the root serialized to
		// JSON.
		requestModel.setData(root.toJson());
		
		//Construct additional parameters
    	JsonObject ap = new JsonObject();
    	// The path is stored twice: as the "JSONPath" property of the additional parameters object
    	// and as the plain additionalParams string.
    	ap.addProperty("JSONPath", jsonPath);
    	requestModel.setAdditionalParamsObject(ap);
		requestModel.setAdditionalParams(jsonPath);
		
		AppLog.info(TAG, "Send request " + requestModel.toJsonStr());
		sendRequest(requestType, requestModel);
    }

	@Override
    public void publishCommand(LXRequestConstants.REQUEST_TYPE requestType, LXRoot root, String targetId) {
		// Sends a COMMAND with a null path.
		publish(requestType, root, null, LXRequestModel.MessageType.COMMAND, targetId);
    }

	@Override
    public void publishCommand(LXRequestConstants.REQUEST_TYPE requestType, LXRoot root, String jsonPath, String targetId) {
		publish(requestType, root, jsonPath, LXRequestModel.MessageType.COMMAND, targetId);
    }

	@Override
    public void publishParam(LXRequestConstants.REQUEST_TYPE requestType, LXRoot root, LXRequestModel.MessageType messageType, String targetId) {
		// Passes a null path, so only the message type differs from a plain publish.
		publish(requestType, root, null, messageType, targetId);
    }
	
    public void readFromFile(final String sourcePath, FileOutputStream targetPath, final ConnectionCallback timelineCallback) {
        
        AppLog.info(TAG, "Begin reading from the file: " + sourcePath);
        
        // The stream, file name, listener and range are single fields. A call made while an
        // earlier read is still running replaces that read's state. The target stream is closed by
        // this class when the read finishes.
        obTargetFileStream = targetPath;
        obSourceFileName = sourcePath;
        obFileReadListener = timelineCallback;
        
        obBytesStart = 0;
        obBytesEnd = 4095;        
        readFileChunk();
    }

	@Override
    public void refreshConnectionOnAppResume() {
    }

	@Override
    public void removeSmartAwaySystem(String minderId) {
    }

	public void reset(boolean clearCachedModelManager) {
		
		AppLog.info(TAG, "reset the request manager");
		// Stops polling. A later CONNECT response will start it again because obStartedRetrieve is
		// now false.
		stopScheduledRetrieval();
		
        if(clearCachedModelManager) {
        	AppLog.info(TAG, "clear the model manager");
        	LXModelManager.getInstance().clearMap();
        }
    }

	@Override
    public void resetEmail() {
    }

	@Override
    public void sendRequest(final LXRequestConstants.REQUEST_TYPE requestType) {
		obHandler.post(new Runnable() {
			@Override
			public void run() {
				sendRequestInternal(requestType, null);
			}
		});
    }

	@Override
    public void sendRequest(LXRequestConstants.REQUEST_TYPE requestType, LXRequestModel jsonOb) {
		// The merge happens before the model is serialized and queued.
		updateModelManager(requestType, jsonOb);
		sendRequest(requestType, jsonOb.toJsonStr());		
    }

	@Override
	public void sendRequest(final LXRequestConstants.REQUEST_TYPE requestType, final String httpContent) {
		// Both parameters are final so the posted Runnable can capture them. The send happens
		// later, on the handler thread.
		obHandler.post(new Runnable() {
			@Override
			public void run() {
				sendRequestInternal(requestType, httpContent);
			}
		});
	}

	public void setLCCUrl(String path, String networkName) {
	    
		// Delegates the URL change to the request handler and logs the resulting base URL.
		obRequestHandler.setLCCUrl(path, networkName);
		AppLog.info(TAG, "LCC Url set to: " + obRequestHandler.getBaseUrl());
	}

	@Override
    public void userLoggedOut() {
    }

	public static class LXRefreshBroadcastReceiverDirectConnect extends BroadcastReceiver {

	    private static final String TAG = LXRequestManagerDirectConnect.LXRefreshBroadcastReceiverDirectConnect.class.getSimpleName();

	    @Override
	    public void onReceive(Context context, Intent intent) {
	    	AppLog.debug(TAG, "onReceive() called");
	    	// Gets the shared instance, creating it if needed, and forwards each broadcast to
	    	// refreshData.
	    	LXRequestManagerDirectConnect.instance().refreshData();
	    }
	}
}
