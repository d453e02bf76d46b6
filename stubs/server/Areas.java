/* Part of the backend stand-in (see StubServer): the list of area files, one per part of the app. */
package server;

final class Areas {
    private Areas() {
    }

    static void registerAll() {
        CommonArea.register();
    }
}
