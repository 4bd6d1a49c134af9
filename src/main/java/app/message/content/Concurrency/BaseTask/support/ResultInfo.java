package app.message.content.Concurrency.BaseTask.support;

/** The base of a summary result; it adds nothing its subclasses use. */
public class ResultInfo {
}
