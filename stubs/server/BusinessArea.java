/* Part of the backend stand-in (see StubServer): uploads, location and city lists, shared business requests (com.android.businesslibrary). Answers in CommonArea's envelope; seeded from business.json. */
package server;

final class BusinessArea {
    private BusinessArea() {
    }

    static void register() {
    }
}
