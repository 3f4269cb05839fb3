// Stand-in for the SignalR Java client (microsoft.aspnet.signalr.client), which is not available here.
package microsoft.aspnet.signalr.client;

import com.google.gson.JsonElement;

/**
 * Called for each message pushed by the server.
 */
public interface MessageReceivedHandler {
    void onMessageReceived(JsonElement json);
}
