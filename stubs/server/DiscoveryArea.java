/* Part of the backend stand-in (see StubServer): community articles and activities (discovery_module). Answers in CommonArea's envelope; seeded from discovery.json. */
package server;

final class DiscoveryArea {
    private DiscoveryArea() {
    }

    static void register() {
    }
}
