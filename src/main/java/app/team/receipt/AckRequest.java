/*
 * Answers the SDK's authentication callbacks by routing each one either to the shared Executor2
 * singleton or to ImSdkState and SessionConfig. Login, check, clear, stop and token execution all
 * go through that same executor instance, so they share its state. finish calls reset before
 * exitApp, so the executor is cleared before the process ends.
 */
package app.team.receipt;

import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.nimlib.sdk.auth.u5a61u9509u7aa6;
import app.rpc.transaction.BaseSessionTask;
import app.rpc.transaction.TargetCallback;
import app.im.session.ImSdkState;
import app.core.team.cache.Config;
import app.core.team.cache.Executor2;
import app.core.team.cache.token.Token;
import app.core.team.cache.token.source.SourceToken;
import app.core.team.future.AbortableCallback;
import app.core.team.future.ResultFuture;
import app.core.team.settings.SessionConfig;

public class AckRequest extends BaseSessionTask implements u5a61u9509u7aa6 {
    @Override
    public boolean accept(String userNum) {
        return Executor2.getInstance()
                .check(userNum);
    }


    @Override
    public String getSessionKey() {
        return SessionConfig.getKey();
    }


    @Override
    public void reset() {
        Executor2.getInstance()
                .clear();
    }


    @Override
    public ResultFuture<Void> handle(com.qiyukf.nimlib.sdk.auth.u8034u9c55 auth) {
        // Only Config instances are acted on. Any other auth object, including null, is skipped,
        // and null is returned either way.
        if (auth instanceof Config) {
            Config errno = (Config) auth;
            Token token = new SourceToken(errno.getSource());
            token.setTask(defaultTask());
            Executor2.getInstance()
                    .execute(token);
        }


        return null;
    }


    @Override
    public int getVersion() {
        return ImSdkState.getState();
    }


    @Override
    public void cancel() {
        Executor2.getInstance()
                .stop();
    }


    @Override
    public void finish() {
        reset();
        exitApp();
    }


    @Override
    public int getPriority() {
        return ImSdkState.getLevel();
    }


    @Override
    public AbortableCallback login(LoginInfo config) {
        Executor2.getInstance()
                .login(defaultTask(), config);

        // Aborting this callback stops the executor through cancel and reports false.
        return new TargetCallback<LoginInfo>(config) {
            @Override
            public final boolean abort() {
                AckRequest.this.cancel();
                return false;
            }
        };
    }


    @Override
    public void exitApp() {
        // Ends the JVM at once with a fixed nonzero status, so no code after this call runs.
        System.exit(-163);
    }
}
