/*
 * A record type whose read takes nothing from the given Spec and returns null, so it holds no
 * fields of its own.
 */
package app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Records;

import app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Info;
import app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$AbstractRecord;
import app.CollectionUtils.FileUtils.Protocol.Records.Info.Spec;

@CollectionUtils$Info(version = 7, tag = "9")
public class BaseNode extends CollectionUtils$AbstractRecord {
    @Override
    public final Spec read(Spec Config) throws Exception {
        return null;
    }

}
