package app.core;

/** The tip card that tells of the migrated terms: what dismissing it stores and sends. */
public final class TermsMigrationPrompt {
    public final ConsentPersister consentPersister;
    public final ConsentStore consentStore;
    public final Object termsSource;

    public TermsMigrationPrompt(ConsentPersister consentPersister, ConsentStore consentStore, Object termsSource) {
        this.consentPersister = consentPersister;
        this.consentStore = consentStore;
        this.termsSource = termsSource;
    }
}
