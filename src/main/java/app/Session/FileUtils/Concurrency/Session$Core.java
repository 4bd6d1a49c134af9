package app.Session.FileUtils.Concurrency;

import app.Session.FileUtils.Protocol.Codec.ApiResult.Config;

public class Session$Core {
    /**
     * A response that carries only its header: the body is left unread.
     */
    public static class Holder extends Session$AbstractRecord {
        @Override
        public Config read(Config buffer) throws Exception {
            return null;
        }
    }
}
