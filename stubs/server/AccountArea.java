/* Part of the backend stand-in (see StubServer): log in, register, bind phone, reset password, appeal, push, update check (com.android.businesslibrary). Answers in CommonArea's envelope; seeded from account.json. */
package server;

final class AccountArea {
    private AccountArea() {
    }

    static void register() {
    }
}
