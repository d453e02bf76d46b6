/* Part of the backend stand-in (see StubServer): the list of area files, one per part of the app, and their seed files. */
package server;

final class Areas {
    /** Seed files (beside this class); each holds tables by name. A missing file is skipped. */
    static final String[] SEEDS = {"seed.json", "account.json", "business.json", "home.json", "mine.json", "discovery.json", "findhouse.json", "service.json", "contract.json", "shell.json", "old.json", "old_service.json", "old_social.json"};

    private Areas() {
    }

    static void registerAll() {
        CommonArea.register();
        AccountArea.register();
        BusinessArea.register();
        HomeArea.register();
        MineArea.register();
        DiscoveryArea.register();
        FindHouseArea.register();
        ServiceArea.register();
        ContractArea.register();
        ShellArea.register();
        OldArea.register();
        OldServiceArea.register();
        OldSocialArea.register();
    }
}
