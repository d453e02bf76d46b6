/* Part of the backend stand-in (see StubServer): endpoints shared by every part (cities, dictionaries, versions). */
package server;

final class CommonArea {
    private CommonArea() {
    }

    static void register() {
    }
}
