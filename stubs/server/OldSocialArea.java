/* Part of the backend stand-in (see StubServer): the older generation's discover, mine, message and IM screens. Answers in CommonArea's envelope; seeded from old_social.json. */
package server;

final class OldSocialArea {
    private OldSocialArea() {
    }

    static void register() {
    }
}
