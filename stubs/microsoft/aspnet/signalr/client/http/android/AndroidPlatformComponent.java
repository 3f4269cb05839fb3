// Stand-in for the SignalR Java client (microsoft.aspnet.signalr.client.http.android), which is not available here.
package microsoft.aspnet.signalr.client.http.android;

import microsoft.aspnet.signalr.client.PlatformComponent;

/**
 * The Android platform component.
 */
public class AndroidPlatformComponent implements PlatformComponent {
}
