// Stand-in for the SignalR Java client (microsoft.aspnet.signalr.client), which is not available here.
package microsoft.aspnet.signalr.client;

/**
 * Severity of a message handed to a Logger.
 */
public enum LogLevel {
    Critical,
    Information,
    Verbose
}
