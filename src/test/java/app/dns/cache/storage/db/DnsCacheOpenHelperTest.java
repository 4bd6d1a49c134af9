package app.dns.cache.storage.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.qiyukf.httpdns.network.NetworkProbe;
import com.qiyukf.httpdns.server.setting.model.DnsServerSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dns.cache.storage.db.table.Call;

@RunWith(RobolectricTestRunner.class)
public class DnsCacheOpenHelperTest {

    private static DnsServerSetting setting(String json, long createdAt) {
        DnsServerSetting s = new DnsServerSetting();
        s.setNetworkType("wifi");
        s.setContentJson(json);
        s.setNetworkEnvironment(NetworkProbe.IPV4);
        s.setUseEnvironment(NetworkProbe.DUAL_STACK);
        s.setCreatedAt(createdAt);
        return s;
    }

    @Test
    public void serverSettingIsOneRowPerNetworkTypeAndKeepsItsFirstCreationTime() {
        SQLiteDatabase db = new DnsCacheOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        Call table = Call.getInstance();
        table.setDatabase(db);
        assertNull(table.query("wifi"));

        table.createOrUpdate(setting("{\"v\":1}", 1000L));
        table.createOrUpdate(setting("{\"v\":2}", 2000L));

        DnsServerSetting read = table.query("wifi");
        assertEquals("{\"v\":2}", read.getContentJson());
        assertEquals(1000L, read.getCreatedAt());
        assertEquals(NetworkProbe.DUAL_STACK, read.getUseEnvironment());
        assertNull(table.query("4g"));

        table.clearTable();
        assertNull(table.query("wifi"));
        db.close();
    }
}
