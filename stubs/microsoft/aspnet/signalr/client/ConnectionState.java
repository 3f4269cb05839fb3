// Stand-in for the SignalR Java client (microsoft.aspnet.signalr.client), which is not available here.
package microsoft.aspnet.signalr.client;

/**
 * States a connection moves through.
 */
public enum ConnectionState {
    Connecting,
    Connected,
    Reconnecting,
    Disconnected
}
