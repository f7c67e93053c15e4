/*
 * Connects SendTextMessageUseCase to injection: create stores a SenderRepository provider and a
 * Context provider, and get() forwards both to the static provideInstance, which does the
 * building. Code holding the two providers can call provideInstance directly and get the same
 * result as going through a factory.
 */
package app.sender;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import notifications.SenderRepository;

/**
 * Builds a new SendTextMessageUseCase on every get(), reading both providers once per call. It
 * keeps no instance of its own.
 */
public final class SendTextMessageUseCaseFactory implements Factory<SendTextMessageUseCase> {
  private final Provider<SenderRepository> senderRepositoryProvider;

  private final Provider<Context> contextProvider;

  public SendTextMessageUseCaseFactory(Provider<SenderRepository> senderRepositoryProvider,
      Provider<Context> contextProvider) {
    this.senderRepositoryProvider = senderRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SendTextMessageUseCase get() {
    return provideInstance(senderRepositoryProvider, contextProvider);
  }

  public static SendTextMessageUseCaseFactory create(Provider<SenderRepository> senderRepositoryProvider,
      Provider<Context> contextProvider) {
    return new SendTextMessageUseCaseFactory(senderRepositoryProvider, contextProvider);
  }

  public static SendTextMessageUseCase provideInstance(
      Provider<SenderRepository> senderRepositoryProvider, Provider<Context> contextProvider) {
    // Repository first, context second, by position in the constructor; if either provider's get()
    // throws, the exception leaves this call and nothing is built.
    return new SendTextMessageUseCase(senderRepositoryProvider.get(), contextProvider.get());
  }
}
