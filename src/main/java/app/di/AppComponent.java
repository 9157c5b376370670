/*
 * Builds the application's object graph and exposes its root binding through get(). Each factory
 * is wrapped by ScopedProvider.scoped, so every binding is created on its first get() and then
 * cached. Factories receive providers rather than values. Two empty AppComponent instances act as
 * forward references that break a wiring cycle: the service provider needs the primary
 * placeholder, whose target (the client provider) needs the listener provider, which needs the
 * secondary placeholder pointing back at the service provider. Each placeholder must be assigned
 * exactly once, after everything that captures it has been wired.
 */
package app.di;

import core.PlatformProviders;

import core.BridgeFactory;

import core.CombinedFactory;

import core.AppModule;
import core.BaseFactory;
import core.BindingProviders;
import core.ClientFactory;
import core.DefaultProviders;
import core.ExtractorFactory;
import core.FeatureFactory;
import core.HandlerFactory;
import core.InstallerFactory;
import core.KeyedFactory;
import core.ListenerFactory;
import core.LoaderFactory;
import core.MappingProviders;
import core.ModuleProvider;
import core.RegistryFactory;
import core.SessionFactory;
import core.SettingsFactory;
import core.StaticProviders;
import core.StorageFactory;
import core.SwitchingFactory;
import core.VerifierFactory;

/**
 * Serves both as the component and as a placeholder: get() forwards to whatever provider is stored
 * in delegate.
 */
public final class AppComponent implements Provider<Object> {

    /**
     * Public and mutable so the wiring constructor can fill it in after a placeholder has already
     * been handed to factories; null means not yet assigned.
     */
    public Provider delegate;

    /**
     * Wiring order matters: each provider is created after the providers it takes, except where a
     * placeholder stands in for one defined later.
     */
    public AppComponent(AppModule module) {
        ModuleProvider moduleProvider = new ModuleProvider(module);
        // scoped() wraps a factory in a caching ScopedProvider; passing a provider that is already
        // a ScopedProvider returns it unchanged.
        Provider selectedProvider = ScopedProvider.scoped(new core.SelectingFactory(moduleProvider, 1));
        Provider baseProvider = ScopedProvider.scoped(new BaseFactory(moduleProvider, selectedProvider));
        Provider platformProvider = ScopedProvider.scoped(PlatformProviders.INSTANCE);
        Provider bindingProvider = ScopedProvider.scoped(BindingProviders.INSTANCE);
        Provider combinedProvider = ScopedProvider.scoped(new CombinedFactory(baseProvider, selectedProvider,
                bindingProvider));
        Provider managerProvider = ScopedProvider.scoped(new core.ManagerFactory(moduleProvider, platformProvider,
                combinedProvider));
        Provider adapterProvider = ScopedProvider.scoped(new adapters.AdapterFactory(moduleProvider));
        // Stands in for the client provider, which cannot exist yet because its listener depends
        // on providers that themselves take this placeholder.
        AppComponent primaryDelegate = new AppComponent();
        Provider defaultProvider = ScopedProvider.scoped(DefaultProviders.INSTANCE);
        Provider switchingProvider = ScopedProvider.scoped(new SwitchingFactory(baseProvider, primaryDelegate,
                platformProvider, defaultProvider, 1));
        // Stands in for the service provider, which needs the session provider and others that are
        // wired below.
        AppComponent secondaryDelegate = new AppComponent();
        Provider storageProvider = ScopedProvider.scoped(new StorageFactory(baseProvider, primaryDelegate,
                secondaryDelegate, platformProvider, combinedProvider));
        Provider keyedProvider = ScopedProvider.scoped(new KeyedFactory(7, baseProvider));
        Provider handlerProvider = ScopedProvider.scoped(new HandlerFactory(baseProvider));
        Provider installerProvider = ScopedProvider.scoped(new InstallerFactory(baseProvider, primaryDelegate,
                switchingProvider, defaultProvider, platformProvider, bindingProvider, combinedProvider));
        Provider verifierProvider = ScopedProvider.scoped(new VerifierFactory(baseProvider, primaryDelegate));
        Provider extractorProvider = ScopedProvider.scoped(new ExtractorFactory(baseProvider, primaryDelegate,
                switchingProvider, defaultProvider, platformProvider));
        Provider selectedDelegateProvider = ScopedProvider.scoped(new core.SelectingFactory(primaryDelegate, 0));
        Provider loaderProvider = ScopedProvider.scoped(new LoaderFactory(switchingProvider, baseProvider,
                selectedDelegateProvider, bindingProvider));
        Provider sessionProvider = ScopedProvider.scoped(new SessionFactory(switchingProvider, primaryDelegate,
                storageProvider, keyedProvider, handlerProvider, installerProvider, verifierProvider,
                extractorProvider, loaderProvider));
        Provider mappingProvider = ScopedProvider.scoped(MappingProviders.INSTANCE);
        Provider staticProvider = ScopedProvider.scoped(StaticProviders.INSTANCE);
        Provider serviceProvider = ScopedProvider.scoped(new core.ServiceFactory(moduleProvider, switchingProvider,
                sessionProvider, primaryDelegate, platformProvider, mappingProvider, defaultProvider, staticProvider,
                combinedProvider));
        // Makes assignment one-shot, so providers that captured the placeholder can never see its
        // target change.
        if (secondaryDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // From here on, calls through the secondary placeholder reach the service provider; a
        // get() on it before this line throws IllegalStateException.
        secondaryDelegate.delegate = serviceProvider;
        Provider listenerProvider = ScopedProvider.scoped(new ListenerFactory(adapterProvider, secondaryDelegate,
                platformProvider, moduleProvider, selectedProvider, defaultProvider, combinedProvider));
        Provider clientProvider = ScopedProvider.scoped(new ClientFactory(moduleProvider, managerProvider,
                listenerProvider));
        if (primaryDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // Closes the cycle: the primary placeholder now resolves to the client provider, whose
        // listener reaches the service provider through the secondary placeholder.
        primaryDelegate.delegate = clientProvider;
        Provider featureProvider = ScopedProvider.scoped(new FeatureFactory(moduleProvider));
        Provider registryProvider = ScopedProvider.scoped(new RegistryFactory(baseProvider, primaryDelegate,
                secondaryDelegate, featureProvider, switchingProvider, platformProvider, mappingProvider,
                defaultProvider, bindingProvider, combinedProvider));
        ScopedProvider.scoped(new BridgeFactory(registryProvider, moduleProvider));
        Provider settingsProvider = ScopedProvider.scoped(new SettingsFactory(moduleProvider));
        // This is the binding that get() returns; because it is scoped, repeated calls on this
        // component return the same object.
        delegate = ScopedProvider.scoped(new SwitchingFactory(moduleProvider, baseProvider, registryProvider,
                settingsProvider, 0));
    }

    // Creates an empty delegate whose target is set once the graph is built.
    public AppComponent() {
    }

    @Override
    public Object get() {
        // Reads the field once, so the null check and the call use the same reference.
        Provider delegate = this.delegate;
        // A placeholder built by the no-argument constructor throws here until the wiring
        // constructor assigns its target.
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
