/* Part of the backend stand-in (see StubServer): repairs, cleaning, complaints, housekeepers (service_module, part 1). Answers in CommonArea's envelope; seeded from service.json. */
package server;

final class ServiceArea {
    private ServiceArea() {
    }

    static void register() {
    }
}
