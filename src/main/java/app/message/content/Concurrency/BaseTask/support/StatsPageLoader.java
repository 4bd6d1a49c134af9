package app.message.content.Concurrency.BaseTask.support;

/** The base of a page loader of message summaries; it adds nothing its subclasses use. */
public class StatsPageLoader {
}
