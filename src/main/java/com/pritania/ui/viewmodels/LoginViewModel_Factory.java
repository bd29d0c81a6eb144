/*
 * Creates a new LoginViewModel on each get() from the single StreamSettingsData provider. Callers
 * receive Object through the raw Provider type and must cast it.
 */
package com.pritania.ui.viewmodels;

import javax.inject.Provider;

import repository.StreamSettingsData;

/**
 * factory class that will eventually create an instance of LoginViewModel
 */

public final class LoginViewModel_Factory implements Provider {

  public final Provider<StreamSettingsData> repositoryProvider;

  public LoginViewModel_Factory(Provider<StreamSettingsData> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
        return new LoginViewModel(repositoryProvider.get());
  }
}
