/*
 * Keeps a client process connected to IPCCommunicationAndroidService and routes incoming
 * cross-process messages to registered AckRequest keepers. init calls attach, which builds
 * binderWrapper around serviceKeeper and clientBinder and then hands serviceConnection to the
 * service class. When the connection arrives, the binder is wrapped into ipcServer and an attach
 * call is made on it; its completion callback sets reconnecting and calls onAttached on each live
 * ConnectionListener. When the connection drops, the client detaches and runs attach again, while
 * destroy detaches, passes serviceConnection back to the service class and empties the keeper set.
 */
package app.framework.core.base.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.android.extension.servicekeeper.service.ipc.h.a;
import com.qiyukf.android.extension.servicekeeper.service.ipc.h.e;
import com.qiyukf.android.extension.servicekeeper.service.ipc.h.h;
import com.qiyukf.android.extension.servicekeeper.service.ipc.h.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f;
import com.qiyukf.android.extension.servicekeeper.service.ipc.server.IPCCommunicationAndroidService;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

import app.framework.core.base.log.Logger;
import app.framework.core.base.util.CollectionUtils;
import app.framework.core.base.util.ObjectUtils;
import app.framework.core.base.service.client.client.keeper.AckRequest;
import app.framework.core.base.service.client.client.keeper.ApiResult;
import app.framework.core.base.service.client.client.keeper.receiver.MessageReceiver;
import app.framework.core.base.service.client.client.listener.ConnectionListener;

/**
 * 服务保活管理
 *
 * 进程IPC通讯基类
 */
public class IpcClientServiceManager implements IpcClient {
    /**
     * Used only to prefix error and warning logs; other log lines use the literal
     * "[IPCClientBinder]" prefix.
     */
    private static final String TAG = "\u5a61\u9509\u7aa6";

    private Context context;

    /**
     * Set once in the constructor and passed to every wrapper build and to every attach and detach
     * call on ipcServer.
     */
    @NonNull
    private h             serviceKeeper;

    /**
     * The LinkedHashSet drops duplicate keepers and keeps insertion order, so message dispatch
     * visits keepers in the order they were added.
     */
    private Set<AckRequest> bindServiceKeepers = new LinkedHashSet<>();

    /**
     * binder代理类，跨进程
     */
    @Nullable
    private a                                                   binderWrapper;

    /**
     * 当前服务的包装类
     */
    @Nullable
    private u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f ipcServer;

    /**
     * 服务链接的状态
     */
    private boolean                                                     connected;

    /**
     * 服务端 attach/detach 回调完成后置为 true，连接状态变化时复位
     */
    private boolean                                                     reconnecting;

    /**
     * Only stores its arguments; nothing is bound until init runs.
     */
    public IpcClientServiceManager(@NonNull Context context, @NonNull h provider){
        this.context = context;
        this.serviceKeeper = provider;
    }

    /**
     * binder代理类，跨进程
     */
    private final IBinder clientBinder =
            new com.qiyukf.android.extension.servicekeeper.service.ipc.h.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2() {
                // Dispatch does not stop at the first match: if two keepers both return a
                // MessageReceiver for the same uniqueId, both get param in insertion order.
                @Override
                public void 棺寫嫈钹錛转萨雽劅赁托(String uniqueId, e param) throws RemoteException {

                    Logger.info("[IPCClientBinder]clientBinder, onReceive, type: " + uniqueId + ", p: " + param + ", pid: " + android.os.Process.myPid());

                    // An empty keeper set returns here, before the not-found warning.
                    if(CollectionUtils.isEmpty(bindServiceKeepers)){
                        return;
                    }

                    // Tracks whether any keeper matched, so the warning fires only when none of
                    // them returned a MessageReceiver.
                    boolean isServiceCheck = false;
                    for(AckRequest bindServiceKeeper : bindServiceKeepers){
                        ApiResult responseService = bindServiceKeeper.getService(uniqueId);
                        if(responseService instanceof MessageReceiver) {
                            isServiceCheck = true;
                           ((MessageReceiver) responseService).onReceive(param);
                            // 不中断循环，多个管道可同时收消息
                        }
                    }

                    if(!isServiceCheck){
                        Logger.warn("[IPCClientBinder]binder.onReceive, the service uniqueId[" + uniqueId + "] not found !, bindServiceKeepers.size: " + bindServiceKeepers.size());
                    }
                }
            };

    /**
     * 服务连接回调
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The flags change before the binder is wrapped, so connected is already true even if
            // the attach call below throws.
            connected = true;
            reconnecting = false;
            /**
             * 服务连接上的时候创建客户端的进程ipc包装类
             */
            ipcServer = u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.虀護肥箴悽(service);

            Logger.info("[IPCClientBinder]serviceConnection.onServiceConnected, ipcServer: " + ipcServer);

            // attach sets binderWrapper before handing over serviceConnection, and detach clears
            // it, so a null here ends the callback with an exception before the attach call.
            if(binderWrapper == null){
                throw new IllegalArgumentException("[" + TAG + "]serviceConnection.onServiceConnected, binderWrapper is null !");
            }

            // Listeners are walked before the remote attach call; the attach callback later walks
            // them again through resetState.
            reconnectState();
            try {
                /**
                 * attach跨进程
                 */
                if(null != ipcServer) {
                    // The callback's a() runs resetState. A RemoteException is only logged,
                    // leaving connected true with no attach callback.
                    ipcServer.溌錌婳儷藔堫滷鯺钠繰霐冔(serviceKeeper, binderWrapper, new com.qiyukf.android.extension.servicekeeper.service.ipc.h.u5a61u9509u7aa6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823() {
                        @Override
                        public void a() throws RemoteException {
                            IpcClientServiceManager.this.resetState();
                        }
                    });
                }
            } catch (RemoteException e) {
                Logger.error("[" + TAG + "]serviceConnection.onServiceConnected error: ", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Logger.info("[IPCClientBinder]serviceConnection, onServiceDisconnected, name: " + className);
            // Both flags are cleared before detach, so state reads false even if detach throws.
            connected = false;
            reconnecting = false;

            /**
             * 服务的连接关闭的时候通知服务端进程进行detach操作
             */
            if(binderWrapper == null){
                Logger.warn("[" + TAG + "]serviceConnection.onServiceDisconnected, binderWrapper is null !");
                return;
            }
            try {
                // detach clears ipcServer and binderWrapper in its finally block, so the attach
                // run by reconnect builds a fresh wrapper.
                detach();
            } catch (Throwable e) {
                Logger.error("[" + TAG + "]serviceConnection.onServiceDisconnected detach error: ", e);
            }

            /**
             * 重新连接
             */
            reconnect();
        }
    };


    /**
     * 绑定服务，连接后通知服务端进行attach
     */
    private void attach(){
        // A new wrapper replaces any previous one on every call, and it exists before the
        // connection callback can fire.
        binderWrapper = new a(serviceKeeper, clientBinder);
        IPCCommunicationAndroidService.鼾觛项塘灅荩钭蘸烞愯堣(context, serviceConnection);
    }

    /**
     * 通知服务端进行detach
     *
     * @throws RemoteException
     */
    private void detach() throws RemoteException {
        // Does nothing unless both ipcServer and binderWrapper are set, so a second call after a
        // finished detach has no effect.
        if(ipcServer != null && binderWrapper != null) {

            Logger.info("[IPCClientBinder]detach...");

            // connected goes false before the remote call, whether or not that call succeeds.
            connected = false;
            try {
                // The completion callback's a() runs onDetachFinished.
                ipcServer.棞佹掰檅嬚挋戸澀景鑯琿(serviceKeeper, binderWrapper, new com.qiyukf.android.extension.servicekeeper.service.ipc.h.u5a61u9509u7aa6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823() {
                    @Override
                    public void a() throws RemoteException {
                        IpcClientServiceManager.this.onDetachFinished();
                    }
                });
            }catch (Throwable error){
                Logger.error("[IPCClientBinder]detach, ipcServer.detach error: ", error);
            }finally {
                // Both references are cleared even when the remote call throws; onServiceConnected
                // then throws until attach sets binderWrapper again.
                ipcServer = null;
                binderWrapper = null;
            }
        }
    }

    @Override
    public final void init(){
        // Must run before any connection callback, because attach is what sets binderWrapper.
        attach();
    }

    @Override
    public final void destroy(){

        try {
            // detach runs first because it needs ipcServer. If any step throws, the rest of this
            // block is skipped, but the keepers are still cleared below.
            detach();
            IPCCommunicationAndroidService.婡锉窦(context, serviceConnection);
            connected = false;
            notifyDisconnected();
        }catch (Throwable error){
            Logger.error("[IIPCClientBinder]destroy, detach error, e: ", error);
        }

        bindServiceKeepers.clear();
    }

    @Override
    @Nullable
    public final u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f getIpcServer() {
        // Null before the first connection and after any detach.
        return ipcServer;
    }

    @Override
    @NonNull
    public final h getServiceKeeper() {
        return serviceKeeper;
    }

    /**
     * attach完成后通知监听者
     */
    private void resetState(){
        // Listeners are held weakly: a cleared reference or a null entry is skipped, and each
        // remaining listener gets onAttached in insertion order.
        reconnecting = true;
        if(!CollectionUtils.isEmpty(keeperRefs)){
            for(WeakReference<ConnectionListener> keeperRef : keeperRefs){
                if(keeperRef == null){
                    continue;
                }
                ConnectionListener keeper = keeperRef.get();
                if(keeper != null){
                    keeper.onAttached();
                }
            }
        }
    }

    /**
     * detach完成后的回调
     */
    private void onDetachFinished(){
        // Sets the same flag as resetState, this time after the remote detach has completed.
        reconnecting = true;
        if(!CollectionUtils.isEmpty(keeperRefs)){
            for(WeakReference<ConnectionListener> keeperRef : keeperRefs){
                if(keeperRef == null){
                    continue;
                }
                keeperRef.get();
            }
        }
    }

    /**
     * 服务断开后遍历监听者
     */
    private void notifyDisconnected(){
        // The log line appears only when Logger reports debug mode.
        if(Logger.isDebug()){
            Logger.info("[IPCClientBinder]onServiceDisconnected...");
        }
        if(!CollectionUtils.isEmpty(keeperRefs)){
            for(WeakReference<ConnectionListener> keeperRef : keeperRefs){
                if(keeperRef == null){
                    continue;
                }
                keeperRef.get();
            }
        }
    }

    /**
     * 服务连接上后遍历监听者
     */
    protected final void reconnectState(){
        // Called from onServiceConnected before the remote attach call.
        if(!CollectionUtils.isEmpty(keeperRefs)){
            for(WeakReference<ConnectionListener> keeperRef : keeperRefs){
                if(keeperRef == null){
                    continue;
                }
                keeperRef.get();
            }
        }
    }

    @Override
    public final void addKeeper(AckRequest keeper){
        // Adding a keeper that equals one already present leaves the set unchanged.
        bindServiceKeepers.add(keeper);
    }

    @Override
    public final void removeKeeper(AckRequest keeper) {
        bindServiceKeepers.remove(keeper);
    }

    /**
     * 服务连接断开后重新连接
     */
    protected final void reconnect() {
        // Walks the listeners first, then runs attach, which builds a new wrapper and hands
        // serviceConnection over again.
        Logger.notice("[IPCClientBinder]onServiceDisconnectedException, reconnect()...");
        /**
         * 通知监听者服务已断开
         */
        notifyDisconnected();
        /**
         * 重新建立服务
         */
        attach();
    }


    /**
     * Created lazily by addListener and null until then; the listener walks check it with
     * CollectionUtils.isEmpty before looping.
     */
    @Nullable
    private Set<WeakReference<ConnectionListener>> keeperRefs;

    /**
     * Dedups by referent rather than by reference object: the listener is checked with
     * ObjectUtils.isSame against each stored referent, and a match returns without adding a second
     * entry.
     */
    public final void addListener(ConnectionListener listener) {
        if(keeperRefs == null){
            keeperRefs = new LinkedHashSet<>();
        }
        for(WeakReference<ConnectionListener> keeperRef : keeperRefs){
            if(ObjectUtils.isSame(keeperRef.get(), listener)){
                return;
            }
        }
        keeperRefs.add(new WeakReference<>(listener));
    }
}
