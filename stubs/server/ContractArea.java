/* Part of the backend stand-in (see StubServer): contracts, smart locks, rent bills and payment (service_module, part 2). Answers in CommonArea's envelope; seeded from contract.json. */
package server;

final class ContractArea {
    private ContractArea() {
    }

    static void register() {
    }
}
