/* Part of the backend stand-in (see StubServer): the older native generation's shared requests (its login, user, dictionaries). Answers in CommonArea's envelope; seeded from old.json. */
package server;

final class OldArea {
    private OldArea() {
    }

    static void register() {
    }
}
