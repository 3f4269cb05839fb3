// Stand-in for the SignalR Java client (microsoft.aspnet.signalr.client), which is not available here.
package microsoft.aspnet.signalr.client;

/**
 * Called whenever the connection changes state.
 */
public interface StateChangedCallback {
    void stateChanged(ConnectionState oldState, ConnectionState newState);
}
