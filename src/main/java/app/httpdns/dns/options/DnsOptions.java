/*
 * Holds DNS resolution options, built only through the nested builder, which supplies defaults and
 * passes itself to the private constructor. The constructor copies each builder field and then
 * turns the blacklist regex strings into pattern providers, so regex filtering depends on that
 * step running after the string set is assigned. Two query methods answer per-domain questions:
 * whether a domain merges with local DNS results, decided by an optional regex, and whether it
 * matches a blacklist pattern when regex filtering is on. The remaining getters return stored
 * values.
 */
package app.httpdns.dns.options;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.httpdns.core.cache.call.AbortableCallback;
import app.httpdns.core.cache.call.Provider;
import app.httpdns.dns.DnsStorage;
import app.httpdns.dns.call.Call;
import app.httpdns.dns.callback.Sorter;
import app.dns.cache.Logger;

public final class DnsOptions {
    private boolean isUseLazyLoad;
    private boolean isRefreshHotDomainCache;//是否拉取热点域名
    private boolean isOpenScope;
    private long userDefinedTTL;//以毫秒为单位
    private List<String> domainBlackList;
    private List<String> domainHotList;
    private int httpTimeOut;
    private DnsStorage.SpConfig sp;

    private Call httpRequest;
    private int requestWaitTime;
    private int requestRetryCount;
    private boolean isOpenMutiRequest;
    private boolean openScore;
    private Sorter customSort;
    private boolean isMergeLocalDNS;
    private String mergeLocalRegexValue;
    private boolean isOpenIpv6Request;
    private boolean isFilterBlackListWithRegular;//域名过滤是否开启正则模式，非正则基于集合
    private boolean isRefreshExpiringCache;
    private boolean isUseHttp;
    private String productKey;
    private String customHttpDnsHost;

    public String getCustomHttpDnsHost() {
        return customHttpDnsHost;
    }

    /**
     * Raw regex strings taken from the builder; buildBlackListPatterns reads them to create
     * blackListPatternSet.
     */
    private Set<String> blackListRegexValueSet;
    /**
     * Stays null when no regex strings were given; isDomainNeedFilter treats null or empty as no
     * match.
     */
    private Set<Provider<Pattern>> blackListPatternSet;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in these options,
     * unlike getDomainBlackList.
     */
    public List<String> getDomainHotList() {
        return domainHotList;
    }

    public boolean isRefreshExpiringCache() {
        return isRefreshExpiringCache;
    }

    /**
     * Decides per domain whether local DNS results are merged; with the flag off the answer is
     * false whatever the regex.
     */
    public boolean isMergeLocalDomain(final String domain) {
        if (!isMergeLocalDNS) {
            return false;
        }

        // A null or empty regex means every domain merges.
        if (TextUtils.isEmpty(mergeLocalRegexValue)) {
            return true;
        }
        try {
            // Pattern.matches compiles the regex on each call and needs the whole domain to match:
            // with ".*\.example\.com", "a.example.com" gives true but "a.example.com.cn" gives
            // false.
            return Pattern.matches(mergeLocalRegexValue, domain);
        } catch (PatternSyntaxException e) {
            Logger.error("PatternSyntaxException : " + e.toString());
        }
        return false;
    }

    public int getHttpTimeOut() {
        return httpTimeOut;
    }

    /**
     * Returns true only when regex blacklist mode is on and a pattern fully matches the domain;
     * the list-based blacklist is not consulted here.
     */
    public boolean isDomainNeedFilter(final String domain) {
        if (!isFilterBlackListWithRegular) {
            return false;
        }
        final Set<Provider<Pattern>> set;
        if (blackListPatternSet == null) {
            set = null;
        } else {
            // Iterates over a copy of the provider set rather than the field itself.
            set = new HashSet<>(blackListPatternSet);
        }
        if (set == null || set.isEmpty()) {
            return false;
        }
        for (Provider<Pattern> provider : set) {
            // A null provider or null pattern stops the scan with false, so patterns not yet
            // visited are skipped; HashSet order decides which those are.
            if (provider == null) {
                return false;
            }
            try {
                final Pattern pattern = provider.get();
                if (pattern == null) {
                    return false;
                }
                // matches() needs the whole domain to fit the pattern, not just a substring.
                if (pattern.matcher(domain).matches()) {
                    return true;
                }
            } catch (Exception e) {
                Logger.error("[DnsOptions]isDomainNeedFilter error : " + e.toString());
                return false;
            }
        }
        return false;
    }

    public List<String> getDomainBlackList() {
        if (domainBlackList == null) {
            return null;
        }
        // Returns a shallow copy so callers cannot change the stored blacklist; null stays null.
        return new ArrayList<>(domainBlackList);
    }

    /**
     * DNS缓存有效时间,单位为毫秒
     */
    public long getUserDefinedTTL() {
        return userDefinedTTL;
    }

    /**
     * 是否开启了IPV6请求
     * true : 开启
     * false : 不开启
     */
    public boolean isOpenIpv6Request() {
        return isOpenIpv6Request;
    }

    /**
     * 获取自定义排序器
     */
    public Sorter getCustomSort() {
        return customSort;
    }

    /**
     * 获取Http请求接口实现
     */
    public Call getSp() {
        return httpRequest;
    }

    public boolean isUseHttp() {
        return isUseHttp;
    }

    public String getProductKey() {
        return productKey;
    }

    public boolean isOpenScore() {
        return openScore;
    }

    /**
     * Takes each builder field by reference, so lists and sets are shared with the builder rather
     * than copied.
     */
    private DnsOptions(final DnsOptionsBuilder builder) {
        this.isUseLazyLoad = builder.isUseLazyLoad;
        this.isRefreshHotDomainCache = builder.isRefreshHotDomainCache;
        this.isOpenScope = builder.isOpenScope;
        this.userDefinedTTL = builder.userDefinedTTL;
        this.domainBlackList = builder.domainBlackList;
        this.domainHotList = builder.domainHotList;
        this.httpTimeOut = builder.httpTimeOut;
        this.sp = builder.sp;
        this.httpRequest = builder.httpRequest;
        this.requestWaitTime = builder.requestWaitTime;
        this.requestRetryCount = builder.requestRetryCount;
        this.isOpenMutiRequest = builder.isOpenMutiRequest;
        this.openScore = builder.openScore;
        this.customSort = builder.customSort;
        this.isMergeLocalDNS = builder.isMergeLocalDNS;
        this.mergeLocalRegexValue = builder.mergeLocalRegexValue;
        this.isOpenIpv6Request = builder.isOpenIpv6Request;
        this.isFilterBlackListWithRegular = builder.isFilterBlackListWithRegular;
        this.blackListRegexValueSet = builder.blackListRegexValueSet;
        // Must follow the assignment of blackListRegexValueSet, which it reads; called earlier it
        // would see null and leave blackListPatternSet null, turning regex filtering into a
        // constant false.
        buildBlackListPatterns();
        this.isRefreshExpiringCache = builder.isRefreshExpiringCache;
        this.isUseHttp = builder.isUseHttp;
        this.productKey = builder.productKey;
        this.customHttpDnsHost = builder.customHttpDnsHost;
    }

    /**
     * Wraps each distinct regex string in a Provider whose callback compiles it; a null or empty
     * source set returns early and leaves blackListPatternSet null.
     */
    private void buildBlackListPatterns() {
        final Set<Provider<Pattern>> regexBlackListPatterns = new HashSet<>();
        if (blackListRegexValueSet == null) {
            return;
        }
        final Set<String> blackListRegexHosts = new HashSet<>(blackListRegexValueSet);
        if (blackListRegexHosts.isEmpty()) {
            return;
        }
        for(final String regex: blackListRegexHosts){
            regexBlackListPatterns.add(new Provider<>(new AbortableCallback() {
                private Pattern compilePattern() {
                    final Pattern pattern;
                    try {
                        // A regex that fails to compile is logged and yields null, which
                        // isDomainNeedFilter treats as a stop with false.
                        pattern = Pattern.compile(regex);
                    } catch (Exception exception) {
                        Logger.error("[DnsOptions]createBlackListPattern error : " + exception.getMessage());
                        return null;
                    }
                    return pattern;
                }
                @Override
                public Object call() {
                    return compilePattern();
                }
            }));
        }
        // Stores a fresh set holding the providers built above.
        this.blackListPatternSet = new HashSet<>(regexBlackListPatterns);
    }

    @Override
    public String toString() {
        // Lists every field, including productKey and the pattern providers' own string forms.
        return "DnsOptions{" +
                "isUseLazyLoad=" + isUseLazyLoad +
                ", isRefreshHotDomainCache=" + isRefreshHotDomainCache +
                ", isOpenScope=" + isOpenScope +
                ", userDefinedTTL=" + userDefinedTTL +
                ", domainBlackList=" + domainBlackList +
                ", domainHotList=" + domainHotList +
                ", httpTimeOut=" + httpTimeOut +
                ", sp=" + sp +
                ", httpRequest=" + httpRequest +
                ", requestWaitTime=" + requestWaitTime +
                ", requestRetryCount=" + requestRetryCount +
                ", isOpenMutiRequest=" + isOpenMutiRequest +
                ", openScore=" + openScore +
                ", customSort=" + customSort +
                ", isMergeLocalDNS=" + isMergeLocalDNS +
                ", mergeLocalRegexValue='" + mergeLocalRegexValue + '\'' +
                ", isOpenIpv6Request=" + isOpenIpv6Request +
                ", isFilterBlackListWithRegular=" + isFilterBlackListWithRegular +
                ", blackListRegexValueSet=" + blackListRegexValueSet +
                ", blackListPatternSet=" + blackListPatternSet +
                ", isRefreshExpiringCache=" + isRefreshExpiringCache +
                ", isUseHttp=" + isUseHttp +
                ", productKey='" + productKey + '\'' +
                ", customHttpDnsHost='" + customHttpDnsHost + '\'' +
                '}';
    }

    /**
     * Holds a default for every option; the only setters here are setProductKey and setDayTtl, so
     * all other options keep these defaults when built.
     */
    public static final class DnsOptionsBuilder {
        private boolean isUseLazyLoad = false;//用户是否使用懒加载
        private boolean isRefreshHotDomainCache = false;
        private boolean isOpenScope = false;
        /**
         * Default of -2, kept unless setDayTtl replaces it.
         */
        private long userDefinedTTL = -2;
        private List<String> domainBlackList = new ArrayList<>(8);
        private List<String> domainHotList = new ArrayList<>(8);
        private int httpTimeOut = 12000;
        private DnsStorage.SpConfig sp;

        private Call httpRequest;
        private int requestWaitTime = 3000;
        private int requestRetryCount = 5;
        private boolean isOpenMutiRequest = false;
        private boolean openScore = false;
        private Sorter customSort;
        private boolean isMergeLocalDNS = false;
        private String mergeLocalRegexValue;
        private boolean isOpenIpv6Request = false;
        private boolean isFilterBlackListWithRegular = false;
        /**
         * Empty by default, so no patterns are built and isDomainNeedFilter returns false.
         */
        private Set<String> blackListRegexValueSet = new HashSet<>(8);
        /**
         * The only flag that defaults to true.
         */
        private boolean isRefreshExpiringCache = true;
        private boolean isUseHttp = false;
        private String productKey;
        private String customHttpDnsHost;

        /**
         * @return DnsOptions实例
         */
        public static DnsOptions create() {
            // Shortcut for a build with all defaults, a null product key and the -2 TTL.
            final DnsOptionsBuilder dnsOptionsBuilder = new DnsOptionsBuilder();
            return dnsOptionsBuilder.build();
        }

        public DnsOptionsBuilder setProductKey(String productKey) {
            this.productKey = productKey;
            return this;
        }

        public DnsOptionsBuilder setDayTtl() {
            // 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; the int product stays well under
            // Integer.MAX_VALUE before widening to long.
            this.userDefinedTTL = 24 * 60 * 60 * 1000;
            return this;
        }

        /**
         * @return DnsOptions实例
         */
        public DnsOptions build() {
            // Each call makes a new DnsOptions sharing this builder's list and set objects.
            return new DnsOptions(this);
        }
    }
}
