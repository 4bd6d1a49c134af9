package app.dns.cache;

/** The executor token the server requests of a probe run under. */
public final class TaskExecutor implements DnsCacheManager.TaskExecutor {
}
