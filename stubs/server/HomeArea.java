/* Part of the backend stand-in (see StubServer): the start page, the home and mine tabs (main_module). Answers in CommonArea's envelope; seeded from home.json. */
package server;

final class HomeArea {
    private HomeArea() {
    }

    static void register() {
    }
}
