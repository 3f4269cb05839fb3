// Stand-in for the SignalR Java client (microsoft.aspnet.signalr.client), which is not available here.
package microsoft.aspnet.signalr.client;

/**
 * Receives the connection's log messages.
 */
public interface Logger {
    void log(String message, LogLevel level);
}
