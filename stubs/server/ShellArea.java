/*
 * Part of the backend stand-in (see StubServer): the React Native shell's native modules. Seeded
 * from shell.json.
 *
 * The shell's update check (MainActivity) asks /api/common/1302, which AccountArea answers from the
 * "versions" table. The files the shell downloads (update packages, pictures it saves) are the
 * "downloads" table: rows {"path": "/download/...", "body": "..."}, each served at its path as it
 * reads when asked (a test may change a body; a row taken out answers an error).
 */
package server;

import java.util.Map;

final class ShellArea {
    private ShellArea() {
    }

    static void register() {
        for (Map<String, Object> row : StubServer.table("downloads")) {
            final String path = String.valueOf(row.get("path"));
            StubServer.route(path, request -> {
                for (Map<String, Object> file : StubServer.table("downloads")) {
                    if (path.equals(file.get("path"))) {
                        return String.valueOf(file.get("body"));
                    }
                }
                throw new IllegalStateException("no such file: " + path);
            });
        }
    }
}
