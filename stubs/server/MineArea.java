/* Part of the backend stand-in (see StubServer): the account's screens (mine_module). Answers in CommonArea's envelope; seeded from mine.json. */
package server;

final class MineArea {
    private MineArea() {
    }

    static void register() {
    }
}
