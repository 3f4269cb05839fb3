package com.cynebex.ic3.mobile.framework.common;

import com.cynebex.ic3.mobile.framework.model.LXRootResponse;
import com.cynebex.ic3.mobile.model.LXRoot;

public class LXResponse {

	private static String ERROR_MESSAGE = "This feature has not been implemented.";
	private static int ERROR_CODE = -1;

	private boolean isServerResponse;
	private Object obData;
	private LXRequestError obError;
	private String obMessage;
	private LXRootResponse obRoot;
	private Status obStatus;
	private LXEventType obType;

	/**
	 * A new response starts as FAIL with the placeholder error (-1), so one that is never filled
	 * in reads as a failure. Callers must set SUCCESS and clear or replace the error themselves.
	 */
	public LXResponse(LXEventType type) {
		obType = type;
		obStatus = Status.FAIL;
		obError = new LXRequestError(ERROR_MESSAGE, ERROR_CODE);
	}

	/**
	 * Makes a fresh instance of the same event subclass and type, carrying over only the status.
	 * Data, message, root and the server-response flag start unset, and the error returns to the
	 * constructor's placeholder. For any class not listed, including plain LXResponse,
	 * LXEquipmentEvent, LXReportsEvent and LXResetEvent, the result is null.
	 */
	public LXResponse copyResponse() {
		LXResponse copyResponse = null;
		if (this instanceof LXAccountEvent) {
			copyResponse = new LXAccountEvent(getType());
		} else if (this instanceof LXHomeEvent) {
			copyResponse = new LXHomeEvent(getType());
		} else if (this instanceof LXNotificationEvent) {
			copyResponse = new LXNotificationEvent(getType());
		} else if (this instanceof LXAlertEvent) {
			copyResponse = new LXAlertEvent(getType());
		} else if (this instanceof LXScheduleEvent) {
			copyResponse = new LXScheduleEvent(getType());
		} else if (this instanceof LXSystemEvent) {
			copyResponse = new LXSystemEvent(getType());
		} else if (this instanceof LXZoneEvent) {
			copyResponse = new LXZoneEvent(getType());
		} else if (this instanceof LXDealerEvent) {
			copyResponse = new LXDealerEvent(getType());
		} else if (this instanceof LXRetrieveEvent){
			copyResponse = new LXRetrieveEvent(getType());
		}

		// Guards the null result for classes that have no branch above.
		if (copyResponse != null) {
			copyResponse.setStatus(this.getStatus());
		}

		return copyResponse;
	}

	public Object getData() {
		return obData;
	}

	public LXRequestError getError() {
		return obError;
	}

	/**
	 * The field is declared as LXRootResponse but returned as LXRoot, which compiles only because
	 * LXRootResponse is assignable to LXRoot.
	 */
	public LXRoot getLXRootResponse() {
		return obRoot;
	}

	public String getMessage() {
		return obMessage;
	}

	public Status getStatus() {
		return obStatus;
	}

	public LXEventType getType() {
		return obType;
	}

	public boolean isServerResponse() {
		return isServerResponse;
	}

	public void setData(Object data) {
		obData = data;
	}

	public void setError(LXRequestError error) {
		obError = error;
	}

	public void setMessage(String message) {
		obMessage = message;
	}

	public void setRoot(LXRootResponse newRoot) {
		obRoot = newRoot;
	}

	public void setServerResponse(boolean b) {
		isServerResponse = b;
	}

	public void setStatus(Status status) {
		obStatus = status;
	}

	public void setType(LXEventType obType) {
		this.obType = obType;
	}

	/**
	 * Only these two outcomes exist. Anything that isn't SUCCESS is treated as FAIL.
	 */
	public enum Status {
		SUCCESS, FAIL
	}

	/**
	 * This class simply represents an account-related event, and is simply extended in order to distinguish between
	 * different kinds of events when posting with the {@link org.greenrobot.eventbus.EventBus}
	 */
	public static class LXAccountEvent extends LXResponse {

		public LXAccountEvent(LXEventType type) {
			super(type);
		}
	}

	/**
	 * This class simply represents an alert-related event, and is simply extended in order to distinguish between
	 * different kinds of events when posting with the {@link org.greenrobot.eventbus.EventBus}
	 */
	public static class LXAlertEvent extends LXResponse {

		public LXAlertEvent(LXEventType type) {
			super(type);
		}
	}

	/**
	 * This class simply represents a dealer-related event, and is simply extended in order to distinguish between
	 * different kinds of events when posting with the {@link org.greenrobot.eventbus.EventBus}
	 */
	public static class LXDealerEvent extends LXResponse {

		public LXDealerEvent(LXEventType type) {
			super(type);
		}
	}

	/**
	 * This class simply represents an equipment-related event, and is simply extended in order to distinguish between
	 * different kinds of events when posting with the {@link org.greenrobot.eventbus.EventBus}
	 */
	public static class LXEquipmentEvent extends LXResponse{

		public LXEquipmentEvent(LXEventType type) {
			super(type);
		}
	}

	/**
	 * This class simply represents a home-related event, and is simply extended in order to distinguish between
	 * different kinds of events when posting with the {@link org.greenrobot.eventbus.EventBus}
	 */
	public static class LXHomeEvent extends LXResponse {

		public LXHomeEvent(LXEventType type) {
			super(type);
		}
	}

	/**
	 * This class simply represents a notification-related event, and is simply extended in order to distinguish between
	 * different kinds of events when posting with the {@link org.greenrobot.eventbus.EventBus}
	 */
	public static class LXNotificationEvent extends LXResponse {

		public LXNotificationEvent(LXEventType type) {
			super(type);
		}
	}

	/**
	 * This class simply represents a reports-related event, and is simply extended in order to distinguish between
	 * different kinds of events when posting with the {@link org.greenrobot.eventbus.EventBus}
	 */
	public static class LXReportsEvent extends LXResponse {

		public LXReportsEvent(LXEventType type) {
			super(type);
		}
	}

	/**
	 * This class simply represents a reset event, and is simply extended
	 * in order to distinguish between different kinds of events when posting with the {@link org.greenrobot.eventbus.EventBus}
	 */
	public static class LXResetEvent extends LXResponse {

		public LXResetEvent(LXEventType type) {
			super(type);
		}
	}

	/**
	 * This class simply represents a retrieve-related event, and is simply extended in order to distinguish between
	 * different kinds of events when posting with the {@link org.greenrobot.eventbus.EventBus}
	 */
	public static class LXRetrieveEvent extends LXResponse {

		public LXRetrieveEvent(LXEventType type) {
			super(type);
		}
	}

	/**
	 * This class simply represents a schedule-related event, and is simply extended in order to distinguish between
	 * different kinds of events when posting with the {@link org.greenrobot.eventbus.EventBus}
	 */
	public static class LXScheduleEvent extends LXResponse {

		public LXScheduleEvent(LXEventType type) {
			super(type);
		}
	}

	/**
	 * This class simply represents a system-related event, and is simply extended in order to distinguish between
	 * different kinds of events when posting with the {@link org.greenrobot.eventbus.EventBus}
	 */
	public static class LXSystemEvent extends LXResponse {

		public LXSystemEvent(LXEventType type) {
			super(type);
		}
	}

	/**
	 * This class simply represents a zone-related event, and is simply extended in order to distinguish between
	 * different kinds of events when posting with the {@link org.greenrobot.eventbus.EventBus}
	 */
	public static class LXZoneEvent extends LXResponse {

		public LXZoneEvent(LXEventType type) {
			super(type);
		}
	}
}
