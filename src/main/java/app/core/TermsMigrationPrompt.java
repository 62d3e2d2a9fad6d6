/*
 * Immutable holder of the consent persister, consent store and terms source. termsSource is typed
 * Object, so users must cast it back to TermsRepository.
 */
package app.core;

/** The tip that tells of new terms: the consent it stores when dismissed, and where the terms are kept. */
public final class TermsMigrationPrompt {
    public final ConsentPersister consentPersister;
    public final ConsentStore consentStore;
    public final Object termsSource;

    public TermsMigrationPrompt(ConsentPersister consentPersister, ConsentStore consentStore, TermsRepository termsSource) {
        this.consentPersister = consentPersister;
        this.consentStore = consentStore;
        this.termsSource = termsSource;
    }
}
