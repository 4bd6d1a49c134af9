package app.im.session.model.Context2.type;

/**
 * A message kind a query filters on, by id.
 */
public interface Config {
    int getId();
}
