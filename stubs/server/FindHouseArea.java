/* Part of the backend stand-in (see StubServer): houses, cities, projects, companies and their search (findhouse_module). Answers in CommonArea's envelope; seeded from findhouse.json. */
package server;

final class FindHouseArea {
    private FindHouseArea() {
    }

    static void register() {
    }
}
