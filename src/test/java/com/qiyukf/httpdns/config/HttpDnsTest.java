package com.qiyukf.httpdns.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.qiyukf.httpdns.model.NetworkProbe;
import com.qiyukf.stub.HttpDnsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import app.dns.cache.DnsCacheManager;
import app.dns.cache.DomainCache;
import app.httpdns.dns.options.DnsOptions;

@RunWith(RobolectricTestRunner.class)
public class HttpDnsTest {
    private HttpDnsServer server;

    @After
    public void tearDown() {
        System.clearProperty(DnsCacheManager.SETTING);
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void aResolverResultKeepsItsDomainIpv6TtlAndStackThroughAParcel() {
        HostListParcel result = HostListParcel.getPosition(
                "{\"dns\":[{\"host\":\"shop.example\",\"ips\":[\"10.1.2.3\"],\"ipv6\":[\"::1\"],\"ttl\":60}]}", null).get(0);
        result.create(NetworkProbe.IPV4);
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        HostListParcel back = HostListParcel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("shop.example", back.getDomain());
        assertEquals(Collections.singletonList("::1"), back.getIpv6s());
        assertEquals(60, back.getTtl());
        assertEquals(NetworkProbe.IPV4, back.getStack());
    }

    @Test
    public void domainsResolveThroughTheResolverHostAndFallBackToTheServerAddressesWhenItFails() throws Exception {
        server = new HttpDnsServer(0);
        server.addRecord("shop.example", "10.1.2.3");
        System.setProperty(DnsCacheManager.SETTING, "127.0.0.1:" + server.getPort());
        DnsCacheManager.getInstance().init(RuntimeEnvironment.getApplication(), DnsOptions.DnsOptionsBuilder.create());
        HttpDnsManager manager = HttpDnsManager.getInstance();
        manager.enableIpFallback();
        for (long end = System.currentTimeMillis() + 60000; !manager.canRequestDomain() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }

        List<HostListParcel> results = manager.resolveMultiDomains(Collections.singletonList("shop.example"));
        assertEquals(Collections.singletonList("10.1.2.3"), results.get(0).getHosts());
        assertEquals("resolver.service.example", server.asked.get(0));
        // the result is cached off the calling thread
        for (long end = System.currentTimeMillis() + 60000; DomainCache.get("shop.example") == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertNotNull(DomainCache.get("shop.example"));

        // the resolver host stops answering: nothing resolves, and the next try goes to a server address
        server.refuse("resolver.service.example");
        assertTrue(manager.resolveMultiDomains(Collections.singletonList("shop.example")).isEmpty());
        assertNotEquals(NetworkProbe.FAILED, manager.getCurrentIpStackType());
        results = manager.resolveMultiDomains(Collections.singletonList("shop.example"));
        assertEquals(Collections.singletonList("10.1.2.3"), results.get(0).getHosts());
        assertTrue(server.asked.get(1), server.asked.get(1).endsWith(":443"));
    }
}
