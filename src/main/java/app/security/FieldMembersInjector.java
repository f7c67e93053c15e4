/*
 * Injects a PinStorage into a PinSettingsFragment's pinStorage field: each injectMembers call
 * takes a value from the Provider given at construction and passes it to the static
 * injectPinStorage, which only assigns that field.
 */
package app.security;

import dagger.MembersInjector;
import javax.inject.Provider;
import pin.PinStorage;

public final class FieldMembersInjector implements MembersInjector<PinSettingsFragment> {
    private final Provider<PinStorage> pinStorageProvider;

    public FieldMembersInjector(Provider<PinStorage> pinStorageProvider) {
        this.pinStorageProvider = pinStorageProvider;
    }

    public static MembersInjector<PinSettingsFragment> create(Provider<PinStorage> pinStorageProvider) {
        return new FieldMembersInjector(pinStorageProvider);
    }

    @Override
    public void injectMembers(PinSettingsFragment instance) {
        injectPinStorage(instance, pinStorageProvider.get());
    }

    public static void injectPinStorage(PinSettingsFragment instance, PinStorage pinStorage) {
        instance.pinStorage = pinStorage;
    }
}
