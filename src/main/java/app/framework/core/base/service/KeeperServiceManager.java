/*
 * Routes each Tick to a service keeper chosen by the tick's keeper key, building keepers lazily
 * from factories registered per ServiceUniqueId. init must run before handle or get, because it
 * fills the callbacks map; otherwise every lookup throws ServiceKeeperRuntimeException. A keeper
 * is created on its first lookup, registered with this manager and initialised, and the two IPC
 * keepers share one lazily created IpcManager that is attached back to this controller. cleanAll
 * cleans only the keepers and IPC manager that were actually created, then empties the map so a
 * later init rebuilds it.
 */
package app.framework.core.base.service;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.servicekeeper.service.ipc.h.h;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.framework.core.base.factory.Factory;
import app.framework.core.base.lazy.LazyHolder;
import app.framework.core.base.log.Logger;
import app.framework.core.base.service.exception.ServiceKeeperException;
import app.framework.core.base.service.exception.ServiceKeeperRuntimeException;
import app.framework.core.base.service.keeper.IServiceKeeper;
import app.framework.core.base.service.tick.Tick;
import app.framework.core.base.service.tick.ipc.controller.IIpcController;
import app.framework.core.base.service.tick.ipc.lock.IpcLockServiceKeeper;
import app.framework.core.base.service.tick.ipc.manager.IIpcManager;
import app.framework.core.base.service.tick.ipc.manager.IpcManager;
import app.framework.core.base.service.tick.ipc.observable.IpcObservableServiceKeeper;
import app.framework.core.base.service.tick.observable.ObservableServiceKeeper;
import app.framework.core.base.service.tick.proxy.ProxyServiceKeeper;
import app.framework.core.base.service.tick.starter.StarterServiceKeeper;
import app.framework.core.base.service.unique.ServiceKeeperKey;
import app.framework.core.base.service.unique.ServiceUniqueId;
import app.framework.core.base.util.CollectionUtils;
import app.framework.core.base.util.ProcessUtils;

public class KeeperServiceManager implements IServiceKeeperController, IIpcController {
    @NonNull
    private Context context;
    @NonNull
    private h info;
    // Created lazily on first use, then attached to this controller and initialised
    private final LazyHolder<IIpcManager> serviceManagerHolder = new LazyHolder<>(
            new Factory<IIpcManager>() {
                @Override
                public IIpcManager create() {
                    IpcManager serviceManager = new IpcManager(context, info);
                    serviceManager.attachController(KeeperServiceManager.this);
                    serviceManager.init();

                    return serviceManager;
                }
            });
    /**
     * Holds one lazy holder per registered id; an id whose keeper was never requested keeps an
     * empty holder, which cleanAll skips.
     */
    private ConcurrentHashMap<ServiceUniqueId, LazyHolder<IServiceKeeper>> callbacks = new ConcurrentHashMap<>();

    public KeeperServiceManager(@NonNull Context context) {
        // The process name comes from ProcessUtils.getDefault().
        this(context, ProcessUtils.getDefault());
    }

    public KeeperServiceManager(@NonNull Context context, @NonNull String processName) {
        // The info is built from the package name, the given process name and the pid of the
        // running process.
        this(context, new h(context.getPackageName(), processName, android.os.Process.myPid()));
    }

    private KeeperServiceManager(@NonNull Context context, @NonNull h info) {
        // Keeps the application context rather than the one passed in, so a short-lived context
        // such as an Activity is not held by this manager.
        this.context = context.getApplicationContext();
        this.info = info;
    }

    @NonNull
    private <ServiceKeeper extends IServiceKeeper> ServiceKeeper getServiceKeeperByKey(@NonNull ServiceKeeperKey<ServiceKeeper> destination) {
        return getServiceKeeper(destination.getUniqueId());
    }

    private void registerCallback(@NonNull final ServiceUniqueId serviceUniqueId,
                                  @NonNull final Factory<IServiceKeeper> callback) {
        // put replaces any earlier holder under the same id, so the latest registration wins.
        callbacks.put(serviceUniqueId, new LazyHolder<>(
                new Factory<IServiceKeeper>() {
                    @Override
                    public IServiceKeeper create() {
                        IServiceKeeper serviceKeeper = callback.create();
                        // The keeper is registered with this manager before its own init runs.
                        serviceKeeper.registerManager(KeeperServiceManager.this);
                        serviceKeeper.init();

                        return serviceKeeper;
                    }
                }));
    }
    @NonNull
    private <ServiceKeeper extends IServiceKeeper> ServiceKeeper getServiceKeeper(@NonNull ServiceUniqueId serviceUniqueId) {
        LazyHolder<IServiceKeeper> controllerHolder = callbacks.get(serviceUniqueId);
        if (controllerHolder == null) {
            // Reached for an id that was never registered, such as any lookup before init or after
            // cleanAll.
            throw new ServiceKeeperRuntimeException("[ServiceKeeperController]getServiceKeeper, ServiceKeeper not found with UniqueId type " + serviceUniqueId);
        }
        // The cast is unchecked, so the type parameter carried by the ServiceKeeperKey must match
        // the keeper registered for that id or the caller gets a ClassCastException.
        return (ServiceKeeper) controllerHolder.get();
    }

    @Override
    public final void init() {
        // Clearing first makes a repeated init start from fresh, uncreated holders instead of
        // keepers built earlier.
        callbacks.clear();

        registerCallback(ServiceUniqueId.STARTER_SERVICE_UNIQUE_ID, new Factory<IServiceKeeper>() {
            @Override
            public IServiceKeeper create() {
                return new StarterServiceKeeper();
            }
        });

        registerCallback(ServiceUniqueId.PROXY_SERVICE_UNIQUE_ID, new Factory<IServiceKeeper>() {
            @Override
            public IServiceKeeper create() {
                return new ProxyServiceKeeper();
            }
        });

        registerCallback(ServiceUniqueId.OBSERVABLE_SERVICE_UNIQUE_ID, new Factory<IServiceKeeper>() {
            @Override
            public IServiceKeeper create() {
                return new ObservableServiceKeeper();
            }
        });

        registerCallback(ServiceUniqueId.IPC_OBSERVABLE_SERVICE_UNIQUE_ID, new Factory<IServiceKeeper>() {
            @Override
            public IServiceKeeper create() {
                // Asking for the shared IpcManager here creates it the first time either IPC
                // keeper is built; non-IPC keepers never trigger it.
                return new IpcObservableServiceKeeper(serviceManagerHolder.get());
            }
        });

        registerCallback(ServiceUniqueId.IPC_LOCK_UNIQUE_ID, new Factory<IServiceKeeper>() {
            @Override
            public IServiceKeeper create() {
                return new IpcLockServiceKeeper(serviceManagerHolder.get());
            }
        });
    }

    @Override
    public final void cleanAll() {
        if (!CollectionUtils.isEmpty(callbacks)) {
            for (Map.Entry<ServiceUniqueId, LazyHolder<IServiceKeeper>> entry : callbacks.entrySet()) {
                LazyHolder<IServiceKeeper> controllerHolder = entry.getValue();
                try {
                    // Skipping empty holders avoids creating a keeper only to clean it.
                    if (!controllerHolder.isEmpty()) {
                        controllerHolder.get().cleanAll();
                    }
                } catch (Throwable e) {
                    // A failing keeper is logged and the loop continues, so the others still get
                    // cleaned and the map is still cleared.
                    Logger.error("[ServiceKeeperController]cleanAll, error service unique id type[" + entry.getKey() + "]: ", e);
                }
            }
            callbacks.clear();
        }

        if (!serviceManagerHolder.isEmpty()) {
            // The manager is cleaned and then its holder cleared, so a later IPC keeper makes the
            // factory build and initialise a new IpcManager.
            serviceManagerHolder.get().cleanAll();
            serviceManagerHolder.clear();
        }
    }

    @Override
    public void reset() {
        // do nothing
    }

    @Override
    public final <ServiceTick extends Tick> ServiceTick handle(@NonNull ServiceTick destination) {
        // For example, a tick whose keeper key carries PROXY_SERVICE_UNIQUE_ID creates the
        // ProxyServiceKeeper on first use and returns whatever its handle returns.
        return getServiceKeeperByKey(destination.getKeeperKey()).handle(destination);
    }

    @Override
    public final <ServiceTick extends Tick> ServiceTick get(@NonNull ServiceTick destination)
            throws ServiceKeeperException {
        // Resolves the keeper the same way as handle, and any ServiceKeeperException from the
        // keeper's get reaches the caller.
        return getServiceKeeperByKey(destination.getKeeperKey()).get(destination);
    }

}
