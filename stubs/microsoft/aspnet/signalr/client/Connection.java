// Stand-in for the SignalR Java client (microsoft.aspnet.signalr.client), which is not available here.
package microsoft.aspnet.signalr.client;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Push connection to a server. No server can be reached here: start() moves the connection
 * straight to Connected and stop() to Disconnected, running the callbacks it was given on the
 * calling thread (stateChanged on every change, connected on start, closed on stop). No message
 * is ever pushed, so the received handler is kept but never called.
 */
public class Connection {

    private final String url;
    private final String queryString;
    private final Logger logger;

    private ConnectionState state = ConnectionState.Disconnected;
    private MessageReceivedHandler onReceived;
    private Runnable onConnected;
    private Runnable onClosed;
    private StateChangedCallback onStateChanged;

    public Connection(String url, String queryString, Logger logger) {
        this.url = url;
        this.queryString = queryString;
        this.logger = logger;
    }

    public ConnectionState getState() {
        return state;
    }

    public void received(MessageReceivedHandler handler) {
        onReceived = handler;
    }

    public void connected(Runnable handler) {
        onConnected = handler;
    }

    public void closed(Runnable handler) {
        onClosed = handler;
    }

    public void stateChanged(StateChangedCallback handler) {
        onStateChanged = handler;
    }

    public Future<Void> start() {
        if (state == ConnectionState.Disconnected) {
            changeState(ConnectionState.Connecting);
            changeState(ConnectionState.Connected);
            logger.log("Connected to " + url, LogLevel.Information);
            if (onConnected != null) {
                onConnected.run();
            }
        }
        return CompletableFuture.completedFuture(null);
    }

    public void stop() {
        if (state != ConnectionState.Disconnected) {
            changeState(ConnectionState.Disconnected);
            logger.log("Stopped", LogLevel.Information);
            if (onClosed != null) {
                onClosed.run();
            }
        }
    }

    private void changeState(ConnectionState newState) {
        ConnectionState oldState = state;
        state = newState;
        if (onStateChanged != null) {
            onStateChanged.stateChanged(oldState, newState);
        }
    }
}
