// Stand-in for the SignalR Java client (microsoft.aspnet.signalr.client), which is not available here.
package microsoft.aspnet.signalr.client;

/**
 * Holds the platform component the client runs on.
 */
public final class Platform {

    private static PlatformComponent component;

    private Platform() {
    }

    public static void loadPlatformComponent(PlatformComponent platformComponent) {
        component = platformComponent;
    }
}
