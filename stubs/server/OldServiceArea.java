/* Part of the backend stand-in (see StubServer): the older generation's rent payment, authentication, smart lock, cleaning and repair screens. Answers in CommonArea's envelope; seeded from old_service.json. */
package server;

final class OldServiceArea {
    private OldServiceArea() {
    }

    static void register() {
    }
}
