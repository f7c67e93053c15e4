package app.security;

import dagger.MembersInjector;
import pin.PinStorage;

public final class FieldMembersInjector implements MembersInjector<PinSettingsFragment> {

    /**
     * Writes the field directly, so pinStorage must stay visible within this package.
     */
    public static void injectField(PinSettingsFragment instance, PinStorage pinStorage) {
        instance.pinStorage = pinStorage;
    }
}
