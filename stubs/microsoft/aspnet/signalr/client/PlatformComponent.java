// Stand-in for the SignalR Java client (microsoft.aspnet.signalr.client), which is not available here.
package microsoft.aspnet.signalr.client;

/**
 * Marks a platform-specific component given to Platform.loadPlatformComponent.
 */
public interface PlatformComponent {
}
