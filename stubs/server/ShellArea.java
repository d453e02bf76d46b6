/* Part of the backend stand-in (see StubServer): the React Native shell's native modules. Answers in CommonArea's envelope; seeded from shell.json. */
package server;

final class ShellArea {
    private ShellArea() {
    }

    static void register() {
    }
}
